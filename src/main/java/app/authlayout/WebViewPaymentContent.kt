@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.authlayout

import androidx.compose.foundation.k_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.gl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.w
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.core.os.bundleOf
import androidx.window.embedding.z_2

import kotlin.Unit

import kotlinx.collections.immutable.PersistentList

import ru.calvovel.android.AppNavigatorImpl
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListCallbacks
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListLayout
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListUiState
import ru.calvovel.android.dravazo.presentation.compose.DravaZoPopupState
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
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
                // Tag 0: yields the current snackbar message. It is null when the state, its value
                // or the message is null.
                val snackbarState = receiver as State<SnackbarData?>?
                val composer = p1 as Composer
                val changed = p2 as Int
                // The replace group is closed before the return. An early return between start and
                // end would unbalance the composer's groups.
                composer.startReplaceGroup(108518200)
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
            // Tag 1: composable body that shows the payment screen for this fragment's view model.
            1 -> with(receiver as WebViewPaymentHostFragment) {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            934800166,
                            changed,
                            -1,
                            "ru.calvovel.android.checkout.parts.payments.webview.presentation.WebViewPaymentHostFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (WebViewPaymentHostFragment.kt:39)"
                        )
                    }
                    WebViewPaymentScreen(
                        viewModel.value as WebViewPaymentViewModel
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Tag 2: p1 is the navigation target. It pushes a placeholder hosting the genres list
            // with an empty bundle and a back icon.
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
            // Tag 3: preview body for the offer list, with the receiver as the offers.
            3 -> {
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
                    val uiState = DravaZoListUiState(offers)
                    // The composer hands out remembered slots by position. These eight reads must
                    // keep this order on every recomposition, or a slot would return another
                    // slot's object. A slot is Composer.Empty only on first composition, and it is
                    // filled then.
                    var selectedOffer = composer.rememberedValue()
                    if (selectedOffer === Composer.Empty) {
                        // Preselects the first offer. An empty offers list throws here.
                        selectedOffer = mutableStateOf(offers[0])
                        composer.updateRememberedValue(selectedOffer)
                    }
                    var popupState = composer.rememberedValue()
                    if (popupState === Composer.Empty) {
                        // The popup starts with both fields null.
                        popupState = mutableStateOf(DravaZoPopupState(null, null))
                        composer.updateRememberedValue(popupState)
                    }
                    var firstAction = composer.rememberedValue()
                    if (firstAction === Composer.Empty) {
                        firstAction = z_2(8)
                        composer.updateRememberedValue(firstAction)
                    }
                    var firstHandler = composer.rememberedValue()
                    if (firstHandler === Composer.Empty) {
                        firstHandler = k_2(6)
                        composer.updateRememberedValue(firstHandler)
                    }
                    var secondHandler = composer.rememberedValue()
                    if (secondHandler === Composer.Empty) {
                        secondHandler = androidx.compose.foundation.text.input.internal.j(11)
                        composer.updateRememberedValue(secondHandler)
                    }
                    var thirdHandler = composer.rememberedValue()
                    if (thirdHandler === Composer.Empty) {
                        thirdHandler = androidx.compose.foundation.gestures.i_2(8)
                        composer.updateRememberedValue(thirdHandler)
                    }
                    var secondAction = composer.rememberedValue()
                    if (secondAction === Composer.Empty) {
                        secondAction = gl(10)
                        composer.updateRememberedValue(secondAction)
                    }
                    var thirdAction = composer.rememberedValue()
                    if (thirdAction === Composer.Empty) {
                        thirdAction = androidx.navigationevent.compose.b_2(11)
                        composer.updateRememberedValue(thirdAction)
                    }
                    // The casts must line up with the slot order above. A wrong order fails at
                    // runtime with ClassCastException.
                    DravaZoListLayout(
                        uiState,
                        selectedOffer as MutableState<*>,
                        popupState as MutableState<*>,
                        DravaZoListCallbacks(
                            firstAction as () -> Unit,
                            firstHandler as (Any?) -> Unit,
                            secondHandler as (Any?) -> Unit,
                            thirdHandler as (Any?) -> Unit,
                            secondAction as () -> Unit,
                            thirdAction as () -> Unit
                        )
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Default tag: the receiver is the column's content lambda, called with a scope,
                // the composer and flags.
                val content = receiver as Function3<*, *, *, *>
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
                    // Column(Modifier.fillMaxSize()) with its layout node emitted inline
                    val modifier = Modifier.fillMaxSize()
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A layout node can only be emitted through a composer that has an applier.
                    // invalidApplier throws when it is missing.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // On first composition a fresh node is created. On recomposition the existing
                    // node is reused in place.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The node's measure policy, locals, key hash and modifier are written through
                    // this updater after the node is in place.
                    val updater = Updater<ComposeUiNode>(composer)
                    androidx.compose.animation.i_2.c(ComposeUiNode, updater, measurePolicy, updater, localMap)
                    updater.set(
                        materialized,
                        androidx.compose.animation.c_2.f(ComposeUiNode, updater, compositeKeyHash, updater)
                    )
                    if (w.d(6, content, ColumnScopeInstance, composer)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
