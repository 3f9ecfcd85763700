/*
 * Captures the arguments of a PreviewLitresTheme call so that it can be replayed as a two-argument
 * composable. The boxed invoke unboxes the Integer and delegates to the int overload. That
 * overload ignores the incoming flags and passes the stored flags, with bit 0 set through
 * updateChangedFlags, together with the stored defaults mask.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.design.compose.theme.LitresThemeKt;

public final class PreviewLitresThemeWrapper implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int defaults;
    public final boolean darkTheme;
    public final Function2<? super Composer, ? super Integer, Unit> content;

    public PreviewLitresThemeWrapper(boolean darkTheme, Function2<? super Composer, ? super Integer, Unit> content, int changed, int defaults) {
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The flags parameter is unused, and only this.changed reaches the callee.
     */
    public final void invoke(Composer composer, int flags) {
        LitresThemeKt.PreviewLitresTheme(this.darkTheme, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
    }
}
