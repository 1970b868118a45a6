// Stand-in for Forge 36's event bus implementation (net.minecraftforge.eventbus.EventBus), written for this add-on.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /**
     * One list in registration order; Forge also sorts listeners by priority, which this stub
     * lacks.
     */
    private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

    /** A Class: its static @SubscribeEvent methods; an object: its instance ones (superclasses included). */
    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Class<?> c = isClass ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = isClass ? null : c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass) addMethod(isClass ? null : target, m);
            }
        }
    }

    private void addMethod(Object instance, Method method) {
        method.setAccessible(true);
        Class<?> type = method.getParameterTypes()[0];
        Type g = method.getGenericParameterTypes()[0];
        Type arg = g instanceof ParameterizedType ? ((ParameterizedType) g).getActualTypeArguments()[0] : null;
        Type want = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
        listeners.add(event -> {
            if (!type.isInstance(event)) return;
            // Foo<X> listeners get a GenericEvent only when X is its generic type
            if (event instanceof GenericEvent && want != null && !(want instanceof WildcardType) && !want.equals(((GenericEvent<?>) event).getGenericType())) return;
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
        });
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Forge resolves the event type up front and throws if it cannot; here it may be learnt
        // only after a failed delivery.
        listeners.add(new ConsumerListener(consumer));
    }

    /** Returns true when the event was cancelled; listeners after the cancel do not get it. */
    @Override
    public boolean post(Event event) {
        for (Consumer<Event> l : listeners) {
            // Stops at the first cancel; Forge still delivers to listeners marked receiveCanceled.
            if (event.isCanceled()) break;
            l.accept(event);
        }
        return event.isCanceled();
    }

    // Returns the ClassCastException when the consumer does not take this event type: its cast sits in a hidden
    // lambda frame, so the top frame is this method. One thrown inside the handler body propagates.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ClassCastException deliver(Consumer consumer, Event event) {
        try {
            consumer.accept(event);
            return null;
        } catch (ClassCastException ex) {
            StackTraceElement[] st = ex.getStackTrace();
            if (st.length == 0) return ex; // pre-allocated fast-throw exception: only the dispatch cast is that hot
            if (st[0].getClassName().equals(EventBus.class.getName()) && st[0].getMethodName().equals("deliver")) return ex;
            throw ex;
        }
    }

    /** Delivers only events of the consumer's type: known from its class, else learnt from the first failed cast. */
    private static final class ConsumerListener implements Consumer<Event> {
        private final Consumer<?> consumer;
        private Class<?> type;

        ConsumerListener(Consumer<?> consumer) {
            this.consumer = consumer;
            for (Method m : consumer.getClass().getDeclaredMethods()) {
                if (type == null && m.getName().equals("accept") && m.getParameterCount() == 1 && !m.isBridge() && Event.class.isAssignableFrom(m.getParameterTypes()[0])) type = m.getParameterTypes()[0];
            }
        }

        @Override
        public void accept(Event event) {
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
            int i = msg == null ? -1 : msg.indexOf(" cannot be cast to ");
            if (i < 0) return null;
            String rest = msg.substring(i + " cannot be cast to ".length());
            if (rest.startsWith("class ")) rest = rest.substring(6);
            int end = rest.indexOf(' ');
            String cn = end < 0 ? rest : rest.substring(0, end);
            for (ClassLoader cl : new ClassLoader[] {event.getClass().getClassLoader(), Thread.currentThread().getContextClassLoader(), EventBus.class.getClassLoader()}) {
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
