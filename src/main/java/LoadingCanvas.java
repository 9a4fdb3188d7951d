/*
 * Full-screen splash shown while the app starts, optionally followed by a prompt that leads to the
 * menu. A Timer running LoadingAnimation forces a repaint every 500 ms, and each paint counts up.
 * Once more than five paints have happened and showPrompt is set, the prompt bar appears. A key
 * press or touch then calls callMainCanvas on the midlet.
 */
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LoadingCanvas extends Canvas   {
    int HH;
    int WW;
    Timer t;
    Image splash;
    Image iFlashScrn;

    int iState = 0;
    BallMidlet mmd;
    private Font font = Font.getFont(Font.FONT_STATIC_TEXT, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /**
     * Number of paints so far. With the 500 ms timer, the prompt and input become active after
     * about three seconds.
     */
    private int count = 0;
    public boolean showPrompt = false;

    public LoadingCanvas(BallMidlet md,boolean flg) {
        setFullScreenMode(true);
        showPrompt = flg;
        mmd = md;

        HH = this.getHeight();
        WW = this.getWidth();

        try {
            splash = Image.createImage("/Images/splashimage.png");
            // The image is stretched to the screen unless the screen is exactly 240 wide and 320
            // tall. If loading fails, splash stays null and paint draws only the white background.
            if(HH!=320 || WW!=240){
              System.out.println("scale image");
               splash = CommonFunctions.scale(splash,WW,HH,16);
            }
            
        } catch (Exception e) {
        }
        startTimer();

    }

    protected void sizeChanged(int w, int h) {
        HH = h;
        WW = w;
        // Rescales the current image, which may already be scaled, to the new size.
        splash = CommonFunctions.scale(splash, w, h, 17);
    }


    void startTimer() {
        // The null check keeps repeated calls from starting a second timer. endTimer clears the
        // field so a later call can start a new one.
        if (t == null) {
            t = new Timer();
            t.schedule(new LoadingAnimation(this), 0, 500);
        }
    }

    void endTimer() {
        System.out.println("call logo");
        if (t != null) {
            t.cancel();
            t = null;
        }
    }


    public void paint(Graphics g) {
        g.setFont(font);
        count++;
        g.setColor(0xffffff);
        g.fillRect(0, 0, WW, HH);
        if (splash != null) {
            g.drawImage(splash, WW / 2, HH / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
        if (showPrompt && count > 5) {
            // Screens wider than 128 get the longer text on a taller bar. Narrower screens get a
            // shorter message on a thinner bar.
            if (WW > 128) {
                g.setColor(0x000000);

                g.fillRect(0, HH - (font.getHeight() + 20), WW, font.getHeight() + 20);
                g.setColor(0xffffff);
                g.drawString("Press Any Key/Touch Screen", WW / 2, HH - (font.getHeight() + 10), Graphics.HCENTER | Graphics.TOP);
            } else {
                g.setColor(0x000000);

                g.fillRect(0, HH - (font.getHeight() + 5), WW, font.getHeight() + 5);
                g.setColor(0xffffff);
                g.drawString("Press Any Key", WW / 2, HH - (font.getHeight() + 3), Graphics.HCENTER | Graphics.TOP);
            }

        }
    }

    protected void pointerPressed(int x, int y) {
        // Input is ignored until the prompt is visible, using the same condition as paint.
        if (count > 5 && showPrompt)
            mmd.callMainCanvas();
    }

    protected void keyPressed(int keyCode) {

        if (count > 5 && showPrompt)
            mmd.callMainCanvas();
    }


    public void mypaint() {
        repaint();
        // serviceRepaints waits for the pending paint to finish, so each timer tick increments
        // count before the next tick.
        serviceRepaints();
    }
}
