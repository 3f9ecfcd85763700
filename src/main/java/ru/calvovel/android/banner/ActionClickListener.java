package ru.calvovel.android.banner;

import android.view.View;

import ru.calvovel.android.core.models.banner.Banner;

/**
 * The server banner image's click listener, built like {@link BannerClickListener}: clickType 0
 * (the only kind the holder sets) hands the holder's current banner to the adapter's listener.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int clickType;

    public final Object holder;

    public final Object data;

    public ActionClickListener(final int clickType, final Object holder, final Object data) {
        this.clickType = clickType;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        BannerRecyclerAdapter.ServerBannerViewHolder viewHolder =
                (BannerRecyclerAdapter.ServerBannerViewHolder) this.holder;
        BannerRecyclerAdapter adapter = (BannerRecyclerAdapter) this.data;
        // A click before any bind finds no banner and is ignored.
        Banner banner = viewHolder.currentBanner;
        if (banner != null) {
            adapter.listener.itemClicked(view, banner, viewHolder.getAbsoluteAdapterPosition());
        }
    }
}
