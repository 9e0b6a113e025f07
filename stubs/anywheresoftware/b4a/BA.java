// Stand-in for the B4A runtime's BA: one per module (activity, service or class instance). It maps the
// module's subs by name, raises events to them and resumes the subs that wait for an event.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static String packageName;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public static final Handler handler = new Handler(Looper.getMainLooper());
	private static final ArrayList<Object[]> waiting = new ArrayList<Object[]>();

	public final Context context;
	public final Object eventTarget;
	public final String className;
	public HashMap<String, Method> htSubs;
	public BA processBA;
	public Activity activity;
	public Service service;
	private boolean paused = true;
	private Exception lastException;

	public BA(Context context, Object eventTarget, HashMap<String, Method> htSubs, String packageName, String className) {
		this.context = context;
		this.eventTarget = eventTarget;
		this.htSubs = htSubs;
		this.className = className;
		if (applicationContext == null) {
			applicationContext = context.getApplicationContext();
			BA.packageName = packageName;
		}
	}

	public BA(BA parent, Object eventTarget, HashMap<String, Method> htSubs, String className) {
		this(parent.context, eventTarget, htSubs, packageName, className);
		processBA = parent.processBA != null ? parent.processBA : parent;
		activity = parent.activity;
	}

	public void loadHtSubs(Class<?> cls) {
		if (htSubs == null) {
			htSubs = new HashMap<String, Method>();
		}
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
			}
		}
	}

	private Object moduleKey() {
		return eventTarget == null ? className : eventTarget;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/**
	 * allowDuringPause and throwErrorIfMissing are ignored in this stub: events reach a paused
	 * module and a missing sub gives null, whereas the B4A runtime skips events for a paused
	 * activity unless they are allowed, and throws for a missing sub when asked to.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		event = event.toLowerCase(Locale.ROOT);
		for (Object[] w : new ArrayList<Object[]>(waiting)) {
			if (w[0].equals(moduleKey()) && w[1].equals(event) && (w[2] == null || w[2] == sender) && waiting.remove(w)) {
				resumeSub((ResumableSub) w[3], (BA) w[4], params);
			}
		}
		try {
			senderHolder.set(sender);
			if (eventTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventTarget).callSub(event, sender, params);
				if (r != SubDelegator.SubNotFound) {
					return r;
				}
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			return m == null ? null : m.invoke(eventTarget, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Called by Common.WaitFor: rs resumes with the arguments of the next such event on this module. */
	public void waitFor(String event, ResumableSub rs, Object sender) {
		Object key = event.equals("complete") ? "complete" : moduleKey();
		waiting.add(new Object[] {key, event.toLowerCase(Locale.ROOT), sender, rs, this});
	}

	/** Called by Common.ReturnFromResumableSub: whoever waits for "complete" of rs resumes with value. */
	public static void complete(final ResumableSub rs, final Object value) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				for (Object[] w : new ArrayList<Object[]>(waiting)) {
					if (w[0].equals("complete") && w[2] == rs && waiting.remove(w)) {
						resumeSub((ResumableSub) w[3], (BA) w[4], new Object[] {value});
					}
				}
			}
		});
	}

	public static void resumeSub(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	public void runHook(String hook, Object target, Object[] args) {
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	public boolean isActivityPaused() {
		return paused;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number) {
			return ((Number) o).doubleValue();
		}
		return Double.parseDouble(String.valueOf(o));
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String TypeToString(Object o, boolean isClass) {
		return "[" + o.getClass().getSimpleName() + "]";
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i].equals(test)) {
				return i;
			}
		}
		return -1;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
