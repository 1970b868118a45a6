// Stand-in for Forge 36's mod loading (FML), a plain class written for this add-on: finds, constructs and sets up the mods.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

public final class StandInLoader {
    private static final String[] SCANNED_PACKAGES = {"com/braririx/", "com/github/standobyte/"};

    private static StandInLoader instance;
    private static RuntimeException failure;
    private static FMLJavaModLoadingContext current;
    private static final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> ATTRIBUTES = new LinkedHashMap<>();

    private final Map<String, Object> mods = new LinkedHashMap<>();
    private final Map<String, EventBus> modBuses = new LinkedHashMap<>();
    private final List<Class<?>> scanned = new ArrayList<>();
    private final Map<Class<?>, String> subscribers = new LinkedHashMap<>();

    private StandInLoader() {
    }

    /** Loads everything once per JVM; later calls return the same loader. */
    public static synchronized StandInLoader load() {
        if (instance != null) return instance;
        if (failure != null) throw new IllegalStateException("Mod loading failed earlier", failure);
        StandInLoader loader = new StandInLoader();
        try {
            loader.run();
        } catch (RuntimeException e) {
            throw failure = e;
        } catch (Error e) {
            failure = new IllegalStateException(e);
            throw e;
        } finally {
            current = null;
        }
        return instance = loader;
    }

    /** The context of the mod being constructed or receiving a mod-bus event; null otherwise. */
    public static FMLJavaModLoadingContext currentContext() { return current; }

    /** What EntityAttributeCreationEvent put for this type, or null. */
    public static AttributeModifierMap attributes(EntityType<?> type) {
        synchronized (ATTRIBUTES) {
            return ATTRIBUTES.get(type);
        }
    }

    public static Map<EntityType<? extends LivingEntity>, AttributeModifierMap> allAttributes() {
        synchronized (ATTRIBUTES) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(ATTRIBUTES));
        }
    }

    public List<String> modIds() {
        List<String> out = new ArrayList<>(mods.keySet());
        out.remove(ForgeMod.MOD_ID);
        return out;
    }

    public List<Class<?>> subscribers() { return new ArrayList<>(subscribers.keySet()); }

    /** "FORGE" or "MOD:<modid>" for a registered subscriber class. */
    public String subscriberBus(Class<?> cls) { return subscribers.get(cls); }

    private void run() {
        net.minecraft.util.registry.Bootstrap.func_151354_b();
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = StandInLoader.class.getClassLoader();
        // Mods are found by scanning the class path under SCANNED_PACKAGES for @Mod classes, where
        // FML reads each mod file's mods.toml.
        for (String name : findClassNames(cl)) {
            try {
                scanned.add(Class.forName(name, false, cl));
            } catch (ClassNotFoundException | LinkageError ignored) {
            }
        }
        for (Class<?> c : scanned) CapabilityManager.INSTANCE.scan(c);

        // Forge itself: its attributes are registered by its own DeferredRegister.
        modBuses.put(ForgeMod.MOD_ID, new EventBus());
        withMod(ForgeMod.MOD_ID, () -> mods.put(ForgeMod.MOD_ID, new ForgeMod(modBuses.get(ForgeMod.MOD_ID))));

        List<Class<?>> modClasses = new ArrayList<>();
        for (Class<?> c : scanned) {
            Mod m = c.getAnnotation(Mod.class);
            // The other mods keep scan order, whereas FML sorts mods by their declared
            // dependencies.
            if (m != null) modClasses.add("jojo".equals(m.value()) ? 0 : modClasses.size(), c); // RotP first
        }
        for (Class<?> c : modClasses) {
            String id = c.getAnnotation(Mod.class).value();
            modBuses.put(id, new EventBus());
            withMod(id, () -> {
                mods.put(id, construct(c));
                registerSubscribers(id);
            });
        }

        // Registry events: vanilla registries in fixed order, then custom ones in creation order.
        Set<IForgeRegistry<?>> order = new LinkedHashSet<>(Arrays.asList(ForgeRegistries.vanillaOrder()));
        order.addAll(RegistryManager.ACTIVE.registries());
        for (IForgeRegistry<?> reg : order) {
            for (String id : modBuses.keySet()) postOn(id, register(reg));
        }

        List<ParallelDispatchEvent> common = new ArrayList<>();
        // Each mod's setup listeners run one after another on this thread, and the queued work
        // runs afterwards; FML runs the mods' listeners in parallel on worker threads.
        for (String id : modBuses.keySet()) common.add(postOn(id, new FMLCommonSetupEvent(id)));
        runWork(common);

        EntityAttributeCreationEvent attributeEvent = new EntityAttributeCreationEvent(ATTRIBUTES);
        for (String id : modBuses.keySet()) {
            synchronized (ATTRIBUTES) {
                postOn(id, attributeEvent);
            }
        }

        net.minecraft.client.Minecraft.start();
        List<ParallelDispatchEvent> client = new ArrayList<>();
        for (String id : modBuses.keySet()) client.add(postOn(id, new FMLClientSetupEvent(id)));
        runWork(client);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Event register(IForgeRegistry<?> reg) {
        return new RegistryEvent.Register(reg.getRegistryName(), (IForgeRegistry) reg);
    }

    private <E extends Event> E postOn(String id, E e) {
        withMod(id, () -> modBuses.get(id).post(e));
        return e;
    }

    private void runWork(List<ParallelDispatchEvent> events) {
        for (ParallelDispatchEvent e : events) withMod(e.modId(), e::runEnqueuedWork);
    }

    private void withMod(String id, Runnable r) {
        FMLJavaModLoadingContext saved = current;
        current = new FMLJavaModLoadingContext(modBuses.get(id));
        try {
            r.run();
        } finally {
            current = saved;
        }
    }

    private static Object construct(Class<?> c) {
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException("Constructing mod " + c.getName() + " failed", cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot construct mod " + c.getName() + " (needs a no-argument constructor)", e);
        }
    }

    /** Registers this mod's @Mod.EventBusSubscriber classes (the stand-in runs a client, so CLIENT ones too). */
    private void registerSubscribers(String id) {
        for (Class<?> c : scanned) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // A subscriber that leaves modid at its default empty string never matches an id here
            // and so is never registered, whereas FML uses the id of the mod the class belongs to.
            if (sub == null || subscribers.containsKey(c) || !id.equals(sub.modid()) || !Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
            boolean mod = sub.bus() == Mod.EventBusSubscriber.Bus.MOD;
            (mod ? modBuses.get(id) : MinecraftForge.EVENT_BUS).register(c);
            subscribers.put(c, mod ? "MOD:" + id : "FORGE");
        }
    }

    private static Set<String> findClassNames(ClassLoader cl) {
        Set<File> roots = new LinkedHashSet<>();
        for (String p : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!p.isEmpty()) roots.add(new File(p).getAbsoluteFile());
        }
        // Surefire starts tests through a manifest-only jar: ask the class loader where the packages are.
        for (String pkg : SCANNED_PACKAGES) {
            try {
                for (URL u : Collections.list(cl.getResources(pkg.substring(0, pkg.length() - 1)))) {
                    String s = u.toString();
                    int bang = s.indexOf("!/");
                    if (s.startsWith("jar:")) addRoot(roots, bang < 0 ? null : toFile(new URL(s.substring(4, bang))), 0);
                    else addRoot(roots, toFile(u), pkg.split("/").length);
                }
            } catch (IOException ignored) {
            }
        }
        Set<String> names = new TreeSet<>();
        for (File root : roots) {
            if (root.isDirectory()) {
                for (String pkg : SCANNED_PACKAGES) {
                    Path dir = root.toPath().resolve(pkg);
                    if (!Files.isDirectory(dir)) continue;
                    try (Stream<Path> s = Files.walk(dir)) {
                        s.filter(Files::isRegularFile).forEach(p -> addName(names, root.toPath().relativize(p).toString().replace(File.separatorChar, '/')));
                    } catch (IOException ignored) {
                    }
                }
            } else if (root.isFile() && root.getName().endsWith(".jar")) {
                try (JarFile jf = new JarFile(root)) {
                    jf.stream().forEach(e -> addName(names, e.getName()));
                } catch (IOException ignored) {
                }
            }
        }
        return names;
    }

    /** Adds f, going up `levels` parent directories first (a package directory → its class path root). */
    private static void addRoot(Set<File> roots, File f, int levels) {
        for (int i = 0; i < levels && f != null; i++) f = f.getParentFile();
        if (f != null) roots.add(f.getAbsoluteFile());
    }

    private static File toFile(URL u) {
        if (!"file".equals(u.getProtocol())) return null;
        try {
            return new File(u.toURI());
        } catch (Exception e) {
            return null;
        }
    }

    private static void addName(Set<String> names, String path) {
        if (!path.endsWith(".class") || path.endsWith("module-info.class") || path.endsWith("package-info.class")) return;
        for (String p : SCANNED_PACKAGES) {
            if (path.startsWith(p)) names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }

    @Override
    public String toString() { return "StandInLoader" + modIds(); }
}
