/*
 * Holds the arguments of one SearchFieldInnerContent call so that call can be run again with the
 * same values. invoke casts its first argument to Composer, derives the flags from the captured
 * changed value, and calls SearchFieldInnerContent with the stored hint flag, text value, inner
 * field, search callback and focus requester.
 */
package ru.calvovel.search.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes the inner search field content with the captured arguments.
 */
public final class SearchFieldContent implements Function2 {
    public final boolean showHint;
    public final TextFieldValue value;
    /**
     * The inner text field lambda is stored as given and handed to each rerun unchanged.
     */
    public final Function2 innerTextField;
    public final Function1 onSearch;
    public final FocusRequester focusRequester;
    public final int changed;

    public SearchFieldContent(boolean showHint, TextFieldValue value, Function2 innerTextField, Function1 onSearch,
                              FocusRequester focusRequester, int changed) {
        this.showHint = showHint;
        this.value = value;
        this.innerTextField = innerTextField;
        this.onSearch = onSearch;
        this.focusRequester = focusRequester;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Throws ClassCastException if the first argument is not a Composer; the second argument
        // is only unboxed and plays no part in the flags.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the lowest bit of the captured changed value before updateChangedFlags adjusts it,
        // just as the sibling callback does.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CenteredHintSearchFieldKt.SearchFieldInnerContent(showHint, value, innerTextField, onSearch, focusRequester,
                composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
