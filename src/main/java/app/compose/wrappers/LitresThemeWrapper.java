/*
 * Holds every argument of a LitresTheme call so that it can be re-run later as a two-argument
 * composable. Both invoke overloads end in one call that uses the stored theme flag, config
 * provider, content and defaults mask. The incoming flags are ignored, and the stored flags go
 * through updateChangedFlags with bit 0 set.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;

public final class LitresThemeWrapper implements Function2<Composer, Integer, Unit> {
    public final int changed;
    /**
     * Default-argument mask, handed unchanged to LitresTheme as its last parameter.
     */
    public final int defaults;
    public final boolean darkTheme;
    public final Function2<? super Composer, ? super Integer, Unit> content;
    public final AppConfigurationProvider configProvider;

    public LitresThemeWrapper(boolean darkTheme, AppConfigurationProvider configProvider, Function2<? super Composer, ? super Integer, Unit> content, int changed, int defaults) {
        this.darkTheme = darkTheme;
        this.configProvider = configProvider;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        LitresThemeKt.LitresTheme(this.darkTheme, this.configProvider, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
    }
}
