/*
 * Runs a full-screen main menu canvas with five stacked menu rows and Description, Help and About
 * text screens, framed by a top and a bottom advertising banner. The constructor works out sizes
 * as percentages of the screen, wraps the text, and loads and scales every image. It then fetches
 * banners once and starts a thread that fetches them again every 15 seconds. Banners come either
 * from GetAds, which calls back adsReceived, or from IADView on a worker thread; both paths
 * overwrite the static topAdd/bottomAdd images and their URLs, then repaint. Key presses and
 * touches update selectedIndex, screen and the banner focus flags, and paint reads these to choose
 * what to draw.
 */
import InneractiveSDK.IADView;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuDrawing extends Canvas implements AdsObserver {

    Image selected, unselected, messagebox;
    /**
     * Five row backgrounds stacked from the top. Rows 0 and 4 are 26% of the screen height and
     * rows 1 to 3 are 15%, so together they cover 97% of it. Their heights also drive touch
     * hit-testing in getSelectedMenuItem.
     */
    Image[] menuboximage;
    Image menubackground;
    /**
     * Highlighted label for each row, drawn when that row's index equals selectedIndex.
     */
    Image[] menubuttonimage;
    /**
     * Plain label for each row, the same size as the highlighted one: two thirds of the screen
     * width by 15% of its height.
     */
    Image[] buttonimagetext;
    public static String privacy_Policy = "http://games-vendor.example/privacypolicy.html";
    /**
     * Pixel sizes taken as percentages of the screen height or width, computed once in the
     * constructor.
     */
    int tenPer, nintyPer, _26perH, _15perH, _75perW, _75perH, _10perH, _5perH;
    Image textImage,textImage1;
    /**
     * screen chooses what paint draws: 0 is the menu, 1 the description, 2 help and 3 about; 4
     * draws only the splash backdrop.
     */
    int screen = 0, textycord, width, height, menulength = 0, textspace = 20;
    int numberofmenu = 5;
    public GetAds getAds = null;
    /**
     * Highlighted menu row. It can drop to -1 while the top banner has focus, and then no row is
     * highlighted.
     */
    int selectedIndex = 0;
    /**
     * Static and replaced from ad threads and callbacks. They start as bundled placeholder images
     * scaled to the screen width minus 40 by 10% of the height.
     */
    public static Image topAdd, bottomAdd;
    /**
     * Keyboard focus on a banner. While either flag is set, OK opens that banner's URL instead of
     * acting on the menu.
     */
    boolean isTopSelected, isBottamSelected;
    /**
     * Click targets for the banners, always replaced together with the matching image.
     */
    public String topAddURL = "", bottomAddURL = "";
    private String helptext1 = "Apple VS Banana is a interesting " +
            "game in which you target is separate the Mixed set of floating " +
            "Apples and Banana into there respective area. You can use UP and " +
            "DOWN mobile key , Or Drag you finger UP and DOWN in touch screen " +
            "phone to play the game. So Enjoy!!!.";
    private String disctext1 = "This game is developed purely for fun by " +
            "Brightleaf Studio.";
    /**
     * Lines of the text, wrapped so each fits in width minus 40 pixels in font.
     */
    private String disctext[];
    private String helptext[];
    Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * space is the gap between text lines, ycord is the running text y in the draw methods, and
     * ycord1 is the running row y in menudrawing.
     */
    int space = 5, xcord = 20, ycord, ycord1;
    /**
     * Height by which the bottom banner was lifted in the last drawBottom call; pointerPressed
     * uses it to hit-test the banner where it was actually drawn.
     */
    static int bottomAddOffset;
    private int touchX, touchY, dragCounter;

    public MenuDrawing() {
        try {
            // Full-screen mode is set before getWidth/getHeight are read, so the cached sizes
            // cover the whole display.
            setFullScreenMode(true);
            width = getWidth();
            height = getHeight();
            _26perH = CommonFunctions.getPercentage(this.getHeight(), 26);
            _15perH = CommonFunctions.getPercentage(this.getHeight(), 15);
            _75perW = CommonFunctions.getPercentage(this.getWidth(), 75);
            _75perH = CommonFunctions.getPercentage(this.getHeight(), 75);
            _10perH = CommonFunctions.getPercentage(this.getHeight(), 10);
            _5perH = CommonFunctions.getPercentage(this.getHeight(), 5);
            // Height used below for both placeholder banners.
            int tenPer = CommonFunctions.getPercentage(height, 10);
            // Passing this as the observer makes GetAds deliver its results through adsReceived.
            getAds = new GetAds(BallMidlet.ballMidlet, ConfigValue.SmIdint,
                    width, height, ConfigValue.OnOffPath, this);
            // Text is wrapped 40 pixels narrower than the screen, which leaves a 20 pixel margin
            // on each side when the lines are drawn centred.
            helptext = CommonFunctions.getTextRows(helptext1, font,
                    width - 40);
            disctext = CommonFunctions.getTextRows(disctext1, font,
                    width - 40);

            
            // Each image is loaded and then replaced by a copy scaled to its target size.
            menubackground = Image.createImage("/Images/menuback.png");
            menubackground = CommonFunctions.scale(menubackground, width, height,
                    7);

            menuboximage = new Image[5];
            menuboximage[0] = Image.createImage("/Images/1.png");
            menuboximage[0] = CommonFunctions.scale(menuboximage[0], width,
                    _26perH,
                    8);

            menuboximage[1] = Image.createImage("/Images/2.png");
            menuboximage[1] = CommonFunctions.scale(menuboximage[1], width,
                    _15perH,
                    9);
            menuboximage[2] = Image.createImage("/Images/3.png");
            menuboximage[2] = CommonFunctions.scale(menuboximage[2], width,
                    _15perH,
                    10);
            menuboximage[3] = Image.createImage("/Images/4.png");
            menuboximage[3] = CommonFunctions.scale(menuboximage[3], width,
                    _15perH,
                    11);
            menuboximage[4] = Image.createImage("/Images/5.png");
            menuboximage[4] = CommonFunctions.scale(menuboximage[4], width,
                    _26perH,
                    12);
           

            menubuttonimage = new Image[5];
            menubuttonimage[0] = Image.createImage("/Images/menubutton1_1.png");
            menubuttonimage[0] = CommonFunctions.scale(menubuttonimage[0], 2 * width / 3,
                    _15perH,
                    13);
            menubuttonimage[1] = Image.createImage("/Images/menubutton2_1.png");
            menubuttonimage[1] = CommonFunctions.scale(menubuttonimage[1], 2 * width / 3,
                    _15perH,
                    14);
            menubuttonimage[2] = Image.createImage("/Images/menubutton3_1.png");
            menubuttonimage[2] = CommonFunctions.scale(menubuttonimage[2], 2 * width / 3,
                    _15perH,
                    15);
            menubuttonimage[3] = Image.createImage("/Images/menubutton4_1.png");
            menubuttonimage[3] = CommonFunctions.scale(menubuttonimage[3], 2 * width / 3,
                    _15perH,
                    16);
            menubuttonimage[4] = Image.createImage("/Images/menubutton5_1.png");
            menubuttonimage[4] = CommonFunctions.scale(menubuttonimage[4], 2 * width / 3,
                    _15perH,
                    17);

            buttonimagetext = new Image[5];
            buttonimagetext[0] = Image.createImage("/Images/menubutton1_2.png");

            buttonimagetext[0] = CommonFunctions.scale(buttonimagetext[0], 2 * width / 3,
                    _15perH,
                    18);
            buttonimagetext[1] = Image.createImage("/Images/menubutton2_2.png");
            buttonimagetext[1] = CommonFunctions.scale(buttonimagetext[1], 2 * width / 3,
                    _15perH,
                    19);
            buttonimagetext[2] = Image.createImage("/Images/menubutton3_2.png");
            buttonimagetext[2] = CommonFunctions.scale(buttonimagetext[2], 2 * width / 3,
                    _15perH,
                    20);
            buttonimagetext[3] = Image.createImage("/Images/menubutton4_2.png");
            buttonimagetext[3] =
                    CommonFunctions.scale(buttonimagetext[3],
                    2 * width / 3, _15perH, 21);
            buttonimagetext[4] = Image.createImage("/Images/menubutton5_2.png");
            buttonimagetext[4] = CommonFunctions.scale(buttonimagetext[4],
                    2 * width / 3, _15perH,
                    22);



            messagebox = Image.createImage("/Images/messageBox.png");
            int messageBoxHeight = 0;
            // Screens 208 pixels tall or less get a box 18 pixels shorter than the screen, so a
            // height of 208 gives 190. Taller screens use 75%, so a height of 320 gives 240.
            if (height <= 208) {
                messageBoxHeight = height - 18;
            } else {
                messageBoxHeight = _75perH;
            }
            messagebox = CommonFunctions.scale(messagebox, width, messageBoxHeight, 35);
            topAdd = Image.createImage("/Images/topadd.png");
            topAdd = CommonFunctions.scale(topAdd, width - 40, tenPer,
                    23);
            bottomAdd = Image.createImage("/Images/bottamad.png");
            bottomAdd = CommonFunctions.scale(bottomAdd, width - 40, tenPer,
                    24);
        } catch (IOException ex) {
            // A failed load skips every later load in the try block, so those images stay null.
            ex.printStackTrace();
        }

        // Banners are fetched once right away, then every 15 seconds by the timer thread.
        getAdd();
        advertisementTimer();
    }

    private void advertisementTimer() {
        new Thread(new Runnable() {

            public void run() {
                try {
                    while (true) {
                        // The loop runs until the thread is interrupted, sleeping 15 seconds
                        // before each fetch.
                        Thread.sleep(15000);
                        getAdd();
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }).start();
    }

    private void getAdd() {
        // When checkAddValue matches pasString, ignoring case, GetAds supplies the banners through
        // adsReceived. Otherwise both banners come from IADView.
        if (BallMidlet.checkAddValue.equalsIgnoreCase(BallMidlet.pasString)) {
            
            getAds.getAdsBannerInThread(false);
        } else {
            getAddFromInner();
        }
    }

    private void getAddFromInner() {
        new Thread(new Runnable() {

            // Take out the ads data
            public void run() {
                Vector vect = null;
                try {
                    // getBannerAdData is called once per banner. Each returned Vector is read as
                    // an image at 0 and a click URL at 1, and a null result keeps the current
                    // banner. Any exception is swallowed, which also skips the repaint.
                    vect = IADView.getBannerAdData(BallMidlet.ballMidlet);
                    if (vect != null) {
                        topAdd = (Image) vect.elementAt(0);
                        System.out.println("topAdd  " + topAdd.getHeight());
                        topAddURL = (String) vect.elementAt(1);
                    }

                    vect = IADView.getBannerAdData(BallMidlet.ballMidlet);
                    if (vect != null) {
                        bottomAdd = (Image) vect.elementAt(0);
                        bottomAddURL = (String) vect.elementAt(1);
                    }

                    repaint();
                } catch (Exception e) {
                }

            }
        }).start();
    }

    /**
     * Each branch draws its content first and the banners after it, so the banners stay on top.
     * The text screens then draw the back control last through backImage.
     */
    protected void paint(Graphics g) {
        g.setColor(0xffffff);
        BallMidlet.ballMidlet.ballCanvas.splashImage(g);
        if (screen == 0) {
            menudrawing(g);
            drawTop(g);
            drawBottom(g, 0);
        } else if (screen == 1) {
            drawDisc(g);
            drawTop(g);
            drawBottom(g, 0);
            BallCanvas.ballCanvas.backImage(g);
        } else if (screen == 2) {
            drawHelp(g);
            drawTop(g);
            drawBottom(g, 0);
            BallCanvas.ballCanvas.backImage(g);
        } else if (screen == 3) {
            drawAbout(g);
            drawTop(g);
            // About lifts the bottom banner by 5% of the height, making room for the Privacy
            // Policy/Back bar that drawBottom paints only on this screen.
            drawBottom(g, _5perH);
            BallCanvas.ballCanvas.backImage(g);
        } else if (screen == 4) {
        }
    }

    private void drawTop(Graphics g) {
        if (topAdd != null) {
            if (isTopSelected) {
                g.setColor(0x008000);
                g.fillRect(0, 0, width, topAdd.getHeight() + 5);
            }
            g.drawImage(topAdd, width / 2, 1, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * ycord lifts the banner above the bottom edge. The highlight strip runs from 2 pixels above
     * the banner to 2 pixels below it. Example: height 320, banner 32 and ycord 16 draw the banner
     * from y 272 to 304 and fill the strip from y 270 with height 36.
     */
    public void drawBottom(Graphics g, int ycord) {
        // Stored so that pointerPressed tests the same area that was drawn.
        bottomAddOffset = ycord;
        if (screen != 3) {
            if (bottomAdd != null) {
                if (isBottamSelected) {
                    g.setColor(0x96c800);
                    g.fillRect(0, getHeight() - (bottomAdd.getHeight() + ycord + 2), width,
                            bottomAdd.getHeight() + 4);
                }
                g.drawImage(bottomAdd, width / 2, height - ycord,
                        Graphics.BOTTOM | Graphics.HCENTER);
            }
        } else {
            if (bottomAdd != null) {
                if (isBottamSelected) {
                    g.setColor(0x96c800);
                    g.fillRect(0, getHeight() - (bottomAdd.getHeight() + ycord + 2), width,
                            bottomAdd.getHeight() + 4);
                }
                g.drawImage(bottomAdd, width / 2, height - ycord,
                        Graphics.BOTTOM | Graphics.HCENTER);
                // Fills the bottom row, one font height tall, in the current colour, then labels
                // it in black, with the left soft key text on the left and the right soft key text
                // on the right. All of this is drawn only when bottomAdd exists.
                g.fillRect(0, height - font.getHeight(), width, height);
                g.setColor(0);
                g.drawString("Privacy Policy", 0, height - font.getHeight(),
                        Graphics.TOP | Graphics.LEFT);
                g.drawString("Back", width, height - font.getHeight(), Graphics.TOP | Graphics.RIGHT);
            }
        }
    }

    /**
     * Rows are stacked top-down, with ycord1 advancing by each row's height. Each row shows the
     * highlighted label if it is selectedIndex and the plain label otherwise. Row 0's label is
     * drawn 10% of the height lower than the top of its row.
     */
    protected void menudrawing(Graphics g) {
        BallMidlet.ballMidlet.ballCanvas.splashImage(g);
        ycord1 = 0;
        g.drawImage(menubackground, width / 2, 0,
                Graphics.TOP | Graphics.HCENTER);
        for (int i = 0; i < numberofmenu; i++) {
            g.drawImage(menuboximage[i], width / 2, ycord1, Graphics.TOP | Graphics.HCENTER);
            if (i == selectedIndex) {
                System.out.println("selected index = " + selectedIndex);
                if (i == 0) {
                    g.drawImage(menubuttonimage[i],
                            width / 2, ycord1 + _10perH,
                            Graphics.TOP | Graphics.HCENTER);
                } else {
                    g.drawImage(menubuttonimage[i],
                            width / 2, ycord1,
                            Graphics.TOP | Graphics.HCENTER);
                }

            } else if (i == 0) {
                g.drawImage(buttonimagetext[i],
                        width / 2, ycord1 + _10perH,
                        Graphics.TOP | Graphics.HCENTER);
            } else {
                g.drawImage(buttonimagetext[i],
                        width / 2, ycord1,
                        Graphics.TOP | Graphics.HCENTER);
            }


            ycord1 = ycord1 + menuboximage[i].getHeight();
        }
    }

    /**
     * Touches are tested in order: top banner, bottom banner, then the menu rows or the back
     * corner. A banner hit opens its URL and returns before the repaint.
     */
    protected void pointerPressed(int x, int y) { 

        touchX = x;
        touchY = y;
        dragCounter = 0;

        if (topAdd != null) {
            // The top banner is hit when y is strictly between 1 and its height and x lies within
            // its centred width.
            if (y > 1 && y < topAdd.getHeight()) {
                if (x > width / 2 - topAdd.getWidth() / 2 &&
                        x < width / 2 + topAdd.getWidth() / 2) {
                    BallMidlet.ballMidlet.iOpenUrl(topAddURL);
                    return;
                }
            }
        }
        if (bottomAdd != null) {
            // The bottom banner uses the offset from the last drawBottom call. x must also stay
            // clear of a pause-image-wide strip at each side, so the bottom-right corner stays
            // free for the back touch below.
            if (y > height - (bottomAdd.getHeight() + bottomAddOffset)
                    && y < height - bottomAddOffset) {
                if (x < width && x > BallCanvas.pause.getWidth()
                        && x < width - BallCanvas.pause.getWidth()) {
                    BallMidlet.ballMidlet.iOpenUrl(bottomAddURL);
                    return;
                }
            }
        }

        if (screen == 0) {
            int touchIndex = getSelectedMenuItem(x, y);
            if (touchIndex != -1) {
                isTopSelected = false;
                isBottamSelected = false;
                // Tapping the row that is already highlighted acts like OK; the first tap on a row
                // only highlights it.
                if (selectedIndex == touchIndex) {
                    this.keyPressed(KeyCodes.OK_KEY); // Mimic Enter/OK
                }
                selectedIndex = touchIndex;

            }
        } else if (screen != 0) {
            // On the text screens, the bottom-right corner, sized like the pause image, acts as
            // the right soft key and returns to the menu.
            if (y > height - BallCanvas.pause.getHeight() && y < height) {
                if (x > width - BallCanvas.pause.getWidth() && x < width) {
                    //back on by clicking the menu option
                    this.keyPressed(KeyCodes.RIGHT_SOFT_KEY);
                }
            }
        }
        repaint();
    }

    /**
     * Walks the rows with the same stacking as menudrawing and returns the row whose centred box
     * contains the point, edges excluded, or -1. Example: with a height of 400, rows are 104, 60,
     * 60, 60 and 104 tall, so y 130 falls in row 1, which spans 104 to 164.
     */
    private int getSelectedMenuItem(int x, int y) {
        int yCord = 0;
        for (byte i = 0; i < numberofmenu; i++) {
            if (x > width / 2 - menuboximage[i].getWidth() / 2 &&
                    x < width / 2 + menuboximage[i].getWidth() / 2) {
                if (y > yCord && y < yCord + menuboximage[i].getHeight()) {
                    return i;
                }
            }
            yCord += menuboximage[i].getHeight();
        }
        return -1;
    }

    /**
     * Keys only change focus or screen state; the repaint at the end shows the result.
     */
    protected void keyPressed(int key) {

        switch (key) {
            case KeyCodes.OK_KEY:
                // Banner focus takes priority over the menu. OK on row 0 switches the display to
                // the game canvas and starts its timer, rows 1 to 3 switch the screen, and row 4
                // calls midpStop. The menu actions are skipped while screen is 5.
                if (isTopSelected) {
                    BallMidlet.ballMidlet.iOpenUrl(topAddURL);
                } else if (isBottamSelected) {
                    BallMidlet.ballMidlet.iOpenUrl(bottomAddURL);
                } else if (selectedIndex == 0 && screen != 5) {
                    BallMidlet.display.setCurrent(BallMidlet.ballMidlet.ballCanvas);
                    BallCanvas.ballCanvas.starttimer();
                } else if (selectedIndex == 1 && screen != 5) {
                    screen = 1;
                    System.out.println("screen 1");
                } else if (selectedIndex == 2 && screen != 5) {
                    screen = 2;
                } else if (selectedIndex == 3 && screen != 5) {
                    screen = 3;
                } else if (selectedIndex == 4 && screen != 5) {
                    BallMidlet.ballMidlet.midpStop();
                }
                break;
            case KeyCodes.DOWN_KEY:
                if (screen != 5) {
                    // On the menu, DOWN moves down until the last row and then gives focus to the
                    // bottom banner. On the text screens it always gives focus to the bottom
                    // banner.
                    if (selectedIndex < numberofmenu - 1 && screen == 0) {
                        selectedIndex++;
                        isBottamSelected = isTopSelected = false;
                    } else {
                        isBottamSelected = true;
                        isTopSelected = false;
                    }
                } else if (screen == 5) {
                    // On screen 5 only rows 0 and 1 exist, so DOWN past row 1 moves focus to the
                    // bottom banner.
                    if (selectedIndex < 1) {
                        selectedIndex++;
                        isBottamSelected = isTopSelected = false;
                    } else {
                        isBottamSelected = true;
                        isTopSelected = false;
                    }
                }
                break;
            case KeyCodes.UP_KEY:
                if (screen != 5) {
                    // On the text screens UP always gives focus to the top banner. On the menu,
                    // pressing UP again at -1 leaves the index at -1.
                    if (selectedIndex > 0 && screen == 0) {
                        selectedIndex--;
                        isBottamSelected = isTopSelected = false;
                    } else {
                        // At item 0 it drops to -1 while the top banner has focus; a later down
                        // brings it back.
                        if (screen == 0 && selectedIndex == 0) {
                            selectedIndex--;
                        }
                        isTopSelected = true;
                        isBottamSelected = false;

                    }
                } else if (screen == 5) {
                    if (selectedIndex > 0) {
                        selectedIndex--;
                        isBottamSelected = isTopSelected = false;
                    } else {
                        // Unlike the menu branch, every UP here at 0 or below decrements again, so
                        // each extra press needs one more DOWN to get back to row 0.
                        selectedIndex--;
                        isTopSelected = true;
                        isBottamSelected = false;

                    }
                }
                break;
            case KeyCodes.RIGHT_SOFT_KEY:
                // Returns to the menu and keeps selectedIndex and the banner focus flags as they
                // were.
                if (screen != 0) {
                    screen = 0;
                }
                break;
            case KeyCodes.LEFT_SOFT_KEY:
                // Screen 3 is About, the only screen whose bar shows Privacy Policy.
                if (screen == 3) { // case to handle the open to of URL
                    BallMidlet.ballMidlet.iOpenUrl(privacy_Policy);
                    System.out.println("clicked on privacy policy");
                }

                break;
        }
        repaint();

    }

    protected void messagebox(Graphics g) {
        // Centres the box horizontally with its top at one eighth of the screen height,
        // independent of where the text loops start.
        g.drawImage(messagebox, (width - messagebox.getWidth()) / 2, height / 8, Graphics.TOP | Graphics.LEFT);
    }

    protected void drawDisc(Graphics g) {
        // Text starts at the screen height minus the box height plus space, and each line is drawn
        // a further space lower. Example: height 320 and box 240 put the first line at y 90, while
        // the box top is at 40.
        ycord = height - messagebox.getHeight() + space;
        System.out.println("textycord = " + textycord);
        BallMidlet.ballMidlet.ballCanvas.splashImage(g);
        messagebox(g);
        for (byte i = 0; i < disctext.length; i++) {
            g.setColor(0xffffff);
            g.drawString(disctext[i], width / 2, ycord + space, Graphics.HCENTER | Graphics.TOP);
            ycord = ycord + font.getHeight() + space;
        }
    }

    protected void drawHelp(Graphics g) {
        // Help starts without the extra space, so with the same sizes the first line is at y 80.
        ycord = height - messagebox.getHeight();
        BallMidlet.ballMidlet.ballCanvas.splashImage(g);
        messagebox(g);
        for (byte i = 0; i < helptext.length; i++) {
            g.setColor(0xffffff);
            g.drawString(helptext[i], width / 2, ycord, Graphics.HCENTER | Graphics.TOP);
            System.out.println("help " + helptext[i]);
            ycord = ycord + font.getHeight() + space;
        }
    }

    protected void drawAbout(Graphics g) {
        ycord = height - messagebox.getHeight() + space;
        BallMidlet.ballMidlet.ballCanvas.splashImage(g);
        messagebox(g);
        // About ignores ycord and stacks four centred lines starting two font heights above
        // mid-screen, each font height plus 5 pixels below the one before.
        int abtYcord = height / 2 - font.getHeight() * 2;
        g.drawString(ConfigValue.AppName, width / 2, abtYcord, Graphics.HCENTER | Graphics.TOP);
        g.drawString(ConfigValue.AppVer, width / 2, abtYcord + font.getHeight() + 5, Graphics.HCENTER | Graphics.TOP);
        g.drawString("Developed By", width / 2, abtYcord + 2 * (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
        g.drawString(ConfigValue.VenderName, width / 2, abtYcord + 3 * (font.getHeight() + 5), Graphics.HCENTER | Graphics.TOP);
    }
    /**
     * Counts callbacks: odd counts fill the top banner and even counts fill the bottom one. It
     * also advances on null or short results, which shifts which banner the next result fills.
     */
    private int count = 1;

    public void adsReceived(Vector vector) {
        try {
            System.out.println("adsReceived " + vector);
            if (vector != null) {
                // A result needs an image at 0 and a URL at 1; anything shorter leaves both
                // banners unchanged.
                if (vector.size() >= 2) {
                    if (count % 2 != 0) {
                        topAdd = (Image) vector.elementAt(0);
                        topAddURL = (String) vector.elementAt(1);
                        System.out.println("topAddURL recive " + topAddURL);
                    } else {
                        bottomAdd = (Image) vector.elementAt(0);
                        bottomAddURL = (String) vector.elementAt(1);
                        System.out.println("bottomAddURL recive " + bottomAddURL);
                    }
                }
            }
            repaint();
            count++;
        } catch (Exception e) {
        }
    }

    /**
     * Errors are ignored and the current banners stay.
     */
    public void adsReceivedError(int errorCode) {
    }
}
