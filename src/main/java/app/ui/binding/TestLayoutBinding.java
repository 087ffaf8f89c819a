/*
 * Shows a test result's ping and jitter in two text views. setTestResult stores the result, sets
 * bit 0x2 and requests a rebind. executeBindings then takes and clears the flags, and when bit 0x2
 * or the full-refresh bit 0x4 is set it writes both values through BindingAdapters.setMillisText.
 * The text views sit in slots 1 and 2; four ids map to slots 3 to 6, and only the frame in slot 6
 * is passed on.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.BindingAdapters;
import model.TestResult;

import com.calnelin.fastspeed.servers.R;

public final class TestLayoutBinding extends TestBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test_title_layout, 3);
        sViewsWithIds.put(R.id.test_icon, 4);
        sViewsWithIds.put(R.id.test_text, 5);
        sViewsWithIds.put(R.id.frame, 6);
    }

    // views
    public final TextView mboundView1;
    public final TextView mboundView2;
    
    public long mDirtyFlags = -1L;

    public TestLayoutBinding(View root) {
        // Seven slots: the root, the two text views and the four mapped ids.
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private TestLayoutBinding(final View root, final Object[] bindings) {
        super(root, ((FrameLayout)bindings[6]));

        ((ConstraintLayout)bindings[0]).setTag(null);
        mboundView1 = ((TextView)bindings[1]);
        mboundView1.setTag(null);
        mboundView2 = ((TextView)bindings[2]);
        mboundView2.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // 0x4 makes the first pass write both texts, showing zero values while testResult is
            // still null.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshot and clear under the lock, so a result set during the pass triggers another
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TestResult testResult = this.testResult;
        long testResultPing = 0;
        long testResultJitter = 0;

        // 0x6 covers a new result and a full refresh. After setTestResult the flags are 0x2, and
        // 0x2 & 0x6 = 0x2, so both texts update. After invalidateAll they are 0x4, which also
        // passes.
        long dirtyFlagsAnd6 = dirtyFlags & 0x6L;
        if (dirtyFlagsAnd6 != 0) {


            // With a null result both values stay 0 and are still written.
            if (testResult != null) {
                // read testResult.ping
                testResultPing = testResult.ping;
                // read testResult.jitter
                testResultJitter = testResult.jitter;
            }
        }
        // batch finished
        if (dirtyFlagsAnd6 != 0) {

                BindingAdapters.setMillisText(this.mboundView1, testResultPing);
                BindingAdapters.setMillisText(this.mboundView2, testResultJitter);
        }
    }

    @Override
    public final void setTestResult(TestResult TestResult) {
        this.testResult = TestResult;
        synchronized (this) {
            // ORs, so a pending full refresh is kept.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that it changed, then schedules the pass that reads the
        // new result.
        notifyChange();
        requestRebind();
    }
    /* flag mapping
        flag 1 (0x2L): testResult
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites, since 0x4 alone already selects the only block.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; only setTestResult sets the variable.
        return false;
    }
}
