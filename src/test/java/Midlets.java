import java.io.File;
import java.io.FileWriter;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import com.sun.net.httpserver.HttpServer;

/**
 * Starts the real BallMidlet in MicroEmulator's headless host with the project's JAD, its IOF
 * and its WWWD port set by the test, and waits on what the MIDlet shows.
 */
class Midlets {

    /** The URLs the MIDlet asked the host to open (platformRequest), oldest first. */
    static Vector openedUrls = new Vector();

    static {
        // A record store kept in files ("--rms", "file") starts empty in each test JVM.
        try {
            // This is set before the host first reads user.home.
            System.setProperty("user.home", Files.createTempDirectory("home").toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                // The test is > 0, not >= 0, so a message that begins with "URL: " is not
                // recorded.
                if (text.indexOf("URL: ") > 0) {
                    openedUrls.addElement(text.substring(text.indexOf("URL: ") + 5));
                }
            }
        });
    }

    /** What the last session showed, which a new session's waits pass over. */
    private static Displayable previous;

    /** Waits for the next URL the MIDlet asks the host to open, which the host reports late. */
    static String nextOpenedUrl() throws Exception {
        waitUntil("a URL opened", new Condition() {
            public boolean holds() {
                return !openedUrls.isEmpty();
            }
        });
        String url = (String) openedUrls.elementAt(0);
        openedUrls.removeElementAt(0);
        return url;
    }

    static int freePort() throws Exception {
        // Port 0 lets the system pick a free port. The socket is closed so a CheckServer can bind
        // it; with none started, a post there fails to connect.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        return port;
    }

    /**
     * Starts a new session of the MIDlet, with the settings it had loaded forgotten as in a new VM;
     * extra host arguments such as "--rms", "file" come first.
     */
    static void start(String iof, int port, String[] hostArgs) throws Exception {
        // The JAD must contain "localhost:8090" for WWWD, or the check still goes to that port.
        String jad = new String(Files.readAllBytes(Paths.get("BallMidlet.jad")), "UTF-8")
                .replaceAll("IOF: .*", "IOF: " + iof).replaceAll("localhost:8090", "localhost:" + port);
        File file = File.createTempFile("BallMidlet", ".jad");
        FileWriter writer = new FileWriter(file);
        writer.write(jad);
        writer.close();
        // This is recorded before display is cleared, so waitFor passes over the old session's
        // screen.
        previous = BallMidlet.display == null ? null : BallMidlet.display.getCurrent();
        BallMidlet.display = null;
        openedUrls.removeAllElements();
        // Clearing the cache makes Configuration read the record store again, as a new VM would.
        BallMidlet.configHashTable = null;
        // Host arguments come first and the MIDlet class comes last.
        String[] args = new String[hostArgs.length + 4];
        System.arraycopy(hostArgs, 0, args, 0, hostArgs.length);
        args[hostArgs.length] = "--usesystemclassloader";
        args[hostArgs.length + 1] = "--propertiesjad";
        args[hostArgs.length + 2] = file.getPath();
        args[hostArgs.length + 3] = "BallMidlet";
        Headless.main(args);
    }

    static void start(String iof, int port) throws Exception {
        start(iof, port, new String[0]);
    }

    /** Starts a session whose check server answers "Yes", so the menu opens at once. */
    static MenuDrawing startAtMenu(String[] hostArgs) throws Exception {
        int port = freePort();
        // The server answers "Yes" only to SMID 1001, which the JAD must carry for the menu to
        // open.
        HttpServer server = CheckServer.start(port, new String[]{"1001"});
        try {
            start("Yes", port, hostArgs);
            return (MenuDrawing) waitFor(MenuDrawing.class);
        } finally {
            // The check has finished once the menu shows, so the server can stop.
            server.stop(0);
        }
    }

    static MenuDrawing startAtMenu() throws Exception {
        return startAtMenu(new String[0]);
    }

    /** Waits until the display shows an instance of the given class and returns it. */
    static Displayable waitFor(Class type) throws Exception {
        // A wait of 100 tries of 100 ms gives up after about 10 s.
        for (int i = 0; i < 100; i++) {
            Displayable current = BallMidlet.display == null ? null : BallMidlet.display.getCurrent();
            if (type.isInstance(current) && current != previous) {
                return current;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("display never showed " + type.getName() + ": " + BallMidlet.display.getCurrent());
    }

    /** Waits until the condition holds, as the MIDlet's threads and timers run. */
    static void waitUntil(String what, Condition condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (condition.holds()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("never: " + what);
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    static Graphics graphics(int width, int height) {
        return Image.createImage(width, height).getGraphics();
    }
}
