/*
 * Builds the tiles view-state flow on demand. It turns the view model's state LiveData into a
 * flow, combines it with the tile-items flow, and maps each pair of latest values through the view
 * model's BookViewStateMapper.mapNewTiles.
 */
package ru.calvovel.android.ui.fragments.booklists.base;

import androidx.lifecycle.FlowLiveDataConversions;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

import ru.calvovel.android.tiles.ui.BookViewStateMapper;

public final class TilesViewStateFactory implements Function0 {

    public final BaseBookListViewModel viewModel;

    public TilesViewStateFactory(BaseBookListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        BaseBookListViewModel viewModel = this.viewModel;
        // flowCombine emits nothing until both sources have produced a value; after that, each new
        // value from either side is paired with the latest value from the other and mapped into a
        // fresh BookViewState.
        return FlowKt.flowCombine(FlowLiveDataConversions.asFlow(viewModel.stateLiveData), viewModel.tileItemsFlow, new BaseBookListViewModel$tilesViewState$2$1(3, viewModel.bookViewStateMapper, BookViewStateMapper.class, "mapNewTiles", "mapNewTiles(Lru/calvovel/android/ralvifen/models/State;Ljava/util/List;)Lru/calvovel/android/tiles/ui/BookViewState;", 4));
    }
}
