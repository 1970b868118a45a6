// Stand-in for Minecraft 1.16.5's net.minecraft.client.Minecraft (SRG names), written for this add-on.
package net.minecraft.client;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

import com.github.standobyte.jojo.init.ModStatusEffects;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.entity.player.RemoteClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * The headless client: a window size, a screen image that 2D drawing paints, a client world whose
 * entities mirror the integrated server's (same ids), client ticks, and frames whose 3D model
 * draws are recorded in a frame log.
 */
public class Minecraft {
    public static final int SKY_COLOR = 0xFF78A7FF;
    private static Minecraft instance;

    /** player */
    @Nullable public ClientPlayerEntity field_71439_g;
    /** world */
    @Nullable public ClientWorld field_71441_e;
    /** gameRenderer */
    public final GameRenderer field_71460_t;
    /** fontRenderer */
    public final FontRenderer field_71466_p;
    /** Render the local player too (third person). */
    public boolean thirdPerson;

    private final MainWindow window = new MainWindow(480, 270);
    private final TextureManager textureManager = new TextureManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();
    private final EntityRendererManager renderManager;
    private float partialTicks;
    private BufferedImage screen;
    private List<DrawRecord> frameLog = new ArrayList<>();
    private final Deque<Entity> renderingEntities = new ArrayDeque<>();
    private final Deque<MatrixStack> renderingStacks = new ArrayDeque<>();
    @Nullable private Entity frameSource;
    @Nullable private ServerPlayerEntity localServerPlayer;

    private Minecraft() {
        instance = this;
        field_71466_p = new FontRenderer();
        field_71460_t = new GameRenderer(this);
        renderManager = new EntityRendererManager();
        screen();
        clearScreen();
    }

    /** Creates the client singleton once (headless AWT); later calls return the same client. */
    public static synchronized Minecraft start() {
        System.setProperty("java.awt.headless", "true");
        return instance != null ? instance : new Minecraft();
    }

    /** getInstance: the client, or null before start(). */
    @Nullable public static Minecraft func_71410_x() { return instance; }

    /** getMainWindow */
    public MainWindow func_228018_at_() { return window; }
    /** getTextureManager */
    public TextureManager func_110434_K() { return textureManager; }
    /** getRenderManager */
    public EntityRendererManager func_175598_ae() { return renderManager; }
    /** getItemRenderer */
    public ItemRenderer func_175599_af() { return itemRenderer; }
    /** getBlockRendererDispatcher */
    public BlockRendererDispatcher func_175602_ab() { return blockRenderer; }
    /** getRenderPartialTicks */
    public float func_184121_ak() { return partialTicks; }
    public void setPartialTicks(float partialTicks) { this.partialTicks = partialTicks; }

    // ---- joining the integrated server ----

    /** Joins as that server player: a new client world with the local player's twin, then a first sync. */
    public void connect(MinecraftServer server, ServerPlayerEntity serverPlayer) {
        field_71441_e = new ClientWorld();
        ClientPlayerEntity player = new ClientPlayerEntity(field_71441_e, serverPlayer.func_110124_au(), serverPlayer.getName().getString());
        player.func_145769_d(serverPlayer.func_145782_y());
        field_71441_e.addEntity(player);
        field_71439_g = player;
        localServerPlayer = serverPlayer;
        syncFromServer(server);
    }

    public void disconnect() {
        field_71441_e = null;
        field_71439_g = null;
        localServerPlayer = null;
    }

    /** The client twin (same entity id) of a server entity, or null. */
    @Nullable
    public Entity clientTwin(Entity serverEntity) {
        return field_71441_e == null ? null : field_71441_e.func_73045_a(serverEntity.func_145782_y());
    }

    /**
     * Mirrors the server world into the client world: creates twins for new entities, removes
     * twins whose server entity is gone, and copies position, rotation, motion, flags, health,
     * synced data values and effects (all for the local player, tracked ones for others).
     */
    public void syncFromServer(MinecraftServer server) {
        ClientWorld world = field_71441_e;
        if (world == null) return;
        Set<Integer> alive = new HashSet<>();
        for (Entity s : server.overworld().entities()) {
            if (s.field_70128_L) continue;
            Entity c = world.func_73045_a(s.func_145782_y());
            if (c != null && c.func_200600_R() != s.func_200600_R()) {
                world.removeEntity(c);
                c = null;
            }
            if (c == null) {
                c = createTwin(world, s);
                if (c == null) continue;
                c.func_145769_d(s.func_145782_y());
                c.func_184221_a(s.func_110124_au());
                copyState(s, c);
                c.field_70169_q = s.func_226277_ct_();
                c.field_70167_r = s.func_226278_cu_();
                c.field_70166_s = s.func_226281_cx_();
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

    @Nullable
    private Entity createTwin(ClientWorld world, Entity s) {
        if (s instanceof PlayerEntity) {
            if (s == localServerPlayer) return field_71439_g;
            return new RemoteClientPlayerEntity(world, s.func_110124_au(), s.getName().getString());
        }
        return s.func_200600_R().func_200721_a(world);
    }

    private void copyState(Entity s, Entity c) {
        c.field_70169_q = s.field_70169_q;
        c.field_70167_r = s.field_70167_r;
        c.field_70166_s = s.field_70166_s;
        c.func_70107_b(s.func_226277_ct_(), s.func_226278_cu_(), s.func_226281_cx_());
        c.field_70177_z = s.field_70177_z;
        c.field_70125_A = s.field_70125_A;
        c.field_70126_B = s.field_70126_B;
        c.field_70127_C = s.field_70127_C;
        c.func_213317_d(s.func_213322_ci());
        c.func_189654_d(s.hasNoGravity());
        c.setInvisible(s.func_82150_aj());
        c.func_184195_f(s.isGlowing());
        c.setSneaking(s.isSneaking());
        c.func_70031_b(s.isSprinting());
        c.func_204711_a(s.isSwimming());
        c.func_213301_b(s.getPose());
        copyData(s, c);
        if (s instanceof LivingEntity && c instanceof LivingEntity) {
            LivingEntity ls = (LivingEntity) s, lc = (LivingEntity) c;
            lc.field_70761_aq = ls.field_70761_aq;
            lc.field_70760_ar = ls.field_70760_ar;
            lc.field_70759_as = ls.field_70759_as;
            lc.field_70758_at = ls.field_70758_at;
            lc.field_184619_aG = ls.field_184619_aG;
            lc.field_70721_aZ = ls.field_70721_aZ;
            lc.field_184618_aE = ls.field_184618_aE;
            lc.field_82175_bq = ls.field_82175_bq;
            lc.field_70737_aN = ls.field_70737_aN;
            copyEffects(ls, lc, c == field_71439_g);
            lc.func_70606_j(ls.func_110143_aJ());
        }
    }

    private static Field dataManagerField;

    private static EntityDataManager dataManager(Entity e) {
        try {
            if (dataManagerField == null) {
                Field f = Entity.class.getDeclaredField("field_70180_af");
                f.setAccessible(true);
                dataManagerField = f;
            }
            return (EntityDataManager) dataManagerField.get(e);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("entity data manager not reachable", ex);
        }
    }

    private static void copyData(Entity s, Entity c) {
        EntityDataManager to = dataManager(c);
        for (Map.Entry<Integer, Object> e : dataManager(s).values().entrySet()) to.setRaw(e.getKey(), e.getValue());
    }

    /** Mirrors effects with the same amplifier and duration; adding goes through addPotionEffect so modifiers apply. */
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

    // ---- ticking and rendering ----

    /** One client tick: ClientTickEvent START, every client world entity ticks, ClientTickEvent END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71441_e != null) field_71441_e.tickEntities();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /**
     * One frame: a new frame log, the screen cleared to the sky colour, every client entity (not the
     * local player in first person) rendered through its renderer at its position relative to the
     * camera, RenderWorldLastEvent, then RenderGameOverlayEvent.Pre(ALL) and, unless cancelled, Post(ALL).
     */
    public void renderFrame() {
        frameLog = new ArrayList<>();
        clearScreen();
        if (field_71441_e == null) return;
        float pt = partialTicks;
        ActiveRenderInfo camera = field_71460_t.func_215316_n();
        Vector3d cam = camera.func_216785_c();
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

    /** The screen image (window-sized, recreated blank if the window size changed). */
    public BufferedImage screen() {
        if (screen == null || screen.getWidth() != window.func_198107_o() || screen.getHeight() != window.func_198087_p()) {
            screen = new BufferedImage(window.func_198107_o(), window.func_198087_p(), BufferedImage.TYPE_INT_ARGB);
        }
        return screen;
    }

    public void clearScreen() {
        Graphics2D g = screen().createGraphics();
        g.setColor(new java.awt.Color(SKY_COLOR, true));
        g.fillRect(0, 0, screen.getWidth(), screen.getHeight());
        g.dispose();
    }

    public void saveScreenshot(File file) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        ImageIO.write(screen(), "png", file);
    }

    // ---- frame log ----

    /** Draw records of the current (or last) frame. */
    public List<DrawRecord> frameLog() { return Collections.unmodifiableList(frameLog); }

    /** Marks the entity being drawn (renderers call this around their draws). */
    public void beginEntity(Entity entity, MatrixStack ms) {
        renderingEntities.push(entity);
        renderingStacks.push(ms);
    }

    public void endEntity() {
        renderingEntities.pop();
        renderingStacks.pop();
    }

    /** Appends a draw, tagged with the entity being drawn, the world entity of this frame and the transform. */
    public void record(DrawRecord r) {
        r.entity = renderingEntities.peek();
        r.source = frameSource != null ? frameSource : renderingEntities.peekLast();
        if (r.matrix == null && !renderingStacks.isEmpty()) r.matrix = renderingStacks.peek().lastMatrix();
        frameLog.add(r);
    }

    /** One recorded draw: a model, an item sprite or a block. */
    public static final class DrawRecord {
        public final String kind;
        @Nullable public final Object model;
        @Nullable public final ResourceLocation texture;
        public final List<String> parts;
        public final float red, green, blue, alpha;
        @Nullable public final ItemStack item;
        @Nullable public final BlockState block;
        public final int light;
        /** The entity whose renderer drew this (may be a stand-in entity such as a disguise). */
        @Nullable public Entity entity;
        /** The client-world entity being rendered in this frame when it was drawn. */
        @Nullable public Entity source;
        /** Row-major transform at the time of the draw. */
        @Nullable public float[] matrix;

        private DrawRecord(String kind, Object model, ResourceLocation texture, List<String> parts, float r, float g, float b, float a,
                ItemStack item, BlockState block, int light, float[] matrix) {
            this.kind = kind;
            this.model = model;
            this.texture = texture;
            this.parts = Collections.unmodifiableList(new ArrayList<>(parts));
            this.red = r;
            this.green = g;
            this.blue = b;
            this.alpha = a;
            this.item = item;
            this.block = block;
            this.light = light;
            this.matrix = matrix;
        }

        public static DrawRecord model(Object model, ResourceLocation texture, List<String> parts, float r, float g, float b, float a) {
            return new DrawRecord("model", model, texture, parts, r, g, b, a, null, null, 0, null);
        }

        public static DrawRecord sprite(ItemStack item, ResourceLocation texture, int light) {
            return new DrawRecord("sprite", null, texture, Collections.<String>emptyList(), 1, 1, 1, 1, item, null, light, null);
        }

        public static DrawRecord block(BlockState state, float[] matrix, int light) {
            return new DrawRecord("block", null, null, Collections.<String>emptyList(), 1, 1, 1, 1, null, state, light, matrix);
        }

        @Override
        public String toString() {
            String what = model != null ? model.getClass().getSimpleName() : item != null ? String.valueOf(item) : String.valueOf(block);
            return kind + "[" + what + " tex=" + texture + " parts=" + parts + " rgba=" + red + "," + green + "," + blue + "," + alpha
                    + " entity=" + entity + " source=" + source + "]";
        }
    }
}
