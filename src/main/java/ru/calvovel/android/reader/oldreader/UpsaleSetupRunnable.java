/*
 * Shows the upsale panel for the reader. It sizes the panel from the window's decor view minus a
 * bottom offset, collapses it, and registers an UpsalePanelSlideListener that is also stored on
 * the helper. It then binds the what-to-read upsale view to the panel and loads its data. Work is
 * skipped when the weakly held panel or view has been collected.
 */
package ru.calvovel.android.reader.oldreader;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.lang.ref.WeakReference;

import ru.calvovel.android.R;
import ru.calvovel.android.reader.upsale.widgets.BookReaderWhatReadUpSale;
import ru.calvovel.android.store.data.UpSaleData;

public final class UpsaleSetupRunnable implements Runnable {
    public final ReaderSyncHelper helper;
    public final WeakReference panelRef;
    public final Context context;
    public final float bottomOffset;
    public final WeakReference viewRef;
    public final SlidingUpPanelLayout panel;

    public UpsaleSetupRunnable(ReaderSyncHelper helper, WeakReference panelRef, Context context, float bottomOffset, WeakReference viewRef, SlidingUpPanelLayout panel) {
        this.helper = helper;
        this.panelRef = panelRef;
        this.context = context;
        this.bottomOffset = bottomOffset;
        this.viewRef = viewRef;
        this.panel = panel;
    }

    @Override
    public final void run() {
        SlidingUpPanelLayout panelRef = (SlidingUpPanelLayout)this.panelRef.get();
        if (panelRef != null) {
            // The context must be an Activity, or this cast fails. Example: a decor bottom of 1920
            // and an offset of 1850 give 70, which is raised to the 100 pixel minimum.
            float bottom = ((Activity)this.context).getWindow().getDecorView().getBottom() - this.bottomOffset;
            if (bottom <= 100.0f) {
                bottom = 100.0f;
            }

            panelRef.setPanelHeight((int)bottom);
            panelRef.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            UpsalePanelSlideListener listener;
            ((ReaderSyncHelper)this.helper).panelSlideListener = listener = new UpsalePanelSlideListener((ReaderSyncHelper)this.helper, this.panelRef);
            panelRef.addPanelSlideListener(listener);
            ViewGroup viewGroup = (ViewGroup)this.viewRef.get();
            if (viewGroup != null) {
                BookReaderWhatReadUpSale sale = viewGroup.findViewById(R.id.upsale_what_to_read);
                if (sale != null) {
                    sale.setSlidingPanel(panelRef);
                    View recyclerView = sale.findViewById(R.id.recycler);
                    // The scrollable view is set on the strongly held panel field, while the slide
                    // listener went on the weakly referenced panel.
                    UpsaleSetupRunnable.this.panel.setScrollableView(recyclerView);
                    sale.setVisibility(View.VISIBLE);
                    // Full prepared data is preferred, with local prepared data as the fallback.
                    if (((ReaderSyncHelper)this.helper).upsaleDataHelper.getPreparedFullData().hasValue()) {
                        sale.loadData((UpSaleData)((ReaderSyncHelper)this.helper).upsaleDataHelper.getPreparedFullData().getValue());
                    } else {
                        sale.loadData(((ReaderSyncHelper)this.helper).upsaleDataHelper.getPreparedLocalData());
                    }
                }
            }
        }
    }
}
