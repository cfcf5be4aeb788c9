/*
 * Stand-in for the Hytale server: an in-memory entity store. Each entity is a map of components;
 * an event sent to an entity goes to every registered entity-event system of that event's class
 * whose query matches the entity, and a tick runs every ticking system once.
 */
package com.hypixel.hytale.component;

import com.hypixel.hytale.component.system.EntityEventSystem;
import com.hypixel.hytale.component.system.ISystem;
import com.hypixel.hytale.component.system.tick.TickingSystem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store<S> {
    private final ComponentRegistry<S> registry;
    private final S externalData;
    private final Map<Ref<S>, Map<ComponentType<S, ?>, Object>> entities = new LinkedHashMap<>();
    private final Map<ResourceType<S, ?>, Object> resources = new HashMap<>();

    public Store(ComponentRegistry<S> registry, S externalData) {
        this.registry = registry;
        this.externalData = externalData;
    }

    public S getExternalData() {
        return externalData;
    }

    public Ref<S> addEntity() {
        Ref<S> ref = new Ref<>(this);
        entities.put(ref, new LinkedHashMap<>());
        return ref;
    }

    public void removeEntity(Ref<S> ref) {
        // Removing an entity here tells no RefChangeSystem that its components are gone, unlike
        // the Hytale server, whose store calls onComponentRemoved on the matching ones.
        entities.remove(ref);
        ref.invalidate();
    }

    @SuppressWarnings("unchecked")
    public <T> T getComponent(Ref<S> ref, ComponentType<S, T> type) {
        Map<ComponentType<S, ?>, Object> components = entities.get(ref);
        return components == null ? null : (T) components.get(type);
    }

    public <T> void addComponent(Ref<S> ref, ComponentType<S, T> type, T component) {
        // Adding a component here tells no RefChangeSystem, unlike the Hytale server, whose store
        // calls onComponentAdded, or onComponentSet when one is replaced, on each RefChangeSystem
        // for that type whose query matches.
        entities.get(ref).put(type, component);
    }

    @SuppressWarnings("unchecked")
    public <T> T getResource(ResourceType<S, T> type) {
        return (T) resources.get(type);
    }

    public <T> void putResource(ResourceType<S, T> type, T resource) {
        resources.put(type, resource);
    }

    @SuppressWarnings("unchecked")
    public <E> void invoke(Ref<S> ref, E event) {
        Archetype<S> archetype = new Archetype<>(entities.get(ref).keySet());
        for (ISystem<S> system : List.copyOf(registry.getSystems())) {
            if (system instanceof EntityEventSystem<S, ?> eventSystem
                    && eventSystem.getEventType().isInstance(event)
                    && eventSystem.getQuery().test(archetype)) {
                ((EntityEventSystem<S, E>) eventSystem).handle(0, new ArchetypeChunk<>(List.of(ref)), this, new CommandBuffer<>(this), event);
            }
        }
    }

    public void tick(float dt) {
        List<ISystem<S>> systems = List.copyOf(registry.getSystems());
        for (int index = 0; index < systems.size(); index++) {
            if (systems.get(index) instanceof TickingSystem<S> tickingSystem) {
                tickingSystem.tick(dt, index, this);
            }
        }
    }
}
