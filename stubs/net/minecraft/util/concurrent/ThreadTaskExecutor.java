// Stand-in for Minecraft 1.16.5's net.minecraft.util.concurrent.ThreadTaskExecutor (SRG names), written for this add-on.
package net.minecraft.util.concurrent;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class ThreadTaskExecutor<R extends Runnable> {
    private final String name;
    private final ConcurrentLinkedQueue<R> queue = new ConcurrentLinkedQueue<R>();

    protected ThreadTaskExecutor(String name) { this.name = name; }

    /** enqueue: queues a task for the main thread. */
    public void func_212871_a_(R task) { queue.add(task); }

    /** Whether the task may run now. */
    protected abstract boolean canRun(R task);

    /** Runs queued tasks in order while the head of the queue may run (FIFO, as a task queue does). */
    protected void runDueTasks() {
        R head;
        while ((head = queue.peek()) != null && canRun(head)) {
            queue.poll();
            head.run();
        }
    }

    /** Number of tasks still waiting. */
    public int pendingTasks() { return queue.size(); }

    public String getName() { return name; }
}
