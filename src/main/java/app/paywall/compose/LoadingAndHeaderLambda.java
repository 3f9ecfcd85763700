/*
 * Stores one argument, a changed mask and a selector, and on invoke replays one of three
 * composable calls with them. invoke casts its first argument to Composer and checks that the
 * second is an Integer. It then casts the stored argument to the type the selected target takes
 * and calls that target with the composer and a mask derived from the stored one. All fields are
 * final and set once, so repeated invokes repeat the same call.
 */
package app.paywall.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.ui.compose.SimpleSubHeaderTextKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.SectionUiModelViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.SectionUiModel;
import ru.calvovel.android.paywall.ui.screens.SequencePaywallLoadingLayoutKt;

// Recompose restart lambda for single-argument composables; caseIndex selects which one is invoked again.
public final class LoadingAndHeaderLambda implements Function2 {
    /**
     * Values 0 and 1 pick fixed targets, and any other value, including negatives, reaches
     * SummaryItems.
     */
    public final int caseIndex;
    public final Object content;
    public final int changedFlags;

    public LoadingAndHeaderLambda(Object content, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) composerObject;
        switch (caseIndex) {
            case 0:
                Modifier modifier = (Modifier) this.content;
                ((Integer) changedObject).getClass();
                // The mask passed on has bit 0 set, so stored flags 6 become 7 before
                // updateChangedFlags, and a mask that already has bit 0 set is passed unchanged.
                SequencePaywallLoadingLayoutKt.SequencePaywallLoadingLayout(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                String headerText = (String) this.content;
                ((Integer) changedObject).getClass();
                SimpleSubHeaderTextKt.SimpleSubHeaderText(headerText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                SectionUiModel.Summary summary = (SectionUiModel.Summary) this.content;
                ((Integer) changedObject).getClass();
                SectionUiModelViewKt.SummaryItems(summary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
