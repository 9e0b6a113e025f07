// Stand-in for the B4A runtime's Common keywords: maths, screen units, bitmaps, sub calls, Sleep and
// Wait For, on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final TypefaceWrapper Typeface = null;
	public static final File File = null;
	public static final DateTime DateTime = null;
	public static final Bit Bit = null;
	/**
	 * Fixed at 1 in this stub, whereas in B4A Density is the device's display scale; DipToCurrent
	 * below still reads the real metrics.
	 */
	public static float Density = 1f;
	public static Random random = new Random();

	public static boolean Not(boolean b) {
		return !b;
	}

	public static long Round(double d) {
		return Math.round(d);
	}

	public static double Ceil(double d) {
		return Math.ceil(d);
	}

	public static double Floor(double d) {
		return Math.floor(d);
	}

	public static double Sqrt(double d) {
		return Math.sqrt(d);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static int Abs(int i) {
		return Math.abs(i);
	}

	public static double Abs(double d) {
		return Math.abs(d);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	private static android.util.DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * metrics().density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * metrics().widthPixels);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * metrics().heightPixels);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues values = new LayoutValues();
		values.Scale = metrics().density;
		return values;
	}

	public static class LayoutValues {
		public float Scale;
	}

	public static List ArrayToList(int[] values) {
		List list = new List();
		list.Initialize();
		for (int v : values) {
			list.Add(v);
		}
		return list;
	}

	public static List ArrayToList(Object[] values) {
		List list = new List();
		list.Initialize();
		list.getObject().addAll(Arrays.asList(values));
		return list;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws Exception {
		return new String(data, start, length, charset);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws Exception {
		CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
		bmp.InitializeResize(dir, fileName, width, height, keepAspectRatio);
		return bmp;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int width, int height) throws Exception {
		CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
		bmp.InitializeSample(dir, fileName, width, height);
		return bmp;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static void LogImpl(String id, String message, int color) {
		BA.LogInfo(message);
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject((ba.processBA != null ? ba.processBA : ba).getLastException());
		return e;
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				BA.resumeSub(rs, ba, null);
			}
		}, milliseconds);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		if (sender instanceof AbsObjectWrapper) {
			sender = ((AbsObjectWrapper<?>) sender).getObject();
		}
		ba.waitFor(event, rs, sender);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) {
		BA.complete(rs, value);
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	/**
	 * This stub calls the sub even when the target module is paused, whereas B4A's CallSub does
	 * not call into a paused activity.
	 */
	private static Object callSub(Object component, String sub, Object... args) {
		Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().equalsIgnoreCase("_" + sub) && m.getParameterTypes().length == args.length) {
				try {
					return m.invoke(component instanceof Class ? null : component, args);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return null;
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return callSub(component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return callSub(component, sub, arg);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return callSub(component, sub, arg1, arg2);
	}

	public static void CallSubDelayed(BA ba, final Object component, final String sub) {
		// This stub only posts the call, whereas B4A's CallSubDelayed first starts the target
		// activity or service when it is not running.
		BA.handler.post(new Runnable() {
			@Override
			public void run() {
				callSub(component, sub);
			}
		});
	}

	public static boolean IsPaused(BA ba, Object component) throws Exception {
		BA module = (BA) ((Class<?>) component).getField("processBA").get(null);
		return module == null || module.isActivityPaused();
	}

	public static void StartService(BA ba, Object component) {
		Context context = BA.applicationContext;
		context.startService(component instanceof Intent ? (Intent) component : new Intent(context, (Class<?>) component));
	}

	public static void StartServiceAt(BA ba, Object component, long time, boolean duringSleep) {
		Context context = BA.applicationContext;
		PendingIntent intent = PendingIntent.getService(context, 1, new Intent(context, (Class<?>) component),
				PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, intent);
	}

	public static void StartActivity(BA ba, Object target) {
		Activity activity = ba.activity;
		Context context = activity != null ? activity : BA.applicationContext;
		Intent intent = target instanceof Intent ? (Intent) target : new Intent(context, (Class<?>) target);
		if (activity == null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
