/*
 * Restarts the DebugLogsScreen composable with the navigator and change flags captured when the
 * lambda was created. Each invoke forwards them unchanged, except for setting the lowest flag bit.
 */
package ru.calvovel.android.customdebug.logs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;

public final class DebugLogsScreenLambda implements Function2<Composer, Integer, Unit> {
    public final ComposeFeatureNavigator $navigator;
    public final int $$changed;

    public DebugLogsScreenLambda(ComposeFeatureNavigator composeFeatureNavigator, int i) {
        this.$navigator = composeFeatureNavigator;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        ComposeFeatureNavigator composeFeatureNavigator = this.$navigator;
        // Bit 0 is forced on before the flags are updated for the restarted call; the incoming num
        // is not used.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i = DebugLogsScreenKt.$stable;
        DebugLogsScreenKt.DebugLogsScreen(composeFeatureNavigator, composer2, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
