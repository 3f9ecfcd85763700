/*
 * Composable content that draws a button label from an AnnotatedString with fixed typography: bold
 * weight, a shared font family, 0.4sp letter spacing, 16sp line height and centered alignment.
 * Only the font size depends on the button size. The body is skipped when the composer reports no
 * changed inputs, and trace events bracket the call only while tracing is active.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.typography.AlsSiriusFontFamilyKt;

public final class LitresButtonTextLambda implements Function2 {
    public final AnnotatedString text;
    public final ButtonSize size;

    public LitresButtonTextLambda(ButtonSize size, AnnotatedString text) {
        this.size = size;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        int changed2 = ((Integer) changed).intValue();
        ProvidableCompositionLocal<Color> localButtonBackground = LitresButtonKt.localButtonBackground;
        if (c.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1084060192, changed2, -1, "ru.calvovel.android.design.compose.components.LitresButton.<anonymous> (LitresButton.kt:101)");
            }
            // The double overload allows the fractional sp value. Line height stays 16sp for every
            // size.
            long letterSpacing = TextUnitKt.getSp(0.4d);
            long lineHeight = TextUnitKt.getSp(16);
            FontFamily alsSiriusFontFamily = AlsSiriusFontFamilyKt.getAlsSiriusFontFamily();
            FontWeight bold = FontWeight.Companion.getBold();
            long fontSize;
            // Size L gives 16sp, while M and S both give 14sp; a size M button, for example,
            // renders 14sp bold text on a 16sp line. A null size throws NullPointerException at
            // the switch, and any other enum constant throws NoWhenBranchMatchedException.
            switch (size) {
                case L:
                    fontSize = TextUnitKt.getSp(16);
                    break;
                case M:
                    fontSize = TextUnitKt.getSp(14);
                    break;
                case S:
                    fontSize = TextUnitKt.getSp(14);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Only the text, size, weight, family, spacing, alignment and line height are set. The
            // remaining parameters are passed as null, zero or false placeholders.
            TextKt.Text_Z58ophY(text, null, 0, null, fontSize, null, bold, alsSiriusFontFamily, letterSpacing, null, TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()), lineHeight, 0, false,
                    0, 0, null,
                    null,
                    null,
                    c,
                    114819072, 48, 520750);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
