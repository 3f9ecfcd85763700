package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for ModalDrawerSheet. containerColor and contentColor stay packed Color longs and
 * are never unpacked here.
 */
public final class ModalDrawerSheetLambda2 implements Function2 {
    public final long containerColor;
    public final long contentColor;
    public final Function3 content;
    public final Modifier modifier;
    public final Shape shape;
    public final float tonalElevation;
    public final WindowInsets windowInsets;
    public final int changed;
    public final int changed1;

    public ModalDrawerSheetLambda2(Modifier modifier, Shape shape, long containerColor, long contentColor, float tonalElevation, WindowInsets windowInsets, Function3 content, int changed, int changed1) {
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float drawerDimension = NavigationDrawerKt.a;
        // The first flags word is forced with bit 0 and refreshed. changed1 goes through unchanged
        // as the last argument.
        NavigationDrawerKt.ModalDrawerSheet_afqeVBk(this.modifier, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.windowInsets, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
