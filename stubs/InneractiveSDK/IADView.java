/*
 * Stand-in for the Inneractive banner SDK (the ad service can't be had here): returns a plain
 * numbered banner and a click URL naming it.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import com.sm.adslib.GetAds;

public class IADView {
    public static Vector getBannerAdData(MIDlet midlet) {
        return GetAds.banner("Inneractive", 200, 32);
    }
}
