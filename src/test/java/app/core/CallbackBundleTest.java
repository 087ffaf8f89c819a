/*
 * Runs CallbackBundle's load, database and delivery paths under Robolectric, which supplies
 * RemoteException and captures android.util.Log through ShadowLog. Each callback and sink appends
 * to events, so each test checks one ordered list.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import result.ResultHolder;

@RunWith(RobolectricTestRunner.class)
public class CallbackBundleTest {
    private final List<Object> events = new ArrayList<>();
    private final LoadCallback callback = new LoadCallback() {
        @Override
        public void onSuccess() {
            events.add("success");
        }

        @Override
        public void onFailure(LoadError error) {
            events.add(error.code + ": " + error.message);
        }
    };

    @Test
    public void loadSuccessSetsPayloadOnlyWithControllerAndReportsSuccess() {
        VideoLoader loader = new VideoLoader(new VideoSettings("<video>"));
        // This host's controller appends what it gets to events, so its bundle adds the video HTML
        // and then success. The second host gives no controller, so only success follows.
        new CallbackBundle(loader, (WebViewHost) () -> events::add, callback).onLoadResult(true);
        new CallbackBundle(loader, (WebViewHost) () -> null, callback).onLoadResult(true);
        assertEquals(List.of("<video>", "success", "success"), events);
    }

    @Test
    public void loadFailureReportsErrorCodeOne() {
        // A failed load reports code 1 through the callback and never reaches the null host.
        new CallbackBundle(new VideoLoader(new VideoSettings(null)), null, callback).onLoadResult(false);
        assertEquals(List.of("1: Html video Web View failed to load."), events);
    }

    @Test
    public void executeOnDatabaseHandsTaskToExecutorAndReturnsNull() {
        List<Runnable> queued = new ArrayList<>();
        // The executor only collects runnables, so the queued DatabaseTask never runs and the sink
        // stays empty.
        CallbackBundle bundle = new CallbackBundle(new DatabaseManager(queued::add), (ResultSink) events::add, "SELECT 1");
        assertNull(bundle.executeOnDatabase(null));
        assertEquals(1, queued.size());
        assertTrue(queued.get(0) instanceof DatabaseTask);
        assertTrue(events.isEmpty());
    }

    @Test
    public void deliverLogsRemoteExceptionFromFailureListenerWithoutThrowing() {
        RemoteException gone = new RemoteException("listener gone");
        FailureListener failing = error -> {
            events.add(error);
            // deliver must catch this RemoteException and log it with an empty message; the test
            // fails if the exception escapes.
            CallbackBundleTest.<RuntimeException>sneakyThrow(gone);
        };
        new CallbackBundle((CallbackOwner) null, failing, null).deliver(new ResultHolder("no fill"));
        assertEquals(List.of("no fill"), events);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.throwable == gone && log.msg.isEmpty()));
    }

    /** Throws a checked exception from a method that does not declare it, as the listener may. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        // T is erased to Throwable, so the cast does nothing at run time and the checked exception
        // leaves without being declared.
        throw (T) t;
    }
}
