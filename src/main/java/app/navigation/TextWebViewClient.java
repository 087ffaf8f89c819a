/*
 * Hides the text screen's loading overlay once the WebView reports a page finished, stopping the
 * spinner animation and removing the layout.
 */
package app.navigation;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnelin.fastspeed.servers.view.TextActivity;

public final class TextWebViewClient extends WebViewClient {
    public final TextActivity activity;

    public TextWebViewClient(TextActivity textActivity) {
        this.activity = textActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // onPageFinished can fire more than once; hiding again leaves the overlay gone.
        super.onPageFinished(webView, str);
        this.activity.getBinding().loadingIcon.clearAnimation();
        this.activity.getBinding().loadingLayout.setVisibility(View.GONE);
    }
}
