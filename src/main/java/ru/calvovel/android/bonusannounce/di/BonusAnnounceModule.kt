/*
 * Declares a lazily loaded Koin module that wires the bonus announce feature: one shared
 * repository bound to its interface, new use case and LoyaltyLevelCreator instances on each
 * request, and two view models. Koin resolves every constructor dependency from the container by
 * type, so each of those types must have a definition it can reach.
 */
package ru.calvovel.android.bonusannounce.di

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.bonusannounce.data.BonusAnnounceRepositoryImpl
import ru.calvovel.android.bonusannounce.domain.BonusAnnounceRepository
import ru.calvovel.android.bonusannounce.domain.IsBonusScreenActiveUseCase
import ru.calvovel.android.bonusannounce.domain.IsNeedToShowBonusAnnounceUseCase
import ru.calvovel.android.bonusannounce.domain.IsNeedToShowBonusAvailableUseCase
import ru.calvovel.android.bonusannounce.presentation.BonusAnnounceViewModel
import ru.calvovel.android.bonusannounce.presentation.creator.LoyaltyLevelCreator
import ru.calvovel.android.bonusannounce.presentation.score.BonusScoreViewModel

internal fun bonusAnnounceModule() = lazyModule {

    // With one instance, every use case and view model here reads and writes the same
    // preference-backed flag; the bind lets callers ask for the BonusAnnounceRepository interface.
    singleOf(::BonusAnnounceRepositoryImpl) bind BonusAnnounceRepository::class

    factoryOf(::IsBonusScreenActiveUseCase)

    factoryOf(::IsNeedToShowBonusAnnounceUseCase)

    factoryOf(::IsNeedToShowBonusAvailableUseCase)

    viewModelOf(::BonusAnnounceViewModel)

    factoryOf(::LoyaltyLevelCreator)

    viewModelOf(::BonusScoreViewModel)
}
