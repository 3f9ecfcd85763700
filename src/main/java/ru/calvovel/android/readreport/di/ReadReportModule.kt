/*
 * Builds the Koin module for the read-report feature: the repository and its local and remote data
 * sources are singletons, and the use cases and sync helper are factories. Each definition is a
 * separate class that receives a Scope and a ParametersHolder. Koin calls it only when the type is
 * requested, so the order of entries here does not matter, but every type those classes fetch must
 * be registered in some loaded module.
 */
package ru.calvovel.android.readreport.di

import androidx.compose.material.SwitchFunction2
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.readreport.repository.ReadReportRepository
import ru.calvovel.android.readreport.worker.ReadReportSyncHelper

fun readReportModule(): Module = module {
    // Because of bind, a request for ReadReportRepository returns this same
    // ReadReportRepositoryImpl singleton, which is how the use case factories below receive it.
    single(definition = ReadReportModuleReadReportModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind ReadReportRepository::class
    single(definition = ReadReportModuleReadReportModuleLambdaInlinedSingleOfDefaultClosure0x2())
    single(definition = ReadReportModuleReadReportModuleLambdaInlinedSingleOfDefaultClosure0x3())
    // Each factory builds a new use case on every get; only the repository they are given is
    // shared.
    factory(definition = ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = ReadReportModuleReadReportModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    @Suppress("UNCHECKED_CAST")
    factory<ReadReportSyncHelper>(definition = SwitchFunction2(3) as Definition<ReadReportSyncHelper>)
}
