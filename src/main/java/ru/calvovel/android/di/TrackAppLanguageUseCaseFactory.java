/*
 * Builds a TrackAppLanguageUseCase each time Koin invokes this two-argument function with the
 * defining scope and the call's parameters. Both dependencies are resolved from that scope, and
 * the current language is passed on as a function instead of a value.
 */
package ru.calvovel.android.di;

import androidx.compose.runtime.PackageInfoOrParametersCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import ru.calvovel.android.currency.LTLocaleHelper;
import ru.calvovel.android.userproperty.TrackAppLanguageUseCase;
import ru.calvovel.android.userproperty.UserAnalytics;

public final class TrackAppLanguageUseCaseFactory implements Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Koin passes the scope first and the parameters second; any other argument types fail
        // here with ClassCastException.
        Scope scope = (Scope) p1;
        ParametersHolder parametersHolder = (ParametersHolder) p2;
        Module appModule = AppModuleKt.getAppModule();

        // Checks the receiver and the parameters, then resolves the helper's Kotlin class
        LTLocaleHelper localeHelper = (LTLocaleHelper) scope.get(PackageInfoOrParametersCallbacks.d(scope, "$this$single", parametersHolder, "it", LTLocaleHelper.class), null, null);
        // The method reference binds to the resolved helper, so the use case reads the language
        // code each time it calls the function, not once here.
        return new TrackAppLanguageUseCase((UserAnalytics) scope.get(Reflection.getOrCreateKotlinClass(UserAnalytics.class), null, null), (Function0<String>) localeHelper::getCurrentLanguageCode);
    }
}
