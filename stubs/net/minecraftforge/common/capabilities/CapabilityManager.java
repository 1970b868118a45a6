// Stand-in for Forge 36's net.minecraftforge.common.capabilities.CapabilityManager, written for this add-on.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.*;
import java.util.concurrent.Callable;

public enum CapabilityManager {
    INSTANCE;

    private final Map<String, Capability<?>> providers = new LinkedHashMap<>();
    private final Set<Class<?>> scanned = new LinkedHashSet<>();
    private final Set<Field> done = new HashSet<>();

    /**
     * storage and factory are dropped, whereas Forge keeps them for getStorage and
     * getDefaultInstance.
     */
    public synchronized <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        String name = type.getName();
        if (providers.containsKey(name)) throw new IllegalStateException("Cannot register a capability implementation multiple times : " + name);
        Capability<T> cap = new Capability<>(name);
        providers.put(name, cap);
        for (Class<?> c : new ArrayList<>(scanned)) inject(c, cap);
    }

    public synchronized void scan(Class<?> cls) {
        if (!scanned.add(cls)) return;
        for (Capability<?> cap : providers.values()) inject(cls, cap);
    }

    public synchronized List<Capability<?>> capabilities() { return new ArrayList<>(providers.values()); }

    private void inject(Class<?> cls, Capability<?> cap) {
        Field[] fields;
        try {
            fields = cls.getDeclaredFields();
        } catch (LinkageError e) {
            return; // class refers to something missing; it has nothing we can fill
        }
        for (Field f : fields) {
            CapabilityInject ann = f.getAnnotation(CapabilityInject.class);
            if (ann == null || !ann.value().getName().equals(cap.getName()) || !done.add(f)) continue;
            if (!Modifier.isStatic(f.getModifiers())) throw new IllegalStateException("@CapabilityInject field " + f + " must be static");
            UnsafeHolder.putStatic(f, cap);
        }
    }

    /** Writes static (also final) fields; Field.set refuses static finals on this JDK. */
    private static final class UnsafeHolder {
        private static final sun.misc.Unsafe UNSAFE;

        static {
            try {
                Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
                f.setAccessible(true);
                UNSAFE = (sun.misc.Unsafe) f.get(null);
            } catch (ReflectiveOperationException e) {
                throw new ExceptionInInitializerError(e);
            }
        }

        static void putStatic(Field f, Object value) {
            // The class must be initialised first, or its <clinit> would later write null over the value.
            Class<?> owner = f.getDeclaringClass();
            try {
                Class.forName(owner.getName(), true, owner.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            UNSAFE.putObjectVolatile(UNSAFE.staticFieldBase(f), UNSAFE.staticFieldOffset(f), value);
        }
    }
}
