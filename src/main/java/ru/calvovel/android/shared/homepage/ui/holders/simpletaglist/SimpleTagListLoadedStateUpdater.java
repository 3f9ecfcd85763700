/*
 * Holds every argument of one SimpleTagListLoadedState call so that the call can be repeated. The
 * view model, block, tab, click callback, loaded state and flag word are set once in the
 * constructor. invoke passes them to SimpleTagListLoadedState in that order, with the composer it
 * receives. The Integer argument of invoke is not used.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simpletaglist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleTagList;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState;

public final class SimpleTagListLoadedStateUpdater implements Function2<Composer, Integer, Unit> {
    public final SimpleTagListBlockViewModel viewModel;
    public final ContentBlockSimpleTagList block;
    public final HomeTab tab;
    public final Function0<Unit> onClick;
    public final BlockLoadedState.SimpleTagListLoadedState loadedState;
    /**
     * Flag word of the original call. Its lowest bit is set on every replay, and then it is
     * adjusted by updateChangedFlags.
     */
    public final int changedFlags;

    public SimpleTagListLoadedStateUpdater(
            SimpleTagListBlockViewModel viewModel,
            ContentBlockSimpleTagList block,
            HomeTab tab,
            Function0<Unit> onClick,
            BlockLoadedState.SimpleTagListLoadedState loadedState,
            int changedFlags
    ) {
        this.viewModel = viewModel;
        this.block = block;
        this.tab = tab;
        this.onClick = onClick;
        this.loadedState = loadedState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignoredChanged) {
        // All five captured values are reused as they are, so each replay sees the same loaded
        // state instance. A newer state reaches this call only through a newly built updater.
        SimpleTagListBlockKt.SimpleTagListLoadedState(
                viewModel,
                block,
                tab,
                onClick,
                loadedState,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
