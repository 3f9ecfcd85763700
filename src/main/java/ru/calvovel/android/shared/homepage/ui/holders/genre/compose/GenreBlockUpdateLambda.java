/*
 * Reruns GenreBlockLoadedState with the content block, view model, tab, loaded block and list
 * state it captured, on the Composer passed to invoke. GenreBlockContentLambda checks
 * shouldExecute and calls with flags of 0; this class instead always calls through and forwards
 * its stored flags with bit 0 set.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock;
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel;

public final class GenreBlockUpdateLambda implements Function2 {
    public final ContentBlockGenre $data;
    public final GenreHolderViewModel $viewModel;
    public final HomeTab $tab;
    public final LoadedBlock $loadedBlock;
    public final LazyListState $listState;
    /**
     * Change flags captured from the original call and reused on every rerun.
     */
    public final int $$changed;

    public GenreBlockUpdateLambda(ContentBlockGenre contentBlockGenre, GenreHolderViewModel genreHolderViewModel, HomeTab homeTab, LoadedBlock loadedBlock, LazyListState lazyListState, int i) {
        this.$data = contentBlockGenre;
        this.$viewModel = genreHolderViewModel;
        this.$tab = homeTab;
        this.$loadedBlock = loadedBlock;
        this.$listState = lazyListState;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        GenreBlockKt.GenreBlockLoadedState(this.$data, this.$viewModel, this.$tab, this.$loadedBlock, this.$listState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
