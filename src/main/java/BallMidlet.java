/*
 * Starts the game, decides from a stored flag and an HTTP reply which start-up path to take, and
 * switches the display between the loading, menu and game screens. startApp first loads the
 * application properties into ConfigValue. It then either shows a LoadingCanvas while posting to
 * the server, or goes straight to launchAdd, which hands control to GetFullScreenAdd. Other
 * classes reach the static display, ballMidlet and checkAddValue fields, so startApp must run
 * before any screen switch. midpStop and startMainApp branch on the same flag that startApp
 * stores.
 */
import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

/**
 * The main class of a MIDlet. It is responsible for processing the events of the Java Environment and creates the interface form.
 */
public class BallMidlet extends MIDlet implements FullScreenAdsObserver {
    public static Display display; //Reference of display
    protected MenuDrawing menuDrawing; // refrance for menuDrawing Form
    private GetFullScreenAdd getFullScreenAdd;
    /**
     * Set in startApp. BallMovement.paint reaches the game canvas through it, so it is null until
     * startApp has run.
     */
    public static BallMidlet ballMidlet;

    private String ourHomePageURL = "http://store.ovi.com/publisher/Example%20Publisher";

    private String exitString = "Data connection unavailable";

    /**
     * Marker value: a stored flag or server reply equal to this, ignoring case, means the start-up
     * check has already passed.
     */
    public static String pasString = "Yes";

    private String checkAddKey = "CheckADD";

    public static String checkAddValue = ""; // pasString means start APP directly

    /**
     * True only when this run's HTTP reply matched pasString. startMainApp uses it to skip the
     * prompted splash.
     */
    private boolean currentSessionFindValue = false;

    CommonFunctions commanFunctions;

    static Hashtable configHashTable;

    public BallCanvas ballCanvas;

    private Timer tm;

    /**
     * Starts the application: reads the configuration and shows either the loading screen or the ads.
     */
    public void startApp() {
        display = Display.getDisplay(this);
        // readConfig must run first because the IOF, SMID and STATS values it loads are used below
        // and in launchAdd.
        readConfig();
        commanFunctions = new CommonFunctions();
        this.ballMidlet = this;
        String str = "";
        try {
            // When the IOF property is No, the flag is forced to pasString so the server check is
            // skipped. A missing IOF leaves isOFi null, and this call then throws into the outer
            // catch.
            if (ConfigValue.isOFi.equalsIgnoreCase("No")) {
                checkAddValue = pasString;
                Configuration.Set(checkAddKey, pasString);
            }
            checkAddValue = Configuration.Get(checkAddKey);
            if (!checkAddValue.equalsIgnoreCase(pasString)) {
                // Built without the prompt, so keys and touches do nothing while the request runs.
                LoadingCanvas loadingCanvas = new LoadingCanvas(this, false);
                display.setCurrent(loadingCanvas);
                try{
                    // Any failure of the request is treated the same as an empty reply.
                    str = HTTPPost.instanse().HttpByPost();
                }catch(Exception e){

                }
                if (str == null)
                    str = "";
                menuDrawing = new MenuDrawing();
                ballCanvas = new BallCanvas();
                // Only a reply of Yes, in any case, persists the flag and goes on to launchAdd.
                // Anything else, including an empty reply, turns on the prompt so that a key press
                // opens the menu.
                if (str.equalsIgnoreCase(pasString)) {
                    currentSessionFindValue = true;
                    checkAddValue = pasString;
                    Configuration.Set(checkAddKey, pasString);
                    launchAdd();
                } else {
                    loadingCanvas.showPrompt = true;
                }

            } else {
                // The flag is already stored, so both screens are built before launchAdd and later
                // switches to them find them ready.
                menuDrawing = new MenuDrawing();
                ballCanvas = new BallCanvas();
                launchAdd();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    void readConfig() {
        try {

            ConfigValue.AppVer = "Version " + getAppProperty("MIDlet-Version");
            ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
            ConfigValue.AppName = getAppProperty("MIDlet-Name");

            ConfigValue.SmId = getAppProperty("SMID");
            ConfigValue.OnOffPath = getAppProperty("STATS");

            ConfigValue.isOFi = getAppProperty("IOF");
            ConfigValue.Zid = getAppProperty("ZID");
            ConfigValue.innerID = getAppProperty("IA-X-appID");
            ConfigValue.WwwPath = getAppProperty("WWWD");
            // Parsed last: a missing or non-numeric SMID throws here, leaving SmIdint unchanged
            // while the fields above are already set.
            ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);

        } catch (Exception e) {

        }
    }

    /**
     * Destroys the application.
     */
    protected void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    /**
     * Runs the default browser installed on the mobile phone
     * and navigates to a provided URL
     */
    public void iOpenUrl(String URL) {
        System.out.println("iOpenUrl " + URL);
        // Falls back to ourHomePageURL when the argument is empty or does not start with http. A
        // null argument throws here, outside the try.
        if (URL.length() == 0 || !URL.startsWith("http")) {
            URL = ourHomePageURL;
        }
        try {
            System.out.println("iOpenUrl " + URL);
            // Failures from platformRequest are swallowed, so the caller is not told if the
            // browser did not open.
            platformRequest(URL);
        } catch (Exception e) {
        }
    }

    /**
     * ** To Call MainCanvas***
     */
    public void callMainCanvas() {
        display.setCurrent(menuDrawing);
    }

    /**
     * ** To Call GameCanvas***
     */
    public void callGameCanvas() {
        display.setCurrent(ballCanvas);
    }

    public void callAnimationPage() {
    }

    public void midpStop() {

        // Without the stored flag the app exits at once. With it, an end-of-session
        // GetFullScreenAdd is shown instead of exiting here.
        if (!checkAddValue.equalsIgnoreCase(pasString)) {
            destroyApp(true);
        } else {
            getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath,this);
            getFullScreenAdd.showAtEnd();

        }
    }

    protected void pauseApp() {
        pauseMainApp();
    }

    protected void pauseMainApp() {

    }

    private void launchAdd() {
        // A new GetFullScreenAdd is made on each call from the SMID number and STATS path read by
        // readConfig. This midlet is passed both as the MIDlet and as the observer.
        getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint, ConfigValue.OnOffPath,this);
        getFullScreenAdd.showAtStart();

    }

    public void startMainApp() {
        System.out.println("startMainApp");

        // The prompted splash is shown only when the flag came from storage rather than from this
        // run's reply. After a fresh Yes reply the menu opens directly.
        if ((checkAddValue.equalsIgnoreCase(pasString) && !currentSessionFindValue)) {

            LoadingCanvas lc = new LoadingCanvas(this, true);
            display.setCurrent(lc);
        } else {
            callMainCanvas();
        }
    }

    public void ExisMainApp() {
        destroyApp(true);
    }

    public void constructorMainApp() {

    }


}
