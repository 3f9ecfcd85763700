/*
 * Draws a button label as Material3 Text, with the font size picked from the captured ButtonSize.
 * invoke reads the incoming flags itself. When Compose reports that nothing changed it skips
 * through skipToGroupEnd. Otherwise it emits the Text, wrapped in trace markers that are recorded
 * only while composition tracing is active.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.typography.AlsSiriusFontFamilyKt;

public final class LitresButtonTextContent implements Function2 {
    public final ButtonSize $size;
    public final String $text;

    public LitresButtonTextContent(ButtonSize size, String text) {
        this.$size = size;
        this.$text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Flags word supplied by Compose for this call. Here it is actually read, not just
        // unboxed.
        int $dirty = ((Integer) flagsArg).intValue();
        ProvidableCompositionLocal<Color> localButtonBackground = LitresButtonKt.LocalButtonBackground;
        // If bits 0–1 equal 2, the inputs are unchanged and the call is not forced, so the body
        // may be skipped. Bit 0 is passed along as the force hint.
        if (((Composer) composerArg).shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-46151550, $dirty, -1, "ru.calvovel.android.design.compose.components.LitresButton.<anonymous> (LitresButton.kt:143)");
            }
            FontFamily alsSiriusFontFamily = AlsSiriusFontFamilyKt.getAlsSiriusFontFamily();
            FontWeight bold = FontWeight.Companion.getBold();
            // $dirty is reused to hold the font size in sp: L gives 16, while M and S both give
            // 14. For example, ButtonSize.M yields 14 sp. Any other constant throws
            // NoWhenBranchMatchedException.
            switch (this.$size) {
                case L:
                    $dirty = 16;
                    break;
                case M:
                    $dirty = 14;
                    break;
                case S:
                    $dirty = 14;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Draws bold AlsSirius text at the chosen size with 0.4 sp letter spacing, centred
            // alignment and a 16 sp line height. The trailing ints are this call's own changed and
            // default masks.
            TextKt.Text_Nvy7gAk(this.$text, null, 0L, null, TextUnitKt.getSp($dirty), null, bold, alsSiriusFontFamily, TextUnitKt.getSp(0.4d), null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), TextUnitKt.getSp(16), 0, false, 0, 0, null, null, (Composer) composerArg, 114819072, 48, 258606);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            ((Composer) composerArg).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
