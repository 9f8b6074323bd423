package LandeRex;

import engine.GameObject;

/**
 * Decision making for one GameObject, stepped by Gamestate.updateStep.
 */
public interface AIController {
	public GameObject getMe();
	
	public void aiStep();
}
