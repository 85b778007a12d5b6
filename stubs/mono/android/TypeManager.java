// Stand-in for the Mono for Android runtime's TypeManager, which can't be had here: creates and
// finds the managed peers of Java callable wrappers.
package mono.android;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class TypeManager {
    // Weak values too, as a peer refers to its instance; the instance's references keep its peer.
    private static final Map<Object, WeakReference<Object>> peers = Collections.synchronizedMap(new WeakHashMap<>());

    /** Creates the peer "Namespace.Type+Nested, Assembly" from (instance, args...). */
    public static void Activate(String typeName, String signature, Object instance, Object[] args) {
        if ((signature.isEmpty() ? 0 : signature.split(":").length) != args.length)
            throw new IllegalArgumentException(signature);
        Object[] all = new Object[args.length + 1];
        all[0] = instance;
        System.arraycopy(args, 0, all, 1, args.length);
        try {
            String name = typeName.substring(0, typeName.indexOf(',')).replace('+', '$');
            // Tries each public constructor of a same-named JVM class until one accepts the
            // arguments, unlike the Mono runtime, whose Activate builds the managed object
            // natively.
            for (Constructor<?> constructor : Class.forName(name, true, instance.getClass().getClassLoader()).getConstructors()) {
                Object peer;
                try {
                    peer = constructor.newInstance(all);
                } catch (IllegalArgumentException wrongParameters) {
                    continue;
                }
                peers.put(instance, new WeakReference<>(peer));
                ((IGCUserPeer) instance).monodroidAddReference(peer);
                return;
            }
            throw new IllegalArgumentException("no constructor fits " + name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object GetObject(Object instance) {
        WeakReference<Object> peer = peers.get(instance);
        return peer == null ? null : peer.get();
    }
}
