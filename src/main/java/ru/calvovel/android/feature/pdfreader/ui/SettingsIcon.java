package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambda drawing the settings icon with the given modifier and tint.
 */
public final class SettingsIcon implements Function2 {
    public final Modifier modifier;
    public final long tint;

    public SettingsIcon(Modifier modifier, long tint) {
        this.modifier = modifier;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Bit 0 forces execution; a low pair of 2 means nothing changed and the body is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1500976778, changed, -1, "ru.calvovel.android.feature.pdfreader.ui.PdfReaderTopAppBar.<anonymous>.<anonymous> (PdfReaderTopAppBar.kt:116)");
            }
            // The content description is null, so accessibility gets no label from this icon
            // itself.
            IconKt.Icon_ww6aTOc(VectorResources_androidKt.vectorResource(ImageVector.Companion, ru.calvovel.android.commons.R.drawable.icons_settings_vector, composer, 6), null, this.modifier, this.tint, composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
