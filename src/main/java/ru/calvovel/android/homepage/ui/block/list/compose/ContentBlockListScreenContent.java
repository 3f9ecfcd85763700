/*
 * Captures the arguments of one ContentBlockListScreen call and replays them when invoked as a
 * two-argument function with a Composer. The view model, tab, callback and modifier are passed
 * through unchanged. The stored changed mask has its lowest bit set and goes through
 * updateChangedFlags before each replay, and the defaults mask is forwarded as stored.
 */
package ru.calvovel.android.homepage.ui.block.list.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.homepage.ui.block.list.ContentBlockListViewModel;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;

public final class ContentBlockListScreenContent implements Function2 {
    public final ContentBlockListViewModel viewModel;
    public final HomeTab homeTab;
    public final Function0 callback;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ContentBlockListScreenContent(ContentBlockListViewModel contentBlockListViewModel, HomeTab homeTab, Function0 function0, Modifier modifier, int i, int i2) {
        this.viewModel = contentBlockListViewModel;
        this.homeTab = homeTab;
        this.callback = function0;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets the lowest bit of the captured mask before updateChangedFlags adjusts
        // it, so each replay differs from the original call in that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ContentBlockListScreenKt.ContentBlockListScreen(this.viewModel, this.homeTab, this.callback, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
