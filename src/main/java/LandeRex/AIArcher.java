package LandeRex;

import engine.AudioManager;
import engine.GameObject;
import engine.GenerateCharacter;
import engine.UtilityMath;

/**
 * Keeps the archer in distance bands from its target: inside fleeThreshold (250) it runs away, up
 * to shootThreshold (400) it stands and shoots, and beyond that it walks closer.
 */
public class AIArcher implements AIController{
		public GameObject me = null;
		GameObject target = null;
		public GameObject bolt = null;
		
		public float fleeThreshold = 250;
		public float shootThreshold = 400;
		
		boolean verbose = false;
		
		public AIArcher(GameObject me)
		{
			this.me = me;
		}
		
		public void setTarget(GameObject newTarget)
		{
			target = newTarget;
		}

		@Override
		public GameObject getMe() {
			return me;
		}
		
		long timeLastShot = 0;
		float xFired = 0;
		float yFired = 0;

		@Override
		public void aiStep() {
			//Distance from target, check for flee
			
			//the target may have died
			if(target == null){
				me.v = 0;
				return;
			}
			
			// A fired bolt is switched off once it is more than 300 from where it was fired, so
			// the same object can be reused for the next shot.
			if (bolt.active){
				float boltDistance = UtilityMath.distance(bolt.x, bolt.y, xFired, yFired);
				if (boltDistance>300)
					bolt.active = false;
			}
			
			float distance = UtilityMath.distance(me.x, me.y, target.x, target.y);
			
			//Too close -- flee!
			if (distance<fleeThreshold)
			{
				// Arguments are target first, then me, so the heading points away from the target.
				float desiredR = UtilityMath.angleFrom(target.x, target.y, me.x, me.y);
				me.r = desiredR;
				// The cry plays only as the flight starts, so the clip is not restarted every step.
				if (me.v != me.maxV)
					AudioManager.playResource("arghdragon");
				me.v = me.maxV;
			}
			//Optimum shooting range
			else if (distance<shootThreshold)
			{
				me.v = 0;
				float desiredR = UtilityMath.angleFrom(me.x, me.y, target.x, target.y);
				me.r = desiredR;
				
				long currentTime = System.currentTimeMillis();
				// The first shot waits at least 2000 ms after first reaching range. After that,
				// each step has a 1% chance to fire.
				if (timeLastShot == 0)
					timeLastShot = currentTime;
				if (currentTime - timeLastShot > 2000)
					if (Math.random()<.01)
					{
						System.out.println("pew!");
						// This reuses the one bolt object, placing it beside the archer again.
						// xFired and yFired keep the archer's position for the 300 range check.
						GenerateCharacter.changeToBolt(bolt, me);
						bolt.active = true;
						timeLastShot = currentTime;
						xFired = me.x;
						yFired = me.y;
						AudioManager.playResource("arrowshot");
					}
									
			}
			//Too far, folow the target
			else if (distance>shootThreshold)
			{	
				float desiredR = UtilityMath.angleFrom(me.x, me.y, target.x, target.y);
				me.r = desiredR;
				// As with the cry, the charge plays only as the walk starts.
				if (me.v != me.maxV/2)
					AudioManager.playResource("charge");
				me.v = me.maxV/2;
			}
		}
}
