/*
 * Stand-in for the Hytale server: keeps the systems and the components with their codecs that
 * plugins register for one kind of store; every store of that kind runs these systems.
 */
package com.hypixel.hytale.component;

import com.hypixel.hytale.codec.builder.BuilderCodec;
import com.hypixel.hytale.component.system.ISystem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ComponentRegistry<S> {
    private final List<ISystem<S>> systems = new ArrayList<>();
    private final Map<String, BuilderCodec<?>> codecs = new LinkedHashMap<>();

    public void registerSystem(ISystem<S> system) {
        systems.add(system);
    }

    public <T extends Component<S>> ComponentType<S, T> registerComponent(Class<T> componentClass, String id, BuilderCodec<T> codec) {
        codecs.put(id, codec);
        return new ComponentType<>(id);
    }

    public List<ISystem<S>> getSystems() {
        return systems;
    }
}
