// Stand-in for Minecraft 1.16.5's net.minecraft.item.ItemStack (SRG names), written for this add-on.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Bootstrap;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    /** isEmpty */
    public boolean func_190926_b() {
        return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0;
    }

    /** getItem: AIR when empty */
    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    /** getCount */
    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    /** setCount */
    public void func_190920_e(int count) { this.count = count; }

    /** getTag */
    public CompoundNBT func_77978_p() { return tag; }

    /** setTag */
    public void func_77982_d(CompoundNBT tag) { this.tag = tag; }

    /** copy */
    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }

    /** write: id, Count and tag */
    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(func_77973_b());
        nbt.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
        nbt.func_74774_a("Count", (byte) func_190916_E());
        if (tag != null) nbt.func_218657_a("tag", tag.func_74737_b());
        return nbt;
    }

    /** read: EMPTY if the item is unknown */
    public static ItemStack func_199557_a(CompoundNBT nbt) {
        Bootstrap.func_151354_b();
        ResourceLocation id = ResourceLocation.func_208304_a(nbt.func_74779_i("id"));
        if (id == null || !ForgeRegistries.ITEMS.containsKey(id)) return field_190927_a;
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) return field_190927_a;
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"));
        if (nbt.func_150297_b("tag", 10)) stack.tag = nbt.func_74775_l("tag").func_74737_b();
        return stack.func_190926_b() ? field_190927_a : stack;
    }

    /** areItemStacksEqual: same item, count and tag */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        if (a.func_190926_b() || b.func_190926_b()) return false;
        return a.item == b.item && a.count == b.count && (a.tag == null ? b.tag == null : a.tag.equals(b.tag));
    }

    @Override public String toString() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(func_77973_b());
        return func_190916_E() + " " + (id == null ? "minecraft:air" : id.toString());
    }
}
