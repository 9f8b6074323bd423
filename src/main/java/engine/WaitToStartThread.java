/*
 * Waits two seconds, then sets dragon element 10's FollowAI target to the mouse location.
 */
package engine;

import LandeRex.FollowAI;

public class WaitToStartThread extends Thread {
	Gamestate g = null;
	
	WaitToStartThread(Gamestate g){
		this.g = g;
	}
	
	@Override
	public void run(){
		try {
			// An interrupt just ends the wait early.
			this.sleep(2000);
		} catch (InterruptedException e1) {
		}
		((FollowAI)g.dragon.get(10).aiController).setTarget(g.mouseLocation);
	}
}
