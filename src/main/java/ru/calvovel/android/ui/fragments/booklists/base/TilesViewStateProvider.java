/*
 * Builds, when invoked, a flow that combines the view model's latest state with its latest tile
 * items. The view model's book view state mapper turns each pair into a book view state.
 */
package ru.calvovel.android.ui.fragments.booklists.base;

import androidx.lifecycle.FlowLiveDataConversions;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

import ru.calvovel.android.tiles.ui.BookViewStateMapper;

public final class TilesViewStateProvider implements Function0 {
    public final BaseBookListViewModel viewModel;

    public TilesViewStateProvider(BaseBookListViewModel baseBookListViewModel) {
        this.viewModel = baseBookListViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // flowCombine emits only after both sources have produced a value, then again whenever
        // either one changes. The state LiveData is converted to a flow first so the two sources
        // can be combined.
        return FlowKt.flowCombine(FlowLiveDataConversions.asFlow(this.viewModel.stateLiveData), this.viewModel.tileItemsFlow, new BaseBookListViewModel$tilesViewState$2$1(3, this.viewModel.bookViewStateMapper, BookViewStateMapper.class, "mapNewTiles", "mapNewTiles(Lru/calvovel/android/ralvifen/models/State;Ljava/util/List;)Lru/calvovel/android/tiles/ui/BookViewState;", 4));
    }
}
