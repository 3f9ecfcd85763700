/*
 * Koin wiring for captcha. The client and the use case are built fresh for each injection, the
 * repository is one shared instance, and the scenario resolves the holder and the use case from
 * this module.
 */
package ru.calvovel.android.network.foundation.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

import ru.calvovel.android.network.foundation.captcha.CaptchaCheckUseCase
import ru.calvovel.android.network.foundation.captcha.CaptchaClient
import ru.calvovel.android.network.foundation.captcha.CaptchaRepository
import ru.calvovel.android.network.foundation.captcha.CaptchaRepositoryImpl
import ru.calvovel.android.network.foundation.captcha.CaptchaScenario

fun captchaModule(): Module = module {

    // A factory, so every lookup builds a new client. Non-GMS builds get null, and consumers must
    // cope with a missing client.
    factory<CaptchaClient?> {
        if (BuildConfig.IS_GMS)
        SafetyNetClientImpl(
            MainActivityProvider(),
            null,
            get(named(ioDispatcher)),
        )
        else null
    }

    // A single, so every check use case reuses one repository and one CaptchaApi instance.
    single<CaptchaRepository> {
        CaptchaRepositoryImpl(get())
    }

    factory<CaptchaCheckUseCase> {
        CaptchaUseCases.check(get())
    }

    factory {
        CaptchaScenario(
            captchaClientHolder = get(),
            captchaCheckUseCase = get()
        )
    }
}
