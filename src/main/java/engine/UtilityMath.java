package engine;

/**
 * Float helpers on the game's coordinates: radians, 0 at East, y pointing down.
 */
public class UtilityMath {
	
	//Distance along one axis, the quick test before the exact one
	public static float axisDistance(float a, float b)
	{
		return Math.abs(a - b);
	}
	
	public static float distance(float x1, float y1, float x2, float y2)
	{
		return (float)Math.hypot(x2 - x1, y2 - y1);
	}
	
	//Heading from the first point towards the second
	public static float angleFrom(float x1, float y1, float x2, float y2)
	{
		return (float)Math.atan2(y2 - y1, x2 - x1);
	}
}
