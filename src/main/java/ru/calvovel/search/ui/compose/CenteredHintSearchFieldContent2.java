/*
 * Holds every argument of one CenteredHintSearchField call so Compose can run that call again.
 * When invoked with a Composer, it casts the first argument, computes fresh changed flags from the
 * captured ones, and calls CenteredHintSearchField with the captured values. Its fields are final,
 * so each rerun passes exactly the values seen at construction.
 */
package ru.calvovel.search.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes CenteredHintSearchField with the captured arguments.
 */
public final class CenteredHintSearchFieldContent2 implements Function2 {
    public final TextFieldValue value;
    public final Function1 onValueChange;
    public final Function1 onSearch;
    public final Function0 onClear;
    public final Modifier modifier;
    public final FocusRequester focusRequester;
    /**
     * These flags are the ones the rerun is based on; invoke takes them from here, not from its
     * second argument.
     */
    public final int changed;
    /**
     * Passed through unchanged on every rerun, unlike changed, which is adjusted first.
     */
    public final int defaults;

    public CenteredHintSearchFieldContent2(TextFieldValue value, Function1 onValueChange, Function1 onSearch,
                                           Function0 onClear, Modifier modifier, FocusRequester focusRequester,
                                           int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.modifier = modifier;
        this.focusRequester = focusRequester;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument is cast to Composer and throws ClassCastException if it is anything
        // else; the second is only unboxed.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the lowest bit of the captured flags and then lets updateChangedFlags adjust the
        // result for the rerun.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CenteredHintSearchFieldKt.CenteredHintSearchField(value, onValueChange, onSearch, onClear, modifier,
                focusRequester, composer, updateChangedFlags, defaults);
        // Returns Unit to satisfy the Function2 contract, since the call itself produces nothing.
        return Unit.INSTANCE;
    }
}
