/*
 * Checks that CallbackForwarder hands exactly eight of the twenty-one callbacks made by fireAll to
 * the MediationListener, in order and with the target wrapped. It also checks that a null listener
 * turns all twenty-one into no-ops.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import adapter.MediationTarget;
import java.util.ArrayList;
import java.util.List;
import model.EventPayload;
import org.junit.Test;
import wrapper.RefWrapper;

public class CallbackForwarderTest {
    /**
     * An empty target: only its identity matters, which hear checks with assertSame.
     */
    private final MediationTarget target = new MediationTarget() {};
    private final List<String> heard = new ArrayList<>();
    private final MediationListener listener = new MediationListener() {
        private void hear(RefWrapper<MediationTarget> wrapper, String event) {
            assertSame(target, wrapper.ref);
            heard.add(event);
        }

        public void notifyReady(RefWrapper<MediationTarget> t) { hear(t, "ready"); }
        public void notifyStop(RefWrapper<MediationTarget> t) { hear(t, "stop"); }
        public void notifyPause(RefWrapper<MediationTarget> t) { hear(t, "pause"); }
        public void notifyComplete(RefWrapper<MediationTarget> t) { hear(t, "complete"); }
        // The forwarder turns onError's EventInfo into an EventDetail. The expected entry shows
        // the message as the label and the code as the value.
        public void notifyError(RefWrapper<MediationTarget> t, EventDetail d) { hear(t, "error " + d.label + " " + d.value); }
        public void notifyBuffer(RefWrapper<MediationTarget> t) { hear(t, "buffer"); }
        public void notifySkip(RefWrapper<MediationTarget> t) { hear(t, "skip"); }
        public void notifyProgress(RefWrapper<MediationTarget> t, int p) { hear(t, "progress " + p); }
    };

    /**
     * The thirteen dropped callbacks come first, so forwarding any one of them would put an entry
     * ahead of ready. onDetail is among them even though it carries an EventDetail.
     */
    private static void fireAll(CallbackForwarder f) {
        f.onCode(3, "code");
        f.onCancel();
        f.onDetail(new EventDetail("detail", 1));
        f.onFinish();
        f.onIndex(2);
        f.onInit(new EventPayload());
        f.onMessage("message");
        f.onRelease();
        f.onReset();
        f.onResume();
        f.onSeek(new EventPayload());
        f.onTag("key", "value");
        f.onRequest(new RequestInfo(), "request");
        f.onReady();
        f.onStop();
        f.onPause();
        f.onComplete();
        f.onError(new EventInfo("no fill", 3));
        f.onBuffer();
        f.onSkip();
        f.onProgress(42);
    }

    @Test
    public void forwardsTheEightNamedEventsAndDropsTheRest() {
        fireAll(new CallbackForwarder(target, listener));
        assertEquals(List.of("ready", "stop", "pause", "complete", "error no fill 3", "buffer", "skip", "progress 42"), heard);
    }

    @Test
    public void nullListenerDropsEveryEvent() {
        // Only the absence of an exception is checked.
        fireAll(new CallbackForwarder(target, null)); // must not throw
    }
}
