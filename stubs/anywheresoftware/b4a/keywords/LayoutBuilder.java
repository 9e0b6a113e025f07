// Stand-in for the B4A runtime's LayoutBuilder: loads a layout file, binds its views to module fields, runs its designer script.
//
// Layout file format: the asset "<name>.bal" is plain text, one view per line; blank lines and lines
// starting with # are skipped. A line is, separated by spaces or tabs:
//     name  type  parent  left  top  width  height  [color=#RRGGBB or #AARRGGBB]
// name   the view's name; the view is bound to the module field "_" + name in lower case, and its
//        clicks raise name_click.
// type   Panel or ImageView, or the full class name of a custom view. A custom view class needs
//        a public no-argument constructor and a method _designercreateview(BA ba, PanelWrapper base):
//        the layout makes a Panel for it (the base, which is what gets placed and scripted) and the
//        field is bound to the custom view object.
// parent "-" for the panel or activity that loads the layout, or the name of a Panel above it.
// left top width height   in dip, or N%x / N%y for N percent of the loading panel's width / height.
// color  the view's background colour.
// Views are added in file order, so later lines are drawn on top.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * The layout is read as text and only Panel, ImageView and custom views are built, while B4A's
 * designer files are binary and can hold every view type; a Label or Button line makes this stub
 * throw.
 */
public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ConcreteViewWrapper vw;

		public ViewWrapperAndAnchor(ConcreteViewWrapper vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view's place and size by 1 + rate * (shorter screen side in dp / 320 - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics metrics = BA.applicationContext.getResources().getDisplayMetrics();
		double f = 1 + scaleRate * (Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density / 320 - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.SetLayout((int) (v.vw.getLeft() * f), (int) (v.vw.getTop() * f), (int) (v.vw.getWidth() * f), (int) (v.vw.getHeight() * f));
		}
	}

	/** Loads "name.bal" into parent. The size given to the script is the parent's, or the screen's while the parent has none. */
	public static void loadLayout(String name, BA ba, BALayout parent) throws Exception {
		DisplayMetrics metrics = BA.applicationContext.getResources().getDisplayMetrics();
		ConcreteViewWrapper root = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), parent);
		int width = root.getWidth() > 0 ? root.getWidth() : metrics.widthPixels;
		int height = root.getHeight() > 0 ? root.getHeight() : metrics.heightPixels;
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		HashMap<String, BALayout> panels = new HashMap<String, BALayout>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(BA.applicationContext.getAssets().open(name + ".bal"), "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split("\\s+");
				String viewName = f[0].toLowerCase(Locale.ROOT);
				String type = f[1];
				BALayout into = f[2].equals("-") ? parent : panels.get(f[2].toLowerCase(Locale.ROOT));
				if (into == null) {
					throw new IllegalArgumentException(name + ".bal: no panel named " + f[2]);
				}
				ViewWrapper<?> wrapper;
				Object bound;
				if (type.equals("ImageView")) {
					wrapper = new ImageViewWrapper();
				} else if (type.equals("Panel") || type.contains(".")) {
					wrapper = new PanelWrapper();
				} else {
					throw new IllegalArgumentException(name + ".bal: unknown view type " + type);
				}
				wrapper.Initialize(ba, type.contains(".") ? "" : viewName);
				View view = wrapper.getObject();
				into.addView(view, new BALayout.LayoutParams(size(f[3], width, height, metrics), size(f[4], width, height, metrics),
						size(f[5], width, height, metrics), size(f[6], width, height, metrics)));
				for (int i = 7; i < f.length; i++) {
					if (f[i].startsWith("color=")) {
						view.setBackgroundColor(Color.parseColor(f[i].substring(6)));
					}
				}
				if (type.contains(".")) {
					Class<?> cls = Class.forName(type);
					bound = cls.getConstructor().newInstance();
					cls.getMethod("_designercreateview", BA.class, PanelWrapper.class).invoke(bound, ba, wrapper);
				} else {
					bound = wrapper;
				}
				if (view instanceof BALayout) {
					panels.put(viewName, (BALayout) view);
				}
				views.put(viewName, new ViewWrapperAndAnchor(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view)));
				bind(ba, viewName, bound);
			}
		} finally {
			reader.close();
		}
		Class<?> script;
		try {
			script = Class.forName(BA.packageName + ".designerscripts.LS_" + name);
		} catch (ClassNotFoundException e) {
			return;
		}
		script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, metrics.density);
	}

	private static int size(String value, int width, int height, DisplayMetrics metrics) {
		if (value.endsWith("%x")) {
			return (int) (Float.parseFloat(value.substring(0, value.length() - 2)) / 100 * width);
		}
		if (value.endsWith("%y")) {
			return (int) (Float.parseFloat(value.substring(0, value.length() - 2)) / 100 * height);
		}
		return (int) (Float.parseFloat(value) * metrics.density);
	}

	/** Sets the field "_" + name of the module (the class instance, or the activity object) to value. */
	private static void bind(BA ba, String name, Object value) throws Exception {
		Class<?> cls = Class.forName(ba.className);
		Field field;
		try {
			field = cls.getDeclaredField("_" + name);
		} catch (NoSuchFieldException e) {
			return;
		}
		field.setAccessible(true);
		Object target = Modifier.isStatic(field.getModifiers()) ? null : cls.isInstance(ba.eventTarget) ? ba.eventTarget : ba.activity;
		field.set(target, value);
	}
}
