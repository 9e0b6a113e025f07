// Stand-in for the B4X library KeyValueStore: a persistent key-value store kept in one file. The whole
// map is written to the file (ObjectOutputStream) on every change and read back by _initialize, so the
// values (serializable ones: Integer, Boolean, String, java.util.List) survive a process restart.
package mkm.soft.blocksudoku;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public class keyvaluestore {
	private File file;
	private HashMap<String, Object> map = new HashMap<String, Object>();

	@SuppressWarnings("unchecked")
	public String _initialize(BA ba, String dir, String fileName) throws Exception {
		file = new File(dir, fileName);
		map = new HashMap<String, Object>();
		if (file.exists()) {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			try {
				map = (HashMap<String, Object>) in.readObject();
			} finally {
				in.close();
			}
		}
		return "";
	}

	public String _put(String key, Object value) throws IOException {
		map.put(key, value);
		save();
		return "";
	}

	/** A missing key gives null. */
	public Object _get(String key) {
		return map.get(key);
	}

	public boolean _containskey(String key) {
		return map.containsKey(key);
	}

	public String _remove(String key) throws IOException {
		if (map.containsKey(key)) {
			map.remove(key);
			save();
		}
		return "";
	}

	private void save() throws IOException {
		// Unlike KeyValueStore, which keeps values in an SQLite database through B4XSerializator,
		// this writes Java serialization, so the two file formats differ.
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file));
		try {
			out.writeObject(map);
		} finally {
			out.close();
		}
	}
}
