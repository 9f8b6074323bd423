/*
 * Checks the archer, swordsman and FollowAI decisions by distance. The unit helper builds each
 * unit with a fresh Gamestate and sets it due East of its AI's target, so heading 0 means away
 * from the target and PI means towards it.
 */
package LandeRex;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import engine.GameObject;
import engine.Gamestate;
import engine.GenerateCharacter;
import engine.RecordingClips;

public class AITest {

	// The AI classes aim at dragon.get(8); these tests place the unit due East of it.
	private GameObject unit(boolean archer, float distance)
	{
		GameObject me = new GameObject();
		if (archer)
			GenerateCharacter.changeToArcher(me, new Gamestate());
		else
			GenerateCharacter.changeToSwordsman(me, new Gamestate());
		// The target comes from the AI itself, so the placement below matches what aiStep aims at.
		GameObject target = archer ? ((AIArcher)me.aiController).target : ((AISwordsman)me.aiController).target;
		me.x = target.x + distance;
		me.y = target.y;
		return me;
	}

	@Test
	public void archerFleesShootsAndApproachesByDistance()
	{
		// install clears the played list, so the last assertion sees only the clips from this
		// test.
		RecordingClips.install("arghdragon", "arrowshot", "charge");
		GameObject me = unit(true, 100);
		AIArcher ai = (AIArcher)me.aiController;
		// At 100 the archer is expected to flee at full speed (r = 0). At 500 it is expected to
		// approach at half speed (r = PI).
		ai.aiStep();
		ai.aiStep();
		assertEquals(me.maxV, me.v, 0);
		assertEquals("away from the dragon", 0, me.r, 1e-5);

		me = unit(true, 500);
		me.aiController.aiStep();
		me.aiController.aiStep();
		assertEquals(me.maxV / 2, me.v, 0);
		assertEquals(Math.PI, me.r, 1e-5);

		me = unit(true, 300);
		ai = (AIArcher)me.aiController;
		ai.aiStep();
		assertEquals(0, me.v, 0);
		assertEquals(Math.PI, me.r, 1e-5);
		assertFalse("no shot before 2 s", ai.bolt.active);
		// Moving timeLastShot back 3000 ms clears the 2 s wait before a shot. The loop caps the
		// steps spent waiting for the bolt.
		ai.timeLastShot -= 3000;
		for (int i = 0; i < 5000 && !ai.bolt.active; i++)
			ai.aiStep();
		assertTrue(ai.bolt.active);
		assertEquals(me.r, ai.bolt.r, 0);
		// The bolt is expected to stay at 299 units from where it was fired and to vanish at 301,
		// which bounds its range near 300.
		ai.bolt.x = ai.xFired - 299;
		ai.bolt.y = ai.yFired;
		ai.aiStep();
		assertTrue(ai.bolt.active);
		ai.bolt.x -= 2;
		ai.aiStep();
		assertFalse(ai.bolt.active);
		assertEquals("each clip once", Arrays.asList("arghdragon", "charge", "arrowshot"), RecordingClips.played);
	}

	@Test
	public void swordsmanHacksClosesChargesAndWalksByDistance()
	{
		GameObject me = unit(false, 30);
		me.aiController.aiStep();
		assertEquals(0, me.v, 0);

		// Both 80 and 400 are expected to give a half speed walk towards the target. At 30 the
		// swordsman stands and hacks.
		for (float distance : new float[]{80, 400}) {
			me = unit(false, distance);
			me.aiController.aiStep();
			assertEquals(me.maxV / 2, me.v, 0);
			assertEquals(Math.PI, me.r, 1e-5);
		}

		me = unit(false, 200);
		AISwordsman ai = (AISwordsman)me.aiController;
		// A charge 6 s old allows a full speed burst. Once it is 8 s old the unit is back to
		// walking.
		ai.timeLastCharge = System.currentTimeMillis() - 6000;
		ai.aiStep();
		assertEquals("a burst", me.maxV, me.v, 0);
		ai.timeLastCharge -= 2000;
		ai.aiStep();
		assertEquals(me.maxV / 2, me.v, 0);
	}

	@Test
	public void followStandsWithoutTargetAndStopsWithinStopDistance()
	{
		GameObject me = new GameObject(), target = new GameObject();
		FollowAI ai = new FollowAI(me);
		ai.stopDistance = 33;
		me.v = 50;
		ai.aiStep();
		assertEquals(0, me.v, 0);

		ai.setTarget(target);
		me.r = 1;
		me.v = 50;
		// The target is 30 along x, inside the 33 stop distance, so the step zeroes v and leaves r
		// at 1.
		target.x = 30;
		ai.aiStep();
		assertEquals(0, me.v, 0);
		assertEquals("keeps its heading", 1, me.r, 0);
	}
}
