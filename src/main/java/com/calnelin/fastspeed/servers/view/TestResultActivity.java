/*
 * Screen that binds to the tunnel service through a ServiceConnector, shows statistics in its
 * TestBinding, and mirrors the service state into TunnelApplication.lifecycleReady and
 * TunnelRepository.stateLive. A change event, a fresh binding and a disconnect all route their
 * state through applyState. The connector's update interval is set to 500 in onStart and back to 0
 * in onStop, and the connection lives from initView to onDestroy. On each resume the screen
 * preloads "ttokReturn" and loads the "ttokOutcomeNative" ad, rendering it now or later through
 * the shared NativeAdManager.callback; onPause clears the frame and releases that slot.
 */
package com.calnelin.fastspeed.servers.view;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.NativeAdManager;
import app.ads.TunnelRepository;

import base.BaseActivity;

import app.ui.binding.TestBinding;

import cache.CacheManager;

import com.calnelin.fastspeed.servers.R;
import com.calnelin.fastspeed.servers.TunnelApplication;

import connection.ConnectionService;
import connection.ServiceConnector;
import model.TestResult;

import kotlin.Unit;

import state.ConnectState;

import app.navigation.TestResultBackHandler;

import kotlin.jvm.functions.Function2;

import service.ServiceState;

public final class TestResultActivity extends BaseActivity<TestBinding> implements ServiceConnector.Callback {
    /**
     * Created with false and used by initView, onBinderDied and onDestroy, which pass this
     * activity for both connect arguments.
     */
    public final ServiceConnector statsMonitor = new ServiceConnector(false);

    /**
     * Only the two ordinals checked below act; every other state leaves lifecycleReady and
     * stateLive untouched.
     */
    public final void applyState(ServiceState state) {
        // Ordinal 2 marks the opened tunnel, ordinal 4 the closed one
        int i = state.ordinal();
        if (i == 2) {
            TunnelApplication.lifecycleReady = true;
            TunnelRepository.stateLive.setValue(ConnectState.OPENED);
        } else if (i == 4) {
            TunnelApplication.lifecycleReady = false;
            TunnelRepository.stateLive.setValue(ConnectState.CLOSED);
        }
    }

    /**
     * Immediate render used when the slot is already ready on resume; unlike
     * TestResultNativeAdTask it leaves NativeAdManager.callback as it is.
     */
    private final class TestResultNativeAdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        TestResultNativeAdLoader(Continuation<? super TestResultNativeAdLoader> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((TestResultNativeAdLoader) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new TestResultNativeAdLoader((Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            TestResultActivity activity = TestResultActivity.this;
            NativeAdManager.INSTANCE.renderAd(activity, "ttokOutcomeNative", activity.getBinding().frame, R.layout.layout_native_small);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_test_result;
    }

    @Override
    public final void initView() {
        // The connection is opened once per activity instance and closed only in onDestroy.
        this.statsMonitor.connect(this, this);
        getOnBackPressedDispatcher().addCallback(this, new TestResultBackHandler(this));
    }

    public final void onStateChanged(ServiceState state, String message) {
        // A null or empty message is skipped, but the state is still applied.
        if (message != null && message.length() != 0) {
            showMessage(message);
        }
        applyState(state);
    }

    @Override
    public final void onStatsUpdated(TestResult stats) {
        getBinding().setTestResult(stats);
    }

    @Override
    public final void onServiceConnected(ConnectionService service) {
        ServiceState serviceState;
        try {
            // A state number outside the enum's range, such as a negative one, throws
            // ArrayIndexOutOfBoundsException, which the catch turns into Stopped.
            serviceState = ServiceState.values()[service.getState()];
        } catch (Exception e) {
            serviceState = ServiceState.Stopped;
        }
        applyState(serviceState);
    }

    @Override
    public final void onBinderDied() {
        // Disconnecting before reconnecting rebinds the same connector after the binder dies,
        // instead of stacking a second connection.
        this.statsMonitor.disconnect(this);
        this.statsMonitor.connect(this, this);
    }

    @Override
    public final void onStatsSaved() {
    }

    @Override
    public final void onServiceDisconnected() {
        applyState(ServiceState.Stopped);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.statsMonitor.setUpdateInterval(500L);
    }

    @Override
    public final void onStop() {
        this.statsMonitor.setUpdateInterval(0L);
        super.onStop();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing the frame and releasing the slot here pairs with the load in onResume, so each
        // resume starts from an empty frame.
        getBinding().frame.removeAllViews();
        NativeAdManager.INSTANCE.release("ttokOutcomeNative");
    }

    @Override
    public final void onDestroy() {
        this.statsMonitor.disconnect(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        NativeAdManager.INSTANCE.preload("ttokReturn", this);
        NativeAdManager.INSTANCE.load("ttokOutcomeNative", this, () -> Unit.INSTANCE, getBinding().frame);
        if (NativeAdManager.INSTANCE.isReady("ttokOutcomeNative")) {
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new TestResultNativeAdLoader(null));
        } else {
            // Render the ad once the cache has it
            NativeAdManager.callback = new NativeAdManager.Callback() {
                @Override
                public final void onFinished() {
                    // onFinished names no slot, so this slot's readiness is checked again.
                    if (NativeAdManager.INSTANCE.isReady("ttokOutcomeNative")) {
                        LifecycleOwnerKt.getLifecycleScope(TestResultActivity.this).launchWhenResumed(new TestResultNativeAdTask(TestResultActivity.this, null));
                    }
                }
            };
        }
        // The cache refresh runs on every resume while the flag is set, independent of the ad
        // path.
        if (TunnelApplication.cacheEnabled) {
            CacheManager.INSTANCE.refresh();
        }
    }
}
