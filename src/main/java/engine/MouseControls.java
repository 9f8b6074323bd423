package engine;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hands the pointer's position to the Controller whenever the mouse moves or drags.
 */
public class MouseControls extends MouseAdapter {
	Controller c = null;
	
	public MouseControls(Controller c)
	{
		this.c = c;
	}
	
	@Override
	public void mouseMoved(MouseEvent e)
	{
		c.setMouseCoords(e.getX(), e.getY());
	}
	
	@Override
	public void mouseDragged(MouseEvent e)
	{
		c.setMouseCoords(e.getX(), e.getY());
	}
}
