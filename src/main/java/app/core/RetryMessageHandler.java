/*
 * Handles a handler message by walking the registry's listeners and invoking the iteration
 * callback for each live entry that has pending flags.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.CopyOnWriteArraySet;

public final class RetryMessageHandler implements Handler.Callback {
    public final ListenerRegistry registry;

    public RetryMessageHandler(ListenerRegistry registry) {
        this.registry = registry;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        ListenerRegistry registry = this.registry;
        for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) registry.listeners) {
            IterationCallback callback = registry.iterationCallback;
            // For a pending entry, its flags are built, its builder replaced and its mark cleared
            // before the callback runs, so changes made during the callback start a new batch.
            if (!entry.released && entry.needsCallback) {
                Flags flags = entry.flagsBuilder.build();
                entry.flagsBuilder = new FlagsBuilder();
                entry.needsCallback = false;
                callback.invoke(entry.listener, flags);
            }
            // stop early when another message is already queued
            if (((HandlerHolder) registry.handler).handler.hasMessages(0)) {
                // Entries not yet visited keep their pending flags for a later pass.
                break;
            }
        }
        // Returning true tells the Handler the message is fully handled.
        return true;
    }
}
