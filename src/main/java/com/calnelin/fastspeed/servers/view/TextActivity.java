/*
 * Screen that shows a web page whose address comes from the R.string.app_privacy resource.
 * initView enables JavaScript, makes the loading layout visible and starts the rotate animation on
 * its icon. It then hands the WebView a TextWebViewClient and starts the load.
 */
package com.calnelin.fastspeed.servers.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AnimationUtils;

import base.BaseActivity;

import app.ui.binding.WebBinding;

import com.calnelin.fastspeed.servers.R;

import app.navigation.TextWebViewClient;

public final class TextActivity extends BaseActivity<WebBinding> {
    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void initView() {
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().loadingLayout.setVisibility(View.VISIBLE);
        getBinding().loadingIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
        getBinding().webView.setWebViewClient(new TextWebViewClient(this));
        getBinding().webView.loadUrl(getString(R.string.app_privacy));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_text;
    }
}
