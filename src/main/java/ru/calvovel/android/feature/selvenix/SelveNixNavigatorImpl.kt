/*
 * Routes SelveNix navigation requests to the fragment navigator, the Compose app navigator or the
 * book launchers. Which main screen opens depends on the value from the condition use case and on
 * whether the build is debuggable. Fragment calls go through navigatorProvider.provide(), and when
 * it returns null the request is dropped without error. Audio playback is launched on a coroutine
 * scope, so the caller returns at once. Every other call runs directly on the caller's thread.
 */
package ru.calvovel.android.feature.selvenix

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType
import ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.presentation.ui.fragment.GoalAchievedFragment
import ru.calvovel.android.selvenix.presentation.ui.fragment.SelveNixFragment
import ru.calvovel.android.selvenix.presentation.ui.fragment.SetSelveNixFragment
import ru.calvovel.android.selvenix.redesign.domain.GetSelveNixConditionUseCase
import ru.calvovel.android.selvenix.redesign.domain.SelveNixConditionDomain
import ru.calvovel.android.shared.reader.EBookLauncher

class SelveNixNavigatorImpl(
    private val navigatorProvider: NavigatorProvider,
    private val appNavigator: AppNavigator,
    private val eBookLauncher: EBookLauncher,
    private val loadSyncedBookLauncher: LoadSyncedBookLauncher,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val scope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io()),
    private val playAudioBookScenario: PlayAudioBookScenario,
    private val getSelveNixConditionUseCase: GetSelveNixConditionUseCase,
    private val appConfigurationProvider: AppConfigurationProvider,
) : SelveNixNavigator {

    override fun navigateToGoalAchievedScreen() {
        // Pushes the fragment onto the stack, so the current screen stays beneath it.
        navigatorProvider.provide()?.pushFragment(GoalAchievedFragment.newInstance())
    }

    override fun navigateToSelveNixMainScreen(shouldHidePrevious: Boolean) {
        // Examples: a debuggable build with WITH_BONUS opens the Compose screen, and any build
        // with CONTROL opens the fragment. A non-debuggable build with WITH_BONUS or WITHOUT_BONUS
        // matches neither branch and navigates nowhere.
        val condition: SelveNixConditionDomain = getSelveNixConditionUseCase()
        if (appConfigurationProvider.buildType().isDebuggable &&
            (condition == SelveNixConditionDomain.WITH_BONUS || condition == SelveNixConditionDomain.WITHOUT_BONUS)
        ) {
            // shouldHidePrevious is passed through unchanged, together with the KEEP single-top
            // mode.
            appNavigator.openComposeScreen(
                ComposeScreen.SelveNixMainScreen(),
                SingleTopType.KEEP,
                shouldHidePrevious
            )
            return
        }
        if (condition == SelveNixConditionDomain.CONTROL) {
            // When shouldHidePrevious is true, the current fragment is replaced instead of
            // stacked, so back navigation skips it.
            if (shouldHidePrevious) {
                navigatorProvider.provide()?.replaceFragment(SelveNixFragment.newInstance())
            } else {
                navigatorProvider.provide()?.pushFragment(SelveNixFragment.newInstance())
            }
        }
    }

    override fun navigateToSetSelveNixScreen(isYearSelveNix: Boolean, isFirstTimeSetSelveNix: Boolean) {
        navigatorProvider.provide()?.pushFragment(
            SetSelveNixFragment.newInstance(
                isYearSelveNix,
                isFirstTimeSetSelveNix
            )
        )
    }

    override fun openAsyncTextBook(bookId: Long) {
        // The book is tagged with the Goal source's nameParam string, while openFakeTextBook
        // passes the Goal object itself.
        eBookLauncher.openBookAsync(bookId, SourceInternal.Goal.nameParam)
    }

    override fun openAudioBook(bookId: Long, isFragment: Boolean) {
        // The scenario runs inside the scope, so any failure surfaces there and not in the caller;
        // the third argument is always true from this navigator.
        scope.launch {
            playAudioBookScenario(bookId, isFragment, true)
        }
    }

    override fun openFakeTextBook(bookId: Long) {
        loadSyncedBookLauncher.launch(bookId, SourceInternal.Goal)
    }

    override fun openPopularScreen() {
        appNavigator.openPopularBooks()
    }
}
