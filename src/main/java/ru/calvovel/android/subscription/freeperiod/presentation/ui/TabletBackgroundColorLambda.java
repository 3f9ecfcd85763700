/*
 * Gives the dialog background colour of the current Material colour scheme as a composable lambda.
 * One shared instance reads the scheme inside a replace group and returns the colour boxed.
 */
package ru.calvovel.android.subscription.freeperiod.presentation.ui;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.color.AttrsKt;

public final class TabletBackgroundColorLambda implements Function2 {
    public static final TabletBackgroundColorLambda INSTANCE = new TabletBackgroundColorLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed mask is read through Number and is only passed on to tracing.
        int changed = ((Number) changedArg).intValue();
        // Every startReplaceGroup must be paired with the endReplaceGroup below. The trace end
        // call sits between the two.
        composer.startReplaceGroup(1577575198);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1577575198, changed, -1, "ru.calvovel.android.subscription.freeperiod.presentation.ui.TabletConfiguration.<anonymous> (FreePeriodLayout.kt:202)");
        }
        long backgroundDialog = AttrsKt.getBackgroundDialog(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        // Color is a packed long value class, so it is boxed here to fit Function2's Object
        // return.
        return Color.box_impl(backgroundDialog);
    }
}
