/*
 * Holds the arguments of GenreBlock's loaded state. When Compose invokes it with a Composer and a
 * flag integer, it either renders GenreBlockLoadedState or skips the group. The trace start and
 * end calls wrap the render only while a composition trace is running.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock;
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel;

public final class GenreBlockContentLambda implements Function2 {
    public final ContentBlockGenre $data;
    public final GenreHolderViewModel $viewModel;
    public final HomeTab $tab;
    public final LoadedBlock $loadedBlock;
    public final LazyListState $listState;

    public GenreBlockContentLambda(ContentBlockGenre contentBlockGenre, GenreHolderViewModel genreHolderViewModel, HomeTab homeTab, LoadedBlock loadedBlock, LazyListState lazyListState) {
        this.$data = contentBlockGenre;
        this.$viewModel = genreHolderViewModel;
        this.$tab = homeTab;
        this.$loadedBlock = loadedBlock;
        this.$listState = lazyListState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument must be a non-null Integer, because unboxing a null throws here.
        int intValue = (Integer) obj2;
        // Skip the content when the composer reports nothing changed
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(220553869, intValue, -1, "ru.calvovel.android.shared.homepage.ui.holders.genre.compose.GenreBlock.<anonymous> (GenreBlock.kt:93)");
            }

            // Flags of 0 are passed, so no argument is marked as known to be unchanged.
            GenreBlockKt.GenreBlockLoadedState(this.$data, this.$viewModel, this.$tab, this.$loadedBlock, this.$listState, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Taken when nothing requires a rerun; skipToGroupEnd moves the composer past this
            // group so the earlier output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
