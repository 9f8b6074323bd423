package engine;

import LandeRex.AIController;

/**
 * Mutable record shared between threads. r is in radians and is fed to cos and sin.
 */
public class GameObject {
	public float x, y; //Position in cartesian space, y downwards
	public float r; //Angle of motion, 0 at East, increases with clockwise rotation
	public float v; //Magnitude of velocity, "old units"/s, whatever those are 
	public String imageID = ""; //Name of asset to display
	public float maxV = 100;
	/**
	 * Two objects collide when their centre distance is under the sum of both hit radii.
	 */
	public float hitRadius = 0; //Alternative collision detection method
	public boolean active = true; //Does this object exist?
	
	public AIController aiController = null; //Does this need decision making?
	public boolean edible = true; //Can the dragon eat this?
}
