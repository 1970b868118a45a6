// Stand-in for Minecraft 1.16.5's net.minecraft.util.concurrent.ThreadTaskExecutor (SRG names), written for this add-on.
package net.minecraft.util.concurrent;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class ThreadTaskExecutor<R extends Runnable> {
    private final ConcurrentLinkedQueue<R> queue = new ConcurrentLinkedQueue<R>();

    /** enqueue: queues a task for the main thread. */
    public void func_212871_a_(R task) { queue.add(task); }

    protected abstract boolean canRun(R task);

    /** Runs queued tasks in order while the head of the queue may run. */
    protected void runDueTasks() {
        for (R head; (head = queue.peek()) != null && canRun(head); ) queue.poll().run();
    }
}
