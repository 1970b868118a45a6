// Stand-in for Minecraft 1.16.5's net.minecraft.item.ItemStack (SRG names), written for this add-on.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Bootstrap;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);

    /**
     * Item and count are final and no tag is held, unlike vanilla's mutable count and NBT tag, so
     * write and read cover only id and Count.
     */
    private final Item item;
    private final int count;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    /** isEmpty */
    public boolean func_190926_b() { return item == null || item == Items.field_190931_a || count <= 0; }

    /** copy */
    public ItemStack func_77946_l() { return func_190926_b() ? field_190927_a : new ItemStack(item, count); }

    private String id() {
        ResourceLocation id = func_190926_b() ? null : ForgeRegistries.ITEMS.getKey(item);
        return id == null ? "minecraft:air" : id.toString();
    }

    /** write: id and Count */
    public CompoundNBT func_77955_b(CompoundNBT nbt) {
        nbt.func_74778_a("id", id());
        nbt.func_74774_a("Count", (byte) (func_190926_b() ? 0 : count));
        return nbt;
    }

    /** read: EMPTY if the item is unknown */
    public static ItemStack func_199557_a(CompoundNBT nbt) {
        Bootstrap.func_151354_b();
        ResourceLocation id = ResourceLocation.func_208304_a(nbt.func_74779_i("id"));
        Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
        ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"));
        return stack.func_190926_b() ? field_190927_a : stack;
    }

    @Override public String toString() { return (func_190926_b() ? 0 : count) + " " + id(); }
}
