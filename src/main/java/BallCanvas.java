/*
 * Runs a ball-sorting game on a full-screen MIDP canvas. Balls of two kinds bounce around, and a
 * level is complete once every kind-0 ball is right of centre and every kind-1 ball is left of it,
 * before a per-level clock runs out. The constructor measures the screen, loads and scales images,
 * creates the balls, schedules a Timerclass task every 200 ms and starts fetching banners. paint
 * draws the frame, dispatches on the shared screen state, checks collisions and advances the level
 * clock. Key and pointer handlers change that state, the separator direction and the banner
 * selection, which the next paint reads. Banners come from GetAds (via adsReceived) or from
 * IADView, chosen by a BallMidlet setting and refreshed every 15 seconds.
 */
import InneractiveSDK.IADView;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class BallCanvas extends Canvas implements AdsObserver {

    /**
     * Static images, scaled once in the constructor and shared through the class; topAdd and
     * bottomAdd are later replaced by banner images from background threads.
     */
    public static Image splashimage;
    public static Image gameover;
    public static Image pause;
    public static Image play;
    public static Image back;
    Timerclass tc;
    Timer timer;
    /**
     * Sizes every ballMovement array and bounds each ball loop; nextLevel raises it by 2 on
     * entering levels 2, 4 and 7, so 6 becomes 8, then 10, then 12.
     */
    int maxBallNumber = 6;
    int tenPer;
    int nintyPer;
    BallMovement[] ballMovement;
    static int width;
    static int height;
    int sss = 1;
    Image partition;
    Image innerFrame;
    Image levelCompleteBox;
    Sprite topSep;
    Sprite bottamSep;
    /**
     * Start at height/2 plus and minus height/16 and move together by height/25 on up and down
     * keys; for height 320 that is 180 and 140, with steps of 12.
     */
    int window1;
    int window2;
    /**
     * Y position of the top separator's reference pixel; sepMove shifts it by 5 according to
     * sepratorMType, which is -1 when idle, 0 for down and 1 for up.
     */
    int sepratorY = 0;
    int sepratorMType = -1;
    boolean levelDone = false;
    int _12perH;
    int _12perW, _9perH,
            _4perW, _1perH;
    int _32perH;
    public GetAds getAds = null;
    /**
     * Values of screen; paint and the input handlers dispatch on them.
     */
    private final int gameScreen = 0;
    private final int levelComScreen = 1;
    public final int gameOverScreen = 2;
    public static Image topAdd;
    public static Image bottomAdd;
    boolean isTopSelected;
    boolean isBottamSelected;
    boolean isGameOver = false;
    public String topAddURL = "";
    public String bottomAddURL = "";
    /**
     * Screen state: 0 game, 1 level complete, 2 game over, 6 paused, 7 restart.
     */
    int screen = 0;
    int pauseScreen = 6;
    int restartScreen = 7;
    /**
     * Level clock, drawn at the top left; paint adds one every 10 frames while in the game screen
     * and ends the game when it reaches leveltime[levelnum].
     */
    int levelcounter = 0;
    int frameCounter;
    /**
     * Parity picks the banner slot in adsReceived; starting at 1 sends the first banner to the
     * top.
     */
    int count = 1;
    /**
     * levelnum counts completed levels and indexes leveltime; nextlevelnum is the level being
     * played, set to levelnum + 1 by nextLevel.
     */
    int levelnum = 0;
    int nextlevelnum = 1;
    /**
     * Passed to every BallMovement; the constructor sets them once and nextLevel does not change
     * them.
     */
    int range1;
    int range2;
    /**
     * While true, paint overlays a "LEVEL n" box; any key press clears it.
     */
    boolean levelnummessage = false;

    public static BallCanvas ballCanvas;
    Hurdle[] hurdle;
    static int _10perW;
    static int _8perH;
    /**
     * Clock limit for each value of levelnum from 0 to 9; for levelnum 0 the clock reaches 75
     * after 750 frames in the game screen.
     */
    int[] leveltime = new int[]{75, 150, 180, 210, 240, 300, 300, 300, 330, 360};

    public BallCanvas() {
        try {
            // Set before getHeight and getWidth are read so the measurements cover the full-screen
            // area.
            setFullScreenMode(true);
            ballCanvas = this;
            height = getHeight();
            width = getWidth();
            // Passes this canvas as the AdsObserver, so GetAds results arrive in adsReceived.
            getAds = new GetAds(BallMidlet.ballMidlet, ConfigValue.SmIdint, width, height, ConfigValue.OnOffPath, this);
            _4perW = CommonFunctions.getPercentage(this.getWidth(), 4);
            _12perH = CommonFunctions.getPercentage(this.getHeight(), 12);
            _12perW = CommonFunctions.getPercentage(this.getWidth(), 12);
            _1perH = CommonFunctions.getPercentage(this.getHeight(), 1);
            _9perH = CommonFunctions.getPercentage(this.getHeight(), 9);
            // This local tenPer, not the field of the same name, sets the heights of the boxes and
            // banners below.
            int tenPer = CommonFunctions.getPercentage(height, 10);
            partition = Image.createImage("/Images/partition.png");
            partition = CommonFunctions.scale(partition, _4perW, height, 0);
            pause = Image.createImage("/Images/pause.png");
            pause = CommonFunctions.scale(pause, _12perW, _9perH, 0);
            play = Image.createImage("/Images/resume.png");
            play = CommonFunctions.scale(play, _12perW, _9perH, 0);
            back = Image.createImage("/Images/back.png");
            back = CommonFunctions.scale(back, _12perW, _9perH, 0);
            splashimage = Image.createImage("/Images/splashimage.png");
            splashimage = CommonFunctions.scale(splashimage, width, height, 1);
            innerFrame = Image.createImage("/Images/inner frame.png");
            innerFrame = CommonFunctions.scale(innerFrame, width, height, 2);
            levelCompleteBox = Image.createImage("/Images/levelmessagebox.png");
            levelCompleteBox = CommonFunctions.scale(levelCompleteBox, width - 40, tenPer, 3);
            gameover = Image.createImage("/Images/gameover.png");
            gameover = CommonFunctions.scale(gameover, width - 40, tenPer, 4);
            topAdd = Image.createImage("/Images/topadd.png");
            topAdd = CommonFunctions.scale(topAdd, width - 40, tenPer, 5);
            bottomAdd = Image.createImage("/Images/bottamad.png");
            bottomAdd = CommonFunctions.scale(bottomAdd, width - 40, tenPer, 6);

            topSep = new Sprite(partition);
            bottamSep = new Sprite(partition);
            width = this.getWidth();
            height = this.getHeight();
            // For height 320 this gives window1 = 160 + 20 = 180 and window2 = 160 - 20 = 140.
            window1 = (height / 2) + (height / 16);
            window2 = (height / 2) - (height / 16);

            // Puts the top separator 20 pixels plus one partition height above the centre line.
            sepratorY = ((height / 2) - 20) - (partition.getHeight());

            // levelnum is still 0 here, so this picks 3 and 4.
            if (levelnum == 5 || levelnum == 7) {
                range1 = 5;
                range2 = 6;
            } else {
                range1 = 3;
                range2 = 4;
            }

            ballMovement = new BallMovement[maxBallNumber];
            genBall();
            // screen starts at gameScreen, so the timer is started on construction.
            if (screen == gameScreen) {
                starttimer();
            }
            // With levelnum 0 this creates no hurdles; hurdle stays null until levelnum reaches 5.
            hurdlesForLevel();

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        getAdd();
        advertisementTimer();

    }

    // Refreshes the banners every 15 seconds.
    private void advertisementTimer() {
        // Runs until interrupted; the first fetch comes from the constructor, so this loop's first
        // refresh follows 15 seconds later.
        new Thread(new Runnable() {
            public void run() {
                try {
                    while (true) {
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

        // When checkAddValue equals pasString, ignoring case, GetAds fetches on its own thread and
        // delivers through adsReceived; otherwise IADView is used.
        if (BallMidlet.checkAddValue.equalsIgnoreCase(BallMidlet.pasString)) {
            getAds.getAdsBannerInThread(false);
        } else {
            getAddFromInner();
        }
    }

    /**
     * Makes two separate requests so the top and bottom slots can show different banners; in each
     * vector element 0 is the image and element 1 the URL. A null vector leaves that slot
     * unchanged, and any exception is swallowed, so the top slot can update without the bottom.
     */
    private void getAddFromInner() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Vector v1 = IADView.getBannerAdData(BallMidlet.ballMidlet);
                    if (v1 != null) {
                        topAdd = (Image) v1.elementAt(0);
                        System.out.println("topAdd  " + topAdd.getHeight());
                        topAddURL = (String) v1.elementAt(1);
                    }
                    Vector v2 = IADView.getBannerAdData(BallMidlet.ballMidlet);
                    if (v2 != null) {
                        bottomAdd = (Image) v2.elementAt(0);
                        bottomAddURL = (String) v2.elementAt(1);

                    }

                    // Redraws so new banners show without waiting for the next frame.
                    repaint();
                } catch (Exception e) {

                }
            }
        }).start();

    }

    /**
     * The first half of the array and the second half get opposite values in the last argument,
     * and even levels add 5 or 3 to the ranges; with 6 balls, indices 0 to 2 form the first half
     * and 3 to 5 the second. Positions are random and kept 10 pixels from each edge.
     */
    private void genBall() {
        for (int i = 0; i < maxBallNumber; i++) {
            if (i < maxBallNumber / 2) {
                if ((nextlevelnum % 2) == 0) {
                    ballMovement[i] = new BallMovement(getWidth(), getHeight(), CommonFunctions.randam(10, width - 10), CommonFunctions.randam(10, height - 10), CommonFunctions.randam(0, 3), range1 + 5, range2 + 5, 1, 1);
                } else {
                    ballMovement[i] = new BallMovement(getWidth(), getHeight(), CommonFunctions.randam(10, width - 10), CommonFunctions.randam(10, height - 10), CommonFunctions.randam(0, 3), range1, range2, 1, 0);
                }
            } else {
                if ((nextlevelnum % 2) == 0) {
                    ballMovement[i] = new BallMovement(getWidth(), getHeight(), CommonFunctions.randam(10, width - 10), CommonFunctions.randam(10, height - 10), CommonFunctions.randam(0, 3), range1 + 3, range2 + 3, 1, 0);
                } else {
                    ballMovement[i] = new BallMovement(getWidth(), getHeight(), CommonFunctions.randam(10, width - 10), CommonFunctions.randam(10, height - 10), CommonFunctions.randam(0, 3), range1, range2, 1, 1);
                }
            }
        }
    }

    /**
     * Runs the Timerclass task immediately and then every 200 ms on a new Timer.
     */
    protected void starttimer() {
        tc = new Timerclass(this);
        timer = new Timer();
        timer.schedule(tc, 0, 200);
    }

    // levelnum counts the levels done: levels 6 to 9 get two hurdles and the last level four.
    protected void hurdlesForLevel() {
        // levelnum 0 to 4 leaves hurdle as it is; 5 to 8 gives two hurdles and 9 gives four.
        if (levelnum >= 5 && levelnum < 9) {
            sizeForLevel();
        }
        if (levelnum == 9) {
            sizeForLastLevel();
        }
    }

    /**
     * Places one hurdle at a quarter and one at three quarters of the width, 12% of the height
     * above the centre line.
     */
    protected void sizeForLevel() {
        hurdle = new Hurdle[2];
        hurdle[0] = new Hurdle(width / 4, (height / 2) - _12perH, 1);
        hurdle[1] = new Hurdle((3 * width) / 4, (height / 2) - _12perH, 1);

    }

    /**
     * Two hurdles sit 24% of the height above the centre line and two 24% above the bottom edge,
     * at a quarter and three quarters of the width.
     */
    protected void sizeForLastLevel() {
        hurdle = new Hurdle[4];
        hurdle[0] = new Hurdle(width / 4, (height / 2) - (2 * _12perH), 2);
        hurdle[1] = new Hurdle(width / 4, (height) - (2 * _12perH), 2);
        hurdle[2] = new Hurdle((3 * (width / 4)), (height / 2) - (2 * _12perH), 2);
        hurdle[3] = new Hurdle((3 * width) / 4, (height) - (2 * _12perH), 2);
    }

    /**
     * Draws back to front: background, frame, clock, state content and overlays, then hurdles,
     * banners and buttons last so they stay on top. The level clock is updated after drawing.
     */
    protected void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, width, height);
        g.drawImage(innerFrame, width / 2, 0, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0x000000);
        g.drawString("" + levelcounter, _4perW, topAdd.getHeight() + (_4perW / 2), 0);

        if (screen == gameScreen) {
            drawBall(g);
        } else if (screen == levelComScreen) {
            levelFinish(g);
        } else if (screen == gameOverScreen) {
            drawBall(g);
            gameFinish(g);
        } else if (screen == restartScreen) {
            // The restart state only hands the display back to the menu.
            BallMidlet.display.setCurrent(BallMidlet.ballMidlet.menuDrawing);
        }
        if (levelnummessage == true) {
            levelmessage(g);
        }
        // After the tenth level levelnum is 10; the canvas shows THANK YOU, cancels the timer and
        // returns to the menu.
        if (levelnum > 9) {
            g.drawImage(levelCompleteBox, width / 2, height / 2, Graphics.TOP | Graphics.HCENTER);
            g.setColor(0x000000);
            g.drawString("THANK YOU", (width / 2), (height / 2) + (2 * _1perH), Graphics.TOP | Graphics.HCENTER);
            timer.cancel();
            BallMidlet.display.setCurrent(BallMidlet.ballMidlet.menuDrawing);
        }
        // nextLevel sets the hurdles from level 6 on; collideWithHurdle reads hurdle[0] and hurdle[1].
        if (nextlevelnum >= 6 && nextlevelnum <= 10) {
            for (int i = 0; i < hurdle.length; i++) {
                if (hurdle[i] != null) {
                    if (screen == gameScreen) {
                        hurdle[i].drawHurdle(g);
                    }
                }
            }
            collideWithHurdle();
        }
        drawTop(g);
        drawBottom(g,0);

        if (screen == gameScreen) {
            pauseImage(g);
            backImage(g);

        } else if (screen == pauseScreen) {
            pauseScreen(g);
            playImage(g);
            backImage(g);
        }

        // Advance the level clock every 10 frames; the game ends when the level time runs out.
        for (int i = 0; i < 10; i++) {
            if (levelnum == i) {
                if (levelcounter < leveltime[i]) {
                    if (frameCounter % 10 == 0) {
                        if (screen == gameScreen) {
                            levelcounter++;
                        }
                    }
                    frameCounter++;
                }
                if (levelcounter == leveltime[i]) {
                    screen = gameOverScreen;
                }
            }
        }
    }

    /**
     * The green band, 5 pixels taller than the banner, marks the top banner as selected by the UP
     * key.
     */
    private void drawTop(Graphics g) {
        if (topAdd != null) {
            if (isTopSelected) {
                g.setColor(0x8000);
                g.fillRect(0, 0, width, topAdd.getHeight() + 5);
            }
            g.drawImage(topAdd, width / 2, 1, Graphics.TOP | Graphics.HCENTER);
        }
    }
/**
 * Holds the last ycord passed to drawBottom so pointerPressed tests the bottom banner where it was
 * drawn; paint passes 0.
 */
static int bottomAddOffset;
    public void drawBottom(Graphics g,int ycord) {
                    bottomAddOffset= ycord;

        if (bottomAdd != null) {
            if (isBottamSelected) {
                g.setColor(150, 200, 0);
                g.fillRect(0, getHeight() - (bottomAdd.getHeight() + ycord + 2), width, bottomAdd.getHeight() + 4);
            }
            g.drawImage(bottomAdd, width / 2, height - ycord, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    /**
     * The bottom separator sits one partition height plus 28% of the height below the top one, or
     * 32% when levelnum is 3. Each call also runs collisions and moves the separator.
     */
    protected void separator(Graphics g) {
        int _28PerH = CommonFunctions.getPercentage(getHeight(), 28);
        _32perH = CommonFunctions.getPercentage(getHeight(), 32);
        topSep.setRefPixelPosition(width / 2, sepratorY);
        topSep.paint(g);
        if (levelnum == 3) {
            bottamSep.setRefPixelPosition(width / 2, (sepratorY) + (partition.getHeight()) + _32perH);
        } else {
            bottamSep.setRefPixelPosition(width / 2, (sepratorY) + (partition.getHeight()) + _28PerH);
        }

        bottamSep.paint(g);
        collideWithSep();
        sepMove();
    }

    /**
     * The flags make changeBySeprator fire once per contact instead of on every frame of overlap;
     * a flag clears once the ball no longer overlaps that separator. Collisions are tested pixel
     * by pixel.
     */
    private void collideWithSep() {
        for (int i = 0; i < maxBallNumber; i++) {

            if (ballMovement[i] != null) {
                if (ballMovement[i].sprite.collidesWith(topSep, true) && ballMovement[i].isTopCollide == false) {
                    ballMovement[i].changeBySeprator();
                    ballMovement[i].isTopCollide = true;
                } else if (!ballMovement[i].sprite.collidesWith(topSep, true) && ballMovement[i].isTopCollide == true) {
                    ballMovement[i].isTopCollide = false;
                }
                if (ballMovement[i].sprite.collidesWith(bottamSep, true) && ballMovement[i].isBottamCollide == false) {
                    ballMovement[i].changeBySeprator();
                    ballMovement[i].isBottamCollide = true;
                } else if (!ballMovement[i].sprite.collidesWith(bottamSep, true) && ballMovement[i].isBottamCollide == true) {
                    ballMovement[i].isBottamCollide = false;
                }
            }
        }
    }

    /**
     * Uses the same one-shot contact flags as collideWithSep, with a separate flag for each of the
     * two hurdles.
     */
    protected void collideWithHurdle() {
        for (int i = 0; i < BallMidlet.ballMidlet.ballCanvas.maxBallNumber; i++) {

            if (ballMovement[i] != null) {
                if (ballMovement[i].sprite.collidesWith(hurdle[0].hurdleSprite, true) && ballMovement[i].isHurdleCollide == false) {
                    ballMovement[i].changeByHurdle();
                    ballMovement[i].isHurdleCollide = true;
                } else if (!ballMovement[i].sprite.collidesWith(hurdle[0].hurdleSprite, true) && ballMovement[i].isHurdleCollide == true) {
                    ballMovement[i].isHurdleCollide = false;
                }
                if (ballMovement[i].sprite.collidesWith(hurdle[1].hurdleSprite, true) && ballMovement[i].isHurdleCollide1 == false) {
                    ballMovement[i].changeByHurdle();
                    ballMovement[i].isHurdleCollide1 = true;
                } else if (!ballMovement[i].sprite.collidesWith(hurdle[1].hurdleSprite, true) && ballMovement[i].isHurdleCollide1 == true) {
                    ballMovement[i].isHurdleCollide1 = false;
                }
            }
        }
    }

    /**
     * Moving down stops once sepratorY plus the partition height plus height/4 reaches height + 5;
     * moving up stops once sepratorY plus the partition height is at most 4. With sepratorMType -1
     * nothing moves.
     */
    private void sepMove() {
        if (sepratorMType == 0) {
            if ((sepratorY + (partition.getHeight()) + (height / 4)) < (height + 5)) {
                sepratorY = sepratorY + 5;
            }
        } else if (sepratorMType == 1) {
            if ((sepratorY + (partition.getHeight())) > (4)) {
                sepratorY = sepratorY - 5;
            }
        }
    }

    /**
     * checkBallSide has already raised levelnum, so after the first level levelnum is 1 and
     * nextlevelnum becomes 2. Nothing happens unless levelDone is set; it stays true while the
     * level-complete screen is shown, since checkBallSide only runs while balls are drawn.
     */
    private void nextLevel() {
        System.out.println("inside next level " + levelnum);
        if (levelDone == true) {
            nextlevelnum = levelnum + 1;
            if ((nextlevelnum == 2) || (nextlevelnum == 4) || (nextlevelnum == 7)) {
                System.out.println("next level number" + nextlevelnum);
                maxBallNumber += 2;
                System.out.println("maxBallNumber" + maxBallNumber);
            }

            screen = gameScreen;

            // A new array sized to the updated maxBallNumber replaces every old ball.
            ballMovement = new BallMovement[maxBallNumber];
            genBall();
            hurdlesForLevel();
        }
    }

    /**
     * Releasing any key stops the separator.
     */
    protected void keyReleased(int keyCode) {
        sepratorMType = -1;
    }
    private int touchX;
    private int touchY;
    private int dragCounter;

    /**
     * Stores the press point for pointerDragged and resets the drag count. The button checks
     * require y inside the bottom strip as tall as the pause image.
     */
    protected void pointerPressed(int x, int y) {
        touchX = x;
        touchY = y;
        dragCounter = 0;
        if (topAdd != null) {
            if ((y > 1) && (y < topAdd.getHeight()) && (x > width / 2 - topAdd.getWidth() / 2) && (x < width / 2 + topAdd.getWidth() / 2)) {

                BallMidlet.ballMidlet.iOpenUrl(topAddURL);
            }
        }
        if (bottomAdd != null) {
            // The x bounds leave out the bottom corners where the pause and back buttons are
            // drawn.
            if ((y > height - (bottomAdd.getHeight()+bottomAddOffset)) && (y < height - bottomAddOffset) && (x < width) && (x > pause.getWidth()) && (x < width - pause.getWidth())) {
                BallMidlet.ballMidlet.iOpenUrl(bottomAddURL);
            }
        }
        if (screen == levelComScreen) {
            levelnummessage = true;
            // The hit box matches levelCompleteBox as drawn, centred horizontally with its top at
            // the middle of the screen.
            if ((y > height / 2) && (y < height / 2 + levelCompleteBox.getHeight())
                    && (x > width / 2 - levelCompleteBox.getWidth() / 2) && x < (width / 2 + levelCompleteBox.getWidth() / 2)) {
                nextLevel();
                levelnummessage = false;
            }
        }
        if (screen == gameScreen) {

            if ((y > height - pause.getHeight()) && y < height) {
                if ((x > 0) && (x < pause.getWidth())) {
                    screen = pauseScreen;
                    System.out.println("yahan pahunch gaye");
                } else if ((x > width - pause.getWidth()) && (x < width)) {
                    BallMidlet.display.setCurrent(BallMidlet.ballMidlet.menuDrawing);
                    screen = gameScreen;
                    levelcounter = 0;
                }
            }
        } else if (screen == pauseScreen) {
            if ((y > height - pause.getHeight()) && y < height) {
                if ((x > 0) && (x < pause.getWidth())) {
                    screen = gameScreen;
                } else if ((x > width - pause.getWidth()) && (x < width)) {
                    BallMidlet.display.setCurrent(BallMidlet.ballMidlet.menuDrawing);
                    screen = gameScreen;
                    levelcounter = 0;
                }
            }
        }
        // In the game-over state, the left button restarts the same level with the clock at 0 and
        // the right button returns to the menu.
        if (screen == gameOverScreen) {

            if ((y > height - pause.getHeight()) && y < height) {
                if ((x > 0) && (x < pause.getWidth())) {
                    screen = gameScreen;
                    levelcounter = 0;
                } else if ((x > width - pause.getWidth()) && (x < width)) {
                    BallMidlet.display.setCurrent(BallMidlet.ballMidlet.menuDrawing);
                    screen = gameScreen;
                    levelcounter = 0;
                }
            }
        }
    }

    protected void pointerReleased(int x, int y) {
        sepratorMType = -1;
    }

    // Every fifth drag event is turned into an up or down key press.
    protected void pointerDragged(int x, int y) {
        dragCounter++;
        if (dragCounter % 5 == 0) {
            if (touchY > y) {
                keyPressed(KeyCodes.UP_KEY);
            } else {
                keyPressed(KeyCodes.DOWN_KEY);
            }
        }

    }
    private int countt = 1;

    /**
     * Any key clears the level message before the key is handled.
     */
    protected void keyPressed(int keyCode) {
        if (levelnummessage == true) {
            levelnummessage = false;
        }
        switch (keyCode) {
            // On the level-complete screen this advances; otherwise it toggles between playing and
            // paused.
            case KeyCodes.LEFT_SOFT_KEY:

                if (screen == levelComScreen) {
                    nextLevel();
                    levelnummessage = false;
                } else if (screen == gameScreen) {
                    screen = pauseScreen;
                } else if (screen == pauseScreen) {
                    screen = gameScreen;
                }
                break;
            case KeyCodes.RIGHT_SOFT_KEY:
                if (screen == gameOverScreen) {
                    BallMidlet.display.setCurrent(BallMidlet.ballMidlet.menuDrawing);
                    screen = gameScreen;
                    levelcounter = 0;
                } else if (screen == gameScreen) {
                    BallMidlet.display.setCurrent(BallMidlet.ballMidlet.menuDrawing);
                    screen = gameScreen;
                    levelcounter = 0;
                }
                break;
             // The separator direction is set in every state; the banner selection and window
             // shift happen only while playing, and the window moves only while window1 is below
             // height.
             case KeyCodes.DOWN_KEY:
                if (screen == gameScreen) {
                    isBottamSelected = true;
                    isTopSelected = false;
                    if (window1 < height) {
                        window2 += height / 25;
                        window1 += height / 25;
                    }
                }
                sepratorMType = 0;

                break;

            // Mirrors DOWN_KEY, shifting the window up only while window1 is above height/8.
            case KeyCodes.UP_KEY:
                if (screen == gameScreen) {
                    isTopSelected = true;
                    isBottamSelected = false;
                    if (window1 > height / 8) {
                        window1 -= height / 25;
                        window2 -= height / 25;
                    }
                }
                sepratorMType = 1;
                break;
            // Opens the selected banner's URL first, then resumes from pause, restarts after game
            // over, or shows the level message on the level-complete screen without advancing.
            case KeyCodes.OK_KEY:
                if (isTopSelected) {
                    BallMidlet.ballMidlet.iOpenUrl(topAddURL);
                } else if (isBottamSelected) {
                    BallMidlet.ballMidlet.iOpenUrl(bottomAddURL);
                }
                if (screen == levelComScreen) {
                    levelnummessage = true;
                } else if (screen == gameOverScreen) {
                    screen = gameScreen;
                    levelcounter = 0;
                } else if (screen == pauseScreen) {
                    screen = gameScreen;
                }
                break;
            case KeyCodes.LEFT_KEY:
                isBottamSelected = false;
                isTopSelected = false;
                break;

        }

    }

    private void callMenuDrawing(Graphics g) {
        BallMidlet.ballMidlet.menuDrawing.menudrawing(g);
    }

    /**
     * Centring on half the image width puts the button's left edge at x 0 and its bottom edge at
     * the screen bottom, matching the hit test in pointerPressed.
     */
    public void pauseImage(Graphics g) {

        g.drawImage(pause, pause.getWidth() / 2, (height) - pause.getHeight(), Graphics.TOP | Graphics.HCENTER);

    }

    /**
     * Drawn where the pause button was, so the same corner resumes.
     */
    public void playImage(Graphics g) {
        g.drawImage(play, play.getWidth() / 2, (height) - play.getHeight(), Graphics.TOP | Graphics.HCENTER);
    }

    public void backImage(Graphics g) {
        // Centred on half the pause width from the right edge, which lines it up with the
        // right-corner hit test in pointerPressed.
        g.drawImage(back, (width) - pause.getWidth() / 2, (height) - back.getHeight(), Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Uses the level-complete box as the backdrop for the pause label.
     */
    private void pauseScreen(Graphics g) {
        g.drawImage(levelCompleteBox, width / 2, height / 2, Graphics.TOP | Graphics.HCENTER);

        g.drawString("Paused", (width / 2), (height / 2) + (2 * _1perH), Graphics.TOP | Graphics.HCENTER);

    }

    /**
     * Checks for completion after every drawn frame of balls.
     */
    private void drawBall(Graphics g) {
        for (int i = 0; i < maxBallNumber; i++) {
            if (ballMovement[i] != null) {
                ballMovement[i].paint(g);
            }
        }
        checkBallSide();
    }

    // The level is complete once every ball of type 0 is on the right half and every ball of type 1 on the left half.
    private void checkBallSide() {
        // Null entries are skipped, and a ball exactly on the centre line counts as wrong for
        // either kind.
        boolean levelComplete = true;
        for (int i = 0; i < maxBallNumber; i++) {
            if (ballMovement[i] != null) {
                if (ballMovement[i].ballIndex == 0 && ballMovement[i].xcord <= width / 2) {
                    levelComplete = false;
                    break;
                } else if (ballMovement[i].ballIndex == 1 && ballMovement[i].xcord >= width / 2) {
                    levelComplete = false;
                    break;
                }
            }
        }
        if (levelComplete) {
            levelDone = true;
            screen = levelComScreen;
            // Increments so the level-complete screen shows the number just finished.
            levelnum = levelnum + 1;
            System.out.println(" levelComplete " + levelnum);
        } else {
            levelDone = false;
        }
    }

    private void levelFinish(Graphics g) {
        g.drawImage(levelCompleteBox, width / 2, height / 2, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0x000000);
        g.drawString("LEVEL  " + levelnum + "  COMPLETE", (width / 2), (height / 2) + (2 * _1perH), Graphics.TOP | Graphics.HCENTER);
        // Reset on every paint of this screen so the next level's clock starts from 0.
        levelcounter = 0;
    }

    private void levelmessage(Graphics g) {
        g.drawImage(levelCompleteBox, width / 2, height / 2, Graphics.TOP | Graphics.HCENTER);
        g.setColor(0x000000);
        g.drawString("LEVEL  " + nextlevelnum, (width / 2), (height / 2) + (2 * _1perH), Graphics.TOP | Graphics.HCENTER);

    }

    /**
     * Draws the game-over image only when levelnum is 1 and the clock is above 60; it always sets
     * isGameOver and resets the clock.
     */
    public void gameOver(Graphics g) {

        if (levelnum == 1) {
            if (levelcounter > 60) {
                gameFinish(g);
            }
        }
        isGameOver = true;
        levelcounter = 0;
    }

    private void gameFinish(Graphics g) {
        g.drawImage(gameover, width / 2, height / 2, Graphics.TOP | Graphics.HCENTER);
    }

    protected void splashImage(Graphics g) {
        g.drawImage(splashimage, width / 2, 0, Graphics.TOP | Graphics.HCENTER);
    }

    // Received banners alternate between the top and the bottom slot.
    public void adsReceived(Vector vector) {

        try {
            System.out.println("adsReceived " + vector);
            // Vectors with fewer than two elements change no banner but still advance count, so
            // the next banner goes to the other slot. An exception skips the count update.
            if (null != vector && vector.size() >= 2) {
                if (0 != count % 2) {
                    topAdd = (Image) vector.elementAt(0);
                    topAddURL = (String) vector.elementAt(1);
                } else {
                    bottomAdd = (Image) vector.elementAt(0);
                    bottomAddURL = (String) vector.elementAt(1);
                }
            }
            repaint();

            count++;
        } catch (Exception e) {
        }
    }

    /**
     * Errors are ignored; the current banners stay until the next refresh.
     */
    public void adsReceivedError(int errorCode) {
    }

}
