/*
 * Draw modifier that hands all drawing to the stored indication instance; since it never calls
 * drawContent itself, the content shows only if drawIndication draws it through the scope.
 */
package androidx.compose.foundation;

import androidx.compose.ui.draw.DrawModifier;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import org.jetbrains.annotations.NotNull;

public final class IndicationDrawModifier implements DrawModifier {

    @NotNull
    public final IndicationInstance a;

    public IndicationDrawModifier(@NotNull IndicationInstance indicationInstance) {
        this.a = indicationInstance;
    }

    @Override
    public final void draw(@NotNull ContentDrawScope contentDrawScope) {
        this.a.drawIndication(contentDrawScope);
    }
}
