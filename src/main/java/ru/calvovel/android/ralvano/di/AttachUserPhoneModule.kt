package ru.calvovel.android.ralvano.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.ralvano.AttachUserPhoneEffectHandler
import ru.calvovel.android.ralvano.analytics.RalvaNoAnalytics

/**
 * Both bindings are factories, so each request builds a new instance and none is shared.
 */
fun attachUserPhoneModule(): Module = module {
    // The effect handler is bound to its interface, so callers never depend on the Impl class.
    factory<AttachUserPhoneEffectHandler>(
        definition = AttachUserPhoneModuleAttachUserPhoneModuleLambdaInlinedFactoryOfDefaultClosure0x1x1()
    )
    factory<RalvaNoAnalytics>(
        definition = AttachUserPhoneModuleAttachUserPhoneModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )
}
