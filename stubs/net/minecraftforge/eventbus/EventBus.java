// Stand-in for Forge 36's event bus implementation (net.minecraftforge.eventbus.EventBus), written for this add-on.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final String name;
    private final List<Listener> listeners = new ArrayList<>();

    public EventBus(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public synchronized int listenerCount() {
        return listeners.size();
    }

    @Override
    public String toString() {
        return "EventBus[" + name + ", " + listenerCount() + " listeners]";
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        List<Method> found = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = isClass ? null : c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class)) continue;
                if (Modifier.isStatic(m.getModifiers()) != isClass) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event argument");
                }
                found.add(m);
            }
        }
        for (Method m : found) {
            m.setAccessible(true);
            SubscribeEvent ann = m.getAnnotation(SubscribeEvent.class);
            add(new MethodListener(target, isClass ? null : target, m, ann.priority(), ann.receiveCanceled()));
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        add(new ConsumerListener(consumer, priority));
    }

    @Override
    public synchronized void unregister(Object target) {
        listeners.removeIf(l -> l.owner == target);
    }

    private synchronized void add(Listener l) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.ordinal() <= l.priority.ordinal()) i++;
        listeners.add(i, l);
    }

    @Override
    public boolean post(Event event) {
        Listener[] snapshot;
        synchronized (this) {
            snapshot = listeners.toArray(new Listener[0]);
        }
        for (Listener l : snapshot) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            l.invoke(event);
        }
        return event.isCanceled();
    }

    /**
     * Hands the event to the consumer. Returns null when delivered, or the ClassCastException when the
     * consumer does not take this event type (its cast happens in a hidden lambda frame, so the top frame is this one).
     * A ClassCastException thrown inside the handler body propagates.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ClassCastException deliver(Consumer consumer, Event event) {
        try {
            consumer.accept(event);
            return null;
        } catch (ClassCastException ex) {
            StackTraceElement[] st = ex.getStackTrace();
            if (st.length == 0) return ex; // pre-allocated fast-throw exception: only the dispatch cast is that hot
            StackTraceElement top = st[0];
            if (top.getClassName().equals(EventBus.class.getName()) && top.getMethodName().equals("deliver")) {
                return ex;
            }
            throw ex;
        }
    }

    private abstract static class Listener {
        final Object owner;
        final EventPriority priority;
        final boolean receiveCanceled;

        Listener(Object owner, EventPriority priority, boolean receiveCanceled) {
            this.owner = owner;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
        }

        abstract void invoke(Event event);
    }

    private static final class MethodListener extends Listener {
        private final Object instance;
        private final Method method;
        private final Class<?> type;
        private final Type genericArg;

        MethodListener(Object owner, Object instance, Method method, EventPriority priority, boolean receiveCanceled) {
            super(owner, priority, receiveCanceled);
            this.instance = instance;
            this.method = method;
            this.type = method.getParameterTypes()[0];
            Type g = method.getGenericParameterTypes()[0];
            this.genericArg = g instanceof ParameterizedType ? ((ParameterizedType) g).getActualTypeArguments()[0] : null;
        }

        @Override
        void invoke(Event event) {
            if (!type.isInstance(event)) return;
            if (event instanceof GenericEvent && genericArg != null && !(genericArg instanceof WildcardType)) {
                Type want = genericArg instanceof ParameterizedType ? ((ParameterizedType) genericArg).getRawType() : genericArg;
                if (!want.equals(((GenericEvent<?>) event).getGenericType())) return;
            }
            try {
                method.invoke(instance, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static final class ConsumerListener extends Listener {
        private final Consumer<?> consumer;
        /** The consumer's event type once known (from its class or from the first failed cast). */
        private Class<?> type;

        ConsumerListener(Consumer<?> consumer, EventPriority priority) {
            super(consumer, priority, false);
            this.consumer = consumer;
            this.type = declaredType(consumer.getClass());
        }

        private static Class<?> declaredType(Class<?> cls) {
            for (Method m : cls.getDeclaredMethods()) {
                if (m.getName().equals("accept") && m.getParameterCount() == 1 && !m.isBridge()) {
                    Class<?> p = m.getParameterTypes()[0];
                    if (Event.class.isAssignableFrom(p)) return p;
                }
            }
            return null;
        }

        @Override
        void invoke(Event event) {
            Class<?> known = type;
            if (known != null) {
                if (known.isInstance(event)) deliver(consumer, event);
                return;
            }
            ClassCastException miss = deliver(consumer, event);
            if (miss != null) type = fromCastMessage(miss.getMessage(), event);
        }

        /** Reads the wanted type from "class A cannot be cast to class B (...)"; null when unreadable. */
        private static Class<?> fromCastMessage(String msg, Event event) {
            if (msg == null) return null;
            int i = msg.indexOf(" cannot be cast to ");
            if (i < 0) return null;
            String rest = msg.substring(i + " cannot be cast to ".length());
            if (rest.startsWith("class ")) rest = rest.substring(6);
            int end = rest.indexOf(' ');
            String cn = end < 0 ? rest : rest.substring(0, end);
            ClassLoader[] loaders = {event.getClass().getClassLoader(), Thread.currentThread().getContextClassLoader(), EventBus.class.getClassLoader()};
            for (ClassLoader cl : loaders) {
                try {
                    Class<?> c = Class.forName(cn, false, cl);
                    if (Event.class.isAssignableFrom(c) && !c.isInstance(event)) return c;
                } catch (ClassNotFoundException | LinkageError ignored) {
                }
            }
            return null;
        }
    }
}
