package base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Sets the layout of getLayoutId as the content through data binding, then lets the screen set up
 * its views in initView.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends ComponentActivity {
    private B binding;

    public final B getBinding() {
        return binding;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initView();
    }

    public void navigateTo(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
