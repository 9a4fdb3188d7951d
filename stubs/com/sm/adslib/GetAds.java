/*
 * Stand-in for the banner ad library (the ad service can't be had here): each request delivers,
 * on its own thread, a plain numbered banner and a click URL naming it.
 */
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {
    private static int bannerCount = 0;
    private int width;
    private int height;
    private AdsObserver observer;

    public GetAds(MIDlet midlet, int smId, int width, int height, String statsPath, AdsObserver observer) {
        this.width = width;
        this.height = height;
        this.observer = observer;
    }

    public void getAdsBannerInThread(boolean unused) {
        new Thread(new Runnable() {
            public void run() {
                observer.adsReceived(banner("GetAds", width - 40, height / 10));
            }
        }).start();
    }

    /**
     * A banner of the given size showing its name, and the URL that names it: {Image, String}.
     */
    public static synchronized Vector banner(String source, int width, int height) {
        bannerCount++;
        Image image = Image.createImage(width, height);
        Graphics g = image.getGraphics();
        g.setColor(0x404040);
        g.fillRect(0, 0, width, height);
        g.setColor(0xffffff);
        g.drawString(source + " ad " + bannerCount, width / 2, 0, Graphics.TOP | Graphics.HCENTER);
        Vector vector = new Vector();
        vector.addElement(image);
        vector.addElement("http://localhost/ads/" + source + "/" + bannerCount);
        return vector;
    }
}
