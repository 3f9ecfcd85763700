/*
 * Registers the old bonus program's Koin bindings. The four use cases are factories, built anew on
 * each request, and the banner repository is one shared instance exposed under its interface.
 * Their constructor parameters, such as LTPreferences and RemoteConfig, must be resolvable in the
 * Koin graph when they are first requested.
 */
package ru.calvovel.android.oldbonus.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ru.calvovel.android.oldbonus.data.OldBonusProgramBannerRepositoryImpl
import ru.calvovel.android.oldbonus.domain.repository.OldBonusProgramBannerRepository
import ru.calvovel.android.oldbonus.domain.usecase.CloseOldBonusProgramBannerUseCase
import ru.calvovel.android.oldbonus.domain.usecase.GetOldBonusProgramBannerUseCase
import ru.calvovel.android.oldbonus.domain.usecase.IsOldBonusProgramActiveUseCase
import ru.calvovel.android.oldbonus.domain.usecase.ResetLocalValueForCloseOldBonusProgramBannerUseCase

fun oldBonusModule(): Module = module {
    factoryOf(::CloseOldBonusProgramBannerUseCase)
    factoryOf(::GetOldBonusProgramBannerUseCase)
    factoryOf(::ResetLocalValueForCloseOldBonusProgramBannerUseCase)
    factoryOf(::IsOldBonusProgramActiveUseCase)
    // The bind makes anything asking for OldBonusProgramBannerRepository get this shared instance;
    // without it, only the concrete type would resolve.
    singleOf(::OldBonusProgramBannerRepositoryImpl) { bind<OldBonusProgramBannerRepository>() }
}
