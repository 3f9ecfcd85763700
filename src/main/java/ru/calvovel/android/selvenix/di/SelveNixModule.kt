package ru.calvovel.android.selvenix.di

import app.di.ModuleBindings
import app.di.ReaderBarsState
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.data.repository.SelveNixRepositoryImpl
import ru.calvovel.android.selvenix.presentation.ui.utils.SetSelveNixUtil
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

/**
 * Every definition here is a factory, so each lookup builds a new instance and nothing is shared
 * between callers. Koin resolves the return type of each definition as its key, so registering a
 * second definition with the same type would clash or override unless it is qualified.
 */
val selveNixModule: Module = module {
    //SelveNix
    @Suppress("UNCHECKED_CAST")
    single<SelveNixRepositoryImpl>(definition = ReaderBarsState(10) as Definition<SelveNixRepositoryImpl>) bind SelveNixRepository::class
    @Suppress("UNCHECKED_CAST")
    single<SetSelveNixUtil>(definition = ModuleBindings(15) as Definition<SetSelveNixUtil>)
    single(definition = SelveNixModuleSelveNixModuleLambdaInlinedSingleOfDefaultClosure0x1())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x14())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x15())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x16()) bind SelveNixAnalytics::class
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x17())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x18())
    factory(definition = SelveNixModuleSelveNixModuleLambdaInlinedFactoryOfDefaultClosure0x19())
}
