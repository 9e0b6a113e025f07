// Stand-in for the B4A library Core's File: the app's folders and streams on its files. The assets
// folder is the name "AssetsDir"; files read from it come from the app's AssetManager.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStream in;
		if (dir.equals(getDirAssets())) {
			in = BA.applicationContext.getAssets().open(fileName);
		} else {
			in = new FileInputStream(new java.io.File(dir, fileName));
		}
		InputStreamWrapper wrapper = new InputStreamWrapper();
		wrapper.setObject(in);
		return wrapper;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper wrapper = new OutputStreamWrapper();
		wrapper.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return wrapper;
	}

	/**
	 * Unlike Core's InputStream, this wrapper has no members of its own, such as ReadBytes or
	 * Close; callers go through getObject().
	 */
	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
			getObject().write(buffer, start, length);
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
