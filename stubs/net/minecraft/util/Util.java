// Stand-in for Minecraft 1.16.5's net.minecraft.util.Util (SRG names), written for this add-on.
package net.minecraft.util;

import java.util.UUID;

public class Util {
    /** DUMMY_UUID: sender id for messages without a sender. */
    public static final UUID field_240973_b_ = new UUID(0L, 0L);
}
