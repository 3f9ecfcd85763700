/*
 * Row content that draws the plan chip and the status tag for a subscription label row. Unlike its
 * neighbours, it reads the changed mask from obj2 and may skip its body entirely. When it draws,
 * it shows the plan chip and an 8 dp spacer only for a non-null, unselected plan. It then always
 * shows the status tag with showBadge and selected.
 */
package app.subscription.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.extensions.SpacerKt;
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionStatusViewKt;
import ru.calvovel.android.subscription.litres.presentation.compose.view.LitresSubscriptionPlanViewKt;
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType;

public final class LitresSubscriptionLabelsRowLambda implements Function2 {
    public final SubscriptionPlanUiType planType;
    public final boolean isSelected;
    public final RowScope rowScope;
    public final boolean showBadge;

    public LitresSubscriptionLabelsRowLambda(SubscriptionPlanUiType planType, boolean isSelected, RowScope rowScope, boolean showBadge) {
        this.planType = planType;
        this.isSelected = isSelected;
        this.rowScope = rowScope;
        this.showBadge = showBadge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // shouldExecute receives whether the low two bits differ from 2, plus bit 0 itself. A
        // changed of 2 gives (false, 0) and lets the composer skip through skipToGroupEnd; a
        // changed of 3 gives (true, 1) and runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Trace start and end are both guarded by isTraceInProgress, so they pair up.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1196546114, changed, -1, "ru.calvovel.android.subscription.common.presentation.compose.view.LitresSubscriptionLabelsRow.<anonymous> (SubscriptionStatusView.kt:137)");
            }
            SubscriptionPlanUiType subscriptionPlanUiType = this.planType;
            boolean selected = this.isSelected;
            // Both outcomes open and close a replace group with its own key, so the group
            // structure stays balanced when the plan or the selection changes.
            if (subscriptionPlanUiType == null || selected) {
                composer.startReplaceGroup(-1923085152);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1923211043);
                // The chip type is derived from the plan type through the companion's mapping
                // before drawing.
                LitresSubscriptionPlanViewKt.LitresSubscriptionPlanView(SubscriptionPlanUiType.Companion.getChipTypeFromPlanUiType(subscriptionPlanUiType), composer, 0);
                float spacing = Dp.constructor_impl(8);
                // The spacer is placed in the captured RowScope, so the gap lies along the row.
                SpacerKt.LitresSpacer_ziNgDLE_3(this.rowScope, spacing, composer, 48);
                composer.endReplaceGroup();
            }
            // The tag is drawn in both branches, after any chip, whatever the selection.
            SubscriptionStatusViewKt.SubscriptionStatusTagView(this.showBadge, selected, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
