/*
 * Koin module for captcha: the API and repository are single shared instances, and the web view
 * model is bound through viewModelOf.
 */
package ru.calvovel.android.account.di

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

fun captchaModule(): Module =
    module {
        singleOf(::CaptchaApi)

        singleOf(::CaptchaRepository).bind<CaptchaRepository>()

        // CAPTCHA View Models
        viewModelOf(::CaptchaWebViewModel)

        // factoryOf builds a new creator each time it is resolved.
        factoryOf(::CaptchaWebViewModelCreator).bind<CaptchaWebViewModelCreator>()
    }
