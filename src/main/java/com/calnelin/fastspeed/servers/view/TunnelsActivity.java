package com.calnelin.fastspeed.servers.view;

import a6.v2_2;

import adapter.TunnelAdapter;

import app.ads.NativeAdManager;
import app.ads.TunnelRepository;

import base.BaseActivity;

import app.ui.binding.RecyclerBinding;

import com.calnelin.fastspeed.servers.R;
import com.calnelin.fastspeed.servers.data.entity.TunnelBean;

import ea.h_2;
import ea.k_2;

import java.util.ArrayList;
import java.util.Iterator;

import logging.Logger;

import app.navigation.TunnelsBackHandler;
import app.navigation.TunnelsFinishAction;

import ra.p_2;

import storage.AppStorage;

/**
 * Lists tunnels with the stored selection marked and hosts the "ttokLineNative" big native ad.
 */
public final class TunnelsActivity extends BaseActivity<RecyclerBinding> {
    /**
     * getAdapter casts what this holder yields; AdapterFactory supplies the TunnelAdapter.
     */
    public final h_2 adapterHolder = new h_2<>(AdapterFactory.INSTANCE);

    public final TunnelAdapter getAdapter() {
        return (TunnelAdapter) this.adapterHolder.a();
    }

    /**
     * Renders the line ad when it was ready at resume. It does not clear NativeAdManager.callback.
     */
    private final class TunnelsNativeAdLoader extends la.h_2 implements p_2 {
        TunnelsNativeAdLoader(ja.d_2<? super TunnelsNativeAdLoader> continuation) {
            super(2, (ja.d_2) continuation);
        }

        @Override
        public final Object i(Object scope, Object continuation) {
            return ((TunnelsNativeAdLoader) a(scope, (ja.d_2) continuation)).e(k_2.a);
        }

        @Override
        public final ja.d_2<k_2> a(Object obj, ja.d_2<?> continuation) {
            return (ja.d_2<k_2>) (ja.d_2) new TunnelsNativeAdLoader((ja.d_2) continuation);
        }

        @Override
        public final Object e(Object result) {
            a8.h_2.n(result);
            TunnelsActivity activity = TunnelsActivity.this;
            NativeAdManager.INSTANCE.renderAd(activity, "ttokLineNative", activity.getBinding().frame, R.layout.layout_native_big);
            return k_2.a;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tunnels;
    }

    @Override
    public final void initView() {
        // The recycler gets the adapter before the list is filled in.
        getBinding().recyclerView.setAdapter(getAdapter());
        ArrayList<TunnelBean> tunnels = TunnelRepository.INSTANCE.loadTunnels();
        Iterator<TunnelBean> it = tunnels.iterator();
        while (it.hasNext()) {
            TunnelBean tunnelBean = it.next();
            // Every item's flag is overwritten. Only ids equal to the stored selected id stay
            // marked, and none are marked if nothing matches.
            tunnelBean.setSelected(tunnelBean.getId() == AppStorage.INSTANCE.getSelectedTunnelId());
        }
        TunnelAdapter adapter = getAdapter();
        // The list is swapped in before adapter.c() runs.
        adapter.tunnels = tunnels;
        adapter.c();
        Logger.INSTANCE.log(new a9.h_2().f(tunnels));
        getAdapter().onAction = new TunnelsFinishAction(this);
        B.a(this, new TunnelsBackHandler(this));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The ad view is cleared and its slot released on every pause, and onResume renders it
        // again.
        getBinding().frame.removeAllViews();
        NativeAdManager.INSTANCE.release("ttokLineNative");
    }

    @Override
    public final void onResume() {
        super.onResume();
        NativeAdManager.INSTANCE.preload("ttokReturn", this);
        NativeAdManager.load$default("ttokLineNative", this, null, getBinding().frame, 4);
        // A ready ad renders at once. Otherwise the listener below waits for the cache.
        if (NativeAdManager.INSTANCE.isReady("ttokLineNative")) {
            v2_2.n(this).h(new TunnelsNativeAdLoader(null));
        } else {
            // Render the ad once the cache has it
            NativeAdManager.callback = new NativeAdManager.Callback() {
                @Override
                public final void cacheLoaded() {
                    // cacheLoaded carries no slot name, so this slot's readiness is checked again.
                    if (NativeAdManager.INSTANCE.isReady("ttokLineNative")) {
                        v2_2.n(TunnelsActivity.this).h(new TunnelsNativeAdTask(TunnelsActivity.this, null));
                    }
                }
            };
        }
    }
}
