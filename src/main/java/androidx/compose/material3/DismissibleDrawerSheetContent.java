/*
 * Holds every argument of one dismissible drawer sheet call and replays that call when invoked
 * with a composer. The second invoke argument is unboxed but its value is not used. The flags
 * passed on are the captured changed value with the lowest bit set, run through
 * updateChangedFlags, together with the unchanged defaults mask.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DismissibleDrawerSheetContent
implements Function2 {
    public final DrawerState drawerState;
    public final Modifier modifier;
    public final Shape drawerShape;
    /**
     * Colors are carried as packed long values. They are passed straight through, so the container
     * and content colors must not be swapped.
     */
    public final long drawerContainerColor;
    public final long drawerContentColor;
    /**
     * The elevation is kept as a raw float and forwarded in the position the sheet function
     * expects for tonal elevation.
     */
    public final float drawerTonalElevation;
    public final WindowInsets windowInsets;
    public final Function3 content;
    public final int changed;
    /**
     * This bitmask is forwarded untouched, so parameters that fell back to defaults on the first
     * call fall back again.
     */
    public final int defaults;

    public DismissibleDrawerSheetContent(DrawerState drawerState, Modifier modifier, Shape drawerShape, long drawerContainerColor, long drawerContentColor, float drawerTonalElevation, WindowInsets windowInsets, Function3 content, int changed, int defaults) {
        this.drawerState = drawerState;
        this.modifier = modifier;
        this.drawerShape = drawerShape;
        this.drawerContainerColor = drawerContainerColor;
        this.drawerContentColor = drawerContentColor;
        this.drawerTonalElevation = drawerTonalElevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Uses the composer handed in, but takes the flags from the captured fields instead of the
     * second argument.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)flagsArg).intValue();
        float elevation = NavigationDrawerKt.ModalDrawerElevation;
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavigationDrawerKt.DismissibleDrawerSheet_Snr_uVM(this.drawerState, this.modifier, this.drawerShape, this.drawerContainerColor, this.drawerContentColor, this.drawerTonalElevation, this.windowInsets, this.content, composer, n, this.defaults);
        return Unit.INSTANCE;
    }
}
