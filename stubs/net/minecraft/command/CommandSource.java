// Stand-in for Minecraft 1.16.5's net.minecraft.command.CommandSource (SRG names), written for this add-on.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;

public class CommandSource {
    private final Entity entity;
    private final String name;
    /** Error replies sent to a non-entity source (the console), in order. */
    public final List<ITextComponent> errors = new ArrayList<ITextComponent>();

    public CommandSource(Entity entity, String name) {
        this.entity = entity;
        this.name = name;
    }

    /** getEntity: null for the console. */
    public Entity func_197022_f() { return entity; }

    /** sendErrorMessage: a red reply; players get it in chat, the console prints it. */
    public void func_197021_a(ITextComponent message) {
        ITextComponent red = message.func_230532_e_().func_240699_a_(TextFormatting.RED);
        if (entity != null) {
            entity.func_145747_a(red, Util.field_240973_b_);
        } else {
            errors.add(red);
            System.out.println("[console error] " + message.getString());
        }
    }

    @Override public String toString() { return "CommandSource[" + name + "]"; }
}
