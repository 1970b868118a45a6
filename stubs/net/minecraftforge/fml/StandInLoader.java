// Stand-in for Forge 36's mod loading (FML), a plain class written for this add-on: finds, constructs and sets up the mods.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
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
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/**
 * Loads the mods the way Forge does: scans com/braririx/** and com/github/standobyte/** on the class path,
 * constructs every @Mod class (RotP's "jojo" first) with its own mod bus, registers @Mod.EventBusSubscriber
 * classes, fires the registry events, common setup, attribute creation, starts the client and fires client setup.
 */
public final class StandInLoader {
    private static final String[] SCANNED_PACKAGES = {"com/braririx/", "com/github/standobyte/"};
    private static final String ROTP_ID = "jojo";

    private static StandInLoader instance;
    private static RuntimeException failure;
    private static FMLJavaModLoadingContext current;
    private static final Map<EntityType<? extends LivingEntity>, AttributeModifierMap> ATTRIBUTES = new LinkedHashMap<>();

    private final Map<String, Object> mods = new LinkedHashMap<>();
    private final Map<String, EventBus> modBuses = new LinkedHashMap<>();
    private final List<Class<?>> scanned = new ArrayList<>();
    private final List<String> unloadable = new ArrayList<>();
    private final Map<Class<?>, String> subscribers = new LinkedHashMap<>();
    private final List<String> steps = new ArrayList<>();

    private StandInLoader() {
    }

    /** Loads everything once per JVM; later calls return the same loader. */
    public static synchronized StandInLoader load() {
        if (instance != null) return instance;
        if (failure != null) throw new IllegalStateException("Mod loading failed earlier", failure);
        if (current != null) throw new IllegalStateException("StandInLoader.load() called while loading");
        StandInLoader loader = new StandInLoader();
        try {
            loader.run();
        } catch (RuntimeException e) {
            failure = e;
            throw e;
        } catch (Error e) {
            failure = new IllegalStateException(e);
            throw e;
        } finally {
            current = null;
        }
        instance = loader;
        return loader;
    }

    /** The loaded loader, or null before load() finished. */
    public static synchronized StandInLoader instance() {
        return instance;
    }

    /** The context of the mod being constructed or receiving a mod-bus event; null otherwise. */
    public static FMLJavaModLoadingContext currentContext() {
        return current;
    }

    /** Namespace for bare registry names: the mod being loaded, else "minecraft". */
    public static String activeNamespace() {
        FMLJavaModLoadingContext c = current;
        return c == null ? "minecraft" : c.modId();
    }

    /** What EntityAttributeCreationEvent put for this type, or null. */
    public static AttributeModifierMap attributes(EntityType<?> type) {
        synchronized (ATTRIBUTES) {
            return ATTRIBUTES.get(type);
        }
    }

    /** Everything EntityAttributeCreationEvent put, in order (plain). */
    public static Map<EntityType<? extends LivingEntity>, AttributeModifierMap> allAttributes() {
        synchronized (ATTRIBUTES) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(ATTRIBUTES));
        }
    }

    // ---- accessors for printing ----

    /** Mod instances in construction order (without Forge itself). */
    public List<Object> mods() {
        List<Object> out = new ArrayList<>(mods.values());
        out.remove(mods.get(ForgeMod.MOD_ID));
        return out;
    }

    /** Mod id → instance, in construction order (without Forge itself). */
    public Map<String, Object> modMap() {
        Map<String, Object> out = new LinkedHashMap<>(mods);
        out.remove(ForgeMod.MOD_ID);
        return out;
    }

    public List<String> modIds() {
        return new ArrayList<>(modMap().keySet());
    }

    public IEventBus modBus(String modId) {
        return modBuses.get(modId);
    }

    /** Registered @Mod.EventBusSubscriber classes, in registration order. */
    public List<Class<?>> subscribers() {
        return new ArrayList<>(subscribers.keySet());
    }

    /** "FORGE" or "MOD:<modid>" for a registered subscriber class. */
    public String subscriberBus(Class<?> cls) {
        return subscribers.get(cls);
    }

    public List<Class<?>> scannedClasses() {
        return Collections.unmodifiableList(scanned);
    }

    /** Class files found that could not be loaded (missing dependencies). */
    public List<String> unloadableClasses() {
        return Collections.unmodifiableList(unloadable);
    }

    /** The loading steps done, in order. */
    public List<String> steps() {
        return Collections.unmodifiableList(steps);
    }

    // ---- loading ----

    private void run() {
        net.minecraft.util.registry.Bootstrap.func_151354_b();
        steps.add("bootstrap");

        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = StandInLoader.class.getClassLoader();
        for (String name : findClassNames(cl)) {
            try {
                scanned.add(Class.forName(name, false, cl));
            } catch (ClassNotFoundException | LinkageError e) {
                unloadable.add(name + ": " + e);
            }
        }
        for (Class<?> c : scanned) CapabilityManager.INSTANCE.scan(c);
        steps.add("scan " + scanned.size() + " classes");

        // Forge itself: its attributes are registered by its own DeferredRegister.
        EventBus forgeBus = new EventBus("mod:" + ForgeMod.MOD_ID);
        modBuses.put(ForgeMod.MOD_ID, forgeBus);
        withMod(ForgeMod.MOD_ID, () -> mods.put(ForgeMod.MOD_ID, new ForgeMod(forgeBus)));

        List<Class<?>> modClasses = new ArrayList<>();
        for (Class<?> c : scanned) {
            Mod m = c.getAnnotation(Mod.class);
            if (m == null) continue;
            if (ROTP_ID.equals(m.value())) modClasses.add(0, c);
            else modClasses.add(c);
        }
        for (Class<?> c : modClasses) {
            String id = c.getAnnotation(Mod.class).value();
            if (modBuses.containsKey(id)) throw new IllegalStateException("Duplicate mod id " + id + " (" + c.getName() + ")");
            EventBus bus = new EventBus("mod:" + id);
            modBuses.put(id, bus);
            withMod(id, () -> mods.put(id, construct(c)));
            steps.add("construct " + id);
            withMod(id, () -> registerSubscribers(id, c, modClasses));
        }

        // Registry events: vanilla registries in fixed order, then custom ones in creation order.
        List<IForgeRegistry<?>> order = new ArrayList<>(Arrays.asList(ForgeRegistries.vanillaOrder()));
        Set<IForgeRegistry<?>> seen = new HashSet<>(order);
        for (ForgeRegistry<?> r : RegistryManager.ACTIVE.registries()) {
            if (seen.add(r)) order.add(r);
        }
        for (IForgeRegistry<?> reg : order) {
            for (String id : modBuses.keySet()) postRegister(id, reg);
            steps.add("register " + reg.getRegistryName());
        }

        List<ParallelDispatchEvent> common = new ArrayList<>();
        for (String id : modBuses.keySet()) {
            FMLCommonSetupEvent e = new FMLCommonSetupEvent(id);
            postOn(id, e);
            common.add(e);
        }
        runWork(common);
        steps.add("common setup");

        EntityAttributeCreationEvent attributeEvent = new EntityAttributeCreationEvent(ATTRIBUTES);
        for (String id : modBuses.keySet()) {
            synchronized (ATTRIBUTES) {
                postOn(id, attributeEvent);
            }
        }
        steps.add("entity attributes (" + ATTRIBUTES.size() + " types)");

        net.minecraft.client.Minecraft.start();
        steps.add("client started");
        List<ParallelDispatchEvent> client = new ArrayList<>();
        for (String id : modBuses.keySet()) {
            FMLClientSetupEvent e = new FMLClientSetupEvent(id);
            postOn(id, e);
            client.add(e);
        }
        runWork(client);
        steps.add("client setup");
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void postRegister(String id, IForgeRegistry<?> reg) {
        postOn(id, new RegistryEvent.Register(reg.getRegistryName(), (IForgeRegistry) reg));
    }

    private void postOn(String id, Event e) {
        withMod(id, () -> modBuses.get(id).post(e));
    }

    private void runWork(List<ParallelDispatchEvent> events) {
        for (ParallelDispatchEvent e : events) {
            withMod(e.modId(), e::runEnqueuedWork);
        }
    }

    private void withMod(String id, Runnable r) {
        FMLJavaModLoadingContext saved = current;
        current = new FMLJavaModLoadingContext(id, modBuses.get(id));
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

    /** Registers the @Mod.EventBusSubscriber classes that belong to this mod (the stand-in runs a client, so CLIENT ones too). */
    private void registerSubscribers(String id, Class<?> modClass, List<Class<?>> modClasses) {
        for (Class<?> c : scanned) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || subscribers.containsKey(c)) continue;
            String owner = sub.modid().isEmpty() ? ownerByPackage(c, modClasses) : sub.modid();
            if (!id.equals(owner)) continue;
            if (!Arrays.asList(sub.value()).contains(Dist.CLIENT)) continue;
            IEventBus bus = sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBuses.get(id) : MinecraftForge.EVENT_BUS;
            bus.register(c);
            subscribers.put(c, sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? "MOD:" + id : "FORGE");
        }
    }

    /** The mod whose main class shares the longest package prefix with c. */
    private static String ownerByPackage(Class<?> c, List<Class<?>> modClasses) {
        String best = null;
        int bestLen = -1;
        for (Class<?> m : modClasses) {
            String pkg = m.getName().substring(0, Math.max(0, m.getName().lastIndexOf('.')));
            if (c.getName().startsWith(pkg + ".") && pkg.length() > bestLen) {
                best = m.getAnnotation(Mod.class).value();
                bestLen = pkg.length();
            }
        }
        return best;
    }

    // ---- class path scanning ----

    private static Set<String> findClassNames(ClassLoader cl) {
        Set<File> roots = new LinkedHashSet<>();
        String cp = System.getProperty("java.class.path", "");
        for (String p : cp.split(File.pathSeparator)) {
            if (!p.isEmpty()) roots.add(new File(p).getAbsoluteFile());
        }
        if (cl instanceof URLClassLoader) {
            for (URL u : ((URLClassLoader) cl).getURLs()) {
                File f = toFile(u);
                if (f != null) roots.add(f.getAbsoluteFile());
            }
        }
        // Surefire starts tests through a manifest-only jar: ask the class loader where the packages are.
        for (String pkg : SCANNED_PACKAGES) {
            String dir = pkg.substring(0, pkg.length() - 1);
            try {
                Enumeration<URL> e = cl.getResources(dir);
                while (e.hasMoreElements()) {
                    File root = rootOf(e.nextElement(), dir);
                    if (root != null) roots.add(root.getAbsoluteFile());
                }
            } catch (IOException ignored) {
            }
        }
        Set<String> names = new TreeSet<>();
        for (File root : roots) {
            if (root.isDirectory()) scanDirectory(root.toPath(), names);
            else if (root.isFile() && root.getName().endsWith(".jar")) scanJar(root, names);
        }
        return names;
    }

    private static File rootOf(URL url, String dir) {
        String s = url.toString();
        if (s.startsWith("jar:")) {
            int bang = s.indexOf("!/");
            if (bang < 0) return null;
            try {
                return toFile(new URL(s.substring(4, bang)));
            } catch (IOException e) {
                return null;
            }
        }
        File f = toFile(url);
        if (f == null) return null;
        // f is <root>/com/braririx: go up once per path segment
        for (int i = 0; i < dir.split("/").length && f != null; i++) f = f.getParentFile();
        return f;
    }

    private static File toFile(URL u) {
        if (!"file".equals(u.getProtocol())) return null;
        try {
            return new File(u.toURI());
        } catch (URISyntaxException | IllegalArgumentException e) {
            try {
                return new File(URLDecoder.decode(u.getPath(), "UTF-8"));
            } catch (IOException ex) {
                return null;
            }
        }
    }

    private static boolean wanted(String path) {
        if (!path.endsWith(".class") || path.endsWith("module-info.class") || path.endsWith("package-info.class")) return false;
        for (String p : SCANNED_PACKAGES) {
            if (path.startsWith(p)) return true;
        }
        return false;
    }

    private static void scanDirectory(Path root, Set<String> names) {
        for (String pkg : SCANNED_PACKAGES) {
            Path dir = root.resolve(pkg);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.walk(dir)) {
                s.filter(Files::isRegularFile).forEach(p -> {
                    String rel = root.relativize(p).toString().replace(File.separatorChar, '/');
                    if (wanted(rel)) names.add(rel.substring(0, rel.length() - 6).replace('/', '.'));
                });
            } catch (IOException ignored) {
            }
        }
    }

    private static void scanJar(File jar, Set<String> names) {
        try (JarFile jf = new JarFile(jar)) {
            Enumeration<JarEntry> e = jf.entries();
            while (e.hasMoreElements()) {
                String n = e.nextElement().getName();
                if (wanted(n)) names.add(n.substring(0, n.length() - 6).replace('/', '.'));
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public String toString() {
        return "StandInLoader" + modIds() + " steps=" + steps;
    }
}
