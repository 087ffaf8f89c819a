package com.calnelin.fastspeed.servers.view;

import android.annotation.SuppressLint;
import android.view.animation.AnimationUtils;

import base.BaseActivity;

import app.ui.binding.WebBinding;

import com.calnelin.fastspeed.servers.R;

import app.navigation.TextWebViewClient;

/**
 * Shows the page named by the app_privacy string in a WebView with JavaScript on.
 */
public final class TextActivity extends BaseActivity<WebBinding> {
    public static final int DEFAULT_STATE = 0;

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void initView() {
        ((WebBinding) getBinding()).webView.getSettings().setJavaScriptEnabled(true);
        ((WebBinding) getBinding()).loadingLayout.setVisibility(0);
        ((WebBinding) getBinding()).loadingIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
        ((WebBinding) getBinding()).webView.setWebViewClient(new TextWebViewClient(this));
        ((WebBinding) getBinding()).webView.loadUrl(getString(R.string.app_privacy));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_text;
    }
}
