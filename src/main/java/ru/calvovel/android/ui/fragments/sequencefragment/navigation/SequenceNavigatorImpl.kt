/*
 * Turns sequence-screen navigation requests into calls on BaseNavigator. Some requests open a
 * Compose screen with fixed SingleTopType.NONE settings. Others wrap their arguments in an action
 * object built with this navigator as one of its values. Opening a custom tab goes to
 * CustomTabsOpen instead. None of the methods return a result, so a failure shows up only inside
 * those collaborators.
 */
package ru.calvovel.android.ui.fragments.sequencefragment.navigation

import android.net.Uri
import navigation.NavigationDispatchAction
import navigation.OpenBookCardAction
import navigation.OpenSequenceAction
import ru.calvovel.android.commons.di.BookCardFragmentLauncher
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.core.models.PaywallType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.navigator.BaseNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType
import ru.calvovel.android.sequence.navigation.SequenceNavigator
import ru.calvovel.android.ui.fragments.author.navigation.AuthorCardFragmentCreator

class SequenceNavigatorImpl(
    val baseNavigator: BaseNavigator,
    val customTabsOpen: CustomTabsOpen,
    val bookCardFragmentLauncher: BookCardFragmentLauncher,
    val authorCardFragmentCreator: AuthorCardFragmentCreator,
    val sequenceCardFragmentCreator: SequenceCardFragmentCreator,
) : SequenceNavigator {
    override fun openAuthorFragment(authorId: String) {
        // The lambda form is used here: the action is built and called at once with the navigation
        // and context that doWithNavigation supplies.
        baseNavigator.doWithNavigation { navigation, context ->
            NavigationDispatchAction(
                0,
                this,
                authorId
            )(navigation, context)
        }
    }

    override fun openAuthorsListScreen(sequenceId: Long) {
        // The third argument is true, as for the reply screen, while both bottom sheets in this
        // package pass false.
        baseNavigator.openComposeScreen(
            ComposeScreen.AuthorsListScreen(sequenceId),
            SingleTopType.NONE,
            true,
            false
        )
    }

    override fun openBookCardFragment(
        bookId: Long,
        shouldOpen: Boolean,
        sourceInternalHistory: SourceInternalHistory,
        isAnyAudio: Boolean?,
        openFrom: String?,
        isAdultContent: Boolean?
    ) {
        // Every parameter is passed through unchanged, so null values for isAnyAudio, openFrom or
        // isAdultContent reach the action as null.
        baseNavigator.doWithNavigation(
            OpenBookCardAction(
                this,
                bookId,
                shouldOpen,
                sourceInternalHistory,
                isAnyAudio,
                openFrom,
                isAdultContent
            )
        )
    }

    override fun openCustomTab(uri: Uri) {
        // The Uri is turned into a string before it is handed over, because CustomTabsOpen takes a
        // url string.
        customTabsOpen.invoke(
            url = uri.toString()
        )
    }

    override fun openPaywallBottomSheet(paywallType: PaywallType) {
        // These are the same four settings the review bottom sheet uses: NONE, false, false.
        baseNavigator.openComposeScreen(
            ComposeScreen.PaywallBottomSheet(paywallType),
            SingleTopType.NONE,
            false,
            false
        )
    }

    override fun openSequence(sequenceId: Long, sequenceName: String, sourceInternal: SourceInternal) {
        // The sequence name and source are passed along with the id; the action decides which
        // fragment results from them.
        baseNavigator.doWithNavigation(
            OpenSequenceAction(
                this,
                sequenceId,
                sequenceName,
                sourceInternal
            )
        )
    }
}
