// Stand-in for Minecraft 1.16.5's net.minecraft.util.concurrent.RecursiveEventLoop, written for this add-on.
package net.minecraft.util.concurrent;

public abstract class RecursiveEventLoop<R extends Runnable> extends ThreadTaskExecutor<R> {
}
