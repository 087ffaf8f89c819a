/*
 * Screen listing the tunnels from TunnelRepository in a RecyclerView, marking entries whose id
 * matches the stored selection. The adapter is built lazily by AdapterFactory on first use, and
 * the same instance is returned afterwards. initView fills it, sets its onAction to a
 * TunnelsFinishAction and registers a back handler. On each resume the screen preloads
 * "ttokReturn" and loads the "ttokLineNative" ad into the frame, rendering it at once or later via
 * the shared NativeAdManager.callback; onPause empties the frame and releases the slot.
 */
package com.calnelin.fastspeed.servers.view;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.lifecycle.LifecycleOwnerKt;

import adapter.TunnelAdapter;

import app.ads.NativeAdManager;
import app.ads.TunnelRepository;

import base.BaseActivity;

import app.ui.binding.RecyclerBinding;

import com.calnelin.fastspeed.servers.R;
import com.calnelin.fastspeed.servers.data.entity.TunnelBean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import logging.Logger;

import app.navigation.TunnelsBackHandler;
import app.navigation.TunnelsFinishAction;

import kotlin.jvm.functions.Function2;

import storage.AppStorage;

public final class TunnelsActivity extends BaseActivity<RecyclerBinding> {
    /**
     * LazyKt.lazy runs AdapterFactory.invoke() at most once, so every getAdapter() call returns
     * the same TunnelAdapter.
     */
    public final Lazy adapterHolder = LazyKt.lazy(AdapterFactory.INSTANCE);

    public final TunnelAdapter getAdapter() {
        return (TunnelAdapter) this.adapterHolder.getValue();
    }

    /**
     * Render used when the slot is already ready on resume; it leaves NativeAdManager.callback as
     * it is, unlike TunnelsNativeAdTask.
     */
    private final class TunnelsNativeAdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
        TunnelsNativeAdLoader(Continuation<? super TunnelsNativeAdLoader> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((TunnelsNativeAdLoader) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new TunnelsNativeAdLoader((Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            TunnelsActivity activity = TunnelsActivity.this;
            NativeAdManager.INSTANCE.renderAd(activity, "ttokLineNative", activity.getBinding().frame, R.layout.layout_native_big);
            return Unit.INSTANCE;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tunnels;
    }

    @Override
    public final void initView() {
        getBinding().recyclerView.setAdapter(getAdapter());
        ArrayList<TunnelBean> tunnels = TunnelRepository.INSTANCE.loadTunnels();
        Iterator<TunnelBean> it = tunnels.iterator();
        while (it.hasNext()) {
            TunnelBean tunnelBean = it.next();
            // Every entry is reset, not only the match. An id equal to the stored one sets true
            // and any other sets false, so with no match nothing is selected, and duplicate ids
            // would all be selected.
            tunnelBean.setSelected(tunnelBean.getId() == AppStorage.INSTANCE.getSelectedTunnelId());
        }
        TunnelAdapter adapter = getAdapter();
        // The list is swapped in before notifyDataSetChanged() runs.
        adapter.tunnels = tunnels;
        adapter.notifyDataSetChanged();
        // The whole list is serialized with Gson for the log on each initView.
        Logger.INSTANCE.log(new Gson().toJson(tunnels));
        getAdapter().onAction = new TunnelsFinishAction(this);
        getOnBackPressedDispatcher().addCallback(this, new TunnelsBackHandler(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        getBinding().frame.removeAllViews();
        NativeAdManager.INSTANCE.release("ttokLineNative");
    }

    @Override
    public final void onResume() {
        super.onResume();
        NativeAdManager.INSTANCE.preload("ttokReturn", this);
        // The load receives an empty completion lambda; rendering is driven by the isReady check
        // and the listener below instead.
        NativeAdManager.INSTANCE.load("ttokLineNative", this, () -> Unit.INSTANCE, getBinding().frame);
        if (NativeAdManager.INSTANCE.isReady("ttokLineNative")) {
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new TunnelsNativeAdLoader(null));
        } else {
            // Render the ad once the cache has it
            NativeAdManager.callback = new NativeAdManager.Callback() {
                @Override
                public final void onFinished() {
                    // onFinished carries no slot name, so this slot's readiness is checked again.
                    if (NativeAdManager.INSTANCE.isReady("ttokLineNative")) {
                        LifecycleOwnerKt.getLifecycleScope(TunnelsActivity.this).launchWhenResumed(new TunnelsNativeAdTask(TunnelsActivity.this, null));
                    }
                }
            };
        }
    }
}
