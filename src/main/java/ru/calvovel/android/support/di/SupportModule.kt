package ru.calvovel.android.support.di

import app.lambdas3.LambdaDispatcher18
import app.lambdas3.LambdaDispatcher19
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.support.data.SupportApi
import ru.calvovel.android.support.presentation.SupportViewModel

/**
 * Each factory builds a new instance on every resolution; none of these use cases or scenarios is
 * cached.
 */
fun supportModule(): Module = module {
    // The support screen's view model (subject and deep-link flag as parameters), as the module's hub registers it.
    @Suppress("UNCHECKED_CAST")
    factory<SupportViewModel>(definition = LambdaDispatcher18(19) as Definition<SupportViewModel>)
    factory(definition = SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = SupportModuleSupportModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    // The repository is the only single here, so every scenario resolved from this module shares
    // one SupportRepository instance.
    single(definition = SupportModuleSupportModuleLambdaInlinedSingleOfDefaultClosure0x1())
    // The support API over the default Retrofit (the module's hub body builds it with this case).
    @Suppress("UNCHECKED_CAST")
    factory<SupportApi>(definition = LambdaDispatcher19(20) as Definition<SupportApi>)
}
