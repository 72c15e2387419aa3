/**
 * Called back by BaseTimer when a scheduled delay has passed.
 */
public interface TimerInterface {
	void task(int status);
}
