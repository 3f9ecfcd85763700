/*
 * Captures all arguments of one SearchBarDefaults.InputField call, together with three flag masks,
 * so that the call can be repeated later on a given Composer. The constructor stores each value.
 * Invoke forwards them to InputField on the captured defaults object and then returns Unit. No
 * field changes after construction, so every invoke repeats the same call, and only the Composer
 * and the adjusted masks differ.
 */
package androidx.compose.material3;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.input.InputTransformation;
import androidx.compose.foundation.text.input.OutputTransformation;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchBarStateInputFieldLambda implements Function2 {
    public final boolean enabled;
    public final boolean expanded;
    public final SearchBarDefaults defaults;
    public final TextStyle textStyle;
    public final Function2 placeholder;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 supportingText;
    public final Function2 content;
    public final InputTransformation inputTransformation;
    public final OutputTransformation outputTransformation;
    public final ScrollState scrollState;
    public final Shape shape;
    public final TextFieldColors colors;
    public final MutableInteractionSource interactionSource;
    public final Modifier modifier;
    public final Function1 onSearch;
    public final SearchBarState searchBarState;
    public final TextFieldState textFieldState;
    /**
     * Gets its lowest bit set before updateChangedFlags each time it is forwarded.
     */
    public final int changed;
    /**
     * Goes through updateChangedFlags without the extra bit.
     */
    public final int changed1;
    /**
     * Forwarded exactly as stored, with no adjustment.
     */
    public final int changed2;

    /**
     * The first parameter is the object the call runs on. The three trailing ints are the masks,
     * in the same order that InputField takes them after the Composer.
     */
    public SearchBarStateInputFieldLambda(SearchBarDefaults searchBarDefaults, TextFieldState textFieldState, SearchBarState searchBarState, Function1 onSearch, Modifier modifier, boolean enabled, boolean expanded, TextStyle textStyle, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 supportingText, Function2 content, InputTransformation inputTransformation, OutputTransformation outputTransformation, ScrollState scrollState, Shape shape, TextFieldColors textFieldColors, MutableInteractionSource mutableInteractionSource, int changed, int changed1, int changed2) {
        this.defaults = searchBarDefaults;
        this.textFieldState = textFieldState;
        this.searchBarState = searchBarState;
        this.onSearch = onSearch;
        this.modifier = modifier;
        this.enabled = enabled;
        this.expanded = expanded;
        this.textStyle = textStyle;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingText = supportingText;
        this.content = content;
        this.inputTransformation = inputTransformation;
        this.outputTransformation = outputTransformation;
        this.scrollState = scrollState;
        this.shape = shape;
        this.colors = textFieldColors;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException if the runtime passes anything other than a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        SearchBarDefaults searchBarDefaults = SearchBarDefaults.INSTANCE;
        // Example: if changed is 6, the first mask handed to updateChangedFlags is 7, because 6 |
        // 1 sets bit zero. changed1 reaches updateChangedFlags unmodified, and changed2 bypasses
        // it entirely.
        this.defaults.InputField(this.textFieldState, this.searchBarState, this.onSearch, this.modifier, this.enabled, this.expanded, this.textStyle, this.placeholder, this.leadingIcon, this.trailingIcon, this.supportingText, this.content, this.inputTransformation, this.outputTransformation, this.scrollState, this.shape, this.colors, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.changed2);
        return Unit.INSTANCE;
    }
}
