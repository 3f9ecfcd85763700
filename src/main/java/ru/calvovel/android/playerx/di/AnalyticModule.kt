/*
 * Registers Koin definitions for the player's analytics objects and for the art-info holder, and
 * binds each one to its interface. The two analytics implementations and the params factory are
 * factories, so every injection builds a new object. PlayerArtInfoHolderImpl is a single that all
 * its consumers share. PlayerAnalyticsImpl depends on PlayerAnalyticsParamsFactory, which is
 * declared in this same module. Every other dependency must be registered in the same Koin
 * container before these definitions are first resolved.
 */
package ru.calvovel.android.playerx.di

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.analytics.trackers.FirebaseTracker
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlaybackParametersUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnProgressChangeUseCase
import ru.calvovel.android.playerartinfo.PlayerArtInfoHolder
import ru.calvovel.android.playerx.analytics.miniplayer.MiniPlayerAnalytics
import ru.calvovel.android.playerx.analytics.miniplayer.MiniPlayerAnalyticsImpl
import ru.calvovel.android.playerx.analytics.player.PlayerAnalytics
import ru.calvovel.android.playerx.analytics.player.PlayerAnalyticsImpl
import ru.calvovel.android.playerx.analytics.player.PlayerAnalyticsParamsFactory
import ru.calvovel.android.playerx.data.artinfoholder.PlayerArtInfoHolderImpl
import ru.calvovel.android.playerx.domain.usecase.SubscribeBookPlayerXUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.GetTimerDataUseCase
import ru.calvovel.android.playerx.domain.usecase.timer.SubscribeTimeInSecUntilEndTimerUseCase

val playerAnalytics = module {
    // Each get runs in constructor order when an instance is requested, not when the module loads,
    // so a missing definition only fails at that moment.
    factory {
            PlayerAnalyticsImpl(
                get<AnalyticWrapper>(),
                get<TimeUtils>(),
                get<FirebaseTracker>(),
                get<AccountProvider>(),
                get<StartCampaignUseCase>(),
                get<PlayerAnalyticsParamsFactory>()
            )
        } bind PlayerAnalytics::class
    factory {
            MiniPlayerAnalyticsImpl(
                get<NetworkChecker>(),
                get<AnalyticWrapper>(),
                get<StartCampaignUseCase>(),
                get<GetTimerDataUseCase>()
            )
        } bind MiniPlayerAnalytics::class
    // factoryOf builds this through its constructor reference and resolves each constructor
    // parameter with get, so it needs no argument list; each new PlayerAnalyticsImpl gets its own
    // params factory.
    factoryOf(::PlayerAnalyticsParamsFactory)
    // A single, so the holder is created once on first request and every consumer of
    // PlayerArtInfoHolder shares that instance and any state it keeps.
    single {
            PlayerArtInfoHolderImpl(
                get<SubscribeBookPlayerXUseCase>(),
                get<SubscribeOnPlaybackParametersUseCase>(),
                get<SubscribeOnChapterChangeInPlayerUseCase>(),
                get<SubscribeOnProgressChangeUseCase>(),
                get<SubscribeTimeInSecUntilEndTimerUseCase>(),
                get<GetTimerDataUseCase>(),
                get<NetworkChecker>(),
                get<ApplicationScopeProvider>(),
                get<CoroutineDispatcherProvider>()
            )
        } bind PlayerArtInfoHolder::class
}
