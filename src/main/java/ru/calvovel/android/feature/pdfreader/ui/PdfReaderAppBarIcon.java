/*
 * Composable body for one top app bar slot: it draws the settings vector icon with the modifier
 * and tint captured at construction, or skips the group when the composer reports that nothing it
 * depends on changed.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.VectorResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: PdfReaderTopAppBar.kt */
public final class PdfReaderAppBarIcon implements Function2 {
    public final long $tint;
    public final Modifier $modifier;

    public PdfReaderAppBarIcon(Modifier modifier, long tint) {
        this.$modifier = modifier;
        this.$tint = tint;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Integer) p2).intValue();
        // When the low two bits of $changed equal 2, the caller reports no change, so
        // shouldExecute may return false and the icon is skipped. For example, $changed = 2 makes
        // the first argument false, while 0 or 1 makes it true.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // The trace events are emitted only while a Compose trace is running, so normal runs
            // pay no tracing cost.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1500976778, $changed, -1, "ru.calvovel.android.feature.pdfreader.ui.PdfReaderTopAppBar.<anonymous>.<anonymous> (PdfReaderTopAppBar.kt:116)");
            }
            // The content description is null, so the icon gets no accessibility label of its own.
            IconKt.Icon_ww6aTOc(VectorResources_androidKt.vectorResource(ImageVector.Companion, ru.calvovel.android.feature.pdfreader.R.drawable.icons_settings_vector, $composer, 6), null, this.$modifier, this.$tint, $composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping must still advance the composer past this group so the groups that follow
            // stay aligned.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
