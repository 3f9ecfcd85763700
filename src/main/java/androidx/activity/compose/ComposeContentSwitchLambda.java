/*
 * Re-runs one of four composables with a captured receiver, chosen by classId. invoke takes a
 * Composer and an Integer, as a two-argument Compose lambda does. Every case forwards the stored
 * changed flags with bit 0 set through RecomposeScopeImplKt.updateChangedFlags.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.password.change.ChangePasswordNoMailCallbacks;
import ru.calvovel.android.auth.presentation.password.change.ui.ChangePasswordNoMailLayoutKt;
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ShimmerKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.CumulativeDiscountViewKtKt;
import ru.calvovel.android.subscription.common.presentation.model.CumulativeDiscountItemUiModel;

public final class ComposeContentSwitchLambda implements Function2 {
    public final int classId;
    public final Object $this_ComposeContentSwitch;
    public final int $changed;

    /**
     * The parameter order is receiver, flags, classId, so classId comes last. The receiver must
     * have the type that the chosen case casts it to.
     */
    public ComposeContentSwitchLambda(Object receiver, int changed, int classId) {
        this.classId = classId;
        this.$this_ComposeContentSwitch = receiver;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cases 0 to 2 are exact matches; every other classId, negatives included, renders the
        // shimmer box.
        switch (this.classId) {
            case 0:
                Function0 function0 = (Function0) this.$this_ComposeContentSwitch;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing 1 sets the lowest flag bit before updateChangedFlags adjusts the value: a
                // stored 6 becomes 7, and 7 stays 7. Here the receiver is the predicate handed to
                // ReportDrawnWhen.
                ReportDrawnKt.ReportDrawnWhen(function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                CumulativeDiscountItemUiModel cumulativeDiscountItemUiModel = (CumulativeDiscountItemUiModel) this.$this_ComposeContentSwitch;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Draws the discount item for the captured CumulativeDiscountItemUiModel.
                CumulativeDiscountViewKtKt.CumulativeDiscountItemView(cumulativeDiscountItemUiModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                ChangePasswordNoMailCallbacks changePasswordNoMailCallbacks = (ChangePasswordNoMailCallbacks) this.$this_ComposeContentSwitch;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The captured callbacks object is passed straight into the layout.
                ChangePasswordNoMailLayoutKt.ChangePasswordNoMailLayout(changePasswordNoMailCallbacks, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.$this_ComposeContentSwitch;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The receiver is used as the Modifier argument of ShimmerBox.
                ShimmerKt.ShimmerBox(modifier, composer4, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
