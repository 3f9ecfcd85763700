/*
 * Supplies the dialog background colour from the current Material theme as a two-argument
 * function, through the shared INSTANCE.
 */
package app.authlayout;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.color.AttrsKt;

public final class TabletBackgroundColor implements Function2 {
    public static final TabletBackgroundColor INSTANCE = new TabletBackgroundColor();

    /**
     * Casts p2 to Number, not Integer, then boxes the packed long colour as a Color object for the
     * generic Function2 return.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return Color.box_impl(backgroundColor((Composer) p1, ((Number) p2).intValue()));
    }

    public final long backgroundColor(Composer composer, int changed) {
        // Must be paired with endReplaceGroup below; the read between them sits in its own
        // replaceable group.
        composer.startReplaceGroup(356797211);
        // Trace events are emitted only while tracing is active, and the end call is guarded by
        // the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(356797211, changed, -1, "ru.calvovel.android.authorization.presentation.root.TabletConfiguration.<anonymous> (AuthLayout.kt:112)");
        }
        // Reads the colour scheme from MaterialTheme and extracts the dialog background through
        // the AttrsKt extension.
        long backgroundDialog = AttrsKt.getBackgroundDialog(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return backgroundDialog;
    }
}
