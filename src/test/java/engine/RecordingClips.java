package engine;

import java.applet.AudioClip;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Puts clips into AudioManager that note each play, so tests can see what the game plays.
 */
public class RecordingClips {
	public static final List<String> played = Collections.synchronizedList(new ArrayList<String>());

	public static void install(String... names)
	{
		played.clear();
		AudioManager.setMute(false);
		for (String name : names)
			AudioManager.audioClips.put(name, new AudioClip() {
				public void play() { played.add(name); }
				public void loop() {}
				public void stop() {}
			});
	}
}
