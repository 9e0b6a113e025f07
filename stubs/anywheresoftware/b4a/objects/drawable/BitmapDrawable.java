// Stand-in for the B4A runtime's BitmapDrawable: a wrapper of android.graphics.drawable.BitmapDrawable.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}
}
