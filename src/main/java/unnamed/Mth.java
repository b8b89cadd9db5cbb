/*
 * Math helpers in the forms the goals call.
 */
package unnamed;

public class Mth {
	public static int floor(double value) {
		return (int) Math.floor(value);
	}

	public static float sin(float radians) {
		return (float) Math.sin(radians);
	}

	public static float cos(float radians) {
		return (float) Math.cos(radians);
	}
}
