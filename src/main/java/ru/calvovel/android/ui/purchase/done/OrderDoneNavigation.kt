/*
 * Routes the order-done screen's navigation requests to AppNavigator and tags each one with a
 * source string chosen from the current app configuration. Every open call is wrapped in
 * ActivityShownObserver.performAction, so navigation is handed to that observer rather than run
 * directly.
 */
package ru.calvovel.android.ui.purchase.done

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.navigator.AppNavigator

internal class OrderDoneNavigation(
    private val activityShownObserver: ActivityShownObserver,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val appNavigator: AppNavigator,
) {
    /**
     * Recomputed on every read: Listen maps to one tag, any Litres variant maps to another, and
     * any other configuration throws IllegalStateException.
     */
    val appSource: String
        get() =
            when (val appConfiguration = appConfigurationProvider.getAppConfiguration()) {
                AppConfiguration.Listen -> "litresaudio"
                is AppConfiguration.Litres -> "litresread"
                else -> error("OrderDoneFragment is not supported in $appConfiguration")
            }

    fun openBook(book: BookInfoDomain) {
        // appSource is read inside the action, so an unsupported configuration fails when the
        // action runs, not when openBook is called.
        activityShownObserver.performAction { appNavigator.openBook(book, appSource) }
    }

    fun openMainStoreTab() {
        activityShownObserver.performAction {
            appNavigator.openMainStoreTab(appSource = appSource)
        }
    }

    fun openFourBookCollection(collectionId: Long) {
        activityShownObserver.performAction {
            appNavigator.openFourBookCollection(
                collectionId = collectionId,
                appSource = appSource,
            )
        }
    }

    fun openPopular() {
        activityShownObserver.performAction { appNavigator.openPopular(appSource = appSource) }
    }

    fun openMyBooks() {
        activityShownObserver.performAction {
            appNavigator.openMyBooks(appSource = appSource)
        }
    }
}
