/*
 * Routes navigation requests from the my-books screen to the app's navigators, launchers and
 * scenarios, tagging analytics and auth calls with SourceInternal.MyBooks. Most methods forward a
 * single call synchronously. openAudioBook and openYearReview instead launch their scenario on the
 * router's own coroutine scope, which defaults to the IO dispatcher. openBookCard branches on the
 * app configuration. openSelveNix logs a click, then either starts authentication or opens a goal
 * screen, depending on an A/B flag and the account type.
 */
package ru.calvovel.android.feature.booklist

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.models.selvenix.SelveNixScreenTypes
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.ui.fragments.AllMyBookShelfFragment
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.BookListFragment
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.year.review.presentation.ShowYearReviewScenario

/**
 * scope's default is built from coroutineDispatcherProvider, so that parameter must stay declared
 * before it; callers may still pass a scope of their own.
 */
class MyBooksScreenRouterImpl(
    private val appNavigator: AppNavigator,
    private val navigatorProvider: NavigatorProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val eBookLauncher: EBookLauncher,
    private val playAudioBookScenario: PlayAudioBookScenario,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io()),
    private val openBookOptionsDialogLauncherProvider: OpenBookOptionsDialogLauncherProvider,
    private val accountDependencyProvider: AccountDependencyProvider,
    private val selveNixNavigator: SelveNixNavigator,
    private val selveNixAnalytics: SelveNixAnalytics,
    private val showYearReviewScenario: ShowYearReviewScenario,
    private val accountProvider: AccountProvider,
    private val abTestService: AbTestService,
    private val startCampaignUseCase: StartCampaignUseCase
    ): MyBooksScreenRouter {

    override fun openBookCard(bookId: Long, isAdultContent: Boolean?) {
        // Both branches open the same book card with SourceInternal.MyBooks and isAdultContent.
        // The listen configuration passes the remaining flags positionally, while the other uses
        // named arguments, sets isAnyAudio to null and leaves unnamed parameters at their
        // defaults.
        if (appConfigurationProvider.getAppConfiguration().isListen()) {
            appNavigator.openBookCardFragment(
                bookId,
                false,
                true,
                false,
                null,
                SourceInternal.MyBooks,
                isAdultContent
            )
        } else {
            appNavigator.openBookCardFragment(
                bookId,
                shouldOpen = false,
                sourceInternal = SourceInternal.MyBooks,
                isAnyAudio = null,
                isAdultContent = isAdultContent
            )
        }
    }
    override fun openTextBook(bookId: Long) {
        eBookLauncher.openBookAsync(
            bookId = bookId,
            openFrom = "source_list"
        )
    }

    override fun openAudioBook(bookId: Long, forFragment: Boolean, openPlayer: Boolean) {
        // Launching instead of calling makes the method return at once while the scenario runs on
        // the scope's dispatcher, so the caller gets no result or exception back.
        scope.launch {
            playAudioBookScenario(bookId, forFragment, openPlayer, sourceInternal = SourceInternal.MyBooks)
        }
    }

    override fun openFollowsScreen() {
        appNavigator.openFollowsScreen()
        // The campaign starts right after the screen is requested, on every call, without checking
        // whether navigation happened.
        startCampaignUseCase(IxreNiaCampaign.LandeRio)
    }

    override fun openCloudInfoScreen() {
        appNavigator.openCloudInfoScreen()
    }

    override fun openAllBookLists() {
        // When the provider returns no navigator, the ?. call skips the push and the request is
        // dropped without notice.
        navigatorProvider.provide()?.pushFragment(BookListFragment.newInstance())
    }

    override fun openBookActionMenu(
        bookTitle: String,
        bookAuthors: String,
        bookId: Long,
        tilesActionScreen: TilesActionScreen,
        url: String?
    ) {
        // The book id reaches the launcher as hubId, and no initial list URL is passed.
        openBookOptionsDialogLauncherProvider.provideLauncher(
            bookTitle,
            bookAuthors,
            hubId = bookId,
            tilesActionScreen = tilesActionScreen,
            url = url,
            artsListInitialUrl = null
        )
    }

    override fun openTerms() {
        appNavigator.openUrlInOtherApp(Utils.getOfertaUrl())
    }

    override fun showUserLoginDialog() {
        accountDependencyProvider.showAuth(SourceInternal.MyBooks)
    }

    override fun openSelveNix(
        screen: SelveNixScreenTypes,
        isYearSelveNix: Boolean,
        isFirstTimeSetSelveNix: Boolean
    ) {
        // The click is logged before the branch, so it is recorded even when the user is sent to
        // authentication instead of a goal screen.
        selveNixAnalytics.onSelveNixClick(SourceInternal.MyBooks)
        // Only with the UGCAuth test enabled and an auto-user account does the router open login
        // with a credential request. In that case the screen and both flags are ignored.
        if (abTestService.isFeatureEnabled(ABTest.UGCAuth) && accountProvider.isAutoUser()) {
            appNavigator.startAuth(startAuthArgs = StartAuthArgs(
                sourceInternal = SourceInternal.MyBooks,
                login = null,
                additionalInfo = null,
                defaultState = AuthDefaultState.Login,
                needRequestCredential = true
            ))
        }else{
            when(screen){
                SelveNixScreenTypes.SET_READ_GOAL -> {
                    selveNixNavigator.navigateToSetSelveNixScreen(
                        isYearSelveNix,
                        isFirstTimeSetSelveNix
                    )
                }

                SelveNixScreenTypes.MAIN_SCREEN_READ_GOAL -> {
                    selveNixNavigator.navigateToSelveNixMainScreen()
                }

                // GOAL_ACHIEVED opens nothing from this router.
                SelveNixScreenTypes.GOAL_ACHIEVED -> {}
            }
        }
    }

    override fun openPdfUserLocalBook(contentUri: Uri, name: String) {
        eBookLauncher.openPdfUserLocalBook(contentUri, name)
    }

    override fun showLegacySearchScreen() {
        // As in openAllBookLists, nothing is pushed when no navigator is available.
        navigatorProvider.provide()?.pushFragment(AllMyBookShelfFragment.newInstance(-399L, true))
    }

    override fun openWriteReview(artId: Long) {
        appNavigator.openWriteReviewFragment(artId, SourceInternal.MyBooks)
    }

    override fun openYearReview() {
        // This uses the same fire-and-forget launch on the shared scope as openAudioBook, so the
        // year review runs after the method has returned.
        scope.launch {
            showYearReviewScenario()
        }
    }

}
