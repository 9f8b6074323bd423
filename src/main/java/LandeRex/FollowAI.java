package LandeRex;

import engine.GameObject;
import engine.UtilityMath;

/**
 * Moves at maxV towards its target until it is within stopDistance, then stops and keeps its
 * heading. With no target it stands still.
 */
public class FollowAI implements AIController{
		public GameObject me = null;
		GameObject target = null;
		public float stopDistance = 0;
		
		public FollowAI(GameObject me)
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

		@Override
		public void aiStep() {
			if (target == null){
				me.v = 0;
				return;
			}
			
			float distance = UtilityMath.distance(me.x, me.y, target.x, target.y);
			
			if (distance>stopDistance)
			{
				me.r = UtilityMath.angleFrom(me.x, me.y, target.x, target.y);
				me.v = me.maxV;
			}
			else
				me.v = 0;
		}
}
