/*
 * Captures a searched-today view model, block, tab, retry callback, modifier, loaded block and
 * item-click callback, then replays them into the searched-today layout composable each time it is
 * invoked with a composer. Unlike the plain block wrapper, it gives the layout the view model and
 * a LoadedBlock, and it carries only one flag value. Its retry callback returns Unit.
 */
package ru.calvovel.android.shared.homepage.ui.holders.searchedtoday;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSearchedToday;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock;

public final class SearchedTodayBlockWithLoadedContentComposable implements Function2<Composer, Integer, Unit> {

    public final SearchedTodayBlockViewModel viewModel;
    public final ContentBlockSearchedToday block;
    public final HomeTab tab;
    public final Function0<Unit> onRetry;
    public final Modifier modifier;
    public final LoadedBlock loadedBlock;
    public final Function1 onItemClick;

    public final int changedFlags;

    public SearchedTodayBlockWithLoadedContentComposable(SearchedTodayBlockViewModel viewModel,
                                                  ContentBlockSearchedToday block,
                                                  HomeTab tab,
                                                  Function0<Unit> onRetry,
                                                  Modifier modifier,
                                                  LoadedBlock loadedBlock,
                                                  Function1 onItemClick,
                                                  int changedFlags) {
        this.viewModel = viewModel;
        this.block = block;
        this.tab = tab;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.loadedBlock = loadedBlock;
        this.onItemClick = onItemClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer integer) {
        // The layout takes the view model, block, tab, retry and modifier first, then the loaded
        // block and item-click callback, and finally the composer and the stored flags with bit 0
        // set through updateChangedFlags; the integer passed to invoke is not read.
        SearchedTodayBlockKt.SearchedTodayBlockLayout(
                viewModel,
                block,
                tab,
                onRetry, modifier,
                loadedBlock,
                onItemClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
