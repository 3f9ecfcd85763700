/*
 * Sends analytics when a home tab is selected, running several independent checks against the
 * tab's name in turn. Tabs that are not HomeTabList get a tab-view event, and every tab except
 * "genre" gets a generic "<name>_view" event. Store tab names, resolved through
 * GetFoundationNameForStoreTabUseCase, trigger podcast, editorial or library-visit events. One
 * selection can therefore fire several events.
 */
package ru.calvovel.android.homepage.domain.usecase

import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.analytics.di.HomepageEditorshipAnalytics
import ru.calvovel.android.analytics.di.TabOpenedSource
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.HomeTabList
import ru.calvovel.android.shared.homepage.domain.models.StoreTab
import ru.calvovel.android.shared.library.domain.usecase.SendLibraryVisitUseCase

class SendSelectedTabAnalyticsScenario(
    private val homepageAnalytic: HomepageAnalytic,
    private val analyticWrapper: AnalyticWrapper,
    private val appAnalytics: AppAnalytics,
    private val editorshipAnalytics: HomepageEditorshipAnalytics,
    private val getFoundationNameForStoreTabUseCase: GetFoundationNameForStoreTabUseCase,
    private val sendLibraryVisitUseCase: SendLibraryVisitUseCase
) {

    suspend operator fun invoke(selectedTab: HomeTab, previousTabDeeplink: String?) {
        // HomeTabList tabs skip the tab-view event entirely, even when named by_subscription.
        if (selectedTab !is HomeTabList) {
            if (selectedTab.name == BY_SUBSCRIPTION_TAB_NAME) {
                // A null previous deeplink is sent as an empty string.
                homepageAnalytic.sendBySubscriptionTabView(selectedTab.name, selectedTab.title, previousTabDeeplink ?: "")
            } else {
                homepageAnalytic.sendTabView(selectedTab.name, selectedTab.title, SourceInternal.HomePage, "")
            }
        }
        if (selectedTab.name != "genre") {
            // For a tab named "audio" this sends "audio_view" with no parameters.
            analyticWrapper.trackEvent(selectedTab.name + VIEW_POSTFIX, emptyMap())
        }
        // Store names are resolved on every call. The podcasts and editorial branches exclude each
        // other, while the university check below runs independently of them.
        if (selectedTab.name == getFoundationNameForStoreTabUseCase(StoreTab.TAB_PODCASTS)) {
            appAnalytics.trackEventAsync("On the screen", "Clicked\u00A0on\u00A0store tab", "Podcast tab store screen")
        } else if (selectedTab.name == getFoundationNameForStoreTabUseCase(StoreTab.TAB_EDITORIAL)) {
            editorshipAnalytics.trackTabOpened(TabOpenedSource.MAIN)
        }
        if (selectedTab.name == getFoundationNameForStoreTabUseCase(StoreTab.TAB_UNIVERSITY)) {
            sendLibraryVisitUseCase()
        }
    }

    companion object {
        private const val VIEW_POSTFIX = "_view"
        private const val BY_SUBSCRIPTION_TAB_NAME = "by_subscription"
    }
}
