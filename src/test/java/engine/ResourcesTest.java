/*
 * Loads the real images and clips and checks that the game's names resolve. Also checks that
 * playback goes through AudioManager's map, the mute flag and unknown names.
 */
package engine;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class ResourcesTest {

	@Test
	public void pictureStoreLoadsEveryImageTheGameDraws() throws Exception
	{
		PictureStore.init();
		for (String name : Arrays.asList("logo", "starttext", "goat", "dwarf0", "bolt", "rock2", "dragon0", "dragon10"))
		{
			assertTrue(name, PictureStore.imageStore.get(name).getIconWidth() > 0);
			assertNotNull(name, PictureStore.imageDimensions.get(name));
		}
		// An unknown image name is expected to give null.
		assertNull(PictureStore.getResource("nothing"));
	}

	@Test
	public void audioManagerLoadsClipsAndPlaysUnlessMutedOrUnknown() throws Exception
	{
		AudioManager.init();
		assertTrue(AudioManager.audioClips.keySet().containsAll(Arrays.asList("kingsgoat", "themesong",
				"crunchy", "gulp", "scream1", "scream2", "wind", "arghdragon", "arrowshot", "charge")));

		// install replaces the loaded gulp clip with a recorder. The unknown name and the muted
		// call add nothing, so gulp is recorded once.
		RecordingClips.install("gulp");
		AudioManager.playResource("gulp");
		AudioManager.playResource("unknown");
		AudioManager.setMute(true);
		AudioManager.playResource("gulp");
		AudioManager.setMute(false);
		assertEquals(Arrays.asList("gulp"), RecordingClips.played);
	}
}
