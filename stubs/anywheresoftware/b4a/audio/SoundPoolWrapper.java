// Stand-in for the B4A library Audio's SoundPool: short sounds played through android.media.SoundPool.
package anywheresoftware.b4a.audio;

import android.media.SoundPool;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
	public void Initialize(int maxStreams) {
		setObject(new SoundPool.Builder().setMaxStreams(maxStreams).build());
	}

	/** Returns the sound id; the sound is ready to play once the pool has loaded it. */
	public int Load(String dir, String fileName) throws IOException {
		java.io.File file = new java.io.File(dir, fileName);
		if (dir.equals(File.getDirAssets())) {
			// SoundPool reads a path, so an asset is copied out to the cache folder first.
			file = new java.io.File(BA.applicationContext.getCacheDir(), fileName);
			try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		return getObject().load(file.toString(), 1);
	}

	/** Returns the stream id, or 0 when the sound could not be played. */
	public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
		return getObject().play(soundId, leftVolume, rightVolume, priority, loop, rate);
	}

	public void Pause(int streamId) {
		getObject().pause(streamId);
	}
}
