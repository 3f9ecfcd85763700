/*
 * Keeps the arguments of one showPreorderList call on a PreorderArtsSliderViewHolder, so the call
 * can be repeated on a given composer. The title, subtitle, items, list state and flag word are
 * fixed when the object is built.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class PreorderArtsSliderUpdater implements kotlin.jvm.functions.Function2<Composer, Integer, Unit> {
    public final PreorderArtsSliderViewHolder viewHolder;
    public final String title;
    public final String subtitle;
    public final kotlinx.collections.immutable.ImmutableList items;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final int changedFlags;

    public PreorderArtsSliderUpdater(
            PreorderArtsSliderViewHolder viewHolder,
            String title,
            String subtitle,
            kotlinx.collections.immutable.ImmutableList items,
            androidx.compose.foundation.lazy.LazyListState listState,
            int changedFlags
    ) {
        this.viewHolder = viewHolder;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.listState = listState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignoredChanged) {
        int stableMask = PreorderArtsSliderViewHolder.$stable;
        // The call goes to the stored view holder instance. It passes the captured title,
        // subtitle, items and LazyListState, and the stored flags with bit 0 set (e.g. 4 | 1 = 5)
        // after updateChangedFlags. The Integer argument is ignored.
        viewHolder.showPreorderList(
                title,
                subtitle,
                items,
                listState,
                composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
