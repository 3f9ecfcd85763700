/*
 * Routes each debug menu action to a screen through one of three paths: a navigation callback from
 * baseNavigator.doWithNavigation, a ComposeScreen passed to baseNavigator.openComposeScreen with
 * explicit back-stack flags, or a call on appNavigator. The class holds no state of its own, and
 * each call builds its screen object fresh. The book-list and subscription screens are filled with
 * fixed sample values rather than caller data.
 */
package ru.calvovel.android.customdebug.navigation

import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.models.subscription.freeze.FreezeSubscriptionArgs
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionArgs
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionNavigationSource
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType

/**
 * Which navigator a method uses decides how much it specifies. baseNavigator.openComposeScreen
 * takes explicit single-top and back-stack flags, while appNavigator.openComposeScreen is given
 * only the screen.
 */
class DebugNavigatorImpl(
    private val baseNavigator: BaseNavigator,
    private val appNavigator: AppNavigator
) : DebugNavigator {

    override fun openDesignSystem() {
        // The lambda receives a navigation object and a second value that is ignored here. The
        // screen opens only when doWithNavigation runs the lambda.
        baseNavigator.doWithNavigation { navigation, _ ->
            navigation.openDesignSystem()
        }
    }

    override fun openComposeBookList() {
        // Builds a facets-enabled book list from the debug URL constant. It uses a fixed title and
        // list name, ContentType.NONE and no history source, so what it shows depends only on that
        // URL's response.
        val screen = ComposeScreen.BooksList(
            artsUrlData = ArtListUrlData.CommonArtsWithFacetsUrl(COMPOSE_BOOK_LIST_URL),
            title = "Заголовок",
            listName = "Test",
            hasFacets = true,
            contentType = ContentType.NONE,
            originalSourceInternalHistory = null,
        )
        // These calls use OVERRIDE single-top handling, hide the previous fragment and keep the
        // current entry in the back stack. The other Compose debug screens repeat this flag set,
        // except push generation and experiments, which leave the previous fragment visible.
        baseNavigator.openComposeScreen(
            screen = screen,
            launchSingleTop = SingleTopType.OVERRIDE,
            shouldHidePreviousFragment = true,
            clearCurrentFromBackStack = false
        )
    }

    override fun openDebugLogsScreen() {
        baseNavigator.openComposeScreen(
            screen = ComposeScreen.DebugLogsScreen(),
            launchSingleTop = SingleTopType.OVERRIDE,
            shouldHidePreviousFragment = true,
            clearCurrentFromBackStack = false
        )
    }

    override fun openDeeplinkGenerator() {
        baseNavigator.doWithNavigation { navigation, _ ->
            navigation.openDeeplinkGenerator()
        }
    }

    override fun openXmlToComposeBookList() {
        // Delegated entirely to appNavigator, unlike the other book list, which is built here.
        appNavigator.openXmlToComposeBookList()
    }

    override fun openPushGenerationScreen() {
        baseNavigator.openComposeScreen(
            screen = ComposeScreen.PushGenerationScreen(),
            launchSingleTop = SingleTopType.OVERRIDE,
            shouldHidePreviousFragment = false,
            clearCurrentFromBackStack = false
        )
    }

    override fun openCreateBigReadReportScreen() {
        baseNavigator.openComposeScreen(
            screen = ComposeScreen.CreateBigReadReportsScreen(),
            launchSingleTop = SingleTopType.OVERRIDE,
            shouldHidePreviousFragment = true,
            clearCurrentFromBackStack = false
        )
    }

    override fun openUrlDecoderScreen() {
        baseNavigator.openComposeScreen(
            screen = ComposeScreen.UrlDecoderScreen(),
            launchSingleTop = SingleTopType.OVERRIDE,
            shouldHidePreviousFragment = true,
            clearCurrentFromBackStack = false
        )
    }

    override fun openExperimentalScreen() {
        baseNavigator.openComposeScreen(
            screen = ComposeScreen.ExperimentsScreen(),
            launchSingleTop = SingleTopType.OVERRIDE,
            shouldHidePreviousFragment = false,
            clearCurrentFromBackStack = false
        )
    }

    override fun openFreezeSubscription() {
        // Opens the freeze screen with fixed sample strings, so none of its values come from
        // account data.
        appNavigator.openComposeScreen(
            screen = ComposeScreen.FreezeSubscription(
                args = FreezeSubscriptionArgs(
                    nextPaymentDate = "10 августа",
                    resumeDate = "12 августа",
                    nextPossibleFreezeDate = "12 сентября"
                )
            ),
        )
    }

    override fun openUnfreezeSubscription(source: UnfreezeSubscriptionNavigationSource) {
        // Uses the same fixed-string approach as the freeze screen, with different sample values.
        // Only source comes from the caller.
        appNavigator.openComposeScreen(
            screen = ComposeScreen.UnfreezeSubscription(
                args = UnfreezeSubscriptionArgs(
                    nextPaymentDate = "10 августа",
                    resumeDate = "14 июля",
                    nextPossibleFreezeDate = "14 сентября",
                    source = source
                )
            ),
        )
    }

    override fun openDatabaseSettings() {
        baseNavigator.doWithNavigation { navigation, _ ->
            navigation.openDatabaseSettings()
        }
    }

    override fun openEinkDebugInfo() {
        baseNavigator.openComposeScreen(
            screen = ComposeScreen.EinkDebugInfoScreen(),
            launchSingleTop = SingleTopType.OVERRIDE,
            shouldHidePreviousFragment = true,
            clearCurrentFromBackStack = false
        )
    }

    override fun openNetworkSettings() {
        baseNavigator.doWithNavigation { navigation, _ ->
            navigation.openNetworkSettingsScreen()
        }
    }

    override fun openReaderContentSettings() {
        baseNavigator.openComposeScreen(
            screen = ComposeScreen.ReaderContentSettingsScreen(),
            launchSingleTop = SingleTopType.OVERRIDE,
            shouldHidePreviousFragment = true,
            clearCurrentFromBackStack = false
        )
    }

    override fun openAbTestsSettings() {
        baseNavigator.doWithNavigation { navigation, _ ->
            navigation.openAbTestsScreen()
        }
    }

    // Отладочный бибилиотечный экран. Используется для тестирования загрузки конкретных книг по адресу /api/homepage/arts/facets
    private companion object {
        /**
         * The query string is passed unchanged into ArtListUrlData.CommonArtsWithFacetsUrl, so
         * editing these parameters changes what the debug book list loads.
         */
        const val COMPOSE_BOOK_LIST_URL =
            "/api/homepage/arts/facets?o=popular&randomize_content=true&with_promo_art=true&exclude_audiobook_with_another_format=true"
    }
}
