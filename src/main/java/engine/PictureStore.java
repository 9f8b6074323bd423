package engine;

import java.awt.GridLayout;
import java.awt.Image;
import java.awt.geom.Point2D;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * Maps strings onto drawable images
 *
 */

public class PictureStore extends JFrame{
	
	public static HashMap<String,ImageIcon>imageStore = new HashMap<String,ImageIcon>();
	public static HashMap<String,Point2D>imageDimensions = new HashMap<String,Point2D>();
	public static HashMap<String,Point2D>imageOffsets = new HashMap<String,Point2D>();
	
	/**
	 * Buttons come from imageStore as it stands, so init must run first.
	 */
	public PictureStore()
	{
		this.getContentPane().setLayout(new GridLayout(10,5));
		for (String key: imageStore.keySet())
		{
			System.out.println(key);
			JButton button = new JButton(key, imageStore.get(key));
			this.getContentPane().add(button);
		}
		
		pack();
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setVisible(true);
	}
	
	public static void main(String[] args) throws Exception{
		init();
		new PictureStore();
	}
	
	/**
	 * A line with fewer than two fields is skipped. Any other line needs six, since fields 2 to 5
	 * are parsed as floats into imageDimensions and imageOffsets.
	 */
	public static void init() throws Exception
	{
		
		//Include the manifest of pictures
		//Looked up through this class so that it works from within a jar file
		BufferedReader in = new BufferedReader(new InputStreamReader(PictureStore.class.getResourceAsStream("/pics/manifest.txt")));
		while (true)
		{
			try{
			String line = in.readLine();
			if (line == null)
				break; //end of the manifest
			System.out.println(line);
			
			String[] inLine  = line.split("\t");
			System.out.println(line);
			if (inLine.length<2)
				continue; //bad line			
			String localName = inLine[0];
			// The icon is stored before the numbers are parsed. A bad number still leaves the
			// image in imageStore, and the NumberFormatException, not being an IOException, ends
			// init.
			ImageIcon icon = new ImageIcon(PictureStore.class.getResource(inLine[1]));
			imageStore.put(localName, icon);
			
			float x = Float.parseFloat(inLine[2]);
			float y = Float.parseFloat(inLine[3]);
			
			imageDimensions.put(localName, new Point2D.Float(x,y));
			
			float offx = Float.parseFloat(inLine[4]);
			float offy = Float.parseFloat(inLine[5]);
			
			imageOffsets.put(localName, new Point2D.Float(offx,offy));
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
						
		}
		in.close();
	}
	
	/**
	 * Simple method to look up the image resource for a particular local string.
	 * A 'local string' is a freely chosen string of characters to signify the identity of one image.
	 * @param imageName the local string in question
	 * @return the image the local string relates to, or null if there is none
	 */
	public static Image getResource(String imageName)
	{
		if (imageStore.containsKey(imageName))
		{
				return imageStore.get(imageName).getImage();
		}
		return null;
	}
	
	
}
