package engine;

/**
 * Plays effectToPlay about every 1/effectRate seconds while its object is moving.
 */
public class SoundEffectThread extends Thread {
	GameObject obj = null;
	public float effectRate = 1; //Plays a second
	public String effectToPlay = "";
	
	public SoundEffectThread(GameObject obj)
	{
		this.obj = obj;
	}
	
	public void run()
	{
		while (true)
		{
			if (obj.v>0)
				AudioManager.playResource(effectToPlay);
			try {
				sleep((long)(1000/effectRate));
			} 
			catch (InterruptedException e) {
				
			}
		}
	}
}
