package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls MaterialExpressiveTheme again with the captured schemes and content.
 */
public final class MaterialExpressiveThemeLambda implements Function2 {
    public final ColorScheme colorScheme;
    public final MotionScheme motionScheme;
    public final Shapes shapes;
    public final Typography typography;
    public final Function2 content;
    public final int changed;
    public final int changed1;

    public MaterialExpressiveThemeLambda(ColorScheme colorScheme, MotionScheme motionScheme, Shapes shapes, Typography typography, Function2 content, int changed, int changed1) {
        this.colorScheme = colorScheme;
        this.motionScheme = motionScheme;
        this.shapes = shapes;
        this.typography = typography;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ProvidableCompositionLocal<Boolean> providableCompositionLocal = MaterialThemeKt.a;
        // Only the first flags word gets the bit-0 force flag. changed1 is passed through as is.
        MaterialThemeKt.MaterialExpressiveTheme(this.colorScheme, this.motionScheme, this.shapes, this.typography, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
