/*
 * Acts as a restart callback for the holder's viewHolderUi composable. It replays the captured
 * title, subtitle, art list and list state, so Compose can redraw the list part alone when it
 * recomposes.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

public final class ArtSliderListContent implements Function2 {
    public final ArtSliderViewHolder holder;
    public final String title;
    public final String subTitle;
    /**
     * An immutable list, so the list replayed on a restart holds the same items the first call
     * received.
     */
    public final PersistentList artList;
    public final LazyListState listState;
    public final int changedFlags;

    public ArtSliderListContent(ArtSliderViewHolder artSliderViewHolder, String str, String str2, PersistentList persistentList, LazyListState lazyListState, int i) {
        this.holder = artSliderViewHolder;
        this.title = str;
        this.subTitle = str2;
        this.artList = persistentList;
        this.listState = lazyListState;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int i = ArtSliderViewHolder.$stable;
        // The stored flags get their lowest bit set and are passed through updateChangedFlags
        // before reuse in the restarted call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The title and subtitle are forwarded as given, with no null check here.
        this.holder.viewHolderUi(this.title, this.subTitle, this.artList, this.listState, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
