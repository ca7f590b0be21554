// Stand-in for Forge's EventBus: @SubscribeEvent methods called by priority, cancelled events skipped.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    private static final class Listener {
        final Object target;
        final Method method;
        final SubscribeEvent info;

        Listener(Object target, Method method) {
            this.target = target;
            this.method = method;
            this.info = method.getAnnotation(SubscribeEvent.class);
        }
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Class<?>, List<Listener>> byEvent = new HashMap<>();

    /**
     * A second register of the same object adds its listeners again here, so each runs twice per
     * post; the real bus ignores a repeat registration.
     */
    public void register(Object target) {
        for (Method m : target.getClass().getMethods()) {
            if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterCount() == 1
                    && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                listeners.add(new Listener(target, m));
            }
        }
        byEvent.clear();
    }

    public void unregister(Object target) {
        listeners.removeIf(l -> l.target == target);
        byEvent.clear();
    }

    /** Calls each listener for the event's type by priority; true when the event ends cancelled. */
    public boolean post(Event event) {
        List<Listener> list = byEvent.computeIfAbsent(event.getClass(), c -> {
            List<Listener> found = new ArrayList<>();
            for (Listener l : listeners) {
                if (l.method.getParameterTypes()[0].isAssignableFrom(c)) found.add(l);
            }
            found.sort(Comparator.comparing(l -> l.info.priority()));
            return found;
        });
        for (Listener l : new ArrayList<>(list)) {
            if (event.isCanceled() && !l.info.receiveCanceled()) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
