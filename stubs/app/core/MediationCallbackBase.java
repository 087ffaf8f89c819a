// Stand-in for the outside library's mediation callback base, declared for app/core's fragments.
package app.core;

import model.EventPayload;

public abstract class MediationCallbackBase {
    public abstract void onCode(int code, String message);

    public abstract void onCancel();

    public abstract void onDetail(EventDetail detail);

    public abstract void onFinish();

    public abstract void onIndex(int index);

    public abstract void onInit(EventPayload payload);

    public abstract void onMessage(String message);

    public abstract void onRelease();

    public abstract void onReset();

    public abstract void onResume();

    public abstract void onSeek(EventPayload payload);

    public abstract void onTag(String key, String value);

    public abstract void onReady();

    public abstract void onRequest(RequestInfo request, String id);

    public abstract void onStop();

    public abstract void onPause();

    public abstract void onComplete();

    public abstract void onError(EventInfo info);

    public abstract void onBuffer();

    public abstract void onSkip();

    public abstract void onProgress(int progress);
}
