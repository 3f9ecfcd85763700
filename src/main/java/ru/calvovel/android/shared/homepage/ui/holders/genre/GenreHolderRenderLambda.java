/*
 * Reruns the genre view holder's Compose UI. The Compose runtime calls invoke with a Composer and
 * an Integer, and the stored title, data, list state and change flags are passed back into
 * viewHolderUi on the captured GenreViewHolder.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GenreHolderRenderLambda implements Function2 {
    public final String $title;
    public final GenreBlockData $data;
    public final LazyListState $listState;
    public final int $$changed;
    public final GenreViewHolder this$0;

    public GenreHolderRenderLambda(GenreViewHolder genreViewHolder, String str, GenreBlockData genreBlockData, LazyListState lazyListState, int i) {
        this.this$0 = genreViewHolder;
        this.$title = str;
        this.$data = genreBlockData;
        this.$listState = lazyListState;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        GenreViewHolder.Companion companion = GenreViewHolder.Companion;
        // Bit 0 is set on the stored flags before they pass through updateChangedFlags, so the
        // rerun call is treated as forced rather than skippable.
        this.this$0.viewHolderUi(this.$title, this.$data, this.$listState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
