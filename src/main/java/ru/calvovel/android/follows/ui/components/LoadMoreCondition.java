/*
 * Decides, each time it is invoked, whether the list has scrolled far enough to ask for more
 * items, reading the list state's current layout info and returning a boxed Boolean.
 */
package ru.calvovel.android.follows.ui.components;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LoadMoreCondition implements Function0 {
    public final LazyListState $listState;
    public final int $threshold;
    public final boolean $loading;

    public LoadMoreCondition(LazyListState lazyListState, int i, boolean z) {
        this.$listState = lazyListState;
        this.$threshold = i;
        this.$loading = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        LazyListItemInfo lazyListItemInfo = CollectionsKt.lastOrNull(this.$listState.getLayoutInfo().getVisibleItemsInfo());
        // With no visible items the index falls back to 0.
        int index = lazyListItemInfo != null ? lazyListItemInfo.getIndex() : 0;
        // The result is true only when the threshold is positive, the index is at least threshold
        // minus 5, and no load is running. With threshold 20, index 15 gives true and index 14
        // gives false. With threshold 3 the bound is -2, so even index 0 passes.
        int i = this.$threshold;
        // Load more once the last visible item is within 5 items of the threshold
        if (i <= 0 || index < i - 5 || this.$loading) {
            z = false;
        } else {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
