/*
 * Runs the enemy spawn script on its own thread. init fills two lists that share indexes: a
 * tab-separated action and the delay that follows it. Each wave adds three spawn actions with 100
 * ms gaps, and init then adds a longer pause after the wave. run performs each action in order,
 * sleeps for its delay, and replays the whole list until cease is set.
 */
package engine;

import java.util.ArrayList;

public class GameScriptThread extends Thread{

	boolean cease = false;
	Gamestate g = null;
	
	GameScriptThread(Gamestate g)
	{
		this.g = g;
		// The script is built here, so it is complete before Gamestate starts the thread.
		init();
	}
	
	public void init()
	{
		
		threeFromTheTop();
		// This delay belongs to the wave's third spawn, keeping the lists equal in length: three
		// actions and three delays per wave. The first gap is 5000 ms and the later ones are 7000
		// ms.
		delayTimes.add(5000);
		threeFromTheTop();
		delayTimes.add(7000);
		threeFromTheTop();
		delayTimes.add(7000);
		threeFromTheTopLeft();
		delayTimes.add(7000);
		threeFromTheTop();
		delayTimes.add(7000);
		threeFromTheTopRight();
		delayTimes.add(7000);
		threeFromTheTop();
		delayTimes.add(7000);
	}
	
	//A group of 3 units spawns above the screen in a particular formation
	public void threeFromTheTopLeft()
	{
		
		// The format is "spawn<TAB>kind<TAB>x<TAB>y". With y downwards, a y of -50 places units
		// above the top edge.
		objectActions.add("spawn\tarcher\t0\t-50");
		delayTimes.add(100);
		objectActions.add("spawn\twarrior\t-50\t-50");
		delayTimes.add(100);
		objectActions.add("spawn\twarrior\t50\t-50");
	}
	
	public void threeFromTheTopRight()
	{
		objectActions.add("spawn\tarcher\t1000\t-50");
		delayTimes.add(100);
		objectActions.add("spawn\twarrior\t950\t-50");
		delayTimes.add(100);
		objectActions.add("spawn\twarrior\t1050\t-50");
	}
	
	public void threeFromTheTop()
	{
		objectActions.add("spawn\tarcher\t500\t-50");
		delayTimes.add(100);
		objectActions.add("spawn\twarrior\t400\t-50");
		delayTimes.add(100);
		objectActions.add("spawn\twarrior\t600\t-50");
	}
	
	ArrayList<String> objectActions = new ArrayList<String>();
	ArrayList<Integer> delayTimes = new ArrayList<Integer>();
	
	public void run()
	{
		while(!cease)
		{
			// init only runs again if the list is empty; otherwise the loop replays the same list.
			if (objectActions.size() == 0)
				init();
			
			for (int i=0; i<objectActions.size(); i++)
			{
				String objectAction = objectActions.get(i);
				// A kind other than archer or warrior still creates an object, with default
				// fields, at the given position.
				String[] parseAction = objectAction.split("\t"); 
				
				//Spawn
				if ("spawn".equals(parseAction[0]))
				{
					GameObject obj = new GameObject();
					
					if ("archer".equals(parseAction[1]))
						GenerateCharacter.changeToArcher(obj, g);
					else if ("warrior".equals(parseAction[1]))
						GenerateCharacter.changeToSwordsman(obj, g);
					
					// The position is set after the changeTo call because those methods set x and
					// y to 400.
					float xCord = Float.parseFloat(parseAction[2]);
					float yCord = Float.parseFloat(parseAction[3]);
					obj.x = xCord;
					obj.y = yCord;
					
					g.others.add(obj);
				}
				
				//Delay
				int delayTime = delayTimes.get(i);
				
				// An interrupt only cuts that pause short; the script carries on with the next
				// action.
				try {
					sleep(delayTime);
				} catch (InterruptedException e) {
						
				}
				
			}
		}
	}
	
}
