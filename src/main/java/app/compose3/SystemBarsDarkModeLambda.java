/*
 * Restarts the dark-mode system-bars call with the four values captured at construction, casting
 * the first argument to Composer and returning Unit.
 */
package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.ui.compose.SystemBarsUiControllerKt;

public final class SystemBarsDarkModeLambda implements Function2 {
    public final boolean $darkMode;
    public final int $defaults;
    public final int $statusBarAnimationLength;
    public final long $statusBarColor;

    public SystemBarsDarkModeLambda(int statusBarAnimationLength, long statusBarColor, int defaults, boolean darkMode) {
        this.$darkMode = darkMode;
        this.$statusBarColor = statusBarColor;
        this.$statusBarAnimationLength = statusBarAnimationLength;
        this.$defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Whatever its name, $statusBarAnimationLength is the value ORed with 1 and passed through
        // updateChangedFlags as the changed mask, and $defaults goes in unchanged as the last
        // argument.
        SystemBarsUiControllerKt.SetSystemBarsInDarkMode_iJQMabo(this.$darkMode, this.$statusBarColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$statusBarAnimationLength | 1), this.$defaults);
        return Unit.INSTANCE;
    }
}
