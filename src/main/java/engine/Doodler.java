/*
 * Loops forever: it repaints the view, advances the game state, then sleeps about 10 ms on each
 * pass.
 */
package engine;

public class Doodler extends Thread {
	Visualisor v = null;
	Gamestate g = null;
	
	public Doodler(Visualisor v, Gamestate g)
	{
		this.v = v;
		this.g = g;
	}
	
	public void run()
	{
		while (true)
		{
			if (v!=null)
				v.repaint();
			if (g!=null)
				g.updateStep();
			try {
				sleep(10);
			} 
			catch (InterruptedException e) {
				
			}
		}
	}
				
}
