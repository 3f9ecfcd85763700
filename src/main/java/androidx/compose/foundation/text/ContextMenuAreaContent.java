/*
 * Re-invokes ContextMenu_androidKt.ContextMenuArea for a text field's selection state, passing the
 * stored enabled flag and content lambda together with the Composer from invoke's first argument.
 * The stored flags get bit 0 set and go through updateChangedFlags before the call. The Integer
 * second argument is only cast.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextMenuAreaContent implements Function2 {
    public final TextFieldSelectionState selectionState;
    public final boolean enabled;
    public final Function2 content;
    public final int changed;

    /**
     * Stores exactly what the TextFieldSelectionState overload of ContextMenuArea needs, in its
     * argument order.
     */
    public ContextMenuAreaContent(TextFieldSelectionState selectionState, boolean enabled, Function2 content, int changed) {
        this.selectionState = selectionState;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TextFieldSelectionState textFieldSelectionState = this.selectionState;
        boolean enabled = this.enabled;
        Function2 function2 = this.content;
        ContextMenu_androidKt.ContextMenuArea(textFieldSelectionState, enabled, function2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
