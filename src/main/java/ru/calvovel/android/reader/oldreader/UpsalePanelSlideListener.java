/*
 * Watches the upsale sliding panel, held by weak reference. Once the panel is hidden or collapsed,
 * the listener detaches itself and reports the user's vote to the helper's hide listener. It
 * relies on the helper's panelSlideListener field, which UpsaleSetupRunnable sets to this
 * listener.
 */
package ru.calvovel.android.reader.oldreader;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.lang.ref.WeakReference;

import ru.calvovel.android.store.data.UpSaleData;

public final class UpsalePanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final ReaderSyncHelper helper;
    public final WeakReference reference;

    public UpsalePanelSlideListener(ReaderSyncHelper helper, WeakReference reference) {
        this.helper = helper;
        this.reference = reference;
    }

    @Override
    public final void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        Integer vote;
        final SlidingUpPanelLayout panelRef = (SlidingUpPanelLayout)this.reference.get();
        // If the panel has already been collected, the event is ignored.
        if (panelRef != null) {
            ReaderSyncHelper helper = this.helper;
            Object object = helper.panelSlideListener;
            if (object != null) {
                // The height is zeroed on every state change, before the state filter, so any
                // transition flattens the panel's visible height.
                panelRef.setPanelHeight(0);
                if (newState != SlidingUpPanelLayout.PanelState.HIDDEN && newState != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    return;
                }
                panelRef.removePanelSlideListener(this);
                if (helper.upsaleHideListener != null) {
                    // The vote is taken from the prepared full data when it has a value; otherwise
                    // null is reported.
                    vote = helper.upsaleDataHelper.getPreparedFullData().hasValue() ? ((UpSaleData)helper.upsaleDataHelper.getPreparedFullData().getValue()).myVote : null;
                    helper.upsaleHideListener.onUpsaleHide(vote);
                }
            } else {
                panelRef.removePanelSlideListener(this);
            }
        }
    }

    @Override
    public final void onPanelSlide(View view, float slideOffset) {
        //no impl
    }
}
