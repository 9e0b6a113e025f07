// Stand-in for the B4A runtime's ViewWrapper: the members all view wrappers share; geometry lives in BALayout.LayoutParams.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import java.util.WeakHashMap;

/** Left, top, width and height are read from and written to the view's BALayout.LayoutParams, so they hold at once, before any layout pass. */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	private static final WeakHashMap<View, Runnable> fades = new WeakHashMap<View, Runnable>();

	/** Creates the view; when the module has a sub eventName_click, a click raises it with the view as Sender. */
	public void Initialize(final BA ba, final String eventName) {
		View view = newView(ba.context);
		if (ba.htSubs != null && ba.htSubs.containsKey((eventName + "_click").toLowerCase(java.util.Locale.ROOT))) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		}
		setObject(view);
	}

	protected View newView(Context context) {
		return new View(context);
	}

	private BALayout.LayoutParams params() {
		View view = getObject();
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp instanceof BALayout.LayoutParams) {
			return (BALayout.LayoutParams) lp;
		}
		return new BALayout.LayoutParams(view.getLeft(), view.getTop(), view.getWidth(), view.getHeight());
	}

	public int getLeft() {
		return params().left;
	}

	public int getTop() {
		return params().top;
	}

	public int getWidth() {
		return params().width;
	}

	public int getHeight() {
		return params().height;
	}

	public void setLeft(int left) {
		SetLayout(left, getTop(), getWidth(), getHeight());
	}

	public void setTop(int top) {
		SetLayout(getLeft(), top, getWidth(), getHeight());
	}

	public void setWidth(int width) {
		SetLayout(getLeft(), getTop(), width, getHeight());
	}

	public void setHeight(int height) {
		SetLayout(getLeft(), getTop(), getWidth(), height);
	}

	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams lp = params();
		lp.left = left;
		lp.top = top;
		lp.width = width;
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	/** Goes straight to the final place. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		// The duration is ignored here, whereas B4A moves and resizes the view over that many
		// milliseconds.
		SetLayout(left, top, width, height);
	}

	/** Fades the view in or out over duration ms in 20 ms steps on BA.handler; a hidden view becomes gone when its fade ends. */
	public void SetVisibleAnimated(final int duration, final boolean visible) {
		final View view = getObject();
		if (duration <= 0 || !visible && !getVisible()) {
			setVisible(visible);
			return;
		}
		final float from = getVisible() ? view.getAlpha() : 0;
		setVisible(true);
		view.setAlpha(from);
		final long start = SystemClock.uptimeMillis();
		Runnable step = new Runnable() {
			@Override
			public void run() {
				float done = Math.min(1, (SystemClock.uptimeMillis() - start) / (float) duration);
				view.setAlpha(from + ((visible ? 1 : 0) - from) * done);
				if (done < 1) {
					BA.handler.postDelayed(this, 20);
				} else {
					fades.remove(view);
					if (!visible) {
						view.setVisibility(View.GONE);
						view.setAlpha(1);
					}
				}
			}
		};
		fades.put(view, step);
		BA.handler.postDelayed(step, 20);
	}

	/** Also stops a running fade of the view. */
	public void setVisible(boolean visible) {
		View view = getObject();
		Runnable fade = fades.remove(view);
		if (fade != null) {
			BA.handler.removeCallbacks(fade);
			view.setAlpha(1);
		}
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void SendToBack() {
		View view = getObject();
		if (view.getParent() instanceof ViewGroup) {
			ViewGroup parent = (ViewGroup) view.getParent();
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			parent.removeView(view);
			parent.addView(view, 0, lp);
		}
	}

	public void RemoveView() {
		View view = getObject();
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public Object getParent() {
		return getObject().getParent();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	/** Sets the bitmap, stretched over the view, as the background and returns that drawable. */
	public BitmapDrawable SetBackgroundImageNew(Bitmap bitmap) {
		android.graphics.drawable.BitmapDrawable drawable = new android.graphics.drawable.BitmapDrawable(getObject().getResources(), bitmap);
		getObject().setBackground(drawable);
		return AbsObjectWrapper.ConvertToWrapper(new BitmapDrawable(), drawable);
	}
}
