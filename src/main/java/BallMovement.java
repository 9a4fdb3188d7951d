/*
 * Moves and draws one bouncing ball as a sprite cut from an image sheet. The constructor picks and
 * scales the sheet for the screen height, and stores the starting position, diagonal direction and
 * per-frame speeds. Each paint draws the sprite at the current position, then advances it with
 * ballDirection, which also bounces it off the screen edges. changeBySeprator and changeByHurdle
 * let callers reverse the horizontal part of the motion. Every direction change draws new speeds
 * through ballvalchange. paint reads BallCanvas state, so that canvas must exist first.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class BallMovement {

    int width;
    int height;
    Image RBall;
    Image yball;
    Image screen;
    Image hurdle;

    int xcord;
    int ycord;
    boolean isdown = true;
    boolean isright = true;
    /**
     * Diagonal heading: 0 is left-up, 1 right-up, 2 right-down and 3 left-down. Any other value
     * leaves the ball still.
     */
    int direction = 1;
    /**
     * Pixels moved per frame along x and y.
     */
    int ballxval;
    int ballyval;
    int typeofball;
    int ballheight;
    int ballwidth;
    public Sprite sprite;
    public boolean isTopCollide = false;
    public boolean isBottamCollide = false;
    public boolean isHurdleCollide = false;
    public boolean isHurdleCollide1 = false;
    public int ballIndex = 0;
    int range1 = 3;
    int range2 = 4;

    public BallMovement(int w, int h, int x, int y, int dir, int bxv, int byv, int tob, int bIndex) {
        this.width = w;
        this.height = h;
        this.xcord = x;
        this.ycord = y;
        // Scaled from the screen size. For example, a 240 by 320 screen gives 5*320/64 = 25 and
        // 5*240/48 = 25. In this class the values are only printed.
        ballheight = 5 * BallCanvas.height / 64;
        ballwidth = 5 * BallCanvas.width / 48;
        this.direction = dir;
        this.ballxval = bxv;
        this.ballyval = byv;
        this.typeofball = tob;
        this.ballIndex = bIndex;
        try {

            hurdle = Image.createImage("/Images/hurdle.png");
            // For heights above 160 the final sheet is 80x20 up to 220, 100x25 from 221 to 400,
            // and 140x35 above 400. At 160 or less the smaller sheet is used unscaled.
            if (this.height > 160) {
                RBall = Image.createImage("/Images/ballsprite.png");
                if (this.height >= 128 && this.height < 220) {
                    RBall = CommonFunctions.scale(RBall, 24, 6, 0);
                }
                if (this.height <= 220) {
                    RBall = CommonFunctions.scale(Image.createImage("/Images/ballsprite.png"), 80, 20, 0);
                }
                if (this.height > 220 && this.height <= 400) {
                    RBall = CommonFunctions.scale(RBall, 100, 25, 0);
                }
                if (this.height > 400) {
                    RBall = CommonFunctions.scale(RBall, 140, 35, 0);
                }
                System.out.println("ballheight =" + ballheight + "ballwidth = " + ballwidth);
            } else {
                RBall = Image.createImage("/Images/ballsprite1.png");
            }


            // The sheet holds two frames side by side, so each frame is half the image width.
            // MicroEmulator's pixel-level collision misreads a sprite's second frame, so each ball's
            // sprite holds only the frame of its own type.
            sprite = new Sprite(Image.createImage(RBall, ballIndex * (RBall.getWidth() / 2), 0,
                    RBall.getWidth() / 2, RBall.getHeight(), Sprite.TRANS_NONE));
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    protected void paint(Graphics g) {
        BallMidlet.ballMidlet.ballCanvas.separator(g);
        // The reference pixel is left at its default (0,0), so xcord and ycord place the sprite's
        // top-left corner.
        sprite.setRefPixelPosition(xcord, ycord);
        sprite.paint(g);
        // The ball stops moving once the level is done or the game is over
        if (!BallCanvas.ballCanvas.levelDone && BallCanvas.ballCanvas.screen != BallCanvas.ballCanvas.gameOverScreen)
            ballDirection();
    }


    public void ballDirection() {
        // Moves first and checks bounds afterwards, so the ball can be drawn up to one step past
        // an edge before it turns.
        if (direction == 0) {
            xcord -= ballxval;
            ycord -= ballyval;
        } else if (direction == 1) {
            xcord += ballxval;
            ycord -= ballyval;
        } else if (direction == 2) {
            xcord += ballxval;
            ycord += ballyval;
        } else if (direction == 3) {
            xcord -= ballxval;
            ycord += ballyval;
        }

        // Bounce off the screen edges
        if (direction == 0 && xcord < 0) {

            // Only the first matching case in this chain fires per frame, so a corner hit turns
            // one axis now and the other on a later frame. The right and bottom limits are
            // width-20 and height-20 whatever the ball's size.
            direction = 1;
            ballvalchange();

        } else if (direction == 0 && ycord < 0) {

            direction = 3;

            ballvalchange();

        } else if (direction == 1 && ycord < 0) {
            direction = 2;

            ballvalchange();

        } else if (direction == 1 && xcord > width - 20) {
            direction = 0;

            ballvalchange();

        } else if (direction == 2 && ycord > height - 20) {
            direction = 1;

            ballvalchange();

        } else if (direction == 2 && xcord > width - 20) {
            direction = 3;

            ballvalchange();

        } else if (direction == 3 && ycord > height - 20) {
            direction = 0;

            ballvalchange();

        } else if (direction == 3 && xcord < 0) {
            direction = 2;

            ballvalchange();

        }
    }

    private void ballvalchange() {
        // randam excludes its upper bound. With range1 3 and range2 4 it returns 3 + (n % 1) = 3,
        // so both speeds become 3.
        ballxval = CommonFunctions.randam(range1, range2);
        ballyval = CommonFunctions.randam(range1, range2);
    }


    public void changeBySeprator() {
        // Swaps 0 with 1 and 2 with 3, which reverses horizontal motion and keeps the vertical
        // direction.
        if (direction == 0) {
            direction = 1;
            ballvalchange();
        } else if (direction == 1) {
            direction = 0;
            ballvalchange();
        } else if (direction == 2) {
            direction = 3;
            ballvalchange();
        } else if (direction == 3) {
            direction = 2;
            ballvalchange();
        }
    }

    public void changeByHurdle() {
        // Same swap as changeBySeprator: horizontal motion reverses, vertical motion is kept, and
        // new speeds are drawn.
        if (direction == 0) {
            direction = 1;
            ballvalchange();
        } else if (direction == 1) {
            direction = 0;
            ballvalchange();
        } else if (direction == 2) {
            direction = 3;
            ballvalchange();
        } else if (direction == 3) {
            direction = 2;
            ballvalchange();
        }
    }
}
