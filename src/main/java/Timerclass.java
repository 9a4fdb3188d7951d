/*
 * Timer task that repaints the given game canvas on each run.
 */
import java.util.TimerTask;

class Timerclass extends TimerTask{
	BallCanvas gc;
        public Timerclass(BallCanvas gc){
		this.gc=gc;
	}
	public void run()
	{
		gc.repaint();
                
	}
         
}
