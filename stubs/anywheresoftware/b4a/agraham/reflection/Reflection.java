// Stand-in for the B4A library Reflection: reads fields and calls methods of Target by name, with the
// parameter types given as class names ("java.lang.int" and the like name the primitive types).
package anywheresoftware.b4a.agraham.reflection;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	/** Reads the field of any visibility, declared in Target's class or one of its superclasses. */
	public Object GetField(String name) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Calls a method with one parameter; arg is converted from text to that parameter's type. */
	public Object RunMethod2(String method, String arg, String typeName) throws Exception {
		Class<?> type = classForName(typeName);
		return RunMethod4(method, new Object[] {fromString(arg, type)}, new String[] {typeName});
	}

	public Object RunMethod4(String method, Object[] args, String[] typeNames) throws Exception {
		Class<?>[] types = classesForNames(typeNames);
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod(method, types);
				m.setAccessible(true);
				return m.invoke(Target, args);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			} catch (InvocationTargetException e) {
				throw rethrow(e);
			}
		}
		throw new NoSuchMethodException(method);
	}

	public Object CreateObject2(String className, Object[] args, String[] typeNames) throws Exception {
		Constructor<?> constructor = Class.forName(className).getDeclaredConstructor(classesForNames(typeNames));
		constructor.setAccessible(true);
		try {
			return constructor.newInstance(args);
		} catch (InvocationTargetException e) {
			throw rethrow(e);
		}
	}

	public Object GetActivity(BA ba) {
		return ba.activity;
	}

	/**
	 * Touches on Target (a View) raise subName on ba with the view as Sender and the arguments (view,
	 * action, x, y, motion event). The sub's Boolean result tells Android whether the touch was
	 * consumed; no result counts as false.
	 */
	public void SetOnTouchListener(final BA ba, final String subName) {
		((View) Target).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// This stub passes the view itself as the sub's first argument, whereas the
				// Reflection library passes the view's Tag there.
				Object result = ba.raiseEvent(view, subName, view, event.getAction(), event.getX(), event.getY(), event);
				return result instanceof Boolean && (Boolean) result;
			}
		});
	}

	private static Class<?>[] classesForNames(String[] names) throws ClassNotFoundException {
		Class<?>[] classes = new Class<?>[names.length];
		for (int i = 0; i < names.length; i++) {
			classes[i] = classForName(names[i]);
		}
		return classes;
	}

	private static Class<?> classForName(String name) throws ClassNotFoundException {
		String simple = name.startsWith("java.lang.") ? name.substring("java.lang.".length()) : name;
		switch (simple) {
			case "int":
				return int.class;
			case "long":
				return long.class;
			case "float":
				return float.class;
			case "double":
				return double.class;
			case "boolean":
				return boolean.class;
			case "byte":
				return byte.class;
			case "short":
				return short.class;
			case "char":
				return char.class;
			default:
				return Class.forName(name);
		}
	}

	private static Object fromString(String s, Class<?> type) {
		if (type == int.class) {
			return (int) Double.parseDouble(s);
		} else if (type == long.class) {
			return (long) Double.parseDouble(s);
		} else if (type == float.class) {
			return Float.parseFloat(s);
		} else if (type == double.class) {
			return Double.parseDouble(s);
		} else if (type == boolean.class) {
			return Boolean.parseBoolean(s);
		} else if (type == byte.class) {
			return (byte) Double.parseDouble(s);
		} else if (type == short.class) {
			return (short) Double.parseDouble(s);
		} else if (type == char.class) {
			return s.charAt(0);
		}
		return s;
	}

	private static Exception rethrow(InvocationTargetException e) {
		Throwable cause = e.getCause();
		if (cause instanceof Error) {
			throw (Error) cause;
		}
		return (Exception) cause;
	}
}
