/*
 * Captures a ReaderListsViewModel, a back callback, a tint, a three-argument content function and
 * a changed mask. On invoke it calls ListsTopBar with them and the Composer it receives.
 */
package ru.calvovel.android.reader.readernew.additional.lists.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsViewModel;

public final class ReaderListsScreenContent
implements Function2 {
    public final ReaderListsViewModel $viewModel;
    public final Function0 $onBack;
    /**
     * The tint is kept as a raw long and forwarded without conversion.
     */
    public final long $tint;
    /**
     * The content function is never called here, only handed on, so when it runs and with which
     * arguments is up to ListsTopBar.
     */
    public final Function3 $content;
    public final int $$changed;

    public ReaderListsScreenContent(ReaderListsViewModel readerListsViewModel, Function0 onBack, long tint, Function3 content, int changed) {
        this.$viewModel = readerListsViewModel;
        this.$onBack = onBack;
        this.$tint = tint;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $composer = (Composer) o;
        ((Integer) o1).intValue();
        ReaderListsViewModel viewModel = this.$viewModel;
        Function0 onBack = this.$onBack;
        long tint = this.$tint;
        Function3 content = this.$content;
        int changed = this.$$changed;
        // Bit 0 is set on the captured mask before updateChangedFlags, so 0 becomes 1.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ReaderListsScreenKt.ListsTopBar(viewModel, onBack, tint, content, $composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
