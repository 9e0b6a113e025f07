// Stand-in for the B4A library JavaObject: creates objects and calls methods and reads fields by name.
// When the target is a Class (InitializeStatic), methods and fields are the static ones of that class.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) {
		// The ba argument is ignored and the object is always the application context, whereas
		// JavaObject takes ba's own context, which in an activity is the activity itself; this
		// version also returns nothing.
		setObject(BA.applicationContext);
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		for (Constructor<?> c : Class.forName(className).getDeclaredConstructors()) {
			if (accepts(c.getParameterTypes(), args)) {
				c.setAccessible(true);
				try {
					setObject(c.newInstance(args));
				} catch (InvocationTargetException e) {
					throw rethrow(e);
				}
				return this;
			}
		}
		throw new NoSuchMethodException(className + Arrays.toString(args));
	}

	/** Calls the first method of that name whose parameters take the arguments (a boxed value for its primitive). */
	public Object RunMethod(String name, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		boolean isStatic = getObject() instanceof Class;
		Class<?> cls = isStatic ? (Class<?>) getObject() : getObject().getClass();
		for (Method m : methods(cls)) {
			if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic && accepts(m.getParameterTypes(), args)) {
				try {
					m.setAccessible(true);
				} catch (RuntimeException e) {
					// a public method that cannot be opened further is still called
				}
				try {
					return m.invoke(isStatic ? null : getObject(), args);
				} catch (InvocationTargetException e) {
					throw rethrow(e);
				}
			}
		}
		throw new NoSuchMethodException(cls.getName() + "." + name + Arrays.toString(args));
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject result = new JavaObject();
		result.setObject(RunMethod(name, args));
		return result;
	}

	/** Reads the field of any visibility, declared in the target's class or one of its superclasses. */
	public Object GetField(String name) throws Exception {
		boolean isStatic = getObject() instanceof Class;
		for (Class<?> c = isStatic ? (Class<?>) getObject() : getObject().getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(isStatic ? null : getObject());
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/** Public methods (with those of interfaces) first, then those of any visibility up the class chain. */
	private static ArrayList<Method> methods(Class<?> cls) {
		ArrayList<Method> list = new ArrayList<Method>(Arrays.asList(cls.getMethods()));
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			list.addAll(Arrays.asList(c.getDeclaredMethods()));
		}
		return list;
	}

	private static boolean accepts(Class<?>[] types, Object[] args) {
		if (types.length != args.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			if (types[i].isPrimitive() ? args[i] == null || boxed(types[i]) != args[i].getClass() : args[i] != null && !types[i].isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}

	private static Class<?> boxed(Class<?> primitive) {
		if (primitive == int.class) {
			return Integer.class;
		} else if (primitive == long.class) {
			return Long.class;
		} else if (primitive == float.class) {
			return Float.class;
		} else if (primitive == double.class) {
			return Double.class;
		} else if (primitive == boolean.class) {
			return Boolean.class;
		} else if (primitive == byte.class) {
			return Byte.class;
		} else if (primitive == short.class) {
			return Short.class;
		}
		return Character.class;
	}

	private static Exception rethrow(InvocationTargetException e) {
		Throwable cause = e.getCause();
		if (cause instanceof Error) {
			throw (Error) cause;
		}
		return (Exception) cause;
	}
}
