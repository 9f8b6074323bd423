package engine;

/**
 * Flips the object's active flag about every half second until cease is set, then leaves it
 * hidden.
 */
public class BlinkThread extends Thread {
	GameObject obj = null;
	volatile boolean cease = false;
	
	public BlinkThread(GameObject obj)
	{
		this.obj = obj;
	}
	
	public void run()
	{
		while (!cease)
		{
			obj.active = !obj.active;
			try {
				sleep(500);
			} 
			catch (InterruptedException e) {
				
			}
		}
		obj.active = false;
	}
}
