/*
 * Holds an obstacle's position and a sprite of the hurdle image, and draws it at that position.
 * When the size code is 2, the image is shrunk to two thirds of its height.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Hurdle {

    Sprite hurdleSprite;
    Sprite hurdle1Sprite;
    int xCord;
    int yCord;
    int sizeOfHurdle;
    Image img;

    public Hurdle(int x, int y, int z) {
        this.xCord = x;
        this.yCord = y;
        this.sizeOfHurdle = z;
        try {
            img = Image.createImage("/Images/hurdle.png");

            if (sizeOfHurdle == 2) {

                // Division happens first: a 30 px tall image becomes 2*(30/3) = 20 px. The width
                // is unchanged.
                img = CommonFunctions.scale(img, img.getWidth(), 2 * (img.getHeight() / 3), 25);
            }
            hurdleSprite = new Sprite(img);

        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    protected void drawHurdle(Graphics g) {

        hurdleSprite.setRefPixelPosition(xCord, yCord);
        hurdleSprite.paint(g);


    }

    /**
     * Uses hurdle1Sprite, which the constructor does not set, so it must be assigned before this
     * is called.
     */
    protected void drawHurdleForLastLevel(Graphics g) {
        hurdle1Sprite.setRefPixelPosition(xCord, yCord);
        hurdle1Sprite.paint(g);

    }
}
