/*
 * Routes a click to one of two targets, chosen by clickType and fixed at construction together
 * with holder and data. Type 0 reads the current banner from a server banner view holder and
 * passes its advertising marking and transition link to the adapter's listener. Any other type
 * passes the selection item of a rotating selection to the rotate adapter's selection click
 * listener. The meaning of holder and data depends entirely on clickType.
 */
package ru.calvovel.android.banner;

import android.view.View;

import ru.calvovel.android.collections.ui.selections.model.SelectionTypeRotate;
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.SelectionTypeRotateAdapter;
import ru.calvovel.android.core.models.banner.Banner;
import ru.calvovel.android.core.models.banner.BannerFromServerDomain;

public final class BannerClickListener implements View.OnClickListener {
    /**
     * Value 0 selects the server-banner branch and any other value selects the rotating-selection
     * branch; this also decides which casts holder and data must survive.
     */
    public final int clickType;

    public final Object holder;

    public final Object data;

    public BannerClickListener(final int clickType, final Object holder, final Object data) {
        this.clickType = clickType;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {

        switch (this.clickType) {
            case 0:
                BannerRecyclerAdapter.ServerBannerViewHolder viewHolder =
                        (BannerRecyclerAdapter.ServerBannerViewHolder) this.holder;
                // If the objects given to the constructor do not match this branch, these casts
                // throw ClassCastException.
                BannerRecyclerAdapter adapter = (BannerRecyclerAdapter) this.data;

                BannerFromServerDomain serverBanner;
                Banner banner = viewHolder.currentBanner;
                // Only a BannerFromServerDomain carries an advertising marking; for any other
                // Banner kind, or no banner, the marking stays null and the click does nothing.
                if (banner instanceof BannerFromServerDomain) {
                    serverBanner = (BannerFromServerDomain) banner;
                } else {
                    serverBanner = null;
                }

                String advertisingMarking;
                if (serverBanner != null) {
                    advertisingMarking = serverBanner.getAdvertisingMarking();
                } else {
                    advertisingMarking = null;
                }

                String transitionLink;
                Banner currentBanner = viewHolder.currentBanner;
                if (currentBanner != null) {
                    transitionLink = currentBanner.getTransitionLink();
                } else {
                    transitionLink = null;
                }

                // Both values are required; if either is missing the click is silently ignored.
                if (advertisingMarking != null && transitionLink != null) {
                    adapter.listener.onAdvertisingMarkClicked(advertisingMarking, transitionLink);
                }

                break;
            // Any clickType other than 0 lands here, including negative values.
            default:
                SelectionTypeRotateAdapter rotateAdapter = (SelectionTypeRotateAdapter) this.holder;
                SelectionTypeRotate selection = (SelectionTypeRotate) this.data;
                rotateAdapter.onSelectionClickListener.onSelectionClick(selection.getSelectionItem());

                break;
        }
    }
}
