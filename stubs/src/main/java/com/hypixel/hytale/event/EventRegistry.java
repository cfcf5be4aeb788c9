/*
 * Stand-in for the Hytale server: keeps the global event handlers and hands each dispatched event
 * to those registered for its class.
 */
package com.hypixel.hytale.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventRegistry {
    private final List<Handler<?>> handlers = new ArrayList<>();

    private record Handler<E>(Class<E> eventClass, Consumer<E> consumer) {
        void accept(Object event) {
            if (eventClass.isInstance(event)) consumer.accept(eventClass.cast(event));
        }
    }

    public <E> void registerGlobal(Class<E> eventClass, Consumer<E> consumer) {
        handlers.add(new Handler<>(eventClass, consumer));
    }

    public void dispatch(Object event) {
        for (Handler<?> handler : List.copyOf(handlers)) {
            handler.accept(event);
        }
    }
}
