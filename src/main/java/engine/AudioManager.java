/*
 * Loads sound clips named in a tab-separated resource manifest into a static map and plays them by
 * name unless muted. init must run first: playResource only finds names that init has loaded, and
 * the constructor builds one button per loaded clip. main runs both steps and opens a window where
 * each button plays its clip.
 */
package engine;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JFrame;

public class AudioManager extends JFrame{
	private static boolean mute = false;

	public AudioManager()
	{
		// The grid has 10 rows and 5 columns.
		this.getContentPane().setLayout(new GridLayout(10,5));
		// The buttons come from whatever the map holds when the window is built, so clips loaded
		// later get no button.
		for (String key: audioClips.keySet())
		{
			System.out.println(key);
			JButton button = new JButton(key);
			button.addActionListener(new ClipActionListener(audioClips.get(key)));
			this.getContentPane().add(button);
		}
		
		pack();
		setVisible(true);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
	
	public static HashMap<String,AudioClip>audioClips = new HashMap<String,AudioClip>();
	
	public static void main(String[] args) throws Exception{
		init();
		new AudioManager();
	}
	
	public static void init() throws Exception{
		BufferedReader in = new BufferedReader(new InputStreamReader(AudioManager.class.getResourceAsStream("/sfx/manifest2.txt")));
		String line;
		while ((line = in.readLine()) != null)
		{
			System.out.println(line);
			// Each line is "name<TAB>resource path". Lines with fewer than two fields are skipped,
			// and any extra fields are ignored.
			String[] inLine  = line.split("\t");
			System.out.println(line);
			if (inLine.length<2)
				continue; //bad line
			
			String localName = inLine[0];
			// The path is resolved as a class resource, so a leading slash means the root of the
			// classpath or jar.
			AudioClip clip = Applet.newAudioClip(AudioManager.class.getResource(inLine[1]));
			audioClips.put(localName, clip);
		}
		in.close();
	}
	
	private class ClipActionListener implements ActionListener{

		AudioClip clip;
		
		public ClipActionListener(AudioClip clip)
		{
			this.clip = clip;
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			clip.play();
		}
		
	}
	
	public static void playResource(String sampleName)
	{
		// A name with no loaded clip is ignored silently, as is any call made while muted.
		if (!mute)
			if (audioClips.containsKey(sampleName))
				audioClips.get(sampleName).play();
	}

	public static boolean isMute() {
		return mute;
	}

	public static void setMute(boolean mute) {
		AudioManager.mute = mute;
	}
}
