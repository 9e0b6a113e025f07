// Stand-in for the B4A runtime's ActivityWrapper: the activity's root BALayout, set with ConvertToWrapper.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;

public class ActivityWrapper extends PanelWrapper {
	public void Finish() {
		Context context = getObject().getContext();
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
