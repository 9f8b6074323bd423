/*
 * Steers one enemy by its distance to the target on each step. Under 50 it stands still and, after
 * waiting 1000 ms, may hack; under 100 it walks in at half speed; under 250 it faces the target
 * and rushes in timed bursts; beyond 250 it walks at half speed. Each timer starts the first time
 * its band is reached, so no action fires on the first step in that band.
 */
package LandeRex;

import engine.AudioManager;
import engine.GameObject;
import engine.UtilityMath;

public class AISwordsman implements AIController{
		public GameObject me = null;
		GameObject target = null;
		public float attackThreshold = 50;
		public float closeThreshold = 100;
		public float chargeThreshold = 250;
		
		boolean verbose = false;
		
		public AISwordsman(GameObject me)
		{
			this.me = me;
		}
		
		public void setTarget(GameObject newTarget)
		{
			target = newTarget;
		}
		
		long timeLastCharge = 0;
		long timeLastHack = 0;
		@Override
		public GameObject getMe() {
			return me;
		}

		@Override
		public void aiStep() {
			//Distance from target, check for charge
			
			//the target may have died
			if(target == null){
				me.v = 0;
				return;
			}
			
			float distance = UtilityMath.distance(me.x, me.y, target.x, target.y);
			
			if (distance<attackThreshold)
			{
				me.v = 0;
				long currentTime = System.currentTimeMillis();
				// Starting the clock on the first step in range makes the first hack wait a full
				// 1000 ms.
				if (timeLastHack==0)
					timeLastHack = currentTime;
				// After the wait, each step has a 0.1% chance, so a hack comes at a random moment
				// instead of exactly on time.
				if (currentTime - timeLastHack > 1000)
					if (Math.random()<.001)
					{
						System.out.println("Hack!");
						timeLastHack = currentTime;
					}
									
			}
			else if (distance<closeThreshold)
			{
				float desiredR = UtilityMath.angleFrom(me.x, me.y, target.x, target.y);
				me.r = desiredR;
				me.v = me.maxV/2;
			}
			//Far away -- charge!
			else if (distance<chargeThreshold)
			{
				float desiredR = UtilityMath.angleFrom(me.x, me.y, target.x, target.y);
				me.r = desiredR;
				
				long currentTime = System.currentTimeMillis();
				if (timeLastCharge==0)
					timeLastCharge = currentTime;
				// Worked timing: entering the band at t0 leaves the speed unchanged until t0+1500,
				// then sets half speed. At t0+5000 it switches to full speed and resets the clock,
				// so each full-speed burst lasts about 1500 ms out of every 5000 ms.
				if (currentTime - timeLastCharge > 5000)
				{
					me.v = me.maxV;
					timeLastCharge = currentTime;
					System.out.println("charge!");
					AudioManager.playResource("charge");
				}
				else if (currentTime - timeLastCharge > 1500)
					me.v = me.maxV/2;
			}
			else if (distance>chargeThreshold)
			{
				// At a distance of exactly 250 no branch matches, so the speed from the previous
				// step is kept.
				float desiredR = UtilityMath.angleFrom(me.x, me.y, target.x, target.y);
				me.r = desiredR;
				me.v = me.maxV/2;
			}
		}
}
