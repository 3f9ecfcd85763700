package androidx.compose.material3;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for SearchBarImpl. It captures the live animation and state holders, so the
 * restart sees their current values rather than copies.
 */
public final class SearchBarImplLambda implements Function2 {
    public final Animatable expandAnimation;
    public final Modifier modifier;
    public final Shape shape;
    public final MutableFloatState progress;
    public final MutableState expanded;
    public final MutableState active;
    public final Function2 inputField;
    public final Function3 content;
    public final SearchBarColors colors;
    public final float tonalElevation;
    public final float shadowElevation;
    public final WindowInsets windowInsets;
    public final int changed;
    public final int changed1;
    public final int changed2;

    /**
     * The expanded and active MutableStates are kept as separate holders in this order. Swapping
     * them at a call site would not be caught by the types.
     */
    public SearchBarImplLambda(Animatable animatable, MutableFloatState mutableFloatState, MutableState expandedState, MutableState activeState, Modifier modifier, Function2 inputField, Shape shape, SearchBarColors searchBarColors, float tonalElevation, float shadowElevation, WindowInsets windowInsets, Function3 content, int changed, int changed1, int changed2) {
        this.expandAnimation = animatable;
        this.progress = mutableFloatState;
        this.expanded = expandedState;
        this.active = activeState;
        this.modifier = modifier;
        this.inputField = inputField;
        this.shape = shape;
        this.colors = searchBarColors;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        TextFieldColors textFieldColors = SearchBarKt.a;
        // The same three-word split as InputField. Bit 0 is forced only on changed, changed1 is
        // refreshed without it, and changed2 passes through as given.
        SearchBarKt.SearchBarImpl_j1jLAyQ(this.expandAnimation, this.progress, this.expanded, this.active, this.modifier, this.inputField, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.windowInsets, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.changed2);
        return Unit.INSTANCE;
    }
}
