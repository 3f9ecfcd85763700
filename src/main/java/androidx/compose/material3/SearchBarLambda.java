/*
 * Stores one set of search bar arguments (state, predictive back state, input field, shape,
 * colors, elevations, insets and content) and passes them to SearchBarKt.c when invoked with a
 * Composer. invoke discards its Integer argument, builds the change mask from the stored flags,
 * makes the call and returns Unit.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SearchBarLambda implements Function2 {
    public final SearchBarState searchBarState;
    public final PredictiveBackState predictiveBackState;
    public final Function2 inputField;
    public final Modifier modifier;
    public final Shape shape;
    public final SearchBarColors colors;
    /**
     * Plain floats passed on without conversion; this class does no unit or range check on them.
     */
    public final float tonalElevation;
    public final float shadowElevation;
    public final WindowInsets windowInsets;
    /**
     * Content lambda forwarded untouched; only SearchBarKt.c decides whether and when it runs.
     */
    public final Function3 content;
    public final int changedFlags;

    public SearchBarLambda(SearchBarState searchBarState, PredictiveBackState predictiveBackState, Function2 inputField, Modifier modifier, Shape shape, SearchBarColors colors, float tonalElevation, float shadowElevation, WindowInsets windowInsets, Function3 content, int changedFlags) {
        this.searchBarState = searchBarState;
        this.predictiveBackState = predictiveBackState;
        this.inputField = inputField;
        this.modifier = modifier;
        this.shape = shape;
        this.colors = colors;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.windowInsets = windowInsets;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reads SearchBarKt so its statics are initialised
        TextFieldColors textFieldColors = SearchBarKt.a;
        // A stored changedFlags of 8 becomes 9 after the OR, and updateChangedFlags then remaps
        // it. The Integer handed to invoke plays no part.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SearchBarKt.c(this.searchBarState, this.predictiveBackState, this.inputField, this.modifier, this.shape, this.colors, this.tonalElevation, this.shadowElevation, this.windowInsets, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
