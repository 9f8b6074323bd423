/*
 * Runs Gamestate end to end through rendering, mouse input, update steps, the game script and
 * sound threads. Several tests depend on real threads and sleeps, so the timings below matter.
 */
package engine;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class GameTest {

	@Test
	public void titleScreenShowsGroundSpritesAndBlinkingStartText() throws Exception
	{
		Gamestate g = new Gamestate();
		BufferedImage shot = new BufferedImage(g.resX, g.resY, BufferedImage.TYPE_INT_RGB);
		Visualisor v = new Visualisor(g);
		// Paints the title screen into an offscreen image so single pixels can show the ground,
		// goat and logo.
		v.paint(shot.getGraphics());

		assertEquals(0xff46413c, shot.getRGB(50, 700)); // rock2 ground
		assertEquals(0xffe6e1c8, shot.getRGB(530, 600)); // goat
		assertEquals(0xffe6e1c8, shot.getRGB(500, 250)); // logo
		Graphics2D moved = shot.createGraphics();
		moved.translate(0, 200);
		// Painting again through a graphics context shifted by 200 must move the head's pixel by
		// the same 200.
		v.paint(moved);
		GameObject head = g.dragon.get(10);
		assertEquals("the head keeps the translation", 0xffe6e1c8, shot.getRGB((int)head.x, (int)head.y + 200));
		assertEquals(11, g.dragon.size());
		assertEquals(0, g.score);

		GameObject startText = g.others.get(1);
		boolean seenOn = false, seenOff = false;
		// 24 samples 50 ms apart cover 1.2 s, more than two of BlinkThread's 500 ms flips, so both
		// states should be seen.
		for (int i = 0; i < 24; i++) {
			seenOn |= startText.active;
			seenOff |= !startText.active;
			Thread.sleep(50);
		}
		assertTrue(seenOn && seenOff);
	}

	@Test
	public void headFollowsTheMouseAndEachSegmentTheOneBefore() throws Exception
	{
		Gamestate g = new Gamestate();
		MouseControls mouse = new MouseControls(new Controller(g));
		mouse.mouseMoved(new MouseEvent(new JPanel(), MouseEvent.MOUSE_MOVED, 0, 0, 90, 600, 0, false));
		assertEquals(90, g.mouseLocation.x, 0);
		mouse.mouseDragged(new MouseEvent(new JPanel(), MouseEvent.MOUSE_DRAGGED, 0, 0, 100, 650, 0, false));
		assertEquals(100, g.mouseLocation.x, 0);
		assertEquals(650, g.mouseLocation.y, 0);

		GameObject head = g.dragon.get(10);
		// Right after start the head is expected to hold still. The 2200 ms sleep gets past its 2
		// s wait.
		g.updateStep();
		assertEquals("the head waits 2 s", 0, head.v, 0);
		Thread.sleep(2200);
		g.updateStep();
		assertEquals(head.maxV, head.v, 0);
		assertEquals(UtilityMath.angleFrom(head.x, head.y, 100, 650), head.r, 1e-5);

		// Moving the head 200 away makes the neck chase it at maxV, while the tail, four segments
		// further back, stays put.
		head.x += 200;
		g.updateStep();
		GameObject neck = g.dragon.get(9);
		assertEquals(neck.maxV, neck.v, 0);
		assertEquals(UtilityMath.angleFrom(neck.x, neck.y, head.x, head.y), neck.r, 1e-5);
		assertEquals("the tail keeps its place", 0, g.dragon.get(0).v, 0);
	}

	@Test
	public void eatingTheGoatStartsTheGame() throws Exception
	{
		Gamestate g = new Gamestate();
		RecordingClips.install("kingsgoat", "themesong");
		GameObject goat = g.others.get(2), head = g.dragon.get(10);
		goat.x = head.x;
		goat.y = head.y;
		// Once the start text has been seen shown, the later check that it is hidden can only come
		// from the blink thread stopping.
		while (!g.others.get(1).active)
			Thread.sleep(5);
		g.updateStep();

		assertFalse(goat.active);
		assertFalse("logo hidden", g.others.get(0).active);
		assertTrue(g.goTime);
		assertEquals(5000, g.score);
		assertEquals(Arrays.asList("kingsgoat", "themesong"), RecordingClips.played);
		assertTrue(g.gameScript.isAlive());
		// Stopping the script is expected to end the blink thread within the 1 s join.
		g.gameScript.cease = true;
		g.blinky.join(1000);
		assertFalse(g.blinky.isAlive());
		assertFalse("start text gone", g.others.get(1).active);
	}

	@Test
	public void scriptSpawnsFormationsAboveTheScreenAndReplays()
	{
		Gamestate g = new Gamestate();
		GameScriptThread script = g.gameScript;
		List<Integer> delaysWaited = new ArrayList<Integer>();
		// Each delay lookup is recorded and returns 0, so run never sleeps. After twice the list's
		// size (42 lookups for 21 delays) cease ends the loop after exactly two passes.
		script.delayTimes = new ArrayList<Integer>(script.delayTimes) {
			public Integer get(int i) {
				delaysWaited.add(super.get(i));
				if (delaysWaited.size() == 2 * size())
					script.cease = true;
				return 0;
			}
		};
		// Calling run directly keeps the script on the test thread, so the checks below see every
		// spawn.
		script.run();

		List<Integer> firstPass = new ArrayList<Integer>(delaysWaited.subList(0, 21));
		assertEquals(Arrays.asList(100, 100, 5000, 100, 100, 7000, 100, 100, 7000, 100, 100, 7000,
				100, 100, 7000, 100, 100, 7000, 100, 100, 7000), firstPass);
		List<Float> archersX = new ArrayList<Float>();
		int units = 0;
		for (GameObject obj : g.others)
			if (obj.aiController != null) {
				units++;
				// Every spawned unit starts at y = -50, just above the screen.
				assertEquals(-50, obj.y, 0);
				if (obj.aiController instanceof LandeRex.AIArcher)
					archersX.add(obj.x);
			}
		assertEquals(42, units);
		assertEquals(Arrays.asList(500f, 500f, 500f, 0f, 500f, 1000f, 500f), archersX.subList(0, 7));
		// The second pass must repeat the first pass's archer positions, which shows the script
		// replays.
		assertEquals(archersX.subList(0, 7), archersX.subList(7, 14));
	}

	/**
	 * Putting obj on the head and in others lets the next updateStep treat it as eaten.
	 */
	private GameObject placeAtHead(Gamestate g, GameObject obj)
	{
		obj.x = g.dragon.get(10).x;
		obj.y = g.dragon.get(10).y;
		g.others.add(obj);
		return obj;
	}

	@Test
	public void eatingEnemiesScoresAndHealsOnlyBelow825AndBoltsAreCrunchy()
	{
		Gamestate g = new Gamestate();
		RecordingClips.install("gulp", "crunchy");
		GameObject enemy = new GameObject();
		GenerateCharacter.changeToSwordsman(enemy, g);
		g.dragonHp = 800;
		placeAtHead(g, enemy);
		g.updateStep();
		assertFalse(enemy.active);
		assertEquals(1000, g.score);
		// Eating a swordsman at 800 hp gives 1000 points and 175 hp. At 900 the archer gives
		// points only, since healing applies below 825.
		assertEquals(975, g.dragonHp);

		GenerateCharacter.changeToArcher(enemy = new GameObject(), g);
		g.dragonHp = 900;
		placeAtHead(g, enemy);
		g.updateStep();
		assertEquals(2000, g.score);
		assertEquals(900, g.dragonHp);

		GameObject bolt = new GameObject();
		GenerateCharacter.changeToBolt(bolt, enemy);
		placeAtHead(g, bolt);
		g.updateStep();
		assertFalse(bolt.active);
		// Eating the bolt adds 250 points and plays crunchy instead of gulp.
		assertEquals(2250, g.score);
		assertEquals(Arrays.asList("gulp", "gulp", "crunchy"), RecordingClips.played);
	}

	@Test
	public void boltOnTheBodyHurtsOnce()
	{
		Gamestate g = new Gamestate();
		RecordingClips.install("scream1", "scream2");
		GameObject bolt = new GameObject();
		GenerateCharacter.changeToBolt(bolt, g.dragon.get(0));
		bolt.x = g.dragon.get(0).x;
		bolt.y = g.dragon.get(0).y;
		// With v = 0 the bolt stays on the tail for both steps. Only one 100 hp loss and one
		// scream are expected, so the bolt must be used up on the first hit.
		bolt.v = 0;
		g.others.add(bolt);
		g.updateStep();
		g.updateStep();
		assertFalse(bolt.active);
		assertEquals(900, g.dragonHp);
		assertEquals(1, RecordingClips.played.size());
	}

	@Test
	public void windPlaysOnlyWhileMoving() throws Exception
	{
		GameObject part = new GameObject();
		part.v = 200;
		SoundEffectThread windy = new SoundEffectThread(part);
		// A rate of 20 makes the thread check every 1000/20 = 50 ms.
		windy.effectRate = 20;
		windy.effectToPlay = "wind";
		List<Thread> players = new java.util.Vector<Thread>();
		AudioManager.audioClips.put("wind", new java.applet.AudioClip() {
			// Only plays from the wind thread are counted, so clips played by other tests' threads
			// cannot interfere.
			public void play() { if (Thread.currentThread() == windy) players.add(windy); }
			public void loop() {}
			public void stop() {}
		});
		windy.start();
		Thread.sleep(300);
		assertFalse(players.isEmpty());
		part.v = 0;
		// The 100 ms pause lets any play already started finish before the list is cleared.
		Thread.sleep(100);
		players.clear();
		Thread.sleep(300);
		assertTrue(players.isEmpty());
	}
}
