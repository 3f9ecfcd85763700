/*
 * Attaches a brand to each operator subscription, then stores and returns the enriched list. For
 * each subscription, a stored brand identity with the same subscription id is used first. Without
 * one, the default brand config JSON is decoded, and the first entry whose sToken equals the
 * subscription's partner token becomes the brand; if no entry matches, the brand is null. The
 * whole list is inserted in one call after every item is mapped. invokeInJava runs the same path
 * while blocking the caller.
 */
package ru.calvovel.android.account.domain.usecase

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import ru.calvovel.android.account.domain.repository.SubscriptionBrandIdentityRepository
import ru.calvovel.android.core.di.DefaultBrandConfigProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.remoteConfig.OperatorSubscriptionBrandConfig
import ru.calvovel.android.core.models.subscription.OperatorSubscription
import ru.calvovel.android.core.models.subscription.OperatorSubscriptionBrand
import ru.calvovel.android.core.subscription.repository.OperatorSubscriptionsRepository

class InsertAllUserOperatorSubscriptionUseCase(
    private val operatorSubscriptionRepository: OperatorSubscriptionsRepository,
    private val defaultBrandConfigProvider: DefaultBrandConfigProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val subscriptionBrandIdentityRepository: SubscriptionBrandIdentityRepository,
) {

    suspend operator fun invoke(list: List<OperatorSubscription>): List<OperatorSubscription> {
        // Fetched once per call before mapping, so every subscription is matched against the same
        // list.
        val identityList = subscriptionBrandIdentityRepository.getSubscriptionBrandIdentity()
        val updatedList = list.map { operatorSubscription ->
            val sToken = operatorSubscription.subscriptionPartner
            val subId = operatorSubscription.id

            // If several identities share the subId, find returns the first of them.
            val correctIdentity = identityList.find { it.subId == subId }
            // No stored brand for this subscription: fall back to the default config matching the partner token
            val parsedData = correctIdentity ?: run {
                // Fetched and decoded for each subscription that has no stored identity; a
                // decoding failure throws out of invoke before insertAll, so nothing is stored.
                val defaultConfigJson = defaultBrandConfigProvider.provideDefaultBrandConfig()
                val defaultParsedList =
                    Json.decodeFromString<List<OperatorSubscriptionBrandConfig>>(defaultConfigJson)

                // takeIf turns blank strings into null, so blank and missing fields end up alike;
                // firstOrNull keeps only the first matching entry and yields null when none match.
                defaultParsedList.filter { it.sToken == sToken }
                    .map { item ->
                        OperatorSubscriptionBrand(
                            subId = subId,
                            displayNameGlobal = item.displayNameGlobal?.takeIf { it.isNotBlank() },
                            displayNameRu = item.displayNameRu?.takeIf { it.isNotBlank() },
                            activeButtonNameGlobal = item.toggleNameGlobal?.takeIf { it.isNotBlank() },
                            activeButtonNameRu = item.toggleNameRu?.takeIf { it.isNotBlank() },
                            subscriptionSliderColor = item.subscriptionSliderColor?.takeIf { it.isNotBlank() },
                            subscriptionSliderColorNight = item.subscriptionSliderColorNight?.takeIf { it.isNotBlank() },
                            activeButtonTextColor = item.defaultButtonTextColor?.takeIf { it.isNotBlank() },
                            activeButtonTextColorNight = item.defaultButtonTextColorNight?.takeIf { it.isNotBlank() },
                            readActiveSubscriptionButtonColor = item.readButtonColor?.takeIf { it.isNotBlank() },
                            readActiveSubscriptionButtonColorNight = item.readButtonColor?.takeIf { it.isNotBlank() },
                            readActiveSubscriptionTextColor = item.readButtonTextColor?.takeIf { it.isNotBlank() },
                            readActiveSubscriptionTextColorNight = item.readButtonTextColor?.takeIf { it.isNotBlank() },
                        )
                    }.firstOrNull()
            }
            // copy sets the brand even when parsedData is null, replacing any brand the input
            // already carried.
            operatorSubscription.copy(operatorSubscriptionBrand = parsedData)
        }

        // The list that is inserted is the same one returned to the caller.
        operatorSubscriptionRepository.insertAll(updatedList)
        return updatedList
    }

    /**
     * Blocks the calling thread until invoke finishes on the io dispatcher; exceptions from invoke
     * propagate to the caller.
     */
    fun invokeInJava(list: List<OperatorSubscription>): List<OperatorSubscription> {
        return runBlocking(coroutineDispatcherProvider.io()) {
            invoke(list)
        }
    }
}
