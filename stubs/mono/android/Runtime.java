// Stand-in for the Mono for Android runtime's Java side, which can't be had here: binds the
// wrappers' natives (monodroid.c), runs the peers' handlers and makes a peer's base calls.
package mono.android;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class Runtime {
    static {
        System.loadLibrary("monodroid");
    }

    /** Binds each "name:JNI signature:handler getter" line of methods to dispatch. */
    public static native void register(String managedType, Class<?> javaClass, String methods);

    /** Runs the handler (GetOnLayout_ZIIIIHandler: OnLayout) on the instance's peer. */
    static Object dispatch(Object instance, String handler, Object[] args) throws Throwable {
        Object peer = TypeManager.GetObject(instance);
        String name = handler.replaceAll("^Get|_.*|Handler$", "");
        // Picks the first public method with the derived name and argument count, ignoring types,
        // unlike the Mono runtime, where each registered native calls the delegate its handler
        // getter returns.
        for (Method method : peer.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(peer, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        throw new NoSuchMethodError(name);
    }

    /** A C# base. call: protected members reached, overrides skipped. */
    public static Object callBase(Object instance, Class<?> owner, String name, MethodType type, Object... args) {
        try {
            return MethodHandles.privateLookupIn(instance.getClass(), MethodHandles.lookup())
                    .findSpecial(owner, name, type, instance.getClass()).bindTo(instance).invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
