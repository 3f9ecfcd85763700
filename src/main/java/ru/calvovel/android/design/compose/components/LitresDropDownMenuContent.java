/*
 * Captures the items, label, expanded flag, annotated text, enabled flag, selection callback and
 * per-item content lambda of one LitresDropDownMenu call. It repeats that call with the Composer
 * passed to invoke. The list reference is stored and forwarded directly, so any change made to
 * that list before invoke is seen by the call.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LitresDropDownMenuContent implements Function2 {
    public final boolean $enabled;
    public final boolean $expanded;
    public final Function2 $itemContent;
    public final List $items;
    public final String $label;
    public final Function1 $onSelect;
    public final AnnotatedString $text;
    /**
     * Before forwarding, this becomes updateChangedFlags of the value with its lowest bit set;
     * $$default is forwarded unchanged.
     */
    public final int $$changed;
    public final int $$default;

    /**
     * The parameter order here matches the forwarded call, from items through itemContent.
     */
    public LitresDropDownMenuContent(List items, String label, boolean expanded, AnnotatedString text, boolean enabled, Function1 onSelect, Function2 itemContent, int changed, int defaults) {
        this.$items = items;
        this.$label = label;
        this.$expanded = expanded;
        this.$text = text;
        this.$enabled = enabled;
        this.$onSelect = onSelect;
        this.$itemContent = itemContent;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        List items = this.$items;
        String label = this.$label;
        boolean expanded = this.$expanded;
        AnnotatedString text = this.$text;
        boolean enabled = this.$enabled;
        Function1 onSelect = this.$onSelect;
        Function2 itemContent = this.$itemContent;
        LitresDropDownMenuKt.LitresDropDownMenu(items, label, expanded, text, enabled, onSelect, itemContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
