/*
 * Builds a Koin module that supplies PhoneInputViewModel, resolving its scenarios and use case
 * from the container.
 */
package ru.calvovel.android.auth.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun inputPhoneModule(): Module {
    return module {
        // Callers must pass a PhoneInputArguments parameter when requesting this view model,
        // because the definition destructures it.
        viewModel { (arguments: PhoneInputArguments) ->
            PhoneInputViewModel(
                sendOtpScenario = get(),
                setPhoneScenario = get(),
                getAvailableCountriesScenario = get(),
                resendOtpScenario = get(),
                checkPhoneUseCase = get(),
            )
        }
    }
}
