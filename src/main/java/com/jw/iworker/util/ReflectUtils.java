/*
 * Creates objects, finds fields, reads generic type arguments and calls public static methods, all
 * by reflection. The single-argument newInstance scans public constructors and tests the argument
 * against each parameter type, using wrap so that a boxed value can match a primitive parameter.
 * Both argument-taking forms build the object through create, which turns construction failures
 * into unchecked exceptions, while the no-argument form returns null instead. getField walks up
 * the superclass chain and getFieldTypeClass builds on it; the generic helpers fall back to
 * Object.class when no concrete class can be read.
 */
package com.jw.iworker.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射工具
 */
public class ReflectUtils {

    /**
     * 无参构造，失败时返回null
     */
    public static Object newInstance(Class clz) {
        // A null class gives null rather than an exception, the same result as any construction
        // failure below.
        if (clz == null) {
            return null;
        }
        try {
            Constructor constructor = clz.getDeclaredConstructor();
            // Making the constructor accessible lets classes whose no-argument constructor is
            // private or package-private be created too.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 用一个参数的构造方法创建，参数类型按实参匹配(可以是声明类型的子类)
     */
    public static Object newInstance(Class clz, Object arg) throws NoSuchMethodException {
        // Only public constructors are scanned, and the first match in the returned order wins, so
        // with overloads such as (Object) and (String) the one used for a String argument depends
        // on that order.
        for (Constructor constructor : clz.getConstructors()) {
            Class[] types = constructor.getParameterTypes();
            // A null argument fits any non-primitive parameter; otherwise wrap turns int into
            // Integer, so an Integer argument matches an int parameter, and isInstance also
            // accepts subclasses of the declared type.
            if (types.length == 1 && (arg == null ? !types[0].isPrimitive() : wrap(types[0]).isInstance(arg))) {
                return create(constructor, arg);
            }
        }
        throw new NoSuchMethodException(clz.getName() + ".<init>(" + (arg == null ? "null" : arg.getClass().getName()) + ")");
    }

    /**
     * 用指定参数类型的构造方法创建
     */
    public static Object newInstance(Class clz, Class[] parameterTypes, Object... args) throws NoSuchMethodException {
        // The parameter types must exactly match those of a public constructor, otherwise
        // NoSuchMethodException is thrown before anything is created.
        Constructor constructor = clz.getConstructor(parameterTypes);
        return create(constructor, args);
    }

    private static Object create(Constructor constructor, Object... args) {
        try {
            // Any construction failure is rethrown as RuntimeException, including the
            // InvocationTargetException that wraps an exception thrown by the constructor itself.
            return constructor.newInstance(args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Class wrap(Class type) {
        if (!type.isPrimitive()) {
            return type;
        }
        // Maps each primitive to its box class; void.class is also primitive and falls through to
        // be returned unchanged.
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }

    /**
     * 查找字段(含父类)，已设为可访问
     */
    public static Field getField(Class clz, String name) throws NoSuchFieldException {
        Class current = clz;
        while (current != null) {
            try {
                // getDeclaredField sees fields of any visibility but only those declared on this
                // exact class, hence the upward walk; the first hit from the subclass upward wins,
                // so a subclass field hides a parent field of the same name.
                Field field = current.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                current = current.getSuperclass();
            }
        }
        // Reached once the walk has gone past Object, whose superclass is null.
        throw new NoSuchFieldException(name);
    }

    /**
     * 字段的类型，找不到字段时返回null
     */
    public static Class getFieldTypeClass(Class clz, String name) {
        try {
            return getField(clz, name).getType();
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * List字段的元素类型，如List&lt;A&gt;返回A
     */
    public static Class getListGenericType(Field field) {
        Type genericType = field.getGenericType();
        // A raw List field has a plain Class as its generic type and yields Object.class; an
        // argument such as List<T> or List<? extends A> is not a Class either and yields
        // Object.class too.
        if (genericType instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) genericType).getActualTypeArguments();
            if (types.length > 0 && types[0] instanceof Class) {
                return (Class) types[0];
            }
        }
        return Object.class;
    }

    /**
     * 子类给父类泛型指定的第一个实际类型，如 A extends Base&lt;B&gt; 返回B
     */
    public static Class getClassActualType(Class clz) {
        Class current = clz;
        // Walking upward lets A extends B, B extends Base<C> still return C, read from B's generic
        // superclass; an interface has a null superclass, which ends the loop.
        while (current != null && current != Object.class) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] types = ((ParameterizedType) superType).getActualTypeArguments();
                if (types.length > 0) {
                    if (types[0] instanceof Class) {
                        return (Class) types[0];
                    }
                    // For an argument that is itself generic, e.g. Base<List<X>>, the raw type
                    // List is returned.
                    if (types[0] instanceof ParameterizedType) {
                        return (Class) ((ParameterizedType) types[0]).getRawType();
                    }
                }
            }
            current = current.getSuperclass();
        }
        return Object.class;
    }

    /**
     * 调用公有静态方法
     */
    public static Object invokePublicStaticMethod(Class clz, String methodName, Class[] parameterTypes, Object[] args) throws Exception {
        // getMethod also finds inherited public methods; invoking with a null target works only
        // for static methods, and any InvocationTargetException propagates through the declared
        // Exception.
        Method method = clz.getMethod(methodName, parameterTypes);
        return method.invoke(null, args);
    }
}
