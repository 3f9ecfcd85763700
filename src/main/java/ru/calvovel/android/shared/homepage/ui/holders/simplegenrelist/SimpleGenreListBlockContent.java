/*
 * Restarts the loaded simple genre list composable: it keeps all six arguments and the flags of
 * one simpleGenreListBlockLoadedState call and, when invoked with a composer, repeats that call
 * unchanged apart from the composer and the forced flag bit.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleGenreList;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState;

public final class SimpleGenreListBlockContent implements Function2 {
    public final SimpleGenreListBlockViewmodel viewModel;
    public final ContentBlockSimpleGenreList contentBlock;
    public final HomeTab homeTab;
    public final Function0 onReload;
    public final BlockLoadedState.SimpleGenreListLoadedState loadedState;
    public final SimpleGenreListBlockCallBacks callBacks;
    /**
     * Flags of the original call; the flags passed to invoke are discarded.
     */
    public final int changedFlags;

    public SimpleGenreListBlockContent(SimpleGenreListBlockViewmodel simpleGenreListBlockViewmodel, ContentBlockSimpleGenreList contentBlockSimpleGenreList, HomeTab homeTab, Function0 function0, BlockLoadedState.SimpleGenreListLoadedState simpleGenreListLoadedState, SimpleGenreListBlockCallBacks simpleGenreListBlockCallBacks, int changedFlags) {
        this.viewModel = simpleGenreListBlockViewmodel;
        this.contentBlock = contentBlockSimpleGenreList;
        this.homeTab = homeTab;
        this.onReload = function0;
        this.loadedState = simpleGenreListLoadedState;
        this.callBacks = simpleGenreListBlockCallBacks;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // ORing 1 sets the lowest bit, which marks this as a forced restart; updateChangedFlags
        // then prepares the flags for the new call.
        SimpleGenreListBlockKt.simpleGenreListBlockLoadedState(this.viewModel, this.contentBlock, this.homeTab, this.onReload, this.loadedState, this.callBacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
