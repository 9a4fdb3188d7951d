/*
 * Drives the real MenuDrawing, started by Midlets.startAtMenu, through its key, pointer and paint
 * methods. It checks which item and screen each input reaches, that About shows the JAD's values,
 * and that banner selections and taps open their URLs. It also checks that GetAds banners refresh
 * and that exit prints the end ad only for the session that passed the server check. URLs are
 * taken one by one from Midlets.nextOpenedUrl in the order the host reports them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The menu, its Disclaimer, Help and About screens, the banner ads and exit.
 */
public class MenuTest {

    /** The y of the middle of menu item i, as menudrawing stacks the boxes. */
    static int itemY(MenuDrawing menu, int item) {
        // Sums the heights of the boxes above the item, then adds half of its own; with boxes 40
        // px high, item 2 gives 40 + 40 + 20 = 100.
        int y = 0;
        for (int i = 0; i < item; i++) {
            y += menu.menuboximage[i].getHeight();
        }
        return y + menu.menuboximage[item].getHeight() / 2;
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        // Reads one ARGB pixel at (x, y) through Image.getRGB.
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    @Test
    public void keysAndTapsSelectAndOpenTheItems() throws Exception {
        MenuDrawing menu = Midlets.startAtMenu();
        // A solid banner 40 px narrower than the screen becomes the top ad, and the screen pixel
        // at the centre, 2 px down, must match its colour.
        Image banner = Image.createImage(menu.width - 40, 10);
        banner.getGraphics().fillRect(0, 0, menu.width, 10);
        MenuDrawing.topAdd = banner;
        Image screen = Image.createImage(menu.width, menu.height);
        menu.paint(screen.getGraphics());
        assertEquals(pixel(banner, 0, 0), pixel(screen, menu.width / 2, 2));
        // DOWN then OK opens screen 1, and a tap at the bottom-right corner returns to the menu.
        menu.keyPressed(KeyCodes.DOWN_KEY);
        menu.keyPressed(KeyCodes.OK_KEY);
        assertEquals(1, menu.screen);
        menu.pointerPressed(menu.width - 2, menu.height - 2);
        assertEquals(0, menu.screen);

        // The first tap on item 2 only selects it; a second tap on the selected item opens its
        // screen.
        menu.pointerPressed(menu.width / 2, itemY(menu, 2));
        assertEquals(2, menu.selectedIndex);
        assertEquals(0, menu.screen);
        menu.pointerPressed(menu.width / 2, itemY(menu, 2));
        assertEquals(2, menu.screen);
        menu.paint(Midlets.graphics(menu.width, menu.height));
        menu.keyPressed(KeyCodes.RIGHT_SOFT_KEY);
        assertEquals(0, menu.screen);

        // Two UPs from item 2 reach item 0, which must show the canvas the MIDlet already built.
        menu.keyPressed(KeyCodes.UP_KEY);
        menu.keyPressed(KeyCodes.UP_KEY);
        menu.keyPressed(KeyCodes.OK_KEY);
        assertSame(BallMidlet.ballMidlet.ballCanvas, Midlets.waitFor(BallCanvas.class));
    }

    @Test
    public void aboutShowsTheJadsNameVersionAndVendorAndOpensThePrivacyPolicy() throws Exception {
        MenuDrawing menu = Midlets.startAtMenu();
        // Three DOWNs then OK must open About, screen 3.
        for (int i = 0; i < 3; i++) {
            menu.keyPressed(KeyCodes.DOWN_KEY);
        }
        menu.keyPressed(KeyCodes.OK_KEY);
        assertEquals(3, menu.screen);
        menu.paint(Midlets.graphics(menu.width, menu.height));
        assertEquals("Ball Sort", ConfigValue.AppName);
        assertEquals("Version 1.0.0", ConfigValue.AppVer);
        assertEquals("Example Games", ConfigValue.VenderName);
        // Left soft key on About opens the privacy policy URL.
        menu.keyPressed(KeyCodes.LEFT_SOFT_KEY);
        assertEquals(MenuDrawing.privacy_Policy, Midlets.nextOpenedUrl());
    }

    @Test
    public void textRowsWrapToTheWidthBreakAtHashAndKeepAWiderWordWhole() {
        Font font = Font.getDefaultFont();
        String text = "one two three four five six seven eight nine ten eleven twelve";
        // A row may take at most width - 5 px, so the width passed is 5 px more than "three four".
        int width = font.stringWidth("three four") + 5;
        String[] rows = CommonFunctions.getTextRows(text, font, width);
        assertTrue(rows.length > 3);
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i], font.stringWidth(rows[i]) <= width - 5);
        }
        // A word wider than the row gets a row of its own, unbroken, so this text gives three
        // rows.
        rows = CommonFunctions.getTextRows("a unbreakablewordwiderthantherow b", font, font.stringWidth("a b") + 5);
        assertEquals(3, rows.length);
        assertEquals("unbreakablewordwiderthantherow", rows[1]);
        // A # starts a new row even when the text fits the width, and the # itself is dropped.
        rows = CommonFunctions.getTextRows("first #second third", font, 1000);
        assertEquals(2, rows.length);
        assertEquals("first", rows[0]);
        assertEquals("second third", rows[1]);
    }

    @Test
    public void selectedOrTappedBannersOpenTheirUrlsAndAnEmptyUrlOpensTheHomePage() throws Exception {
        MenuDrawing menu = Midlets.startAtMenu();
        menu.topAddURL = "http://localhost/top";
        menu.bottomAddURL = "http://localhost/bottom";
        // UP from the first item selects the top banner, and six DOWNs reach the bottom one.
        menu.keyPressed(KeyCodes.UP_KEY);
        menu.keyPressed(KeyCodes.OK_KEY);
        assertEquals("http://localhost/top", Midlets.nextOpenedUrl());
        for (int i = 0; i < 6; i++) {
            menu.keyPressed(KeyCodes.DOWN_KEY);
        }
        assertTrue(menu.isBottamSelected);
        menu.keyPressed(KeyCodes.OK_KEY);
        assertEquals("http://localhost/bottom", Midlets.nextOpenedUrl());
        // Opening a URL leaves the menu on screen and the MIDlet running.
        assertSame(menu, BallMidlet.display.getCurrent());
        assertSame(BallMidlet.ballMidlet, MIDletBridge.getCurrentMIDlet());

        // A tap at the top opens the top ad, and selectedIndex must read 4 afterwards.
        menu.pointerPressed(menu.width / 2, 2);
        assertEquals("http://localhost/top", Midlets.nextOpenedUrl());
        assertEquals(4, menu.selectedIndex);
        menu.bottomAddURL = "";
        // With the bottom URL empty, a tap there opens the store's home page, checked by its
        // prefix.
        menu.pointerPressed(menu.width / 2, menu.height - 2);
        assertTrue(Midlets.nextOpenedUrl().startsWith("http://store."));
    }

    @Test
    public void getAdsBannersRefreshEveryFifteenSecondsAlternatingTopAndBottom() throws Exception {
        MenuDrawing menu = Midlets.startAtMenu();
        // Once the first banners have arrived, both URLs are cleared so the refresh shows which
        // slot it filled. 15 s later only the top holds a GetAds URL.
        Thread.sleep(1000);
        menu.topAddURL = "";
        menu.bottomAddURL = "";
        Thread.sleep(15000);
        assertTrue(menu.topAddURL, menu.topAddURL.indexOf("/GetAds/") > 0);
        assertEquals("", menu.bottomAddURL);
        Vector banner = new Vector();
        banner.addElement(Image.createImage(10, 10));
        banner.addElement("http://localhost/next");
        // A banner handed straight to adsReceived fills the bottom slot next, as the slots
        // alternate.
        menu.adsReceived(banner);
        assertEquals("http://localhost/next", menu.bottomAddURL);
    }

    static String exitThroughTheMenu(MenuDrawing menu) throws Exception {
        // System.out is captured while the keys are pressed, because the full-screen ad stub
        // reports by printing. It is restored even if a key throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // Four DOWNs then OK pick Exit.
            for (int i = 0; i < 4; i++) {
                menu.keyPressed(KeyCodes.DOWN_KEY);
            }
            menu.keyPressed(KeyCodes.OK_KEY);
        } finally {
            System.setOut(out);
        }
        // Destruction finishes on another thread, so the test waits until the host's current
        // MIDlet is no longer this one.
        Midlets.waitUntil("the MIDlet destroyed", new Midlets.Condition() {
            public boolean holds() {
                return BallMidlet.ballMidlet != MIDletBridge.getCurrentMIDlet();
            }
        });
        return printed.toString();
    }

    @Test
    public void exitShowsTheEndAdOnlyWithTheFlagYes() throws Exception {
        assertTrue(exitThroughTheMenu(Midlets.startAtMenu()).indexOf("full-screen ad at end") >= 0);

        // This session has IOF Yes but no server running, goes through the loading prompt and must
        // print no full-screen ad.
        Midlets.start("Yes", Midlets.freePort());
        assertEquals(-1, exitThroughTheMenu(StartTest.pressKeyAfterPrompt()).indexOf("full-screen ad"));
    }
}
