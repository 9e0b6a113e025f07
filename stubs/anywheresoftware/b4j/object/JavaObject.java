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
		setObject(BA.applicationContext);
	}

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		for (int strict = 1; strict >= 0; strict--) {
			for (Constructor<?> c : Class.forName(className).getDeclaredConstructors()) {
				if (accepts(c.getParameterTypes(), args, strict == 1)) {
					c.setAccessible(true);
					try {
						setObject(c.newInstance(convert(c.getParameterTypes(), args)));
					} catch (InvocationTargetException e) {
						throw rethrow(e);
					}
					return this;
				}
			}
		}
		throw new NoSuchMethodException(className + Arrays.toString(args));
	}

	/**
	 * Calls the first method of that name whose parameters take the arguments: first as given (a boxed
	 * value for its primitive), then with numbers converted to other number types and strings to enum
	 * constants.
	 */
	public Object RunMethod(String name, Object[] args) throws Exception {
		args = args == null ? new Object[0] : args;
		boolean isStatic = getObject() instanceof Class;
		Class<?> cls = isStatic ? (Class<?>) getObject() : getObject().getClass();
		for (int strict = 1; strict >= 0; strict--) {
			for (Method m : methods(cls)) {
				if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) == isStatic
						&& accepts(m.getParameterTypes(), args, strict == 1)) {
					try {
						m.setAccessible(true);
					} catch (RuntimeException e) {
						// a public method that cannot be opened further is still called
					}
					try {
						return m.invoke(isStatic ? null : getObject(), convert(m.getParameterTypes(), args));
					} catch (InvocationTargetException e) {
						throw rethrow(e);
					}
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

	private static boolean accepts(Class<?>[] types, Object[] args, boolean strict) {
		if (types.length != args.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			Object a = args[i];
			if (t.isPrimitive()) {
				if (a == null) {
					return false;
				}
				boolean same = boxed(t) == a.getClass();
				boolean number = a instanceof Number && t != boolean.class && t != char.class;
				if (!same && (strict || !number)) {
					return false;
				}
			} else if (a != null && !t.isInstance(a)) {
				if (strict || !(t.isEnum() && a instanceof String)) {
					return false;
				}
			}
		}
		return true;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object[] convert(Class<?>[] types, Object[] args) {
		Object[] out = args.clone();
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			Object a = args[i];
			if (t.isEnum() && a instanceof String) {
				out[i] = Enum.valueOf((Class) t, (String) a);
			} else if (t.isPrimitive() && a instanceof Number) {
				Number n = (Number) a;
				if (t == int.class) {
					out[i] = n.intValue();
				} else if (t == long.class) {
					out[i] = n.longValue();
				} else if (t == float.class) {
					out[i] = n.floatValue();
				} else if (t == double.class) {
					out[i] = n.doubleValue();
				} else if (t == short.class) {
					out[i] = n.shortValue();
				} else if (t == byte.class) {
					out[i] = n.byteValue();
				}
			}
		}
		return out;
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
