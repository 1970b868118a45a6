// Stand-in for Forge 36's net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent, written for this add-on.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

/** A setup event whose enqueued work the loader runs on the main thread after every mod's listeners. */
public class ParallelDispatchEvent extends Event {
    private final String modId;
    private final List<Runnable> work = new ArrayList<>();

    public ParallelDispatchEvent(String modId) { this.modId = modId; }

    public String modId() { return modId; }

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> f = new CompletableFuture<>();
        work.add(() -> {
            try {
                runnable.run();
                f.complete(null);
            } catch (RuntimeException | Error e) {
                f.completeExceptionally(e);
                throw e;
            }
        });
        return f;
    }

    public void runEnqueuedWork() {
        List<Runnable> todo = new ArrayList<>(work);
        work.clear();
        for (Runnable r : todo) r.run();
    }
}
