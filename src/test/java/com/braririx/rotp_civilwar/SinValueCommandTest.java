/*
 * Runs the sinvalue command for players holding sin 0, 5, 800 and 900, then runs it from the
 * console, and collects every reply as its colour plus its text.
 */
package com.braririx.rotp_civilwar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.braririx.rotp_civilwar.effect.SinValueProvider;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;

class SinValueCommandTest {
    @Test
    void playersGetValueAndMatchingLineConsoleGetsError() {
        GameFixture game = new GameFixture();
        List<ITextComponent> replies = new ArrayList<>();
        // Thresholds seen here: 0 gives only the yellow value line, 5 and 800 add the aqua washing
        // hint, and 900 turns the value red and adds a dark red line saying water cannot wash it.
        for (int value : new int[] {0, 5, 800, 900}) {
            ServerPlayerEntity player = game.join("P" + value, 0, 0);
            player.getCapability(SinValueProvider.SIN_VALUE_CAP).ifPresent(s -> s.setSinValue(value));
            game.server.runCommand(game.server.sourceFor(player), "sinvalue");
            replies.addAll(player.chat);
        }
        // The console is not a player, so it gets a single red error and no value line.
        game.server.runCommand(game.server.consoleSource(), "sinvalue");
        replies.addAll(game.server.consoleSource().errors);
        List<String> lines = new ArrayList<>();
        for (ITextComponent line : replies) lines.add(line.getColor() + " " + line.getString());
        assertEquals(Arrays.asList("YELLOW 你的罪恶值: 0/1000",
                "YELLOW 你的罪恶值: 5/1000", "AQUA 你可以通过接触水源或淋雨来清洗罪恶值。",
                "YELLOW 你的罪恶值: 800/1000", "AQUA 你可以通过接触水源或淋雨来清洗罪恶值。",
                "RED 你的罪恶值: 900/1000", "DARK_RED 你是重罪者，无法通过水清洗罪恶值！",
                "RED 只有玩家可以使用此命令！"), lines);
    }
}
