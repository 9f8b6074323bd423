/*
 * Holds the shared world: the dragon's segments, the other objects, the score and the dragon's hp.
 * The constructor sets up the title screen (logo, blinking start text and a goat), starts a waiter
 * thread and builds the dragon. Each updateStep moves objects by the elapsed time and runs their
 * AI. It then tests the dragon's head against edible objects and the body segments against bolts.
 * Eating the goat starts the game by hiding the logo and starting the spawn script.
 */
package engine;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class Gamestate {

	/**
	 * The script is built at construction but started only when the goat is eaten.
	 */
	GameScriptThread gameScript = new GameScriptThread(this);

	int score = 0;
	int dragonHp = 1000;
	int resX = 1024, resY = 768;

	GameObject mouseLocation = new GameObject();

	ArrayList<GameObject> dragon = new ArrayList<GameObject>();
	// The spawn script adds to others on its own thread while the game loop and paint copy it.
	CopyOnWriteArrayList<GameObject> others = new CopyOnWriteArrayList<GameObject>();

	public Gamestate() {
		//Claim to fame
		GameObject logo = new GameObject();
		logo.x = 500.0f;
		logo.y = 250.0f;
		logo.imageID = "logo";
		logo.v = 0;
		logo.edible = false;

		others.add(logo);

		GameObject starttext = new GameObject();
		starttext.x = 530.0f;
		starttext.y = 500.0f;
		starttext.imageID = "starttext";
		starttext.v = 0;
		starttext.edible = false;

		others.add(starttext);
		// blinky is stopped through its cease flag when the goat is eaten.
		blinky = new BlinkThread(starttext);
		blinky.start();

		//Goat
		GameObject goat = new GameObject();
		goat.x = 530.0f; goat.y = 600.0f;
		goat.imageID = "goat";
		goat.v = 0;
		others.add(goat);

		//EventThread

		WaitToStartThread waiter = new WaitToStartThread(this);
		waiter.start();
		
		// This fills dragon; updateStep reads indexes 0 to 10, so the dragon must exist before the
		// first step.
		GenerateCharacter.createDragon(this);

		// With y downwards and angles increasing clockwise from east, -PI/2 points straight up.
		mouseLocation.r = (float)-Math.PI/2;
	}

	long timelastupdate = 0;
	boolean goTime = false;

	//Update all of the dynamic game objects in the game world based on time elapsed since last step

	public void updateStep()
	{
		// The first call sets the clock to now, so its deltaT is 0 and nothing moves.
		if (timelastupdate == 0)
			timelastupdate = System.currentTimeMillis();

		long currentTime = System.currentTimeMillis();
		long timeChange = currentTime - timelastupdate;
		timelastupdate = currentTime;

		// Example: a 16 ms gap gives 0.016 s, so an object with v=100 and r=0 moves 1.6 units
		// east.
		float deltaT = timeChange/1000.0f;

		//Update dragon
		for (GameObject g: dragon)
			if (g.v>0)
			{
				// Dragon segments move whenever v>0; unlike others, their active flag is not
				// checked here.
				float deltaX = deltaT * g.v * (float)Math.cos(g.r);
				float deltaY = deltaT * g.v * (float)Math.sin(g.r);
				g.x += deltaX;
				g.y += deltaY;
			}

		//Update others
		for (GameObject g: new ArrayList<GameObject>(others))
			if (g.active)
				if (g.v>0)
				{
					// Eaten or unfired objects stay in the list but skip movement, AI and
					// collisions because they are inactive.
					float deltaX = deltaT * g.v * (float)Math.cos(g.r);
					float deltaY = deltaT * g.v * (float)Math.sin(g.r);
					g.x += deltaX;
					g.y += deltaY;
				}


		//Perform AI
		for (GameObject g: dragon)
			if (g.active)
				if (g.aiController != null)
					if (g.aiController.getMe() != null)
						g.aiController.aiStep();
		for (GameObject g: new ArrayList<GameObject>(others))
			if (g.active)
				if (g.aiController != null)
					if (g.aiController.getMe() != null)
						g.aiController.aiStep();

		//Check collisions with dragon head
		GameObject dragonHead = dragon.get(10);

		// The per-axis checks are cheap and reject far objects before the full distance is
		// computed. Example: the head's radius 18 plus an enemy's 20 gives 38. At dx=30, dy=30
		// both axis checks pass, but the distance of 42.4 is too far, so there is no bite.
		for (GameObject g: new ArrayList<GameObject>(others))
			if (g.active)
				if (g.edible)
					if (UtilityMath.axisDistance(dragonHead.x, g.x) < dragonHead.hitRadius + g.hitRadius)
						if (UtilityMath.axisDistance(dragonHead.y, g.y) < dragonHead.hitRadius + g.hitRadius)
							if (UtilityMath.distance(dragonHead.x, dragonHead.y, g.x, g.y) < dragonHead.hitRadius + g.hitRadius)
							{
								System.out.println("nom!");

								g.active = false;
								if ("goat".equals(g.imageID)){
									blinky.cease = true;
									// Index 0 is the logo, because the constructor added it first.
									others.get(0).active = false;
									goTime = true;

									//Game Start! 

									AudioManager.playResource("kingsgoat");

									AudioManager.playResource("themesong");
									AudioManager.setMute(true);
									AudioManager.setMute(false);

									score += 5000;

									//run the enemy spawn script
									gameScript.start();

								}
								else
									if ("bolt".equals(g.imageID))
									{
										// A bitten bolt scores 250.
										score += 250;
										AudioManager.playResource("crunchy");
									}

									else
									{
										// Any other edible object scores 1000. For example, hp 800
										// heals to 975, while hp of 825 or more gets no heal.
										score +=1000;
										AudioManager.playResource("gulp");

										// Heals only below 825, so hp stays within the health
										// bar's 1000.
										if (dragonHp<825)
											dragonHp +=175;
									}
							}

		// Only segments 0 to 9 take bolt hits; index 10, the head, eats bolts instead. A hit costs
		// 100 hp and deactivates the bolt, so later segments in the loop skip it.
		for (int pos = 0; pos<10; pos++)
		{
			GameObject g = dragon.get(pos);

			for (GameObject obj: new ArrayList<GameObject>(others))
				if (obj.active)
					if ("bolt".equals(obj.imageID))
						if (UtilityMath.axisDistance(obj.x, g.x) < obj.hitRadius + g.hitRadius)
							if (UtilityMath.axisDistance(obj.y, g.y) < obj.hitRadius + g.hitRadius)
								if (UtilityMath.distance(obj.x, obj.y, g.x, g.y) < obj.hitRadius + g.hitRadius)
								{
									dragonHp -= 100;
									obj.active = false;

									// Each hit picks one of two screams with equal odds.
									if (Math.random()<.5)
										AudioManager.playResource("scream1");
									else
										AudioManager.playResource("scream2");
								}
		}

	}

	BlinkThread blinky = null;
}
