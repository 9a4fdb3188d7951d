/*
 * Stand-in for the full-screen ad service's observer interface (the service can't be had here).
 */
package smapps;

public interface FullScreenAdsObserver {
    void startMainApp();

    void ExisMainApp();
}
