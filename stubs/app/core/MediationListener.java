// Stand-in for the outside library's mediation listener, declared for app/core's fragments.
package app.core;

import adapter.MediationTarget;
import wrapper.RefWrapper;

public interface MediationListener {
    void notifyReady(RefWrapper<MediationTarget> target);

    void notifyStop(RefWrapper<MediationTarget> target);

    void notifyPause(RefWrapper<MediationTarget> target);

    void notifyComplete(RefWrapper<MediationTarget> target);

    void notifyError(RefWrapper<MediationTarget> target, EventDetail detail);

    void notifyBuffer(RefWrapper<MediationTarget> target);

    void notifySkip(RefWrapper<MediationTarget> target);

    void notifyProgress(RefWrapper<MediationTarget> target, int progress);
}
