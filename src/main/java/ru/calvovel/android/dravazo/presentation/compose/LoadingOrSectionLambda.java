/*
 * Recompose callback shared by two composables. Branch 0 reruns DravaZoListLoadingLayout with a
 * stored Function0, and any other branch renders a stored SectionUiModel through its View
 * function. The single content field holds whichever object the branch expects, so it is cast on
 * each invoke.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.SectionUiModelViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel;

public final class LoadingOrSectionLambda implements Function2 {
    public final int branch;
    /**
     * Must be a Function0 when branch is 0 and a SectionUiModel otherwise; a mismatch throws
     * ClassCastException inside invoke.
     */
    public final Object content;
    public final int changed;

    public LoadingOrSectionLambda(Object content, int changed, int branch) {
        this.branch = branch;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.branch) {
            case 0: {
                Function0 content = (Function0) this.content;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                DravaZoListLayoutKt.DravaZoListLoadingLayout(content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Covers every branch other than 0, such as 1 or -1.
            default: {
                SectionUiModel content = (SectionUiModel) this.content;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                SectionUiModelViewKt.View(content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
