/*
 * Builds the Koin module for the captcha feature: one shared CaptchaRepositoryImpl, four use-case
 * factories built on it and two view models. Each definition is a separate function-object class,
 * so the use cases and view models all reach the same repository and its status flow.
 */
package ru.calvovel.android.features.yandexcaptcha.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.shared.captcha.domain.CaptchaRepository

fun yandexCaptchaModule() = module {
    // The bind lets requests for CaptchaRepository, which every use-case factory makes, resolve to
    // this single instance.
    single(definition = CaptchaModuleYandexCaptchaModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind
        CaptchaRepository::class

    factory(definition = CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x1())

    factory(definition = CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x2())

    factory(definition = CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x3())

    factory(definition = CaptchaModuleYandexCaptchaModuleLambdaInlinedFactoryOfDefaultClosure0x4())

    viewModel(definition = CaptchaModuleYandexCaptchaModuleLambdaInlinedViewModelOfDefaultClosure0x1())

    viewModel(definition = CaptchaModuleYandexCaptchaModuleLambdaInlinedViewModelOfDefaultClosure0x2())
}
