// Stand-in for Forge's FMLClientSetupEvent (not the real class): work queued here runs after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        // A throwing task leaves this future incomplete, unlike Forge.
        work.add(() -> { runnable.run(); future.complete(null); });
        return future;
    }

    /** Runs the queued work on the "main thread", as the host does once every mod saw the event. */
    public void runQueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
