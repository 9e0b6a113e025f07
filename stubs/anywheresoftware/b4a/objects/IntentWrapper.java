// Stand-in for the B4A library Core's Intent: builds an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.Serializable;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;

	/** An empty uri gives an intent with no data. */
	public void Initialize(String action, String uri) {
		Intent intent = new Intent(action);
		if (uri != null && uri.length() > 0) {
			intent.setData(Uri.parse(uri));
		}
		setObject(intent);
	}

	/** Keeps the data that Initialize set. */
	public void SetType(String type) {
		getObject().setDataAndType(getObject().getData(), type);
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof String) {
			getObject().putExtra(name, (String) value);
		} else if (value instanceof Parcelable) {
			getObject().putExtra(name, (Parcelable) value);
		} else if (value instanceof Serializable) {
			getObject().putExtra(name, (Serializable) value);
		} else {
			getObject().putExtra(name, String.valueOf(value));
		}
	}
}
