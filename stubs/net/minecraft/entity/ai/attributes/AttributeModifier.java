// Stand-in for Minecraft 1.16.5's net.minecraft.entity.ai.attributes.AttributeModifier (SRG names), written for this add-on.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/**
 * Equality here is object identity; vanilla AttributeModifier treats two modifiers with the same
 * id as equal.
 */
public class AttributeModifier {
    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }

    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID getID() { return id; }
    public String getName() { return name; }
    public double getAmount() { return amount; }
    public Operation getOperation() { return operation; }
}
