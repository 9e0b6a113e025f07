/*
 * Code module of static view helpers: haptic feedback on a view, a coloured filler panel under the
 * last customlistview item, a bitmap set on an image view with fill gravity, and text set from any
 * object. _process_globals resets the initialized flag and creates the xui instance, and
 * _initialize only sets that flag. performHapticFeedback calls _initialize first. Each helper
 * returns an empty string.
 */
package mkm.soft.blocksudoku;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils
{
	private static xuiviewsutils mostCurrent = new xuiviewsutils();

	public static boolean initialized = false;
	public static B4XViewWrapper.XUI xui = null;
	public Common __c = null;

	public static String _initialize(BA ba)
		throws Exception {
		if (!initialized) {
			initialized = true;
		}
		return "";
	}

	public static Object getObject() {
		// A code module has no instance, so asking for one always fails.
		throw new RuntimeException("Code module does not support this method.");
	}

	public static String _process_globals() throws Exception {
		initialized = false;
		xui = new B4XViewWrapper.XUI();
		return "";
	}

	public static String performHapticFeedback(BA ba, B4XViewWrapper view) throws Exception {
		_initialize(ba);
		// Wraps the native view in a JavaObject so that performHapticFeedback can be invoked
		// reflectively with the VIRTUAL_KEY constant.
		JavaObject vw2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(
				new JavaObject(),
				view.getObject());
		vw2.RunMethod("performHapticFeedback", new Object[] { android.view.HapticFeedbackConstants.VIRTUAL_KEY});
		return "";
	}

	// add an imaginary view to fill the customlistview space under the last item
	@SuppressWarnings("rawtypes")
	public static String addBottomFiller(BA ba, customlistview cl, int color) throws Exception {
		// An empty list, or one whose last item already reaches the bottom, is left unchanged.
		if (cl._getsize() != 0) {
			// last item in the list
			b4a.example3.customlistview._clvitem item = (b4a.example3.customlistview._clvitem) cl._getrawlistitem(
					(int) (cl._getsize() - 1));
			// if the last item's bottom is above the end of the list
			if (item.Offset + item.Panel.getHeight() < cl._asview().getHeight()) {
				// Puts a filler panel in the given colour below the last item so that
				// it fills the remaining space of the list
				B4XViewWrapper filler = B4XViewWrapper.XUI.CreatePanel((ba.processBA != null ? ba.processBA : ba), "stub");
				filler.setColor(color);
				// This is the space left below the last item, minus 3 dip. For example, with a
				// list 800 high and a last item at offset 500 that is 200 high, at density 1 the
				// filler is 97 high.
				int height = cl._asview().getHeight() - item.Offset - item.Panel.getHeight()
						- Common.DipToCurrent((int) (3));
				if (B4XViewWrapper.XUI.getIsB4J())
					height = height + 5;
				filler.SetLayoutAnimated(0, 0, 0, cl._asview().getWidth(), height);

				cl._add(filler, "");
				cl._sv.setScrollViewContentHeight((int) (cl._sv.getScrollViewContentHeight() - cl._getdividersize()));
			}
		}

		return "";
	}

	public dateutils _dateutils = null;
	public main _main = null;
	public reminder _reminder = null;
	public starter _starter = null;
	public utils _utils = null;
	public httputils2service _httputils2service = null;

	
	
	public static String  _setimagebitmap(BA ba, anywheresoftware.b4a.objects.B4XViewWrapper v, anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper bmp) throws Exception{
		  v.SetBitmap(bmp.getObject());
		  anywheresoftware.b4a.objects.ImageViewWrapper iv=new anywheresoftware.b4a.objects.ImageViewWrapper();
		  // The cast requires v to wrap an ImageView, otherwise it throws a ClassCastException;
		  // FILL gravity is then set on that ImageView.
		  iv=(anywheresoftware.b4a.objects.ImageViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(iv, (android.widget.ImageView)v.getObject());
		  iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
		return "";
		}
	public static String  _settextvalue(BA ba, anywheresoftware.b4a.objects.B4XViewWrapper v, Object txt) throws Exception{
		  v.setText(BA.ObjectToCharSequence(txt));
		  return "";
		}
}
