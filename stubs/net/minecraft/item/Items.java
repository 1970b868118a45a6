// Stand-in for Minecraft 1.16.5's net.minecraft.item.Items (SRG names), written for this add-on.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = register("air");
    public static final Item field_221582_j = register("dirt");
    public static final Item field_221585_m = register("cobblestone");
    public static final Item field_221574_b = register("stone");
    public static final Item field_221548_A = register("sand");
    public static final Item field_221550_C = register("gravel");
    public static final Item field_221776_cx = register("clay");
    public static final Item field_221691_cH = register("netherrack");
    public static final Item field_221655_bP = register("obsidian");
    public static final Item field_221554_G = register("oak_log");
    public static final Item field_221556_I = register("birch_log");
    public static final Item field_221555_H = register("spruce_log");
    public static final Item field_221586_n = register("oak_planks");
    public static final Item field_151055_y = register("stick");
    public static final Item field_151034_e = register("apple");
    public static final Item field_151025_P = register("bread");
    public static final Item field_151015_O = register("wheat");
    public static final Item field_151172_bF = register("carrot");
    public static final Item field_151174_bG = register("potato");
    public static final Item field_151082_bd = register("beef");
    public static final Item field_151147_al = register("porkchop");
    public static final Item field_151044_h = register("coal");
    public static final Item field_151042_j = register("iron_ingot");
    public static final Item field_151043_k = register("gold_ingot");
    public static final Item field_151045_i = register("diamond");
    public static final Item field_151166_bC = register("emerald");
    public static final Item field_151137_ax = register("redstone");
    public static final Item field_196128_bn = register("lapis_lazuli");
    public static final Item field_151007_F = register("string");
    public static final Item field_151008_G = register("feather");
    public static final Item field_151116_aA = register("leather");

    private static Item register(String id) {
        // Every entry is a bare Item, whereas in Minecraft block items such as dirt are BlockItem
        // instances and foods such as apple carry food properties.
        Item item = new Item();
        ForgeRegistries.ITEMS.register(item.setRegistryName(new ResourceLocation("minecraft", id)));
        return item;
    }
}
