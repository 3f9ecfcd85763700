/*
 * Performs one of seventeen numbered no-argument actions, or a fallback, on the captured object,
 * chosen by caseIndex and cast to the type that case expects. Both values are fixed at
 * construction, so each instance always performs the same action, and a captured value of the
 * wrong type makes that cast throw ClassCastException only when invoke runs. Indices 12 to 16 are
 * tested first and 0 to 11 go through the when. Every other index, including negative ones, falls
 * to the fragment branch. Cases either return Unit after a side effect or return a value they
 * build or read.
 */
package androidx.compose.animation.core

import app.di.typed
import android.os.Bundle

import androidx.activity.compose.ComposeLambdaDispatcher
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextForegroundStyle

import com.vk.id.internal.di.VKIDDepsProd

import kotlinx.coroutines.channels.Channel

import org.koin.core.parameter.parameterSetOf
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.factory.KoinViewModelFactory

import retained.RetainedCallback

import ru.calvovel.android.book.sync.position.presentation.fragment.LoadSyncedBookFragment
import ru.calvovel.android.commons.baseui.state.LoadDataState
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.db.room.AppRoomDatabase_Impl
import ru.calvovel.android.core.db.room.book.alternativeversions.BookToAlternativeBookDao_Impl
import ru.calvovel.android.core.models.subscription.freeze.FreezeSubscriptionArgs
import ru.calvovel.android.feature.pdfreader.core.PdfReaderMsg
import ru.calvovel.android.feature.pdfreader.ui.PdfRenderViewModel
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnMode
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.PageTurnSettings
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSwitchableTabsSlider
import ru.calvovel.android.ui.fragments.booklists.base.BaseBookListFragment
import ru.calvovel.android.ui.fragments.booklists.homepage.XmlToComposeBookListFragment
import ru.calvovel.android.ui.fragments.booklists.homepage.XmlToComposeBookListViewModel
import ru.calvovel.android.ui.viewmodels.OperatorSubscriptionHasProblemViewModel
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel

// Runs one of several actions on the captured object, chosen by caseIndex.
class MultiActionFunction0(
    val captured: Any?,
    val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        val caseIndex = caseIndex
        val captured = captured
        if (caseIndex == 16) {
            captured as WebtoonViewModel
            captured.onPageToJumpCalled()
            return Unit
        }

        // Result flag used only by case 15; it stays false unless the mode matches.
        var z = false
        if (caseIndex == 15) {
            captured as State<PageTurnSettings>
            // Example: a mode of TAP_AND_SWIPE yields true, and any other mode yields false.
            if (captured.value.mode == PageTurnMode.TAP_AND_SWIPE) {
                z = true
            }
            return z
        }

        // Navigation to the landing is requested first, and the dialog is dismissed only
        // afterwards.
        if (caseIndex == 14) {
            captured as OperatorSubscriptionHasProblemViewModel
            captured.navigator.openLitresSubscriptionLanding()
            captured.dismiss()
            return Unit
        }

        if (caseIndex == 13) {
            captured as XmlToComposeBookListFragment
            // Builds a Koin factory for the list view model, resolved in the fragment's own scope
            // with no qualifier; the last argument supplies the creation parameters.
            return KoinViewModelFactory(XmlToComposeBookListViewModel::class, captured.scope, null, CapturingFunction0(captured, 10))
        }

        if (caseIndex == 12) {
            captured as BaseBookListFragment<*>
            // The error flag is cleared before more data is requested, so the fragment stops
            // reporting the earlier failure while LoadDataState.More is loading.
            captured.hasError = false
            captured.bookListViewModel.loadData(LoadDataState.More.INSTANCE)
            return Unit
        }

        when (caseIndex) {
            0 -> {
                captured as AnimationState<*, *>
                captured.isRunning = false
                return Unit
            }

            1 -> {
                captured as Channel<*>
                // tryReceive never suspends: when no element is queued or the channel is closed,
                // getOrNull gives null instead of waiting.
                return captured.tryReceive().getOrNull()
            }

            2 -> {
                captured as TextFieldSelectionManager
                captured.selectAll()
                return Unit
            }

            3 -> {
                captured as Function1<Any?, Any?>
                // Wraps the one-argument callback in a RetainedCallback and returns the wrapper.
                return RetainedCallback(captured)
            }

            4 -> {
                captured as ContentBlockSwitchableTabsSlider
                return parameterSetOf(captured)
            }

            5 -> {
                captured as AppRoomDatabase_Impl
                // Creates a new DAO bound to the given database on every call; nothing is cached
                // here.
                return BookToAlternativeBookDao_Impl(captured)
            }

            6 -> {
                captured as VKIDDepsProd
                return VKIDDepsProd.`access$getInfoLoggerInteractor`(captured)
            }

            7 -> {
                captured as TextForegroundStyle
                // Returns the style unchanged.
                return captured
            }

            8 -> {
                captured as Function0<kotlin.Unit>
                captured.invoke()
                return Unit
            }

            9 -> {
                captured as PdfRenderViewModel
                captured.sendMsg(PdfReaderMsg.CloseActionBookmarkDialog.INSTANCE)
                return Unit
            }

            10 -> {
                captured as ComposeFeatureNavigator
                captured.popBackStackOrClose()
                // Pops the back stack or closes first, then shows the external screen built from
                // the dispatcher.
                captured.showExternal(ComposeLambdaDispatcher(9).typed())
                return Unit
            }

            11 -> {
                captured as FreezeSubscriptionArgs
                return parametersOf(captured)
            }

            else -> {
                captured as LoadSyncedBookFragment
                val arguments: Bundle? = captured.getArguments()
                // Example: null arguments give -1; a bundle without the key gives 0, because
                // Bundle.getLong defaults to 0; a stored 42 gives 42.
                val l: Long = if (arguments != null) arguments.getLong("book_for_load_arg_key") else -1L
                return parametersOf(l)
            }
        }
    }
}
