/*
 * Timer task that repaints its LoadingCanvas on each tick.
 */
import java.util.TimerTask;

class LoadingAnimation extends TimerTask {
    LoadingCanvas lc;

    public LoadingAnimation(LoadingCanvas lc) {
        this.lc = lc;
    }

    public void run() {

        lc.mypaint();
    }
}
