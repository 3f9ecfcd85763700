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
 * Routes debug screens through two navigators: BaseNavigator for compose screens with explicit
 * stack options, AppNavigator for the subscription and XML-to-compose screens.
 */
class DebugNavigatorImpl(
    private val baseNavigator: BaseNavigator,
    private val appNavigator: AppNavigator
) : DebugNavigator {

    override fun openDesignSystem() {
        baseNavigator.doWithNavigation { navigation ->
            navigation.openDesignSystem()
        }
    }

    override fun openComposeBookList() {
        // Title, subtitle and list URL are fixed test values, so this screen always shows the same
        // facets request in list layout.
        val screen = ComposeScreen.BooksList(
            urlData = ArtListUrlData.CommonArtsWithFacetsUrl(COMPOSE_BOOK_LIST_URL),
            title = "Заголовок",
            subTitle = "Test",
            isGridLayout = false,
            contentType = ContentType.NONE,
        )
        // OVERRIDE with a new chain and no list clearing; the same options are repeated for most
        // compose screens below.
        baseNavigator.openComposeScreen(
            screen = screen,
            singleTopType = SingleTopType.OVERRIDE,
            isStartNewChain = true,
            listClear = false
        )
    }

    override fun openDebugLogsScreen() {
        baseNavigator.openComposeScreen(
            screen = ComposeScreen.DebugLogsScreen(),
            singleTopType = SingleTopType.OVERRIDE,
            isStartNewChain = true,
            listClear = false
        )
    }

    override fun openDeeplinkGenerator() {
        baseNavigator.doWithNavigation { navigation ->
            navigation.openDeeplinkGenerator()
        }
    }

    override fun openXmlToComposeBookList() {
        appNavigator.openXmlToComposeBookList()
    }

    override fun openPushGenerationScreen() {
        // Unlike most compose screens here, push generation and experiments keep the current chain
        // (isStartNewChain = false), so they open on top of the debug menu's chain.
        baseNavigator.openComposeScreen(
            screen = ComposeScreen.PushGenerationScreen(),
            singleTopType = SingleTopType.OVERRIDE,
            isStartNewChain = false,
            listClear = false
        )
    }

    override fun openCreateBigReadReportScreen() {
        baseNavigator.openComposeScreen(
            screen = ComposeScreen.CreateBigReadReportsScreen(),
            singleTopType = SingleTopType.OVERRIDE,
            isStartNewChain = true,
            listClear = false
        )
    }

    override fun openUrlDecoderScreen() {
        baseNavigator.openComposeScreen(
            screen = ComposeScreen.UrlDecoderScreen(),
            singleTopType = SingleTopType.OVERRIDE,
            isStartNewChain = true,
            listClear = false
        )
    }

    override fun openExperimentalScreen() {
        baseNavigator.openComposeScreen(
            screen = ComposeScreen.ExperimentsScreen(),
            singleTopType = SingleTopType.OVERRIDE,
            isStartNewChain = false,
            listClear = false
        )
    }

    override fun openFreezeSubscription() {
        // Dates are fixed display strings, not computed from any real subscription, so the screen
        // always shows the same sample period.
        appNavigator.openComposeScreen(
            screen = ComposeScreen.FreezeSubscription(
                freezeSubscriptionArgs = FreezeSubscriptionArgs(
                    payedUntilDate = "10 августа",
                    unFreezeDate = "12 августа",
                    freezeUntilDate = "12 сентября"
                )
            ),
        )
    }

    override fun openUnfreezeSubscription(source: UnfreezeSubscriptionNavigationSource) {
        // Only the source comes from the caller; the dates are fixed sample strings like in
        // openFreezeSubscription.
        appNavigator.openComposeScreen(
            screen = ComposeScreen.UnfreezeSubscription(
                unfreezeSubscriptionArgs = UnfreezeSubscriptionArgs(
                    payedUntilDate = "10 августа",
                    unFreezeDate = "14 июля",
                    freezeUntilDate = "14 сентября",
                    source = source
                )
            ),
        )
    }

    override fun openDatabaseSettings() {
        baseNavigator.doWithNavigation { navigation ->
            navigation.openDatabaseSettings()
        }
    }

    override fun openEinkDebugInfo() {
        baseNavigator.openComposeScreen(
            screen = ComposeScreen.EinkDebugInfoScreen(),
            singleTopType = SingleTopType.OVERRIDE,
            isStartNewChain = true,
            listClear = false
        )
    }

    override fun openNetworkSettings() {
        baseNavigator.doWithNavigation { navigation ->
            navigation.openNetworkSettingsScreen()
        }
    }

    override fun openReaderContentSettings() {
        baseNavigator.openComposeScreen(
            screen = ComposeScreen.ReaderContentSettingsScreen(),
            singleTopType = SingleTopType.OVERRIDE,
            isStartNewChain = true,
            listClear = false
        )
    }

    override fun openAbTestsSettings() {
        baseNavigator.doWithNavigation { navigation ->
            navigation.openAbTestsScreen()
        }
    }

    // Отладочный бибилиотечный экран. Используется для тестирования загрузки конкретных книг по адресу /api/homepage/arts/facets
    private companion object {
        /**
         * Relative path with query flags for popular, randomized content including promo arts and
         * excluding audiobooks that have another format.
         */
        const val COMPOSE_BOOK_LIST_URL =
            "/api/homepage/arts/facets?o=popular&randomize_content=true&with_promo_art=true&exclude_audiobook_with_another_format=true"
    }
}
