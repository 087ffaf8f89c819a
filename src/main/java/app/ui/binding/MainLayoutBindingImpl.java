/*
 * Keeps the main screen's views in step with three variables. Each setter stores its value, sets
 * one dirty bit and requests a rebind. executeBindings later takes a snapshot of the bits and
 * refreshes only the view groups whose inputs changed. The tunnel drives the connect icon and
 * title; the connect state drives the two spinners, the status text, the button background and a
 * latency label; the test result drives the ping and jitter text. Bit 0x8 means a full refresh and
 * is set by the constructor and by invalidateAll.
 */
package app.ui.binding;

import adapter.BindingAdapters;
import app.ads.InstallReferrerHolder;
import app.ads.TunnelRepository;
import model.TestResult;
import state.ConnectState;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnelin.fastspeed.servers.R;
import com.calnelin.fastspeed.servers.data.entity.TunnelBean;

public final class MainLayoutBindingImpl extends MainLayoutBinding {

    /**
     * Ids here map to slots 11 to 17. Slots 1 to 10 come from the layout's binding tags rather
     * than from this map, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_setting, 11);
        sViewsWithIds.put(R.id.test_network, 12);
        sViewsWithIds.put(R.id.frame, 13);
        sViewsWithIds.put(R.id.guide_layout, 14);
        sViewsWithIds.put(R.id.guide_close, 15);
        sViewsWithIds.put(R.id.guide_open, 16);
        sViewsWithIds.put(R.id.guide_press_point, 17);
    }

    // views
    public final ImageView mboundView10;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final LinearLayout mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final LinearLayout mboundView8;
    public final ImageView mboundView9;
    
    public long mDirtyFlags = -1L;

    public MainLayoutBindingImpl(View root) {
        // 18 slots: the root at 0 plus indices up to 17.
        this(root, mapBindings(null, root, 18, null, sViewsWithIds));
    }

    private MainLayoutBindingImpl(final View root, final Object[] bindings) {
        super(root, ((FrameLayout)bindings[13]), ((ImageView)bindings[15]),
            ((RelativeLayout)bindings[14]), ((ImageView)bindings[17]),
            ((ImageView)bindings[1]), ((ImageView)bindings[11]),
            ((ImageView)bindings[12]));

        // Each bound view's tag is cleared once it has been picked out of the array.
        connectIcon.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        mboundView10 = ((ImageView)bindings[10]);
        mboundView10.setTag(null);
        mboundView2 = ((TextView)bindings[2]);
        mboundView2.setTag(null);
        mboundView3 = ((TextView)bindings[3]);
        mboundView3.setTag(null);
        mboundView4 = ((TextView)bindings[4]);
        mboundView4.setTag(null);
        mboundView5 = ((LinearLayout)bindings[5]);
        mboundView5.setTag(null);
        mboundView6 = ((TextView)bindings[6]);
        mboundView6.setTag(null);
        mboundView7 = ((TextView)bindings[7]);
        mboundView7.setTag(null);
        mboundView8 = ((LinearLayout)bindings[8]);
        mboundView8.setTag(null);
        mboundView9 = ((ImageView)bindings[9]);
        mboundView9.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized(this) {
            // 0x8 makes the first executeBindings run every block, so all views start in step with
            // the variables, even while those are null.
            mDirtyFlags = 8L;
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
        // Copies and clears the flags under the lock. A setter called while views are being
        // updated sets a fresh bit, which the next pass handles, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String tunnelIcon = null;
        // Variables are read once into locals, so each pass works from one consistent set of
        // values.
        ConnectState connectState = this.connectState;
        java.lang.String tunnelTitle = null;
        TunnelBean tunnel = this.tunnel;
        long testResultPing = 0;
        boolean connectStateOPENED = false;
        TestResult testResult = this.testResult;
        long testResultJitter = 0;

        // 0x9 selects connectState or a full refresh. For example, after only setTunnel the flags
        // are 0x2: 0x2 & 0x9 = 0, 0x2 & 0xa = 0x2 and 0x2 & 0xc = 0, so only the icon and title
        // are updated.
        long dirtyFlagsAnd9 = dirtyFlags & 0x9L;
        if (dirtyFlagsAnd9 != 0) {



                // The comparison is by reference, so a null state gives false.
                connectStateOPENED = (connectState) == (ConnectState.OPENED);
        }
        long dirtyFlagsAnd10 = dirtyFlags & 0xaL;
        if (dirtyFlagsAnd10 != 0) {





            // A null tunnel leaves the icon and title null, and those nulls are still passed to
            // the adapters below.
            if (tunnel != null) {
                // read tunnel.getIcon()
                tunnelIcon = tunnel.getIcon();
                // read tunnel.getTitle()
                tunnelTitle = tunnel.getTitle();
            }
        }
        long dirtyFlagsAndC = dirtyFlags & 0xcL;
        if (dirtyFlagsAndC != 0) {



            // A null result leaves ping and jitter at 0, and those zeros are still written to the
            // text views.
            if (testResult != null) {
                // read testResult.ping
                testResultPing = testResult.ping;
                // read testResult.jitter
                testResultJitter = testResult.jitter;
            }
        }
        // batch finished
        if (dirtyFlagsAnd10 != 0) {

                BindingAdapters.loadIcon(this.connectIcon, tunnelIcon);
                BindingAdapters.setTitleText(this.mboundView2, tunnelTitle);
        }
        if (dirtyFlagsAnd9 != 0) {

                // connecting spinner
                this.mboundView10.clearAnimation();
                // clearAnimation above stops any earlier rotation first. OPENING shows a rotating
                // image at full opacity. CLOSED keeps the view visible but fully transparent, so
                // it still takes up space. Any other state, null included, removes the view from
                // layout.
                if (connectState == ConnectState.OPENING) {
                    this.mboundView10.setAlpha(1.0F);
                    this.mboundView10.setImageResource(R.mipmap.rotate_connect);
                    this.mboundView10.startAnimation(AnimationUtils.loadAnimation(this.mboundView10.getContext(), R.anim.rotate));
                    this.mboundView10.setVisibility(View.VISIBLE);
                } else if (connectState == ConnectState.CLOSED) {
                    this.mboundView10.setAlpha(0.0F);
                    this.mboundView10.setVisibility(View.VISIBLE);
                } else {
                    this.mboundView10.setVisibility(View.GONE);
                }

                // latency text: a random value in 2300..4600 when both checks pass
                java.lang.String latencyText;
                // This runs inside the connect-state block, so a new value is drawn each time
                // connectState changes or a full refresh runs, but not when only the tunnel or
                // result changes.
                if (InstallReferrerHolder.INSTANCE.isAvailable() && TunnelRepository.INSTANCE.isSelected()) {
                    // The range includes both ends; a draw of 3125 gives "3125ms".
                    int latency = RangesKt.random(new IntRange(2300, 4600), Random.Default);
                    this.mboundView3.setVisibility(View.VISIBLE);
                    latencyText = latency + "ms";
                } else {
                    // Otherwise the label is hidden but still receives "0ms".
                    this.mboundView3.setVisibility(View.GONE);
                    latencyText = "0ms";
                }
                this.mboundView3.setText(latencyText);

                // Any state other than the three named ones, including CLOSED and null, shows the
                // not-connected text.
                this.mboundView4.setText(connectState == ConnectState.OPENED ? R.string.connected
                        : connectState == ConnectState.OPENING ? R.string.connecting
                        : connectState == ConnectState.CLOSING ? R.string.disconnecting
                        : R.string.not_connected);

                // INVISIBLE rather than GONE keeps the view's space in the layout when not
                // connected.
                this.mboundView5.setVisibility(connectStateOPENED ? View.VISIBLE : View.INVISIBLE);

                // OPENING and CLOSING share one background; CLOSED, null and any other value get
                // the disconnected one.
                this.mboundView8.setBackgroundResource(connectState == ConnectState.OPENED ? R.mipmap.btn_connected
                        : connectState == ConnectState.OPENING || connectState == ConnectState.CLOSING
                        ? R.mipmap.btn_connecting
                        : R.mipmap.btn_disconnect);

                // disconnecting spinner
                this.mboundView9.clearAnimation();
                // Mirrors the connecting spinner: OPENED keeps this view present but transparent,
                // CLOSING rotates it, and any other state removes it.
                if (connectState == ConnectState.OPENED) {
                    this.mboundView9.setAlpha(0.0F);
                    this.mboundView9.setVisibility(View.VISIBLE);
                } else if (connectState == ConnectState.CLOSING) {
                    this.mboundView9.setAlpha(1.0F);
                    this.mboundView9.setImageResource(R.mipmap.rotate_disconnect);
                    this.mboundView9.startAnimation(AnimationUtils.loadAnimation(this.mboundView9.getContext(), R.anim.rotate));
                    this.mboundView9.setVisibility(View.VISIBLE);
                } else {
                    this.mboundView9.setVisibility(View.GONE);
                }
        }
        if (dirtyFlagsAndC != 0) {

                // Ping and jitter are rewritten whenever testResult changes or a full refresh
                // runs.
                BindingAdapters.setMillisText(this.mboundView6, testResultPing);
                BindingAdapters.setMillisText(this.mboundView7, testResultJitter);
        }
    }

    @Override
    public final void setConnectState(ConnectState ConnectState) {
        this.connectState = ConnectState;
        // The field is assigned before the bit is set, and executeBindings copies the flags under
        // this same lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyChange tells observers of this binding that its properties changed; requestRebind
        // then schedules executeBindings.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTestResult(TestResult TestResult) {
        this.testResult = TestResult;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTunnel(TunnelBean Tunnel) {
        this.tunnel = Tunnel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): connectState
        flag 1 (0x2L): tunnel
        flag 2 (0x4L): testResult
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, since 0x8 alone already selects every block.
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the variables can only be set through the typed setters.
        return false;
    }
}
