/*
 * Holds the arguments of one SimpleTagListBlockLayout call so that the call can be run again later
 * through invoke. The view model, block, tab, click callback and flag word are fixed at
 * construction. Each invoke passes them unchanged to SimpleTagListBlockLayout, together with the
 * composer it receives.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simpletaglist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleTagList;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;

public final class SimpleTagListBlockLayoutUpdater implements Function2<Composer, Integer, Unit> {
    public final SimpleTagListBlockViewModel viewModel;
    public final ContentBlockSimpleTagList block;
    public final HomeTab tab;
    public final Function0<Unit> onClick;
    /**
     * Flag word from the original call. Each replay reuses this value rather than the Integer
     * argument given to invoke.
     */
    public final int changedFlags;

    public SimpleTagListBlockLayoutUpdater(
            SimpleTagListBlockViewModel viewModel,
            ContentBlockSimpleTagList block,
            HomeTab tab,
            Function0<Unit> onClick,
            int changedFlags
    ) {
        this.viewModel = viewModel;
        this.block = block;
        this.tab = tab;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignoredChanged) {
        // The lowest bit of the stored flags is set with | 1, and the result goes through
        // updateChangedFlags. For example, stored flags of 0 become 1 before that call.
        SimpleTagListBlockKt.SimpleTagListBlockLayout(
                viewModel,
                block,
                tab,
                onClick,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1)
        );
        return Unit.INSTANCE;
    }
}
