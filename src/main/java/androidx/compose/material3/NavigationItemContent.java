/*
 * Replays one styled label call for a navigation item, using the captured selection, style,
 * colors, enabled flag and content together with the composer passed to invoke. The second invoke
 * argument is unboxed but not used.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationItemContent
implements Function2 {
    public final boolean selected;
    public final TextStyle textStyle;
    public final NavigationItemColors colors;
    public final boolean enabled;
    public final Function2 content;
    /**
     * Before forwarding, invoke sets the lowest bit and passes the result through
     * updateChangedFlags. There is no defaults mask, so every parameter is always supplied.
     */
    public final int changed;

    public NavigationItemContent(boolean selected, TextStyle textStyle, NavigationItemColors colors, boolean enabled, Function2 content, int changed) {
        this.selected = selected;
        this.textStyle = textStyle;
        this.colors = colors;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }

    /**
     * selected and enabled are forwarded as captured, so the label reflects the state at creation
     * time.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)flagsArg).intValue();
        float padding = NavigationItemKt.IndicatorVerticalPadding;
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavigationItemKt.StyledLabel(this.selected, this.textStyle, this.colors, this.enabled, this.content, composer, n);
        return Unit.INSTANCE;
    }
}
