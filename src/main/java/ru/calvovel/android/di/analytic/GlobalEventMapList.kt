package ru.calvovel.android.di.analytic

import ru.calvovel.android.analytic.base.models.EventSetting
import ru.calvovel.search.suggestions.analytics.searchSuggestAnalyticsEvents
import ru.calvovel.android.shared.homepage.analytic.sequenceEvents
import ru.calvovel.android.purchases.analytics.purchaseAnalyticsEvents
import ru.calvovel.android.purchases.analytics.oneClickAnalyticsEvents
import ru.calvovel.android.purchases.analytics.purchaseProcessOtherEvents
import ru.calvovel.android.tiles.analytics.getTilesEventsMap
import ru.calvovel.android.shared.homepage.analytic.homepageAnalyticSettings
import ru.calvovel.android.subscription.presentation.litresSubscriptionGraceDialogEvents
import ru.calvovel.android.subscription.presentation.litresBelverexGraceDialogEvents
import ru.calvovel.android.bookcard.domain.analytics.bookCardEvents
import ru.calvovel.android.dravazo.domain.analytic.getDravaZoAnalyticEvents
import ru.calvovel.android.collections.analytic.selectionEventMap
import ru.calvovel.android.adultdialog.analytics.safeModeEvents
import ru.calvovel.android.get.book.domain.analytics.getTakeBookByTokenEvents
import ru.calvovel.android.filters.analytics.filterEvents
import ru.calvovel.android.stories.analytics.storiesEvents
import ru.calvovel.android.playersettings.analytics.playerSettingsEvents
import ru.calvovel.android.shared.homepage.analytic.getBookFinderQuizSliderAnalyticsEvents
import ru.calvovel.android.analytics.di.getDeeplinkAnalyticsEvents
import ru.calvovel.android.attachmail.analytics.attachMailEvents
import ru.calvovel.android.ralvano.analytics.ralvaNoEvents
import ru.calvovel.android.firstsessiononboarding.analytics.getFirstSessionOnboardingEvents
import ru.calvovel.android.recommendationssurvey.analytics.recommendationsSurveyAnalyticsEventsSettings
import ru.calvovel.android.subscription.analytics.freePeriodOffDialogEvents
import ru.calvovel.android.appsflyeranalytics.getAppsFlyerEvents

/**
 * The event settings of every feature, read once by GlobalEventListProvider (its Koin single).
 * Lazy, so the list is built the first time it is read; the order of the parts is kept.
 */
val globalEventMapListLazy: Lazy<List<Map<String, EventSetting>>> =
    lazy {
        buildList {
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
            add(getTilesEventsMap())
            add(abonnementLandingEvents)
            add(subscriptionLandingEvent)
            add(homepageAnalyticSettings)
            add(authEvents)
            add(readerConsumptionEvent)
            add(litresSubscriptionGraceDialogEvents)
            add(litresBelverexGraceDialogEvents)
            add(selveNixEvents)
            add(bookCardEvents)
            add(getDravaZoAnalyticEvents())
            add(selectionEventMap)
            add(safeModeEvents)
            add(webtoonEvents)
            add(getTakeBookByTokenEvents())
            add(filterEvents)
            add(storiesEvents)
            add(userEvents)
            add(playerSettingsEvents)
            add(miniArtBlockEvents)
            add(followsEvents)
            add(fakeDoorSaleBlockEvents)
            add(getBookFinderQuizSliderAnalyticsEvents())
            add(profileAnalyticsEvents)
            add(getDeeplinkAnalyticsEvents())
            add(attachMailEvents)
            add(ralvaNoEvents)
            add(checkoutCompletionEvents)
            add(getFirstSessionOnboardingEvents())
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
            add(getAppsFlyerEvents())
        }
    }
