/*
 * Adapts mediation playback events to a MediationListener. Eight events (ready, stop, pause,
 * complete, error, buffer, skip and progress) are forwarded. Each forwarding method wraps the
 * stored target in a new RefWrapper and calls the matching notify method. All other callbacks are
 * empty and drop their events. A null listener turns every event into a no-op.
 */
package app.core;

import adapter.MediationTarget;
import model.EventPayload;
import wrapper.RefWrapper;

public final class CallbackForwarder extends MediationCallbackBase {
    /**
     * May be null; every forwarding method checks it before use.
     */
    public final MediationListener listener;
    /**
     * Passed back with each forwarded event, wrapped in a fresh RefWrapper per call.
     */
    public final MediationTarget listenerRef;

    /**
     * Empty overrides like this one drop their event without notifying the listener.
     */
    @Override
    public final void onCode(int i, String str) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDetail(EventDetail detail) {
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onIndex(int i) {
    }

    @Override
    public final void onInit(EventPayload payload) {
    }

    @Override
    public final void onMessage(String str) {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onSeek(EventPayload payload) {
    }

    @Override
    public final void onTag(String str, String str2) {
    }

    @Override
    public final void onReady() {
        // Reading the field into a local once means the null check and the call use the same
        // reference.
        MediationListener listener = this.listener;
        if (listener != null) {
            listener.notifyReady(new RefWrapper<>(this.listenerRef));
        }
    }

    @Override
    public final void onRequest(RequestInfo request, String str) {
    }

    public CallbackForwarder(MediationTarget listenerRef, MediationListener listener) {
        this.listenerRef = listenerRef;
        this.listener = listener;
    }

    @Override
    public final void onStop() {
        MediationListener listener = this.listener;
        if (listener != null) {
            listener.notifyStop(new RefWrapper<>(this.listenerRef));
        }
    }

    @Override
    public final void onPause() {
        MediationListener listener = this.listener;
        if (listener != null) {
            listener.notifyPause(new RefWrapper<>(this.listenerRef));
        }
    }

    @Override
    public final void onComplete() {
        MediationListener listener = this.listener;
        if (listener != null) {
            listener.notifyComplete(new RefWrapper<>(this.listenerRef));
        }
    }

    @Override
    public final void onError(EventInfo info) {
        MediationListener listener = this.listener;
        if (listener != null) {
            // Error is the only forwarded event that rebuilds its data: the info's label and value
            // become a new EventDetail.
            listener.notifyError(new RefWrapper<>(this.listenerRef), new EventDetail(info.getLabel(), info.getValue()));
        }
    }

    @Override
    public final void onBuffer() {
        MediationListener listener = this.listener;
        if (listener != null) {
            listener.notifyBuffer(new RefWrapper<>(this.listenerRef));
        }
    }

    @Override
    public final void onSkip() {
        MediationListener listener = this.listener;
        if (listener != null) {
            listener.notifySkip(new RefWrapper<>(this.listenerRef));
        }
    }

    @Override
    public final void onProgress(int i) {
        MediationListener listener = this.listener;
        if (listener != null) {
            // The progress value is passed through unchanged with no range check, so 50 arrives as
            // 50.
            listener.notifyProgress(new RefWrapper<>(this.listenerRef), i);
        }
    }
}
