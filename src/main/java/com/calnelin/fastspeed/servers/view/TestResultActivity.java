package com.calnelin.fastspeed.servers.view;

import a6.v2_2;

import app.ads.NativeAdManager;
import app.ads.TunnelRepository;

import base.BaseActivity;

import app.ui.binding.TestBinding;

import cache.CacheManager;

import com.calnelin.fastspeed.servers.R;
import com.calnelin.fastspeed.servers.TunnelApplication;

import connection.ConnectionService;
import connection.ServiceConnector;
import connection.TestResult;

import ea.k_2;

import model.ConnectState;

import app.navigation.TestResultBackHandler;

import ra.p_2;

import service.ServiceState;

/**
 * Shows the latest test result, binds to the tunnel service for state and stats, and hosts the
 * "ttokOutcomeNative" small native ad in the frame.
 */
public final class TestResultActivity extends BaseActivity<TestBinding> implements ServiceConnector.Callback {
    /**
     * Bound in initView, bound again in onBinderDied and unbound in onDestroy; this activity
     * receives its callbacks.
     */
    public final ServiceConnector statsMonitor = new ServiceConnector(false);

    public final void applyState(ServiceState state) {
        // Ordinal 2 marks the opened tunnel, ordinal 4 the closed one
        int i = state.ordinal();
        if (i == 2) {
            TunnelApplication.lifecycleReady = true;
            TunnelRepository.stateLive.k(ConnectState.OPENED);
        } else if (i == 4) {
            TunnelApplication.lifecycleReady = false;
            TunnelRepository.stateLive.k(ConnectState.CLOSED);
        }
    }

    /**
     * Renders the outcome ad when it was already ready at resume. Unlike TestResultNativeAdTask,
     * it leaves NativeAdManager.callback in place.
     */
    private final class TestResultNativeAdLoader extends la.h_2 implements p_2 {
        TestResultNativeAdLoader(ja.d_2<? super TestResultNativeAdLoader> continuation) {
            super(2, (ja.d_2) continuation);
        }

        @Override
        public final Object i(Object scope, Object continuation) {
            return ((TestResultNativeAdLoader) a(scope, (ja.d_2) continuation)).e(k_2.a);
        }

        @Override
        public final ja.d_2<k_2> a(Object obj, ja.d_2<?> continuation) {
            return (ja.d_2<k_2>) (ja.d_2) new TestResultNativeAdLoader((ja.d_2) continuation);
        }

        @Override
        public final Object e(Object result) {
            a8.h_2.n(result);
            TestResultActivity activity = TestResultActivity.this;
            NativeAdManager.INSTANCE.renderAd(activity, "ttokOutcomeNative", activity.getBinding().frame, R.layout.layout_native_small);
            return k_2.a;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_test_result;
    }

    @Override
    public final void initView() {
        this.statsMonitor.connect(this, this);
        B.a(this, new TestResultBackHandler(this));
    }

    public final void onStateChanged(ServiceState state, String profileId) {
        // A null or empty message is not shown, but the state is applied either way.
        if (profileId != null && profileId.length() != 0) {
            showMessage(profileId);
        }
        applyState(state);
    }

    @Override
    public final void onStatsUpdated(TestResult stats) {
        getBinding().setTestResult(stats);
    }

    @Override
    public final void onServiceConnected(ConnectionService stats) {
        ServiceState serviceState;
        try {
            // An index outside ServiceState, or a failing getState call, falls back to Stopped.
            serviceState = ServiceState.values()[stats.getState()];
        } catch (Exception e) {
            serviceState = ServiceState.Stopped;
        }
        applyState(serviceState);
    }

    @Override
    public final void onBinderDied() {
        // The dead binding is dropped before binding again, so stats resume on a new connection.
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
        // Stats refresh every 500 ms while the screen is started. onStop sets the interval back to
        // 0.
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
        // The ad view is cleared and its slot released on every pause, and onResume loads and
        // renders it again.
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
        NativeAdManager.load$default("ttokOutcomeNative", this, null, getBinding().frame, 4);
        // A ready ad renders at once. Otherwise a listener waits for the cache.
        if (NativeAdManager.INSTANCE.isReady("ttokOutcomeNative")) {
            v2_2.n(this).h(new TestResultNativeAdLoader(null));
        } else {
            // Render the ad once the cache has it
            NativeAdManager.callback = new NativeAdManager.Callback() {
                @Override
                public final void cacheLoaded() {
                    // cacheLoaded names no slot, so this slot's readiness is checked again.
                    if (NativeAdManager.INSTANCE.isReady("ttokOutcomeNative")) {
                        v2_2.n(TestResultActivity.this).h(new TestResultNativeAdTask(TestResultActivity.this, null));
                    }
                }
            };
        }
        if (TunnelApplication.cacheEnabled) {
            CacheManager.INSTANCE.refresh();
        }
    }
}
