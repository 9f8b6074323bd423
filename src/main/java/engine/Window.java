/*
 * Builds the main frame. It creates the Visualisor panel and a Doodler over the panel and the game
 * state, starts the Doodler, and routes the panel's mouse events through MouseControls to a
 * Controller. It also hides the system cursor and loads audio and pictures, printing a message if
 * either load fails.
 */
package engine;

import java.awt.Point;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

public class Window extends JFrame{
	
	public Window(Gamestate g){
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		Visualisor v = new Visualisor(g);
		Doodler d = new Doodler(v, g);
		d.start();
		setContentPane(v);
		setSize(g.resX, g.resY);
		
		Controller c = new Controller(g);
		MouseControls m = new MouseControls(c);
		v.addMouseListener(m);
		v.addMouseMotionListener(m);
		
		// hide the system cursor
		this.setCursor(this.getToolkit().createCustomCursor(
			    new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), new Point(),null ) );
			
		try {
			AudioManager.init();		
		} catch (Exception e){
			System.out.println("No Audio.. :(");
		}

		try {
			PictureStore.init();		
		} catch (Exception e){
			System.out.println("No GFX.. :(");
		}
	}
	
	public void init(){
		// Two buffers. The frame must be displayable before this call.
		createBufferStrategy(2);
	}
	
}
