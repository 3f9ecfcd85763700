/*
 * Registers the three experiment use cases with Koin using factoryOf, so each injection builds a
 * new instance and Koin resolves its constructor arguments, a RemoteConfig or
 * DebugRemoteConfigRepository, from other modules.
 */
package ru.calvovel.android.features.experiments.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.calvovel.android.features.experiments.domain.ClearAllRemoteConfigExperimentsUseCase
import ru.calvovel.android.features.experiments.domain.GetAllRemoteConfigExperimentsUseCase
import ru.calvovel.android.features.experiments.domain.SetRemoteConfigExperimentValueUseCase

val experimentsManagerModule: Module = module{

    factoryOf(::GetAllRemoteConfigExperimentsUseCase)

    factoryOf(::SetRemoteConfigExperimentValueUseCase)

    factoryOf(::ClearAllRemoteConfigExperimentsUseCase)

}
