import java.util.Timer;
import java.util.TimerTask;

/**
 * One-shot timer: schedule calls back task(status) on the given TimerInterface after a delay in
 * milliseconds, unless cancel comes first.
 */
public class BaseTimer {
	private Timer timer;
	private TimerInterface owner;
	private int status;

	public BaseTimer(TimerInterface owner, int status) {
		this.owner = owner;
		this.status = status;
	}

	public void schedule(int delay, TimerInterface callback, final int status) {
		owner = callback;
		this.status = status;
		timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				owner.task(BaseTimer.this.status);
			}
		}, delay);
	}

	public void cancel() {
		if (timer != null) {
			timer.cancel();
		}
	}
}
