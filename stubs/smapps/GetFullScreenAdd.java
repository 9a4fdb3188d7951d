/*
 * Stand-in for the full-screen ad service (the service can't be had here): it shows no ad and
 * hands on to the observer at once.
 */
package smapps;

import javax.microedition.midlet.MIDlet;

public class GetFullScreenAdd {
    private FullScreenAdsObserver observer;

    public GetFullScreenAdd(MIDlet midlet, int smId, String statsPath, FullScreenAdsObserver observer) {
        this.observer = observer;
    }

    public void showAtStart() {
        System.out.println("full-screen ad at start");
        observer.startMainApp();
    }

    public void showAtEnd() {
        System.out.println("full-screen ad at end");
        observer.ExisMainApp();
    }
}
