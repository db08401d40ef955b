// Stand-in for the game host that loads a Forge mod (not the real loader): boots once per JVM, finds the mod by its
// mods.toml, builds it, registers its subscribers, fills the registries, loads its data, runs the client events and
// JEI plugins; main prints what was loaded.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.JeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
    private static boolean booted;
    public static String modId;
    public static Object mod;
    private static final List<Class<?>> modClasses = new ArrayList<>();
    public static final List<String> subscribers = new ArrayList<>();
    public static final Map<String, LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>> playerRenderers = new LinkedHashMap<>();

    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        try {
            load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException | URISyntaxException e) {
            throw new IllegalStateException("The mod could not be loaded", e);
        }
    }

    private static void load() throws IOException, ReflectiveOperationException, URISyntaxException {
        ClassLoader loader = Host.class.getClassLoader();
        // 1. mods.toml, and the mod's classes in the classpath entry that holds it
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        String tomlText;
        try (InputStream in = toml.openStream()) { tomlText = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(tomlText);
        if (!id.find()) throw new IllegalStateException("mods.toml names no modId");
        // Only the first modId in mods.toml is taken, so one mod is loaded; FML loads each
        // [[mods]] entry the file lists.
        modId = id.group(1);
        String root = toml.toString().substring(0, toml.toString().length() - "META-INF/mods.toml".length());
        Class<?> modClass = null;
        for (String file : list(new URL(root), "")) {
            if (!file.endsWith(".class") || file.endsWith("module-info.class")) continue;
            // Every class file of the entry is loaded here, though not initialised; FML finds @Mod
            // and subscriber classes from scanned bytecode annotations instead.
            Class<?> type = Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, loader);
            modClasses.add(type);
            Mod mark = type.getAnnotation(Mod.class);
            if (mark != null && mark.value().equals(modId)) modClass = type;
        }
        if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class beside " + toml);

        // 2. the vanilla content, the mod bus and the mod itself
        Class.forName(Items.class.getName(), true, loader);
        Class.forName(Blocks.class.getName(), true, loader);
        DamageTypes.bootstrap();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        mod = modClass.getDeclaredConstructor().newInstance();

        // 3. @Mod.EventBusSubscriber classes on their bus (client ones too: this is client and server at once)
        for (Class<?> type : modClasses) {
            Mod.EventBusSubscriber mark = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (mark == null || !(mark.modid().isEmpty() || mark.modid().equals(modId))) continue;
            (mark.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }

        // 4. one RegisterEvent per registry, in the host's order
        for (ResourceKey<?> key : List.copyOf(MappedRegistry.ALL.keySet())) {
            if (!key.equals(Registries.f_268580_)) modBus.post(new RegisterEvent(registryKey(key)));
        }

        // 5. data, as a datapack is loaded, and the language
        forEachResource(loader, "data", (path, json) -> {
            String[] parts = path.split("/", 4);
            if (parts.length < 4 || !path.endsWith(".json")) return;
            String name = parts[3].substring(0, parts[3].length() - 5);
            if (parts[2].equals("damage_type")) {
                JsonObject object = json.getAsJsonObject();
                // Only message_id and exhaustion are read, with exhaustion falling back to 0;
                // Minecraft's damage type format requires exhaustion and scaling and also reads
                // effects and death_message_type.
                ForgeRegistries.DAMAGE_TYPES.register(new ResourceLocation(parts[1], name),
                    new DamageType(object.get("message_id").getAsString(), object.has("exhaustion") ? object.get("exhaustion").getAsFloat() : 0f));
            }
        });
        forEachResource(loader, "data", (path, json) -> {
            String[] parts = path.split("/", 4);
            if (parts.length < 4 || !path.endsWith(".json")) return;
            String name = parts[3].substring(0, parts[3].length() - 5);
            // Only block and item tags are read; Minecraft loads tags for other registries too,
            // such as entity types and fluids.
            if (parts[2].equals("tags") && (name.startsWith("blocks/") || name.startsWith("items/"))) {
                List<String> values = new ArrayList<>();
                for (JsonElement value : json.getAsJsonObject().getAsJsonArray("values")) {
                    // The required flag of an object entry is ignored; in Minecraft an entry
                    // marked required false may name something absent without failing the tag.
                    values.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
                }
                ResourceLocation tag = new ResourceLocation(parts[1], name.substring(name.indexOf('/') + 1));
                TagKey.add(name.startsWith("blocks/") ? new TagKey<>(Registries.BLOCK, tag) : new TagKey<>(Registries.ITEM, tag), values,
                    json.getAsJsonObject().has("replace") && json.getAsJsonObject().get("replace").getAsBoolean());
            }
        });
        forEachResource(loader, "data", (path, json) -> {
            String[] parts = path.split("/", 4);
            if (parts.length < 4 || !parts[2].equals("recipes") || !path.endsWith(".json")) return;
            ResourceLocation recipeId = new ResourceLocation(parts[1], parts[3].substring(0, parts[3].length() - 5));
            try {
                // A conditions block in the recipe is not checked here, whereas Forge skips a
                // recipe whose conditions do not hold.
                ResourceLocation type = new ResourceLocation(json.getAsJsonObject().get("type").getAsString());
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(type);
                if (serializer == null) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "'");
                RecipeManager.HOST.add(serializer.m_6729_(recipeId, json.getAsJsonObject()));
            } catch (RuntimeException e) {
                System.err.println("Parsing error loading recipe " + recipeId + ": " + e.getMessage());
            }
        });
        forEachResource(loader, "assets", (path, json) -> {
            // Only en_us is loaded; the game loads en_us and then lays the selected language over
            // it.
            if (path.matches("assets/[^/]+/lang/en_us\\.json")) {
                json.getAsJsonObject().entrySet().forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
            }
        });

        // 6. the client side
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        modBus.post(setup);
        setup.runQueuedWork();
        modBus.post(new RegisterParticleProvidersEvent(Minecraft.m_91087_().particleEngine));
        Minecraft.m_91087_().particleEngine.loadSpriteSets();
        playerRenderers.put("default", new LivingEntityRenderer<>(new PlayerModel<>(false)));
        playerRenderers.put("slim", new LivingEntityRenderer<>(new PlayerModel<>(true)));
        modBus.post(new EntityRenderersEvent.AddLayers(playerRenderers));
        modBus.post(new RegisterRecipeBookCategoriesEvent());

        // 7. JEI
        List<IModPlugin> plugins = new ArrayList<>();
        for (Class<?> type : modClasses) {
            if (type.isAnnotationPresent(JeiPlugin.class)) plugins.add((IModPlugin) type.getDeclaredConstructor().newInstance());
        }
        // Only @JeiPlugin classes of this mod's classpath entry become plugins; JEI collects them
        // from every loaded mod.
        JeiRuntime.INSTANCE.load(plugins);

        ((EventBus) modBus).listenerNames().stream().filter(n -> !n.startsWith("net.minecraftforge.")).forEach(n -> subscribers.add("mod bus: " + n));
        ((EventBus) MinecraftForge.EVENT_BUS).listenerNames().forEach(n -> subscribers.add("game bus: " + n));
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<? extends Registry<T>> registryKey(ResourceKey<?> key) { return (ResourceKey<? extends Registry<T>>) key; }

    /** Every JSON file under folder in every classpath entry, with its path from the entry's root. */
    private static void forEachResource(ClassLoader loader, String folder, BiConsumer<String, JsonElement> action) throws IOException, URISyntaxException {
        for (URL url : Collections.list(loader.getResources(folder))) {
            String root = url.toString().substring(0, url.toString().length() - folder.length());
            for (String file : list(new URL(root), folder + "/")) {
                if (!file.endsWith(".json")) continue;
                try (InputStream in = new URL(root + file).openStream()) {
                    action.accept(file, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
                }
            }
        }
    }

    /** The files of a classpath entry (a folder or a jar) under prefix, as paths from its root. */
    private static List<String> list(URL root, String prefix) throws IOException, URISyntaxException {
        List<String> files = new ArrayList<>();
        if (root.getProtocol().equals("jar")) {
            try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(prefix) && !n.endsWith("/")).sorted().forEach(files::add);
            }
        } else {
            Path base = Paths.get(root.toURI());
            Path start = base.resolve(prefix);
            if (!Files.isDirectory(start)) return files;
            try (Stream<Path> walk = Files.walk(start)) {
                walk.filter(Files::isRegularFile).map(p -> base.relativize(p).toString().replace('\\', '/')).sorted().forEach(files::add);
            }
        }
        return files;
    }

    public static void main(String[] args) {
        boot();
        System.out.println("Loaded mod " + modId + " (" + mod.getClass().getName() + ")");
        MappedRegistry.ALL.forEach((key, registry) -> {
            List<String> ids = registry.entries().keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(Object::toString).toList();
            if (!ids.isEmpty()) System.out.println("Registry " + key.location() + ": " + ids.size() + " entries " + ids);
        });
        ForgeRegistries.CREATIVE_MODE_TABS.entries().forEach((tabId, tab) -> {
            System.out.println("Creative tab " + tabId + " \"" + tab.getTitle().getString() + "\", icon " + tab.getIconItem().m_41720_() + ":");
            tab.getDisplayItems().forEach(stack -> System.out.println("  " + stack.m_41720_()));
        });
        for (Recipe<?> recipe : RecipeManager.HOST.all().values()) {
            System.out.println("Recipe " + recipe.m_6423_() + " (" + ForgeRegistries.RECIPE_TYPES.getKey(recipe.m_6671_()) + ") -> " + recipe.m_8043_(null));
        }
        subscribers.forEach(name -> System.out.println("Subscriber " + name));
        JeiRuntime jei = JeiRuntime.INSTANCE;
        jei.plugins.keySet().forEach(uid -> System.out.println("JEI plugin " + uid));
        jei.categories.forEach(category -> System.out.println("JEI category " + category.getRecipeType().uid() + " \"" + category.getTitle().getString()
            + "\": " + jei.recipes.getOrDefault(category.getRecipeType(), List.of()).size() + " recipes, catalysts "
            + jei.catalysts.getOrDefault(category.getRecipeType(), List.of())));
    }
}
