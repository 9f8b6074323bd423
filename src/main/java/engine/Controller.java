/*
 * Writes the given mouse coordinates into the shared game state's mouseLocation object.
 */
package engine;

public class Controller {
		Gamestate g = null;
		
		public Controller(Gamestate g)
		{
			this.g = g;
		}
	
		public void setMouseCoords(float x, float y)
		{
			g.mouseLocation.x = x;
			g.mouseLocation.y = y;
			
		}
}
