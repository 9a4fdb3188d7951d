/*
 * Starts sessions of the real MIDlet under different IOF values and check-server answers. It then
 * checks BallMidlet.checkAddValue, the stored CheckADD setting, and which banner source fills the
 * menu's top ad. pressKeyAfterPrompt takes a session past the loading screen and is also used by
 * MenuTest.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/**
 * Start and the first-start check: IOF "No", the check server's "Yes", its "No" or no server,
 * and a "Yes" stored in an earlier session.
 */
public class StartTest {

    /** After the loading screen's prompt, a key opens the menu; earlier keys are ignored. */
    static MenuDrawing pressKeyAfterPrompt() throws Exception {
        LoadingCanvas loading = (LoadingCanvas) Midlets.waitFor(LoadingCanvas.class);
        assertTrue(loading.showPrompt);
        loading.keyPressed(KeyCodes.OK_KEY);
        // A key pressed as soon as the prompt shows is ignored, so the loading canvas stays
        // current.
        assertSame(loading, BallMidlet.display.getCurrent());
        // After 3.5 s a second OK must open the menu.
        Thread.sleep(3500);
        loading.keyPressed(KeyCodes.OK_KEY);
        return (MenuDrawing) Midlets.waitFor(MenuDrawing.class);
    }

    static void waitForBannerFrom(final String source) throws Exception {
        Midlets.waitUntil("a banner from " + source, new Midlets.Condition() {
            public boolean holds() {
                // The stub banners' URLs name their source between slashes, so the path tells
                // which library supplied the banner.
                return BallMidlet.ballMidlet.menuDrawing.topAddURL.indexOf("/" + source + "/") > 0;
            }
        });
    }

    @Test
    public void startWithIofNoShowsTheLoadingScreenThenTheMenuWithGetAdsBanners() throws Exception {
        Midlets.start("No", Midlets.freePort());
        pressKeyAfterPrompt();
        assertEquals("Yes", BallMidlet.checkAddValue);
        waitForBannerFrom("GetAds");
    }

    @Test
    public void serverYesIsStoredAndOpensTheMenuAndALaterSessionSkipsTheCheck() throws Exception {
        String[] fileStore = new String[]{"--rms", "file"};
        // With the file-backed store, the first session saves the server's Yes under CheckADD. The
        // second session has no server and still gets Yes from the stored value.
        Midlets.startAtMenu(fileStore);
        assertEquals("Yes", Configuration.Get("CheckADD"));

        Midlets.start("Yes", Midlets.freePort(), fileStore);
        pressKeyAfterPrompt();
        assertEquals("Yes", BallMidlet.checkAddValue);
    }

    @Test
    public void serverNoLeavesTheLoadingScreenAndBannersComeFromInneractive() throws Exception {
        int port = Midlets.freePort();
        // The server enables only SMID 2002, so the MIDlet's post gets No, nothing is stored, and
        // banners come from the Inneractive stub.
        HttpServer server = CheckServer.start(port, new String[]{"2002"});
        try {
            Midlets.start("Yes", port);
            pressKeyAfterPrompt();
        } finally {
            server.stop(0);
        }
        assertEquals("", Configuration.Get("CheckADD"));
        waitForBannerFrom("Inneractive");
    }

    @Test
    public void noServerLeavesTheLoadingScreen() throws Exception {
        // No server listens on this port, so the check fails and checkAddValue stays empty.
        Midlets.start("Yes", Midlets.freePort());
        pressKeyAfterPrompt();
        assertEquals("", BallMidlet.checkAddValue);
    }
}
