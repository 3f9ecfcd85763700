package androidx.compose.material3

import androidx.compose.material3.adaptive.layout.LocalAnimatedPaneOverride
import androidx.compose.material3.adaptive.layout.h_2
import androidx.compose.runtime.mutableStateOf
import androidx.room.TriggerBasedInvalidationTracker
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import com.vk.id.`VKID$Companion$init$2`
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.builtins.serializer
import kotlin.reflect.KClass
import org.koin.compose.LocalKoinScope
import org.koin.mp.KoinPlatform
import ru.calvovel.android.adultdialog.analytics.safeModeEvents
import ru.calvovel.android.analytics.di.deeplinkAnalyticsEvents
import ru.calvovel.android.appsflyeranalytics.appsFlyerEvents
import ru.calvovel.android.dravazo.domain.analytic.dravaZoAnalyticEvents
import ru.calvovel.android.attachmail.analytics.attachMailEvents
import ru.calvovel.android.ralvano.analytics.ralvaNoEvents
import ru.calvovel.android.bookcard.domain.analytics.bookCardEvents
import ru.calvovel.android.checkout.core.domain.model.PurchaseFailure
import ru.calvovel.android.collections.analytic.selectionEventMap
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.di.analytic.abonnementLandingEvents
import ru.calvovel.android.di.analytic.analyticModuleLazy
import ru.calvovel.android.di.analytic.noNetworkEvent
import ru.calvovel.android.di.analytic.authEvents
import ru.calvovel.android.di.analytic.blockUserEvents
import ru.calvovel.android.di.analytic.checkoutCompletionEvents
import ru.calvovel.android.di.analytic.commentsEvents
import ru.calvovel.android.di.analytic.consumerEvents
import ru.calvovel.android.di.analytic.downloadEvents
import ru.calvovel.android.di.analytic.editorshipEvents
import ru.calvovel.android.di.analytic.fakeDoorSaleBlockEvents
import ru.calvovel.android.di.analytic.followsEvents
import ru.calvovel.android.di.analytic.miniArtBlockEvents
import ru.calvovel.android.di.analytic.myBookEventsMap
import ru.calvovel.android.di.analytic.networkEvents
import ru.calvovel.android.di.analytic.notificationLabelEvents
import ru.calvovel.android.di.analytic.personFollowEvents
import ru.calvovel.android.di.analytic.playerEvents
import ru.calvovel.android.di.analytic.postponeEvents
import ru.calvovel.android.di.analytic.briviToEvents
import ru.calvovel.android.di.analytic.profileAnalyticsEvents
import ru.calvovel.android.di.analytic.purchaseEvents
import ru.calvovel.android.di.analytic.pushEvents
import ru.calvovel.android.di.analytic.selveNixEvents
import ru.calvovel.android.di.analytic.readerBookEvents
import ru.calvovel.android.di.analytic.readerConsumptionEvent
import ru.calvovel.android.di.analytic.registrationEvents
import ru.calvovel.android.di.analytic.searchEvents
import ru.calvovel.android.di.analytic.sequenceFollowEvents
import ru.calvovel.android.di.analytic.startPlayerEvents
import ru.calvovel.android.di.analytic.subscriptionLandingEvent
import ru.calvovel.android.di.analytic.subscriptionManagementEvents
import ru.calvovel.android.di.analytic.subscriptionPlanChangeEvents
import ru.calvovel.android.di.analytic.textAudioSyncEvents
import ru.calvovel.android.di.analytic.userEvents
import ru.calvovel.android.di.analytic.webtoonEvents
import ru.calvovel.android.filters.analytics.filterEvents
import ru.calvovel.android.firstsessiononboarding.analytics.firstSessionOnboardingEvents
import ru.calvovel.android.get.book.domain.analytics.takeBookByTokenEvents
import ru.calvovel.android.network.foundation.models.analytics.NetworkAnalyticsEvent
import ru.calvovel.android.playersettings.analytics.playerSettingsEvents
import ru.calvovel.android.playerx.ui.player.compose.components.player.`ComposableSingletons$PlayerToolbarKt`
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.createEnabledState
import ru.calvovel.android.purchases.analytics.oneClickAnalyticsEvents
import ru.calvovel.android.purchases.analytics.purchaseAnalyticsEvents
import ru.calvovel.android.purchases.analytics.purchaseProcessOtherEvents
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain
import ru.calvovel.android.recommendationssurvey.analytics.recommendationsSurveyAnalyticsEventsSettings
import ru.calvovel.android.shared.homepage.analytic.bookFinderQuizSliderAnalyticsEvents
import ru.calvovel.android.shared.homepage.analytic.homepageAnalyticSettings
import ru.calvovel.android.shared.homepage.analytic.sequenceEvents
import ru.calvovel.android.stories.analytics.storiesEvents
import ru.calvovel.android.subscription.analytics.freePeriodOffDialogEvents
import ru.calvovel.android.subscription.presentation.litresBelverexGraceDialogEvents
import ru.calvovel.android.subscription.presentation.litresSubscriptionGraceDialogEvents
import ru.calvovel.android.tiles.analytics.tilesEventsMap
import ru.calvovel.search.suggestions.analytics.searchSuggestAnalyticsEvents

/**
 * Returns a value picked by a. Any value not listed returns Unit.
 */
class IndexedValueSupplier(val a: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (this.a) {
            0 -> {
                // A bare reference is evaluated and discarded. Only the object's initialization
                // takes effect before the return.
                LocalColorScheme
                return true
            }
            1 -> {
                LocalAnimatedPaneOverride
                return h_2.a
            }
            2 -> {
                TriggerBasedInvalidationTracker.Companion
                return Unit
            }
            3 -> {
                // The result comes straight from the called factory.
                return SafeActivityEmbeddingComponentProvider.x()
            }
            4 -> {
                return `VKID$Companion$init$2`.E()
            }
            5 -> {
                return Unit
            }
            6 -> {
                LocalKoinScope
                // KoinPlatform.getKoin() returns the global instance and throws if Koin has not
                // been started.
                return KoinPlatform.getKoin()
            }
            7 -> {
                // The serial name must stay equal to this string. Data already encoded with it is
                // matched by name.
                return SourceInternal.TalleZa.serializer()
            }
            8 -> {
                NetworkAnalyticsEvent
                // This serializer is for a list of strings. The preceding reference only forces
                // initialization.
                return ListSerializer(String.serializer())
            }
            9 -> {
                PurchaseFailure.Preparation
                // The subclass array and the serializer array must have the same length; here both
                // are empty.
                return PurchaseFailure.Preparation.serializer()
            }
            10 -> {
                return Unit
            }
            11 -> {
                // As in case 7, the serial name is the full class name and must stay unchanged for
                // existing data.
                return PurchaseErrorDomain.Backend.RateLimit.serializer()
            }
            12 -> {
                return Unit
            }
            13 -> {
                return Unit
            }
            14 -> {
                return Unit
            }
            15 -> {
                analyticModuleLazy
                // A new list is built on each call. It holds 60 event collections in the listed
                // order, and adding or removing one changes what the caller receives.
                return buildList<Any> {
                    add(searchEvents)
                    add(editorshipEvents)
                    add(blockUserEvents)
                    add(notificationLabelEvents)
                    add(textAudioSyncEvents)
                    add(networkEvents)
                    add(startPlayerEvents)
                    add(readerBookEvents)
                    add(myBookEventsMap)
                    add(searchSuggestAnalyticsEvents)
                    add(playerEvents)
                    add(sequenceEvents)
                    add(purchaseAnalyticsEvents)
                    add(oneClickAnalyticsEvents)
                    add(purchaseProcessOtherEvents)
                    add(registrationEvents)
                    add(postponeEvents)
                    add(purchaseEvents)
                    add(consumerEvents)
                    add(tilesEventsMap)
                    add(abonnementLandingEvents)
                    add(subscriptionLandingEvent)
                    add(homepageAnalyticSettings)
                    add(authEvents)
                    add(readerConsumptionEvent)
                    add(litresSubscriptionGraceDialogEvents)
                    add(litresBelverexGraceDialogEvents)
                    add(selveNixEvents)
                    add(bookCardEvents)
                    add(dravaZoAnalyticEvents)
                    add(selectionEventMap)
                    add(safeModeEvents)
                    add(webtoonEvents)
                    add(takeBookByTokenEvents)
                    add(filterEvents)
                    add(storiesEvents)
                    add(userEvents)
                    add(playerSettingsEvents)
                    add(miniArtBlockEvents)
                    add(followsEvents)
                    add(fakeDoorSaleBlockEvents)
                    add(bookFinderQuizSliderAnalyticsEvents)
                    add(profileAnalyticsEvents)
                    add(deeplinkAnalyticsEvents)
                    add(attachMailEvents)
                    add(ralvaNoEvents)
                    add(checkoutCompletionEvents)
                    add(firstSessionOnboardingEvents)
                    add(briviToEvents)
                    add(subscriptionManagementEvents)
                    add(subscriptionPlanChangeEvents)
                    add(pushEvents)
                    add(recommendationsSurveyAnalyticsEventsSettings)
                    add(downloadEvents)
                    add(personFollowEvents)
                    add(freePeriodOffDialogEvents)
                    add(sequenceFollowEvents)
                    add(commentsEvents)
                    add(noNetworkEvent)
                    add(appsFlyerEvents)
                }
            }
            16 -> {
                return Unit
            }
            17 -> {
                return Unit
            }
            18 -> {
                // Returns a stored composable lambda, not a fresh one.
                return `ComposableSingletons$PlayerToolbarKt`.getLambda5()
            }
            19 -> {
                // Builds a new state each time this runs.
                return createEnabledState()
            }
            20 -> {
                return Unit
            }
            21 -> {
                return Unit
            }
            22 -> {
                // Each call creates a separate state starting at false. Callers do not share it.
                return mutableStateOf(false)
            }
            23 -> {
                ComposeScreen.CheckoutCompletion
                // Returns the generated serializer for SourceInternal. The screen reference only
                // forces initialization first.
                return SourceInternal.serializer()
            }
            else -> {
                // Unknown values fall through here, the same as the listed cases that return Unit.
                return Unit
            }
        }
    }
}
