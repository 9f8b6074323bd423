/*
 * Paints the game onto a Swing panel. The constructor renders a tiled background into an image
 * once. Each paint then draws, in order: that background, the active objects in gamestate.others,
 * every dragon element, a marker at the mouse location, a health bar while goTime is set, and the
 * score. An object whose imageID is in PictureStore.imageStore is drawn as its picture; any other
 * object is drawn as a debug circle in a colour that cycles through a palette by draw order.
 */
package engine;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JPanel;

public class Visualisor extends JPanel {	
	/**
	 * Checked by paint, which stops after the background when it is null.
	 */
	Gamestate gamestate = null;
	
	/**
	 * Holds 30 random opaque colours, made anew on each construction. Objects pick one by draw
	 * index modulo the list size, so the 31st object wraps back to index 0.
	 */
	ArrayList<Color> colors = new ArrayList<Color>();
	
	BufferedImage bg = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB); // will be resized later
	
	public Visualisor(Gamestate gamestate){
		this.gamestate = gamestate;
		
		try {
			// An init failure is only printed, and construction carries on.
			PictureStore.init();		
		} catch (Exception e){
			e.printStackTrace();
		}
		
		for (int i = 0; i<30; i++){
			colors.add( new Color((float)Math.random(), (float)Math.random(), (float)Math.random(), 1.0f ) );
		}
		
		// Must be sized before drawBG runs, because drawBG fills the area from 0 to resX and 0 to
		// resY.
		bg = new BufferedImage(gamestate.resX, gamestate.resY, BufferedImage.TYPE_INT_RGB);
		drawBG();
	}
	
	/**
	 * Copies the "rock2" resource into a BufferedImage, since TexturePaint takes a BufferedImage
	 * rather than an Image, then tiles the whole background image with it.
	 */
	public void drawBG(){
		Image source = PictureStore.getResource("rock2");
		int w = source.getWidth(null);
		int h = source.getHeight(null);
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = image.createGraphics();
		g2d.drawImage(source, 0, 0, null);
		g2d.dispose();
 
		Graphics2D g = (Graphics2D)bg.getGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// The 150 by 150 anchor rectangle sets the tile size whatever the source size is, so a 300
		// by 200 source is scaled to fit each 150 by 150 cell.
		TexturePaint tex = new TexturePaint(image, new Rectangle2D.Float(0, 0, 150, 150));
		g.setPaint(tex);
		g.fillRect(0, 0, gamestate.resX, gamestate.resY);
		g.dispose();
	}
	
	@Override
	public void paint(Graphics graphics){
		Graphics2D g = (Graphics2D) graphics;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setStroke(new BasicStroke(2.3f));

		g.drawImage(bg, 0, 0, null); // draw bg
		
		if (gamestate == null)
			return;
		
		// draw non-obstacles
		g.setColor(Color.black);
		int objectCount = 0;
		// Iterates a copy of the list, so changes to gamestate.others during the loop do not
		// affect this pass.
		for (GameObject obj: new ArrayList<GameObject>(gamestate.others)){
				if (!obj.active) continue;
				// Only active objects advance the counter, so the third active object gets
				// colors.get(2). The colour shows only on debug circles.
				g.setColor( colors.get( objectCount % colors.size() ) );
				objectCount++;
				
				if (PictureStore.imageStore.containsKey(obj.imageID))
					if ("bolt".equals(obj.imageID)) {
						drawRotatedImage(obj, g);
					} else {
						drawRectilinearImage(obj, g);
					}
				else
					drawDebugCircle(obj, g);			
		}
		
		// Draw dragon
		objectCount = 0;
		// Dragon elements are drawn without an active check, and each one with a picture is
		// rotated.
		for (int i  = 0; i < gamestate.dragon.size(); i++ ) {
			GameObject obj = gamestate.dragon.get(i);
			
				g.setColor( colors.get( objectCount % colors.size() ) );
				objectCount++;
				
				if (PictureStore.imageStore.containsKey(obj.imageID))
					drawRotatedImage(obj, g);
				else
					drawDebugCircle(obj, g);
		}


		drawDebugCircle(gamestate.mouseLocation, g);
		
		if (gamestate.goTime){
			 // The green width is the bar width times dragonHp/1000. For example, with resX 800
			 // and hp 500, the bar is 770 wide and the green part is 385.
			 float rrect = (float)(gamestate.resX-30) * gamestate.dragonHp / 1000.0f;
			 g.setColor(Color.red);
			 Rectangle2D healthbar = new Rectangle2D.Float(5, 5, gamestate.resX-30, 10);
			 g.fill(healthbar);
			 g.setColor(Color.green);
			 Rectangle2D healthbarremain = new Rectangle2D.Float(5, 5, rrect, 10);
			 g.fill(healthbarremain);
			 g.setColor(Color.black);
			 // Outlines the full bar last, so the border sits over both fills.
			 g.draw(healthbar);
		 }
		
		g.setColor(Color.green);
		g.setFont(g.getFont().deriveFont(30.0f));
		g.drawString((gamestate.score +""), 500, 40);
	}
	
	/**
	 * Centres the picture on (x, y), shifts it by the per-image offset, and scales it to the
	 * stored dimensions. For example, a 40 by 20 picture with offset (0, 5) at (100, 100) has its
	 * top-left corner at (80, 95).
	 */
	private void drawRectilinearImage(GameObject obj, Graphics2D g) {
		Point2D size = PictureStore.imageDimensions.get(obj.imageID);		
		float sizeX = (float) size.getX();
		float sizeY = (float) size.getY();		
		Point2D offset = PictureStore.imageOffsets.get(obj.imageID);		
		float offX = (float) offset.getX();
		float offY = (float) offset.getY();
		
		g.drawImage(PictureStore.getResource(obj.imageID), 
			(int)(obj.x - sizeX/2.0f + offX), 
			(int)(obj.y - sizeY/2.0f + offY), 
			(int)sizeX, 
			(int)sizeY, 
			null);		
	}
	
	private void drawRotatedImage(GameObject obj, Graphics2D g) {

		// Saved so that the rotation does not carry over to later draws.
		AffineTransform currentTransform = g.getTransform();

		// Rotates by obj.r radians about the object's position, on top of the saved transform.
		AffineTransform rotate = AffineTransform.getRotateInstance(obj.r, obj.x, obj.y);
		g.transform(rotate);

		Point2D size = PictureStore.imageDimensions.get(obj.imageID);		
		float sizeX = (float) size.getX();
		float sizeY = (float) size.getY();		
		Point2D offset = PictureStore.imageOffsets.get(obj.imageID);		
		float offX = (float) offset.getX();
		float offY = (float) offset.getY();
		
		// Uses the same placement as drawRectilinearImage, but in the rotated frame, so the
		// picture turns about the object's position.
		g.drawImage(PictureStore.getResource(obj.imageID), 
			(int)(obj.x - sizeX/2.0f + offX), 
			(int)(obj.y - sizeY/2.0f + offY), 
			(int)sizeX, 
			(int)sizeY, 
			null);

		g.setTransform(currentTransform);	
	}
	
	/**
	 * Draws a circle of radius 10 with a line from the centre along heading r. With r = 0 the line
	 * ends at (x+10, y); with r = π/2 it ends at (x, y+10), which is downward because the AWT y
	 * axis points down.
	 */
	public void drawDebugCircle(GameObject object, Graphics2D g){
		float x = object.x;
		float y = object.y;
		
		float radius = 10f;
		
		g.draw(new Ellipse2D.Float(x-radius, y-radius, radius*2, radius*2));
		
		float rotation = object.r;
		float rotatedX = radius * (float)Math.cos(rotation);
		float rotatedY = radius * (float)Math.sin(rotation);
		
		g.drawLine((int)x, (int)y, (int)(x+rotatedX), (int)(y+rotatedY));
	}
	
	/**
	 * Outlines the hit radius in green and leaves the Graphics colour set to green for any draws
	 * that follow.
	 */
	public void drawDebugHitCircle(GameObject object, Graphics2D g){
		float x = object.x;
		float y = object.y;
		
		float radius = object.hitRadius;
		
		g.setColor(Color.green);
		g.draw(new Ellipse2D.Float(x-radius, y-radius, radius*2, radius*2));
	}
	
}
