/*
 * Constructs NotifyUnhandledCaseUseCase from FirebaseCrashlytics and an app configuration
 * provider, both taken from the resolving scope.
 */
package ru.calvovel.android.checkout.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.NotifyUnhandledCaseUseCase

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x7 : Function2<Scope, ParametersHolder, NotifyUnhandledCaseUseCase> {
	/**
	 * FirebaseCrashlytics is resolved through Koin here, so a definition for it must exist in a
	 * loaded module.
	 */
	override fun invoke(scope: Scope, paramsHolder: ParametersHolder): NotifyUnhandledCaseUseCase = NotifyUnhandledCaseUseCase(
		firebaseCrashlytics = scope.get(FirebaseCrashlytics::class),
		appConfigurationProvider = scope.get()
	)
}
