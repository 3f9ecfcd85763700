/*
 * Provides composable content for the e-ink debug info screen. On each invocation it decides from
 * the change flags whether to run or skip the group. When it runs, it takes a callback from the
 * composer's remembered slot, or builds one if needed, that calls popBackStackOrClose on the
 * stored navigator. It then passes that callback and a lambda from
 * ComposableSingletons$EinkDebugInfoScreenKt to LitresTopAppBar. Trace events wrap the work only
 * while tracing is active.
 */
package ru.calvovel.android.customdebug.eink;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.design.compose.components.LitresTopAppBarKt;

public final class EinkDebugInfoScreenLambda implements Function2<Composer, Integer, Unit> {
    public final ComposeFeatureNavigator $navigator;

    public EinkDebugInfoScreenLambda(ComposeFeatureNavigator composeFeatureNavigator) {
        this.$navigator = composeFeatureNavigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        int intValue = num.intValue();
        // The first argument is false only when the two low bits of the flags equal 2. For
        // example, num 2 gives 2 & 3 = 2, which lets the composer skip. num 3 gives 3, so the
        // group always runs.
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2143171941, intValue, -1, "ru.calvovel.android.customdebug.eink.EinkDebugInfoScreen.<anonymous> (EinkDebugInfoScreen.kt:41)");
            }
            ComposeFeatureNavigator composeFeatureNavigator = this.$navigator;
            // changed compares the navigator with the value recorded at this slot last time, so a
            // new navigator invalidates the cached callback.
            boolean zChanged = composer2.changed(composeFeatureNavigator);
            Object objRememberedValue = composer2.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                // A new bound reference to popBackStackOrClose is created only on first
                // composition or after the navigator changes. Otherwise the remembered instance is
                // reused, so LitresTopAppBar receives the same callback object.
                objRememberedValue = new EinkDebugInfoScreenEinkDebugInfoScreenClosure1x1x1(0, composeFeatureNavigator,
                        ComposeFeatureNavigator.class, "popBackStackOrClose", "popBackStackOrClose()V", 0);
                composer2.updateRememberedValue(objRememberedValue);
            }
            LitresTopAppBarKt.LitresTopAppBar_wBJOh4Y(null, (Function0) ((KFunction) objRememberedValue), null, ComposableSingletons$EinkDebugInfoScreenKt.INSTANCE.getLambda$_208980821$features_customdebug_eink_release(), 0L, 0L, composer2, 3456, 49);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously emitted app bar in place without re-running any of
            // the calls above.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
