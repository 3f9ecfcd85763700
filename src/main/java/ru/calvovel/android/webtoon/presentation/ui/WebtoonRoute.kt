/*
 * Hosts the webtoon reader screen and ties it to the activity for as long as it stays in
 * composition. A scope from WebtoonScopeHolder supplies the view model, which is built from the
 * screen's book and chapter ids and rendered by WebtoonScreen. Side effects register and
 * unregister a purchase notify delegate, the keep-screen-on flag and a chapter-result listener on
 * the host fragment. A coroutine turns the view model's UI actions into navigation calls.
 */
package ru.calvovel.android.webtoon.presentation.ui

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import kotlinx.coroutines.flow.FlowCollector
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.Koin
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.ui.BottomNavigationAndMiniPlayerVisibilityController
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.webtoon.di.WebtoonScopeHolder
import ru.calvovel.android.webtoon.presentation.ui.screen.WebtoonScreen
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel

@Composable
internal fun WebtoonRoute(
    screen: ComposeScreen.Webtoon,
    composeFeatureNavigator: ComposeFeatureNavigator,
    activity: FragmentActivity,
    koin: Koin
) {
    // remember keeps the scope from a single initScope call across recompositions, so the view
    // model is resolved from the same scope every time.
    val webtoonScope: Scope = remember { koin.get<WebtoonScopeHolder>().initScope() }
    val viewModel = koinViewModel<WebtoonViewModel>(
        scope = webtoonScope,
        // The view model factory reads two Longs by position: 0 = the book id, 1 = the chapter id.
        parameters = { parametersOf(screen.bookId, screen.chapterId) }
    )
    val appNavigator = remember { koin.get<AppNavigator>() }
    val notifyDelegatesWrapper = remember { koin.get<PurchaseNotifyDelegatesWrapper>() }
    val bottomNavigationAndMiniPlayerVisibilityController = remember{
        // The safe cast yields null when the activity doesn't implement the controller, and every
        // later use goes through ?., so hiding is then skipped.
        activity as? BottomNavigationAndMiniPlayerVisibilityController
    }
    val windowInsetsControllerCompat = remember {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
    }
    WebtoonScreen(
        viewModel,
        windowInsetsControllerCompat
    )

    // Unit as the key runs this once on entry and disposes it on exit, so purchase events change
    // the system bars only while the reader is shown.
    DisposableEffect(Unit) {
        val notifyDelegate = WebtoonRouteNotifyDelegate(
            windowInsetsControllerCompat,
            bottomNavigationAndMiniPlayerVisibilityController
        )
        notifyDelegatesWrapper.addDelegate(notifyDelegate)
        onDispose {
            // The same instance is removed, so the wrapper never keeps a delegate from a reader
            // that has left composition.
            notifyDelegatesWrapper.removeDelegate(notifyDelegate)
        }
    }
    DisposableEffect(Unit) {
        // The flag is cleared on dispose so that screens shown after the reader don't keep the
        // display awake.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
    DisposableEffect(Unit) {
        val hostFragment = composeFeatureNavigator.hostFragment
        // A result under this request key switches the reader to another chapter in place. If the
        // bundle lacks the id key, getLong yields 0 and that value is passed to the view model.
        hostFragment.setFragmentResultListener(
            requestKey = "OPEN_WEBTOON_CHAPTER_RESULT_KEY",
            listener = { _, bundle ->
                val nextChapterId = bundle.getLong("OPEN_WEBTOON_CHAPTER_ARG_KEY_CHAPTER_ID")
                viewModel.recreateReaderWithNewChapter(nextChapterId)
                viewModel.startCountSelveNix()
                bottomNavigationAndMiniPlayerVisibilityController?.hideBottomNavAndMiniPlayer()
            }
        )
        onDispose {
            // Clearing by the same key stops later results from reaching this disposed view model.
            hostFragment.clearFragmentResultListener("OPEN_WEBTOON_CHAPTER_RESULT_KEY")
        }
    }
    // collect suspends until the composition leaves, which cancels this coroutine and stops
    // navigation from this reader.
    LaunchedEffect(Unit) {
        viewModel.uiAction.collect(
            RouteUiActionCollector(composeFeatureNavigator, appNavigator)
        )
    }
}

private class RouteUiActionCollector(
    private val navigator: ComposeFeatureNavigator,
    private val appNavigator: AppNavigator
) : FlowCollector<WebtoonViewModel.UiAction> {

    override suspend fun emit(value: WebtoonViewModel.UiAction) {
        // ShowUpsell passes its ids in the order parent webtoon, upsell chapter, current chapter.
        when (value){
            is WebtoonViewModel.UiAction.CloseReader -> navigator.popBackStackOrClose()
            is WebtoonViewModel.UiAction.ShowUpsell -> appNavigator.openWebtoonUpsellNextChapterScreen(
                value.parentWebtoonId,
                value.upsellNextChapterId,
                value.currentChapterId
            )
        }
    }
}
