/*
 * Re-runs DropdownMenuItem with the arguments captured at construction, in the shape of a Compose
 * restart callback that takes a Composer and an Integer. Every argument is forwarded in the order
 * it was captured. Only changed is altered, by setting bit 0 and passing it through
 * updateChangedFlags.
 */
package androidx.compose.material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Restart lambda that re-invokes DropdownMenuItem with the captured arguments. */
public final class DropdownMenuItemContentLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    public final Function3 content;
    public final int changed;
    /**
     * defaults is forwarded unchanged, so parameters that took their default values on the first
     * call take them again on restart.
     */
    public final int defaults;

    public DropdownMenuItemContentLambda(Function0 onClick, Modifier modifier, boolean enabled, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PopupProperties popupProperties = AndroidMenu_androidKt.a;
        AndroidMenu_androidKt.DropdownMenuItem(this.onClick, this.modifier, this.enabled, this.contentPadding, this.interactionSource, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
