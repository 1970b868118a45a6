// Stand-in for Forge 36's net.minecraftforge.common.capabilities.CapabilityManager, written for this add-on.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public enum CapabilityManager {
    INSTANCE;

    private final Map<String, Capability<?>> providers = new LinkedHashMap<>();
    private final Set<Class<?>> scanned = new LinkedHashSet<>();
    /** Injection points already filled, so a class scanned twice is not written twice. */
    private final Map<Object, Boolean> done = new IdentityHashMap<>();

    public synchronized <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        if (storage == null) throw new IllegalArgumentException("Attempted to register a capability with no default storage implementation");
        if (factory == null) throw new IllegalArgumentException("Attempted to register a capability with no default implementation factory");
        String name = type.getName().intern();
        if (providers.containsKey(name)) {
            throw new IllegalStateException("Cannot register a capability implementation multiple times : " + name);
        }
        Capability<T> cap = new Capability<>(name, storage, factory);
        providers.put(name, cap);
        for (Class<?> c : new ArrayList<>(scanned)) inject(c, cap);
    }

    /** Tells the manager about a loaded class whose @CapabilityInject members should be filled. */
    public synchronized void scan(Class<?> cls) {
        if (!scanned.add(cls)) return;
        for (Capability<?> cap : providers.values()) inject(cls, cap);
    }

    /** Registered capabilities, in registration order (plain accessor). */
    public synchronized List<Capability<?>> capabilities() {
        return new ArrayList<>(providers.values());
    }

    public synchronized Capability<?> get(Class<?> type) {
        return providers.get(type.getName());
    }

    private void inject(Class<?> cls, Capability<?> cap) {
        Field[] fields;
        Method[] methods;
        try {
            fields = cls.getDeclaredFields();
            methods = cls.getDeclaredMethods();
        } catch (LinkageError e) {
            return; // class refers to something missing; it has nothing we can fill
        }
        for (Field f : fields) {
            CapabilityInject ann = f.getAnnotation(CapabilityInject.class);
            if (ann == null || !ann.value().getName().equals(cap.getName()) || done.containsKey(f)) continue;
            if (!Modifier.isStatic(f.getModifiers())) {
                throw new IllegalStateException("@CapabilityInject field " + f + " must be static");
            }
            done.put(f, Boolean.TRUE);
            UnsafeHolder.putStatic(f, cap);
        }
        for (Method m : methods) {
            CapabilityInject ann = m.getAnnotation(CapabilityInject.class);
            if (ann == null || !ann.value().getName().equals(cap.getName()) || done.containsKey(m)) continue;
            done.put(m, Boolean.TRUE);
            try {
                m.setAccessible(true);
                m.invoke(null, cap);
            } catch (Exception e) {
                throw new RuntimeException("Failed to call @CapabilityInject method " + m, e);
            }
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
            Object base = UNSAFE.staticFieldBase(f);
            long offset = UNSAFE.staticFieldOffset(f);
            UNSAFE.putObjectVolatile(base, offset, value);
        }
    }
}
