/*
 * Boots the add-on through StandInLoader, builds a server world in run/example-world with the
 * local Minecraft client, and prints to standard output what the load produced: mod ids and event
 * subscribers, registry keys, the stand's stats and hotbars, commands, network messages,
 * capabilities, tracked effects, attribute maps and renderers. It then plays one scene on that
 * server. A player is given the Civil War stand, a cow is spawned and hit with a damage source
 * built from that player, an item is tossed, and /sinvalue runs from two sources. Every printout
 * reads registries, capabilities or renderers filled by the load at the start, so that call must
 * come first.
 */
package example;

import java.io.File;
import java.util.Map;

import com.braririx.rotp_civilwar.client.KarmaHud;
import com.braririx.rotp_civilwar.effect.MaterializeEffectProvider;
import com.braririx.rotp_civilwar.effect.SinValueProvider;
import com.braririx.rotp_civilwar.network.PacketHandler;
import com.braririx.rotp_civilwar.registry.ModStands;
import com.github.standobyte.jojo.action.stand.StandAction;
import com.github.standobyte.jojo.init.ModStatusEffects;
import com.github.standobyte.jojo.power.impl.stand.IStandPower;
import com.github.standobyte.jojo.power.impl.stand.StandPower;
import com.github.standobyte.jojo.power.impl.stand.stats.StandStats;
import com.github.standobyte.jojo.power.impl.stand.type.EntityStandType;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryManager;

/**
 * The host example: loads the add-on the way Forge does, starts a stand-in server world with a
 * local client, prints what the add-on registered, then plays a short scene.
 */
public class HostExample {
    public static void main(String[] args) throws Exception {
        StandInLoader loader = StandInLoader.load();
        System.out.println("== Mods: " + loader.modIds());
        for (Class<?> subscriber : loader.subscribers()) {
            System.out.println("   subscriber " + subscriber.getSimpleName() + " on " + loader.subscriberBus(subscriber));
        }

        System.out.println("== Registry entries of rotp_civilwar");
        // Every active registry is scanned, but only keys whose text starts with the add-on's
        // namespace prefix are printed; entries of the base game and other mods are skipped.
        for (ForgeRegistry<?> registry : RegistryManager.ACTIVE.registries()) {
            registry.getKeys().stream().filter(key -> key.toString().startsWith("rotp_civilwar:"))
                    .forEach(key -> System.out.println("   " + registry.getRegistryName() + " " + key));
        }

        EntityStandType<StandStats> stand = ModStands.civilWarStand.getStandType();
        StandStats stats = stand.getDefaultStats();
        // %.0f prints each stat rounded to a whole number, and 0x%06X pads the colour to six hex
        // digits, so a colour of 0xFF prints as 0x0000FF and keeps its leading zeros.
        System.out.printf("== Stand %s: tier %d, power %.0f, speed %.0f, range %.0f-%.0f, durability %.0f, precision %.0f, colour 0x%06X, %s%n",
                stand.getRegistryName(), stats.getTier(), stats.getBasePower(), stats.getBaseAttackSpeed(),
                stats.getEffectiveRange(), stats.getMaxRange(), stats.getBaseDurability(), stats.getBasePrecision(),
                stand.getColor(), stand.getPartName().getString());
        System.out.println("   left hotbar:  " + names(stand.getAttacks()));
        System.out.println("   right hotbar: " + names(stand.getAbilities()));
        System.out.println("   finisher punch marked as finisher: " + ModStands.civilWarFinisherPunch.get().isFinisher());

        // The world folder is relative to the working directory; commands, channel messages and
        // capabilities are printed only after this server exists.
        MinecraftServer server = new MinecraftServer(new File("run/example-world"));
        System.out.print("== Commands:");
        server.getCommandDispatcher().getRoot().getChildren().forEach(node -> System.out.print(" /" + node.getName()));
        System.out.println();
        System.out.println("== Channel " + PacketHandler.CHANNEL.getName() + " messages: " + PacketHandler.CHANNEL.messageTypes());
        for (Capability<?> capability : CapabilityManager.INSTANCE.capabilities()) {
            System.out.println("== Capability " + capability.getName());
        }
        // Prints only whether each static capability field is non-null, which shows whether
        // injection into it happened during the load.
        System.out.println("   injected: SIN_VALUE_CAP=" + (SinValueProvider.SIN_VALUE_CAP != null)
                + ", MATERIALIZE_EFFECT_CAP=" + (MaterializeEffectProvider.MATERIALIZE_EFFECT_CAP != null));
        System.out.println("== Tracked effects: " + ModStatusEffects.trackedEffects());
        for (Map.Entry<EntityType<? extends LivingEntity>, ?> entry : StandInLoader.allAttributes().entrySet()) {
            System.out.println("== Attributes for " + entry.getKey().getRegistryName());
        }
        System.out.println("== Renderer factories: " + RenderingRegistry.factories().keySet());
        System.out.println("== KarmaHud on the Forge bus: " + (KarmaHud.getInstance() != null));
        System.out.println("== Renderers and their layers");
        // Walks both renderer maps of the client: the first keyed by entity type, the second by
        // player skin name, each entry printed through printLayers.
        Minecraft.func_71410_x().func_175598_ae().field_78729_o.forEach((type, renderer) -> printLayers(type.getRegistryName().toString(), renderer));
        Minecraft.func_71410_x().func_175598_ae().getSkinMap().forEach((skin, renderer) -> printLayers("player skin " + skin, renderer));

        System.out.println("== Scene: Alice (Civil War) kills a cow, tosses a stone, asks for her sin value");
        // Passing the client makes this player the local one, so the client tick and frame further
        // down are drawn for this player.
        ServerPlayerEntity alice = server.login("Alice", Minecraft.func_71410_x());
        // The stand is set only when a stand power is present; with an empty optional this line
        // does nothing.
        IStandPower.getStandPowerOptional(alice).ifPresent(power -> ((StandPower) power).setType(stand));
        CowEntity cow = EntityType.field_200796_j.func_200721_a(server.overworld());
        // The cow stands 3 blocks along x from the player at ground height; one server tick runs
        // with it in the world before it is hit for 100.
        cow.func_70107_b(3, server.overworld().groundY(), 0);
        server.overworld().func_217376_c(cow);
        server.tick();
        cow.func_70097_a(DamageSource.func_76365_a(alice), 100);
        alice.toss(new ItemStack(Items.field_221574_b));
        server.tick();
        // The same command runs once from the player's own source and once from the console
        // source, so both outputs are printed.
        server.runCommand(server.sourceFor(alice), "/sinvalue");
        server.runCommand(server.consoleSource(), "/sinvalue");
        // The client ticks once, then renders one frame, and that frame is what the screenshot
        // captures.
        Minecraft.func_71410_x().tick();
        Minecraft.func_71410_x().renderFrame();
        File screenshot = new File("run/example-screen.png");
        // Creates the run folder when absent, so the screenshot file has a parent folder to be
        // written into.
        screenshot.getParentFile().mkdirs();
        Minecraft.func_71410_x().saveScreenshot(screenshot);
        server.save();
        System.out.println("== Screen saved to " + screenshot + "; world saved to " + server.saveDir());
    }

    /**
     * Layers are listed only for LivingRenderer instances, giving a line such as "name:
     * SomeRenderer + LayerA LayerB"; any other renderer, or one with no layers, prints just its
     * class name without the " +" part.
     */
    private static void printLayers(String name, EntityRenderer<?> renderer) {
        StringBuilder layers = new StringBuilder();
        if (renderer instanceof LivingRenderer) {
            ((LivingRenderer<?, ?>) renderer).layers().forEach(layer -> layers.append(' ').append(layer.getClass().getSimpleName()));
        }
        System.out.println("   " + name + ": " + renderer.getClass().getSimpleName() + (layers.length() > 0 ? " +" + layers : ""));
    }

    /**
     * Joins the registry names in array order, each followed by a space; trim drops the last
     * space, and an empty array gives an empty string.
     */
    private static String names(StandAction[] actions) {
        StringBuilder text = new StringBuilder();
        for (StandAction action : actions) text.append(action.getRegistryName()).append(' ');
        return text.toString().trim();
    }
}
