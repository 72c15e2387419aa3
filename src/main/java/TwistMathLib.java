/**
 * Integer helpers that CLDC 1.0's Math lacks or that the app shares.
 */
public class TwistMathLib {
	public static int abs(int value) {
		return value < 0 ? -value : value;
	}
}
