/*
 * Stand-in for the banner ad library's observer interface (the ad service can't be had here).
 */
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {
    void adsReceived(Vector vector);

    void adsReceivedError(int errorCode);
}
