/*
 * Holds the frame of a test layout and a testResult variable. TestLayoutBinding's setTestResult
 * stores the result, marks it dirty and requests a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import model.TestResult;

public abstract class TestBinding extends ViewDataBinding {

    public final FrameLayout frame;
    public TestResult testResult;

    public TestBinding(
        final View _root,
        final FrameLayout frame
    ) {
        super(null, _root, 0);
        this.frame = frame;
    }

    public abstract void setTestResult(TestResult testResult);
}
