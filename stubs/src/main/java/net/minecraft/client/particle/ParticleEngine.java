// Stand-in for Minecraft's ParticleEngine (not the real class): providers by particle type, their sprite sets read
// from assets/<ns>/particles/<id>.json, and particles made and ticked.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new LinkedHashMap<>();
    private final Map<ParticleType<?>, List<TextureAtlasSprite>> spriteSets = new LinkedHashMap<>();

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    /** Registers a provider built from the type's sprite set, whose sprites are read from its particle JSON. */
    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        spriteSets.put(type, sprites);
        // Picks sprite age*(n-1)/lifetime, so age 5 of lifetime 10 with three sprites gives index
        // 1; Minecraft has no guard against a zero lifetime.
        providers.put(type, registration.create((age, lifetime) -> sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime))));
    }

    /** Reads the texture list of every registered sprite set; a missing file fails as the particle engine does. */
    public void loadSpriteSets() {
        spriteSets.forEach((type, sprites) -> {
            ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
            String path = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
            try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null) throw new IllegalStateException("Missing texture list for particle " + id);
                sprites.clear();
                for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("textures")) {
                    // Sprites hold only their name, and no atlas is built.
                    sprites.add(new TextureAtlasSprite(new ResourceLocation(texture.getAsString())));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public Map<ParticleType<?>, ParticleProvider<?>> providers() { return providers; }

    /** createParticle, through the type's provider */
    @SuppressWarnings("unchecked")
    @Nullable public <T extends ParticleOptions> Particle createParticle(T options, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        return provider == null ? null : provider.m_6966_(options, level, x, y, z, dx, dy, dz);
    }
}
