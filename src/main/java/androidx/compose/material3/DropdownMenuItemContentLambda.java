/*
 * Captures every argument of one dropdown menu item content call and replays it with the composer
 * passed to invoke. There is no defaults mask here, so all nine parameters must be supplied when
 * the object is built. The second invoke argument is unboxed but not otherwise used.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DropdownMenuItemContentLambda
implements Function2 {
    public final Function2 text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final boolean enabled;
    public final MenuItemColors colors;
    public final PaddingValues contentPadding;
    public final MutableInteractionSource interactionSource;
    /**
     * Before forwarding, invoke sets the lowest bit and passes the result through
     * updateChangedFlags, so 0 becomes 1 before that call.
     */
    public final int changed;

    public DropdownMenuItemContentLambda(Function2 text, Function0 onClick, Modifier modifier, Function2 leadingIcon, Function2 trailingIcon, boolean enabled, MenuItemColors colors, PaddingValues contentPadding, MutableInteractionSource interactionSource, int changed) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.interactionSource = interactionSource;
        this.changed = changed;
    }

    /**
     * Arguments are passed in constructor order, with the composer and the adjusted flags appended
     * last.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)flagsArg).intValue();
        float elevation = MenuKt.MenuElevation;
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MenuKt.DropdownMenuItemContent(this.text, this.onClick, this.modifier, this.leadingIcon, this.trailingIcon, this.enabled, this.colors, this.contentPadding, this.interactionSource, composer, n);
        return Unit.INSTANCE;
    }
}
