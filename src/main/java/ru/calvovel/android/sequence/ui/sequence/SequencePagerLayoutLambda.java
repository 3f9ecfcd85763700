/*
 * Restart callback for SequencePagerLayout: when Compose invalidates that scope it calls invoke
 * with a Composer, which replays the layout with the state holder, title, padding, page-change and
 * back callbacks captured at construction.
 */
package ru.calvovel.android.sequence.ui.sequence;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.stateholders.SequencePagerStateHolder;

public final class SequencePagerLayoutLambda implements Function2 {
    public final SequencePagerStateHolder $viewModel;
    public final String $title;
    public final PaddingValues $contentPadding;
    /**
     * Receives the new page index and is passed through untouched.
     */
    public final Function1<? super Integer, Unit> $onPageChanged;
    public final Function0<Unit> $onBack;
    public final int $$changed;

    public SequencePagerLayoutLambda(SequencePagerStateHolder viewModel, String title, PaddingValues contentPadding, Function1<? super Integer, Unit> onPageChanged, Function0<Unit> onBack, int changed) {
        this.$viewModel = viewModel;
        this.$title = title;
        this.$contentPadding = contentPadding;
        this.$onPageChanged = onPageChanged;
        this.$onBack = onBack;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Arguments go back in the order they were captured, and the original flags with the
        // lowest bit set are normalized so the replayed call is not skipped.
        SequencePagerLayoutKt.SequencePagerLayout(this.$viewModel, this.$title, this.$contentPadding, this.$onPageChanged, this.$onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
