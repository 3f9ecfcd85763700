/*
 * Routes one two-argument function object to five unrelated bodies chosen by tag, and each body
 * casts receiver, p1 and p2 to the types it needs. Tag 0 reads the current snackbar message and
 * returns it. Tag 1 shows the web-view payment screen for a host fragment's view model. Tag 2
 * pushes a genres-list placeholder fragment onto a navigation. Tag 3 builds a preview of the offer
 * list layout, and any other tag lays out a column around a supplied content lambda; the
 * composable bodies take p1 as the Composer and p2 as the change bitmask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.authlayout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf

import app.di.callComposable
import kotlin.Unit

import kotlinx.collections.immutable.PersistentList

import ru.calvovel.android.AppNavigatorImpl
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListCallbacks
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListLayout
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListUiState
import ru.calvovel.android.dravazo.presentation.compose.DravaZoPopupState
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.MoreInfoClickable
import ru.calvovel.android.audio.R
import ru.calvovel.android.checkout.parts.payments.webview.presentation.WebViewPaymentHostFragment
import ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.WebViewPaymentScreen
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentViewModel
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.design.compose.components.models.SnackbarData
import ru.calvovel.android.genres.presentation.genreslist.GenresListFragment

// Several two-argument lambdas share this class; tag selects which body runs.
class WebViewPaymentContent(val receiver: Any?, val tag: Int) : (Any?, Any?) -> Any? {
    /**
     * Tag 0 returns msg and every other tag returns Unit. A receiver or argument of the wrong type
     * for the chosen tag fails with ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                // A null state, or a state that holds null, makes the result null.
                val snackbarState = receiver as State<SnackbarData?>?
                val composer = p1 as Composer
                val changed = p2 as Int
                // This opens a replace group that endReplaceGroup closes below, and the trace
                // bracket sits inside that group.
                composer.startReplaceGroup(108518200)
                // Trace events are emitted only while tracing is active, and the end call is
                // guarded the same way, so start and end stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(
                        108518200,
                        changed,
                        -1,
                        "ru.calvovel.android.authorization.presentation.root.AuthLayout.<anonymous> (AuthLayout.kt:61)"
                    )
                }
                val msg = snackbarState?.value?.msg
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return msg
            }
            1 -> with(receiver as WebViewPaymentHostFragment) {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is true unless the low two bits of changed are 2, and the
                // second argument is changed's lowest bit. For changed = 1 the bits give 1, so
                // true is passed and the body runs; for changed = 6 the bits give 2, so the
                // composer may skip.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            934800166,
                            changed,
                            -1,
                            "ru.calvovel.android.checkout.parts.payments.webview.presentation.WebViewPaymentHostFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (WebViewPaymentHostFragment.kt:39)"
                        )
                    }
                    // The view model is read from the fragment receiver and cast to
                    // WebViewPaymentViewModel, so a view model of any other type fails here.
                    callComposable(composer, 0) {
                    WebViewPaymentScreen(
                        viewModel as WebViewPaymentViewModel
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the content composed last time in place.
                    composer.skipToGroupEnd()
                }
            }
            // p1 must be a BaseNavigation and p2 is ignored. The title comes from the current
            // activity's resources, and it is null when the provider yields no activity or no
            // resources.
            2 -> with(receiver as AppNavigatorImpl) {
                (p1 as BaseNavigation).pushFragment(
                    FullScreenPlaceholderFragment.newInstance(
                        GenresListFragment::class.java,
                        bundleOf(),
                        R.drawable.ic_ab_back,
                        currentActivityProvider.provide()?.getResources()?.getString(R.string.nav_drawer_title_genre)
                    )
                )
            }
            3 -> {
                // The elements are not checked here; they are only cast to DravaZoItem when the
                // list is handed to the UI state.
                val offers = receiver as PersistentList<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            215645702,
                            changed,
                            -1,
                            "ru.calvovel.android.dravazo.presentation.compose.DravaZoListLayoutPreview.<anonymous> (DravaZoListLayout.kt:357)"
                        )
                    }
                    callComposable(composer, 0) {
                    val uiState = DravaZoListUiState(offers as PersistentList<DravaZoItem>)
                    // The remembered slots keep this order on every recomposition; each is built
                    // only on first composition.
                    val selectedOffer = remember {
                        // This seeds the selection with the first offer, so an empty list throws
                        // IndexOutOfBoundsException on first composition.
                        mutableStateOf(offers[0] as DravaZoItem)
                    }
                    val popupState = remember {
                        // The popup starts with both of its fields null.
                        mutableStateOf(DravaZoPopupState(null, null))
                    }
                    // The preview's callbacks do nothing.
                    val firstAction = remember { {} }
                    val firstHandler = remember { { _: DravaZoItem -> } }
                    val secondHandler = remember { { _: DravaZoItem -> } }
                    val thirdHandler = remember { { _: MoreInfoClickable -> } }
                    val secondAction = remember { {} }
                    val thirdAction = remember { {} }
                    // The layout receives the MutableState holders, not their current values.
                    DravaZoListLayout(
                        uiState,
                        selectedOffer,
                        popupState,
                        DravaZoListCallbacks(
                            firstAction,
                            firstHandler,
                            secondHandler,
                            thirdHandler,
                            secondAction,
                            thirdAction
                        )
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every tag other than 0 to 3 lands here, so the receiver must be a composable
                // ColumnScope content lambda.
                val content = receiver as @Composable ColumnScope.() -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            504004904,
                            changed,
                            -1,
                            "ru.calvovel.android.feature.pdfreader.ui.PdfReaderLayout.<anonymous>.<anonymous> (PdfReaderLayout.kt:147)"
                        )
                    }
                    // Column(Modifier.fillMaxSize()) holding the content lambda
                    val modifier = Modifier.fillMaxSize()
                    callComposable(composer, 0) {
                    // The content lambda runs with this column as its ColumnScope receiver.
                    Column(modifier, Arrangement.Top, Alignment.Start) {
                        content()
                    }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // This is the shared exit for tags 1 to 3 and the default branch, because only tag 0
        // returns early.
        return Unit
    }
}
