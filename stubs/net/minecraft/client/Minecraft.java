// Stand-in for Minecraft 1.16.5's net.minecraft.client.Minecraft (SRG names), written for this add-on.
package net.minecraft.client;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.lang.reflect.Field;
import java.util.*;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

import com.github.standobyte.jojo.init.ModStatusEffects;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.client.entity.player.*;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.*;
import net.minecraft.entity.player.*;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;

    @Nullable public ClientPlayerEntity field_71439_g;
    @Nullable public ClientWorld field_71441_e;
    public final GameRenderer field_71460_t = new GameRenderer(this);
    public final FontRenderer field_71466_p = new FontRenderer();
    public boolean thirdPerson;

    /**
     * Fixed at 480 by 270 here; in the game the window's size follows the real window and its
     * settings.
     */
    private final MainWindow window = new MainWindow(480, 270);
    private final TextureManager textureManager = new TextureManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();
    private final EntityRendererManager renderManager;
    /**
     * Always zero in this stub, unlike the game, where it is the fraction of a tick elapsed,
     * between 0 and 1; with lerp(0, a, b) giving a, renderFrame places each entity at its
     * previous-tick position and yaw.
     */
    private final float partialTicks = 0.0F;
    private final BufferedImage screen = new BufferedImage(window.func_198107_o(), window.func_198087_p(), BufferedImage.TYPE_INT_ARGB);
    private List<DrawRecord> frameLog = new ArrayList<>();
    private final Deque<Entity> renderingEntities = new ArrayDeque<>();
    private final Deque<MatrixStack> renderingStacks = new ArrayDeque<>();
    private Entity frameSource;
    private ServerPlayerEntity localServerPlayer;
    private MinecraftServer connectedServer;

    private Minecraft() {
        instance = this;
        renderManager = new EntityRendererManager();
        clearScreen();
    }

    public static synchronized Minecraft start() {
        System.setProperty("java.awt.headless", "true");
        return instance != null ? instance : new Minecraft();
    }

    @Nullable public static Minecraft func_71410_x() { return instance; }

    public MainWindow func_228018_at_() { return window; }
    public TextureManager func_110434_K() { return textureManager; }
    public EntityRendererManager func_175598_ae() { return renderManager; }
    public ItemRenderer func_175599_af() { return itemRenderer; }
    public BlockRendererDispatcher func_175602_ab() { return blockRenderer; }
    public float func_184121_ak() { return partialTicks; }

    /**
     * Builds the client world by copying server entities directly; the game fills its client world
     * from packets the server sends.
     */
    public void connect(MinecraftServer server, ServerPlayerEntity serverPlayer) {
        field_71441_e = new ClientWorld();
        field_71439_g = new ClientPlayerEntity(field_71441_e, serverPlayer.func_110124_au(), serverPlayer.getName().getString());
        field_71439_g.func_145769_d(serverPlayer.func_145782_y());
        field_71441_e.addEntity(field_71439_g);
        localServerPlayer = serverPlayer;
        connectedServer = server;
        syncFromServer(server);
    }

    @Nullable public Entity clientTwin(Entity serverEntity) {
        return field_71441_e == null ? null : field_71441_e.func_73045_a(serverEntity.func_145782_y());
    }

    // Twins share ids; effects: all for the local player, tracked ones for others.
    public void syncFromServer(MinecraftServer server) {
        ClientWorld world = field_71441_e;
        if (world == null || server != connectedServer) return;
        Set<Integer> alive = new HashSet<>();
        for (Entity s : server.overworld().entities()) {
            if (s.field_70128_L) continue;
            Entity c = world.func_73045_a(s.func_145782_y());
            if (c != null && c.func_200600_R() != s.func_200600_R()) {
                world.removeEntity(c);
                c = null;
            }
            if (c == null) {
                c = s instanceof PlayerEntity ? (s == localServerPlayer ? field_71439_g
                        : new RemoteClientPlayerEntity(world, s.func_110124_au(), ((PlayerEntity) s).getName().getString()))
                        : s.func_200600_R().func_200721_a(world);
                if (c == null) continue;
                c.func_145769_d(s.func_145782_y());
                c.func_184221_a(s.func_110124_au());
                copyState(s, c);
                c.field_70169_q = s.func_226277_ct_(); c.field_70167_r = s.func_226278_cu_(); c.field_70166_s = s.func_226281_cx_();
                world.addEntity(c);
            } else {
                copyState(s, c);
            }
            alive.add(s.func_145782_y());
        }
        for (Entity c : world.entities()) {
            if (c != field_71439_g && !alive.contains(c.func_145782_y())) world.removeEntity(c);
        }
    }

    private void copyState(Entity s, Entity c) {
        c.field_70169_q = s.field_70169_q; c.field_70167_r = s.field_70167_r; c.field_70166_s = s.field_70166_s;
        c.func_70107_b(s.func_226277_ct_(), s.func_226278_cu_(), s.func_226281_cx_());
        c.field_70177_z = s.field_70177_z; c.field_70125_A = s.field_70125_A;
        c.field_70126_B = s.field_70126_B; c.field_70127_C = s.field_70127_C;
        c.func_213317_d(s.func_213322_ci());
        c.func_189654_d(s.hasNoGravity());
        c.setInvisible(s.func_82150_aj());
        c.func_184195_f(s.isGlowing());
        c.setSneaking(s.isSneaking());
        c.func_70031_b(s.isSprinting());
        c.func_204711_a(s.isSwimming());
        c.func_213301_b(s.getPose());
        EntityDataManager to = dataManager(c);
        for (Map.Entry<Integer, Object> e : dataManager(s).values().entrySet()) to.setRaw(e.getKey(), e.getValue());
        if (s instanceof LivingEntity && c instanceof LivingEntity) {
            LivingEntity ls = (LivingEntity) s, lc = (LivingEntity) c;
            lc.field_70761_aq = ls.field_70761_aq; lc.field_70760_ar = ls.field_70760_ar;
            lc.field_70759_as = ls.field_70759_as; lc.field_70758_at = ls.field_70758_at;
            lc.field_184619_aG = ls.field_184619_aG; lc.field_70721_aZ = ls.field_70721_aZ; lc.field_184618_aE = ls.field_184618_aE;
            lc.field_82175_bq = ls.field_82175_bq; lc.field_70737_aN = ls.field_70737_aN;
            copyEffects(ls, lc, c == field_71439_g);
            lc.func_70606_j(ls.func_110143_aJ());
        }
    }

    private static EntityDataManager dataManager(Entity e) {
        try {
            Field f = Entity.class.getDeclaredField("field_70180_af");
            f.setAccessible(true);
            return (EntityDataManager) f.get(e);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static void copyEffects(LivingEntity s, LivingEntity c, boolean all) {
        Map<Effect, EffectInstance> wanted = new HashMap<>();
        for (EffectInstance e : s.getActivePotionEffects()) {
            if (all || ModStatusEffects.isTracked(e.func_188419_a())) wanted.put(e.func_188419_a(), e);
        }
        for (EffectInstance e : new ArrayList<>(c.getActivePotionEffects())) {
            if (!wanted.containsKey(e.func_188419_a())) c.func_195063_d(e.func_188419_a());
        }
        for (EffectInstance w : wanted.values()) {
            EffectInstance have = c.func_70660_b(w.func_188419_a());
            if (have != null && have.func_76458_c() == w.func_76458_c()) continue;
            if (have != null) c.func_195063_d(w.func_188419_a());
            c.func_195064_c(new EffectInstance(w.func_188419_a(), w.func_76459_b(), w.func_76458_c(), w.func_82720_e(), w.func_188418_e()));
        }
    }

    /**
     * Only posts the two client tick events around ticking entities; the game's tick also handles
     * input, screens, sound and the network.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71441_e != null) field_71441_e.tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * Makes no OpenGL calls: it clears the screen image, starts a new frameLog, runs each entity's
     * renderer and then posts the world-last and overlay events.
     */
    public void renderFrame() {
        frameLog = new ArrayList<>();
        field_71466_p.drawn.clear();
        clearScreen();
        if (field_71441_e == null) return;
        float pt = partialTicks;
        Vector3d cam = field_71460_t.func_215316_n().func_216785_c();
        IRenderTypeBuffer.Impl buffer = new IRenderTypeBuffer.Impl();
        for (Entity e : field_71441_e.entities()) {
            if (e.field_70128_L || (e == field_71439_g && !thirdPerson)) continue;
            EntityRenderer<? super Entity> renderer = renderManager.func_78713_a(e);
            if (renderer == null) continue;
            MatrixStack ms = new MatrixStack();
            ms.func_227861_a_(lerp(pt, e.field_70169_q, e.func_226277_ct_()) - cam.field_72450_a,
                    lerp(pt, e.field_70167_r, e.func_226278_cu_()) - cam.field_72448_b,
                    lerp(pt, e.field_70166_s, e.func_226281_cx_()) - cam.field_72449_c);
            frameSource = e;
            try {
                // Every entity gets full-bright packed light here; the game passes the light at
                // the entity's position.
                renderer.func_225623_a_(e, (float) lerp(pt, e.field_70126_B, e.field_70177_z), pt, ms, buffer, 15728880);
            } finally {
                frameSource = null;
            }
        }
        MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(new MatrixStack(), pt));
        MatrixStack gui = new MatrixStack();
        if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(gui, pt, RenderGameOverlayEvent.ElementType.ALL))) {
            MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(gui, pt, RenderGameOverlayEvent.ElementType.ALL));
        }
    }

    private static double lerp(float t, double a, double b) { return a + t * (b - a); }

    public BufferedImage screen() { return screen; }

    public void clearScreen() {
        Graphics2D g = screen.createGraphics();
        g.setColor(new java.awt.Color(0xFF78A7FF, true));
        g.fillRect(0, 0, screen.getWidth(), screen.getHeight());
        g.dispose();
    }

    public void saveScreenshot(File file) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        ImageIO.write(screen, "png", file);
    }

    public List<DrawRecord> frameLog() { return Collections.unmodifiableList(frameLog); }

    public void beginEntity(Entity entity, MatrixStack ms) {
        renderingEntities.push(entity);
        renderingStacks.push(ms);
    }

    public void endEntity() {
        renderingEntities.pop();
        renderingStacks.pop();
    }

    public void record(DrawRecord r) {
        r.entity = renderingEntities.peek();
        r.source = frameSource != null ? frameSource : renderingEntities.peekLast();
        if (r.matrix == null && !renderingStacks.isEmpty()) r.matrix = renderingStacks.peek().lastMatrix();
        frameLog.add(r);
    }

    public static final class DrawRecord {
        public final String kind;
        @Nullable public final Object model;
        @Nullable public final ResourceLocation texture;
        public final List<String> parts;
        public final float red, green, blue, alpha;
        @Nullable public final ItemStack item;
        @Nullable public final BlockState block;
        public final int light;
        @Nullable public Entity entity, source;
        @Nullable public float[] matrix;

        private DrawRecord(String kind, Object model, ResourceLocation texture, List<String> parts, float r, float g, float b, float a,
                ItemStack item, BlockState block, int light, float[] matrix) {
            this.kind = kind; this.model = model; this.texture = texture;
            this.parts = Collections.unmodifiableList(new ArrayList<>(parts));
            red = r; green = g; blue = b; alpha = a;
            this.item = item; this.block = block; this.light = light; this.matrix = matrix;
        }

        public static DrawRecord model(Object model, ResourceLocation texture, List<String> parts, float r, float g, float b, float a) {
            return new DrawRecord("model", model, texture, parts, r, g, b, a, null, null, 0, null);
        }

        public static DrawRecord sprite(ItemStack item, ResourceLocation texture, int light) {
            return new DrawRecord("sprite", null, texture, Collections.emptyList(), 1, 1, 1, 1, item, null, light, null);
        }

        public static DrawRecord block(BlockState state, float[] matrix, int light) {
            return new DrawRecord("block", null, null, Collections.emptyList(), 1, 1, 1, 1, null, state, light, matrix);
        }

        @Override
        public String toString() {
            String what = model != null ? model.getClass().getSimpleName() : item != null ? String.valueOf(item) : String.valueOf(block);
            return kind + "[" + what + " tex=" + texture + " parts=" + parts + " rgba=" + red + "," + green + "," + blue + "," + alpha
                    + " entity=" + entity + " source=" + source + "]";
        }
    }
}
