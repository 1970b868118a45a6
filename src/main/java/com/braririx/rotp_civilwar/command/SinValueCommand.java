/*
 * Registers a no-argument /sinvalue command that reports the calling player's sin value, read from
 * the SIN_VALUE_CAP capability. register attaches executeSinValue as the executor. executeSinValue
 * reads the value and the threshold flag, then sends the player one or two colored chat lines.
 */
package com.braririx.rotp_civilwar.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.braririx.rotp_civilwar.effect.SinValueProvider;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

/**
 * 罪恶值查询命令
 * 使用方法: /sinvalue
 */
public class SinValueCommand {
    
    /**
     * 注册命令
     */
    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        // No argument or permission check is attached, so any source can run it; sources that are
        // not players are turned away when the command runs.
        dispatcher.register(
            Commands.func_197057_a("sinvalue")
                .executes(SinValueCommand::executeSinValue)
        );
    }
    
    /**
     * 执行罪恶值查询
     */
    private static int executeSinValue(CommandContext<CommandSource> context) {
        CommandSource source = context.getSource();
        
        // Only a server player has the capability and can receive the chat lines; console or
        // command-block sources take the else branch.
        if (source.func_197022_f() instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity) source.func_197022_f();
            // If the player lacks the capability, ifPresent skips the lambda, so nothing is sent
            // but the command still returns 1.
            player.getCapability(SinValueProvider.SIN_VALUE_CAP).ifPresent(sinValue -> {
                int value = sinValue.getSinValue();
                boolean onHeavyPath = sinValue.isAboveThreshold();
                
                // The 1000 in the text is fixed here, not read from the capability; the line is
                // red past the threshold and yellow otherwise.
                ITextComponent message = new StringTextComponent("你的罪恶值: " + value + "/1000")
                    .func_240699_a_(onHeavyPath ? TextFormatting.RED : TextFormatting.YELLOW);
                player.func_145747_a(message, player.func_110124_au());
                
                // 如果已达到重罪者状态，显示相应消息
                if (onHeavyPath) {
                    // Past the threshold this line replaces the cleansing hint; below it, a value
                    // of 0 gets only the first line.
                    ITextComponent heavyMessage = new StringTextComponent("你是重罪者，无法通过水清洗罪恶值！")
                        .func_240699_a_(TextFormatting.DARK_RED);
                    player.func_145747_a(heavyMessage, player.func_110124_au());
                } else if (value > 0) {
                    ITextComponent cleanMessage = new StringTextComponent("你可以通过接触水源或淋雨来清洗罪恶值。")
                        .func_240699_a_(TextFormatting.AQUA);
                    player.func_145747_a(cleanMessage, player.func_110124_au());
                }
            });
        } else {
            source.func_197021_a(new StringTextComponent("只有玩家可以使用此命令！"));
        }
        
        // Returns 1 on every path, including the rejection, so the result always reports success.
        return 1;
    }
}
