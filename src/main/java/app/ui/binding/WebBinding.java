/*
 * Exposes a loading icon, its surrounding layout and a WebView as final fields, set once in the
 * constructor. The layout has no variables, and the zero passed up means no observable fields are
 * tracked.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class WebBinding extends ViewDataBinding {

    public final ImageView loadingIcon;
    public final RelativeLayout loadingLayout;
    public final WebView webView;

    public WebBinding(final View _root, final ImageView loadingIcon, final RelativeLayout loadingLayout, final WebView webView) {
        super(null, _root, 0);
        this.loadingIcon = loadingIcon;
        this.loadingLayout = loadingLayout;
        this.webView = webView;
    }

}
