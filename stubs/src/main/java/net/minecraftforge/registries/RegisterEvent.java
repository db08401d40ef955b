// Stand-in for Forge's RegisterEvent (not the real class): posted once per registry on the mod bus.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final ResourceKey<? extends Registry<?>> registryKey;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey) { this.registryKey = registryKey; }

    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }

    public <T> T register(ResourceKey<? extends Registry<T>> key, ResourceLocation id, Supplier<T> value) {
        // Forge ignores keys other than the event's, but this registers any key.
        return MappedRegistry.get(key).register(id, value.get());
    }
}
