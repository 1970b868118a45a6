// Stand-in for Minecraft 1.16.5's net.minecraft.util.concurrent.TickDelayedTask, written for this add-on.
package net.minecraft.util.concurrent;

public class TickDelayedTask implements Runnable {
    private final int tick;
    private final Runnable task;

    public TickDelayedTask(int tick, Runnable task) {
        this.tick = tick;
        this.task = task;
    }

    public int getTick() { return tick; }

    @Override public void run() { task.run(); }
}
