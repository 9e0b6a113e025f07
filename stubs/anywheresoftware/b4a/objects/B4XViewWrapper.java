// Stand-in for the B4A runtime's B4XViewWrapper (XUI): a cross-platform view handle, here any Android view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XViewWrapper extends ViewWrapper<View> {
	/** An ImageView shows the bitmap as its image; any other view as its background. */
	public void SetBitmap(Bitmap bitmap) {
		View view = getObject();
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
		}
	}

	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}

	/** The height of the only child of this ScrollView. */
	public int getScrollViewContentHeight() {
		View content = ((ViewGroup) getObject()).getChildAt(0);
		return content.getLayoutParams().height >= 0 ? content.getLayoutParams().height : content.getHeight();
	}

	public void setScrollViewContentHeight(int height) {
		View content = ((ViewGroup) getObject()).getChildAt(0);
		ViewGroup.LayoutParams lp = content.getLayoutParams();
		lp.height = height;
		content.setLayoutParams(lp);
	}

	public static class XUI {
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper panel = new PanelWrapper();
			panel.Initialize(ba, eventName);
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), panel.getObject());
		}

		public static boolean getIsB4J() {
			return false;
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
