package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the CheckboxKt.a drawing call, holding the checked value, the tri-state value
 * and both strokes.
 */
public final class CheckboxImplLambda implements Function2 {
    public final Stroke f;
    public final Stroke e;
    public final boolean a;
    public final int g;
    public final CheckboxColors d;
    public final Modifier c;
    public final ToggleableState b;

    public CheckboxImplLambda(boolean checked, ToggleableState toggleableState, Modifier modifier, CheckboxColors checkboxColors, Stroke checkmarkStroke, Stroke boxOutlineStroke, int flags) {
        this.a = checked;
        this.b = toggleableState;
        this.c = modifier;
        this.d = checkboxColors;
        // The checkmark stroke goes in e and the outline stroke in f; swapping them would draw
        // each part with the other's width.
        this.e = checkmarkStroke;
        this.f = boxOutlineStroke;
        this.g = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstObject, Object secondObject) {
        Composer composer = (Composer) firstObject;
        ((Integer) secondObject).intValue();
        boolean checked = this.a;
        ToggleableState toggleableState = this.b;
        Modifier modifier = this.c;
        CheckboxColors checkboxColors = this.d;
        Stroke checkmarkStroke = this.e;
        Stroke boxOutlineStroke = this.f;
        // The OR with 1 makes the replay redraw rather than skip; this call takes no synthetic
        // flags word.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.g | 1);
        float checkboxValue = CheckboxKt.a;
        CheckboxKt.a(checked, toggleableState, modifier, checkboxColors, checkmarkStroke, boxOutlineStroke, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
