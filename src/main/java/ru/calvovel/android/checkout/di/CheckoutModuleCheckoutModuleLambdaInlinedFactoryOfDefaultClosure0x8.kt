/*
 * Constructs EffectsAfterTerminalStateUseCase from FirebaseCrashlytics and an app configuration
 * provider, both resolved from the scope.
 */
package ru.calvovel.android.checkout.di

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.EffectsAfterTerminalStateUseCase

class CheckoutModuleCheckoutModuleLambdaInlinedFactoryOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, EffectsAfterTerminalStateUseCase> {
	/**
	 * These are the same two dependencies the unhandled-case factory asks for; each resolves to
	 * whatever definition the loaded modules hold for its type.
	 */
	override fun invoke(scope: Scope, paramsHolder: ParametersHolder): EffectsAfterTerminalStateUseCase = EffectsAfterTerminalStateUseCase(
		firebaseCrashlytics = scope.get(FirebaseCrashlytics::class),
		appConfigurationProvider = scope.get()
	)
}
