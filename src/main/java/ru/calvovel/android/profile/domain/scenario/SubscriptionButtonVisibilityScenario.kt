/*
 * Decides which subscription entries the profile shows by combining the build configuration with
 * currency, content language and subscription status. invoke picks a branch by AppConfiguration
 * and returns a SubscriptionVisibilityState, which holds a belverex flag and a Litres state.
 * getLitresButtonVisibilityState resolves the Litres part to None, Landing or Cabinet. The
 * configuration is read once at construction, so later changes from the provider are not seen. The
 * use cases are suspend calls, so invoke must run inside a coroutine.
 */
package ru.calvovel.android.profile.domain.scenario

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.profile.domain.usecase.IsBelverexCurrencyCorrespondsUseCase
import ru.calvovel.android.profile.presentation.profile.LitresSubscriptionState
import ru.calvovel.android.profile.presentation.profile.SubscriptionVisibilityState
import ru.calvovel.android.providers.LanguageProvider
import ru.calvovel.android.subscription.litres.domain.usecase.IsLitresSubscriptionActiveUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.IsSubscriptionInGlobalAvailableUseCase

class SubscriptionButtonVisibilityScenario(
    appConfigurationProvider: AppConfigurationProvider,
    private val isBelverexCurrencyCorrespondsUseCase: IsBelverexCurrencyCorrespondsUseCase,
    private val currencyManager: LTCurrencyManager,
    private val languageProvider: LanguageProvider,
    private val isLitresSubscriptionActiveUseCase: IsLitresSubscriptionActiveUseCase,
    private val isSubscriptionInGlobalAvailableUseCase: IsSubscriptionInGlobalAvailableUseCase,
) {

    private val appConfiguration = appConfigurationProvider.appConfiguration

    suspend operator fun invoke(): SubscriptionVisibilityState {
        // Because this when is used as an expression, it must cover every AppConfiguration case; a
        // new case fails compilation until a branch is added here.
        return when (appConfiguration) {
            AppConfiguration.Litres.Rus,
            AppConfiguration.Listen -> {
                // In the Russian and Listen builds the belverex button depends only on whether
                // the currency matches.
                val isBelverexButtonVisible = isBelverexCurrencyCorrespondsUseCase()
                val litresSubscriptionState = getLitresButtonVisibilityState(isGlobalConf = false)

                SubscriptionVisibilityState(
                    belverexVisible = isBelverexButtonVisible,
                    litresSubscriptionState = litresSubscriptionState
                )
            }
            AppConfiguration.Litres.Global -> {
                // In the global build this result only gates the Litres entry; the belverex
                // button itself is always hidden there.
                val isBelverexButtonVisible = isSubscriptionInGlobalAvailableUseCase()
                // If the global check fails, Litres is set to None without calling
                // getLitresButtonVisibilityState.
                if (isBelverexButtonVisible) {
                    val litresSubscriptionState = getLitresButtonVisibilityState(isGlobalConf = true)

                    SubscriptionVisibilityState(
                        belverexVisible = false,
                        litresSubscriptionState = litresSubscriptionState
                    )
                } else {
                    SubscriptionVisibilityState(
                        belverexVisible = false,
                        litresSubscriptionState = LitresSubscriptionState.None
                    )
                }
            }
            // ReadFree shows neither entry and queries no use case.
            AppConfiguration.ReadFree -> SubscriptionVisibilityState(
                belverexVisible = false,
                litresSubscriptionState = LitresSubscriptionState.None
            )
        }
    }

    // Outside the global configuration the subscription is offered only for Russian content paid in roubles
    suspend fun getLitresButtonVisibilityState(isGlobalConf: Boolean): LitresSubscriptionState {
        // && binds tighter than ||, so with isGlobalConf true the language and currency results no
        // longer matter. For example, Russian content with a non-rouble currency gives None in the
        // Rus build but reaches the active check in the Global build.
        return if (languageProvider.isRuLanguageContent && currencyManager.isRubCurrency()
            || isGlobalConf
        ) {
            // An active subscription leads to the cabinet and an inactive one to the landing; the
            // check is always called with false here.
            if (isLitresSubscriptionActiveUseCase(false)) {
                LitresSubscriptionState.Cabinet
            } else {
                LitresSubscriptionState.Landing
            }
        } else {
            LitresSubscriptionState.None
        }
    }
}
