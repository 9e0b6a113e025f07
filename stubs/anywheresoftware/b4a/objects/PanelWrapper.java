// Stand-in for the B4A runtime's PanelWrapper: a BALayout that holds child views at absolute places.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.ArrayList;

public class PanelWrapper extends ViewWrapper<BALayout> {
	@Override
	protected View newView(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	/** All views inside the panel, depth first. */
	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<View> views = new ArrayList<View>();
		addChildren(getObject(), views);
		return new BA.IterableList() {
			@Override
			public int getSize() {
				return views.size();
			}

			@Override
			public Object Get(int index) {
				return views.get(index);
			}
		};
	}

	private static void addChildren(ViewGroup group, ArrayList<View> views) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			views.add(child);
			if (child instanceof ViewGroup) {
				addChildren((ViewGroup) child, views);
			}
		}
	}

	/**
	 * Returns nothing here, whereas B4A's LoadLayout gives back the layout's LayoutValues.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		LayoutBuilder.loadLayout(name, ba, getObject());
	}
}
