/*
 * Builds the game's characters. createDragon makes 11 segments, each following the one created
 * before it through FollowAI. It then reorders them, sets each to a fixed start pose, and starts a
 * wind sound thread on one segment. changeToArcher and changeToSwordsman turn an object into an
 * enemy whose AI targets dragon index 8. Each archer also gets its own bolt object, which starts
 * inactive and is reused: changeToBolt repositions it beside the shooter for every shot.
 */
package engine;

import LandeRex.AIArcher;
import LandeRex.AISwordsman;
import LandeRex.FollowAI;

import java.util.ArrayList;

public class GenerateCharacter {
	public static void createDragon(Gamestate gamestate)
	{
		ArrayList<GameObject> dragon = new ArrayList<GameObject>();
		GameObject lastDragonPart = null;
		// Parts 0 to 10 make 11 segments. Each is inserted at the front, so the finished list runs
		// from part 10 at index 0 to part 0 at index 10.
		for (int i=0; i<=10; i++)
		{
			GameObject dragonPart = new GameObject();
			dragon.add(0,dragonPart);
			dragonPart.v = 0;
			
			float x = 300;
			// The starting column spaces segments 33 apart, the same as stopDistance. Part 0 gets
			// a null target because no part was built before it.
			float y = 200 + i*33;
			
			dragonPart.x = x;
			dragonPart.maxV = 200;
			dragonPart.y = y;
			dragonPart.r = (float)(-Math.PI/2);
			FollowAI ai = new FollowAI(dragonPart);
			ai.stopDistance = 33;
			ai.setTarget(lastDragonPart);
			dragonPart.aiController = ai;
			
			lastDragonPart = dragonPart;
			dragonPart.imageID = "dragon"+i;
			
			// Each part gets its own collision radius, ranging from 18 to 60.
			switch (i)
			{
				case 0:
					dragonPart.hitRadius = 18;
					break;
				case 1:
					dragonPart.hitRadius = 18;
					break;
				case 2:
					dragonPart.hitRadius = 18;
					break;
				case 3:					
					dragonPart.hitRadius = 60;
					break;
				case 4:
					dragonPart.hitRadius =  55;
					break;
				case 5:
					dragonPart.hitRadius =  30;
					break;
				case 6:
					dragonPart.hitRadius = 35;
					break;
				case 7:
					dragonPart.hitRadius =  18;
					break;
				case 8:
					dragonPart.hitRadius =  28;
					break;
				case 9:
					dragonPart.hitRadius =  18;
					break;
				case 10:
					dragonPart.hitRadius = 30;
					break;
			}
			
			gamestate.dragon = dragon;
		}
		
		//Sort out pesky shoulders
		GameObject shoulders = dragon.remove(6);
		// Part 4 moves from index 6 to index 8, giving the order parts 10,9,8,7,6,5,3,2,4,1,0.
		// This puts part 0 at index 10, the head that Gamestate uses, and part 4 at index 8, the
		// segment enemies target.
		dragon.add(8, shoulders);
		// Only positions and angles change here; each segment keeps the follow target set in the
		// first loop.
		for (int i=0; i<dragon.size(); i++)
		{			
			GameObject dragonPart = dragon.get(i);
			switch (i)
			{
				case 0:
				{
					dragonPart.x = 771.2522f;
					dragonPart.y = 349.6369f;
				
					
					dragonPart.r = (float)1.3194156723409263;
					break;
				}
				case 1:
				{
					dragonPart.x = 779.23315f;
					dragonPart.y = 380.7138f;
			
					
					dragonPart.r = (float)2.093238708962189;
					break;
				}  
				case 2:
				{
					dragonPart.x = 762.92017f;
					dragonPart.y = 409.0443f;
				
					
					dragonPart.r = (float)-2.743378822758303;
					break;
				}   
				case 3:
				{
					dragonPart.x = 732.59424f;
					dragonPart.y = 396.28653f;
				
					
					dragonPart.r = (float)-1.868047615008642;
					break;
				}  
				case 4:
				{
					dragonPart.x = 723.25854f;
					dragonPart.y = 365.81033f;
			
					
					dragonPart.r = (float)-1.3840970562764488;
					break;
				}  
				case 5:
				{
					dragonPart.x = 729.16815f;
					dragonPart.y = 334.52588f;
				
					
					dragonPart.r = (float)-0.8524170020638321;
					break;
				}  
				case 6:
				{
					dragonPart.x = 781.27313f;
					dragonPart.y = 308.84955f;
				
					
					dragonPart.r = (float)0.7981698935441827;
					break;
				}  
				case 7:
				{
					dragonPart.x = 804.1796f;
					dragonPart.y = 332.34875f;
			
					
					dragonPart.r = (float)1.302469578691245;
					break;
				}  
				case 8:
				{
					dragonPart.x = 750.17566f;
					dragonPart.y = 310.49545f;
			
					
					dragonPart.r = (float)-0.05287793744399987;
					break;
				}  
				case 9:
				{
					dragonPart.x = 812.45776f;
					dragonPart.y = 362.45572f;
			
					
					dragonPart.r = (float)1.5390527565517956;
					break;
				}  
				case 10:
				{
					dragonPart.x = 813.48303f;
					dragonPart.y = 394.74347f;
				
					
					dragonPart.r = (float)1.458748143578185;
					break;
				}  
			}
		}
		
		//Start a thread to keep the wind noises playing
		SoundEffectThread windy = new SoundEffectThread(lastDragonPart);
		// lastDragonPart is part 10, which is now at index 0.
		windy.effectRate = 0.2f;
		windy.effectToPlay = "wind";
		windy.start();
	}

	public static void changeToArcher(GameObject g, Gamestate gamestate) {
		// GameScriptThread overwrites this position after the call.
		g.x = 400;
		g.y = 400;
		g.v = 20;
		g.maxV = 100;
		g.imageID = "dwarf0";
		g.hitRadius = 20;
		g.r = (float)(Math.PI/2);
		AIArcher ai = new AIArcher(g);
		// createDragon must already have run, or dragon.get(8) fails.
		ai.setTarget(gamestate.dragon.get(8));
		
		GameObject bolt = new GameObject();
		GenerateCharacter.changeToBolt(bolt, g);
		ai.bolt = bolt;
		// The bolt stays inactive until AIArcher fires it.
		bolt.active = false;
		
		gamestate.others.add(bolt);
		g.aiController = ai;		
	}
	
	public static void changeToBolt(GameObject ammo, GameObject shooter)
	{
		float rotation = shooter.r;
			// The spawn point sits 20 units from the shooter at a random angle within PI/8 of its
			// heading. For r=0 the angle falls between about -0.39 and 0.39 rad, but the flight
			// direction below is exactly the shooter's r.
			rotation -= Math.PI/8;
			rotation += Math.random()*(Math.PI/4);
		float rotatedX = shooter.x + 20*(float)Math.cos(rotation);
		float rotatedY = shooter.y + 20*(float)Math.sin(rotation);
		
		ammo.x = rotatedX;
		ammo.y = rotatedY;
		// At 250 units/s, a bolt covers the 300 units after which AIArcher deactivates it in about
		// 1.2 s.
		ammo.v = 250;
		ammo.maxV = 250;
		ammo.imageID = "bolt";
		ammo.hitRadius = 5;
		ammo.aiController = null;
		ammo.r = shooter.r;
	}

	public static void changeToSwordsman(GameObject g, Gamestate gamestate) {
		g.x = 400;
		g.y = 400;
		g.v = 20;
		g.maxV = 140;
		g.imageID = "dwarf0";
		g.hitRadius = 20;
		g.r = (float)(Math.PI/2);
		AISwordsman ai = new AISwordsman(g);
		ai.setTarget(gamestate.dragon.get(8));
		g.aiController = ai;
		
	}
}
