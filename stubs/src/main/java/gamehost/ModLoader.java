// Host machinery (not part of the game's API): the stand-in mod loader. It finds each mod by its
// META-INF/mods.toml, scans the mod's classes for the @Mod class and the event bus subscribers of either
// loader, registers the subscribers on the right bus for this side, and constructs the mod.
package gamehost;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;

public final class ModLoader {
    private ModLoader() {
    }

    /** Loads every mod found on the class path for one side. */
    public static void loadMods(boolean client) throws Exception {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Config toml;
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                toml = new TomlParser().parse(reader);
            }
            // Only the first [[mods]] entry is read in this stub, so a mods.toml that lists
            // several mods loads just one of them; the real loader loads every entry.
            String modId = toml.<List<Config>>get("mods").get(0).get("modId");
            Path root = url.getProtocol().equals("jar")
                    ? FileSystems.newFileSystem(Path.of(url.getPath().substring(5, url.getPath().indexOf('!')))).getPath("/")
                    : Path.of(url.toURI()).getParent().getParent();
            ModList.get().add(modId, root);
            Language.addNamespace(modId);
            Class<?> modClass = null;
            for (Class<?> type : scan(root, loader)) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) modClass = type;
                Mod.EventBusSubscriber forge = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (forge != null && forge.modid().equals(modId) && List.of(forge.value()).contains(client ? net.minecraftforge.api.distmarker.Dist.CLIENT : net.minecraftforge.api.distmarker.Dist.DEDICATED_SERVER)) {
                    registerForge(type, forge.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS);
                    Out.line("subscribed " + type.getSimpleName() + " on the " + forge.bus() + " bus");
                }
                EventBusSubscriber neo = type.getAnnotation(EventBusSubscriber.class);
                if (neo != null && neo.modid().equals(modId) && List.of(neo.value()).contains(client ? net.neoforged.api.distmarker.Dist.CLIENT : net.neoforged.api.distmarker.Dist.DEDICATED_SERVER)) {
                    // Every NeoForge subscriber goes on the mod bus here, whatever neo.bus() says;
                    // NeoForge puts subscribers for its default GAME bus on NeoForge.EVENT_BUS.
                    modBus.register(type);
                    Out.line("subscribed " + type.getSimpleName() + " on the " + neo.bus() + " bus");
                }
            }
            if (modClass == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class in " + root);
            ModLoadingContext.get().setActiveModId(modId);
            // Only a no-argument constructor is used here; NeoForge can also pass the mod bus, the
            // ModContainer or the Dist to a mod's constructor.
            modClass.getConstructor().newInstance();
            Out.line("loaded mod " + modId + " (" + modClass.getName() + ")");
        }
    }

    private static List<Class<?>> scan(Path root, ClassLoader loader) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
            }
        }
        return classes;
    }

    /** The older loader's subscribers: each static @SubscribeEvent method listens to its parameter's event type. */
    @SuppressWarnings("unchecked")
    private static void registerForge(Class<?> type, IEventBus bus) {
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
            if (!Modifier.isStatic(method.getModifiers())) throw new IllegalArgumentException(method + " must be static");
            // Every listener is added with NORMAL priority and receiveCanceled false, whatever its
            // @SubscribeEvent annotation asks; the real bus honours the annotation's priority and
            // receiveCanceled.
            bus.addListener(EventPriority.NORMAL, false, (Class<Event>) method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException exception) {
                    throw exception.getCause() instanceof RuntimeException runtime ? runtime : new IllegalStateException(exception.getCause());
                } catch (IllegalAccessException exception) {
                    throw new IllegalStateException(exception);
                }
            });
        }
    }
}
