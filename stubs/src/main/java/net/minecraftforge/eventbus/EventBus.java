// Stand-in for Forge's EventBus (not the real class): listeners by priority, a cancelled event skips later ones.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** type is null for a listener added without one; it is then told apart by the cast it makes. */
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> call, String name) {}

    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = new HashSet<>();

    @Override public void register(Object target) {
        if (!registered.add(target)) return;
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe == null || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            method.setAccessible(true);
            Object instance = isClass ? null : target;
            // Parameters are not checked here, whereas Forge rejects a subscriber that lacks
            // exactly one Event parameter.
            add(new Listener(subscribe.priority(), subscribe.receiveCanceled(), method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(instance, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException r) throw r;
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }, type.getName() + "." + method.getName()));
        }
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(Consumer<T> listener) {
        add(new Listener(EventPriority.NORMAL, false, null, event -> ((Consumer<Event>) listener).accept(event),
            listener.getClass().getName().replaceAll("\\$\\$Lambda.*", "") + " (listener)"));
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> listener) {
        add(new Listener(priority, receiveCanceled, type, event -> listener.accept((T) event), type.getName()));
    }

    private void add(Listener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    @Override public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (event.isCanceled() && !listener.receiveCanceled()) continue;
            if (listener.type() != null) {
                if (listener.type().isInstance(event)) listener.call().accept(event);
                continue;
            }
            try {
                listener.call().accept(event);
            } catch (ClassCastException e) {
                // A listener added without a type casts the event on entry; a cast failing there
                // (in the listener's own lambda frame or right below this bus) means it is not its type.
                StackTraceElement top = e.getStackTrace().length > 0 ? e.getStackTrace()[0] : null;
                if (top == null || !(top.getClassName().contains("$$Lambda") || top.getClassName().equals(EventBus.class.getName()))) throw e;
            }
        }
        return event.isCanceled();
    }

    /** The names of the listeners, for the host's summary. */
    public List<String> listenerNames() {
        return listeners.stream().map(Listener::name).toList();
    }
}
