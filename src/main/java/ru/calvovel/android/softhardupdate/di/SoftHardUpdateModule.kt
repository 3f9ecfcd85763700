/*
 * Registers the soft/hard update feature's objects in a Koin lazy module, pairing each bound type
 * with a Function2 object that builds the instance from the scope. ViewModels depend on use cases.
 * Use cases depend on the repository, which depends on the remote data source and the mappers.
 * Only the data source and the repository are declared single. Every other definition is a factory
 * or viewModel, so a factory injection always yields a new object.
 */
package ru.calvovel.android.softhardupdate.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule
import ru.calvovel.android.softhardupdate.data.LocalizedTextMapper
import ru.calvovel.android.softhardupdate.data.SoftHardUpdateActionMapper
import ru.calvovel.android.softhardupdate.data.SoftHardUpdateMapper
import ru.calvovel.android.softhardupdate.data.SoftHardUpdateRemoteDataSource
import ru.calvovel.android.softhardupdate.domain.GetSoftHardUpdateScenario
import ru.calvovel.android.softhardupdate.domain.IsCurrentVersionInRangeUseCase
import ru.calvovel.android.softhardupdate.domain.IsSoftHardUpdateFeatureEnabledUseCase
import ru.calvovel.android.softhardupdate.domain.IsSoftUpdateRemindDelayExpiredUseCase
import ru.calvovel.android.softhardupdate.domain.IsTimeToRemindOrIsNewVersionOfSoftUpdateUseCase
import ru.calvovel.android.softhardupdate.domain.SaveSoftUpdateShownUseCase
import ru.calvovel.android.softhardupdate.domain.SoftHardUpdateIncrementLaunchTimeUseCase
import ru.calvovel.android.softhardupdate.domain.SoftHardUpdateRepository
import ru.calvovel.android.softhardupdate.domain.hard.GetHardUpdateUseCase
import ru.calvovel.android.softhardupdate.domain.soft.GetSoftUpdateUseCase

/**
 * These definitions are registered only when Koin loads this lazy module, not when the value is
 * created. Any resolution before that load finds no definition.
 */
val softHardUpdateModule: LazyModule = lazyModule {
    // Registration order does not matter here. The scope.get() calls inside each definition run
    // when an instance is requested, not when the module is built.
    factory<IsCurrentVersionInRangeUseCase>(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory<IsSoftUpdateRemindDelayExpiredUseCase>(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory<IsTimeToRemindOrIsNewVersionOfSoftUpdateUseCase>(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    // single keeps one instance per Koin container, so every repository or use case that resolves
    // the data source sees the same object.
    single<SoftHardUpdateRemoteDataSource>(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedSingleOfDefaultClosure0x1())
    // Because the repository is single, all use cases produced by the factories below share one
    // repository and whatever state it holds.
    single<SoftHardUpdateRepository>(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedSingleOfDefaultClosure0x2())
    factory<SoftHardUpdateMapper>(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    factory<SoftHardUpdateActionMapper>(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory<GetHardUpdateUseCase>(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    factory<SaveSoftUpdateShownUseCase>(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory<GetSoftUpdateUseCase>(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    factory<LocalizedTextMapper>(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    // The type argument is the lookup key, not the class the definition returns. Callers must
    // resolve IsSoftHardUpdateFeatureEnabledUseCase, because a get of the Impl class matches no
    // definition. The same holds for the scenario and the launch-time use case.
    factory<IsSoftHardUpdateFeatureEnabledUseCase>(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    factory<SoftHardUpdateIncrementLaunchTimeUseCase>(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory<GetSoftHardUpdateScenario>(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedFactoryOfDefaultClosure0x2())

    // The ViewModel type comes from the definition's return type, here HardUpdateViewModel.
    // Instances are kept per ViewModel owner instead of being rebuilt on every injection.
    viewModel(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedViewModelOfDefaultClosure0x2())

    viewModel(definition = SoftHardUpdateModuleSoftHardUpdateModuleLambdaInlinedViewModelOfDefaultClosure0x1())
}
