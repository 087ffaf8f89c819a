/*
 * Drives RetryMessageHandler directly against a ListenerRegistry whose callback appends each
 * listener it receives to calls, with " 7" added when its flags hold 7. pending() puts an entry
 * flagged 7 and marked as needing a callback straight into the registry's list.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RetryMessageHandlerTest {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> calls = new ArrayList<>();
    private final ListenerRegistry registry = new ListenerRegistry(new HandlerHolder(handler),
            (listener, flags) -> calls.add(listener + (flags.contains(7) ? " 7" : "")));

    private ListenerEntry pending(String listener) {
        ListenerEntry entry = new ListenerEntry(listener);
        entry.flagsBuilder.add(7);
        entry.needsCallback = true;
        registry.listeners.add(entry);
        return entry;
    }

    @Test
    public void deliversPendingFlagsOnceAndSkipsReleasedEntries() {
        pending("a");
        pending("b").released = true;
        RetryMessageHandler retry = new RetryMessageHandler(registry);
        assertTrue(retry.handleMessage(Message.obtain()));
        // A second message finds nothing left to deliver, so calls still holds one item: entry a
        // got its flags once, and the released entry b was never called.
        assertTrue(retry.handleMessage(Message.obtain()));
        assertEquals(List.of("a 7"), calls);
    }

    @Test
    public void stopsWhenAnotherMessageIsQueued() {
        pending("a");
        ListenerEntry second = pending("b");
        // A message already waiting on the main looper makes the retry yield after the first
        // entry, so b keeps needsCallback set.
        handler.sendEmptyMessage(0);
        new RetryMessageHandler(registry).handleMessage(Message.obtain());
        assertEquals(List.of("a 7"), calls);
        assertTrue(second.needsCallback);
    }
}
