/*
 * Gathers parameterless actions behind one class: mode picks the action, and target is cast to the
 * type that action needs. Most cases forward to one member of target and return its value, true, a
 * new object or Unit. Mode 6 and the default case reach private members through reflection on
 * their declaring classes, so they depend on those field names staying as written.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.MutableState
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.RawWorkInfoDao_Impl

import java.util.concurrent.Callable

import ru.calvovel.android.banner.BannersView
import ru.calvovel.android.banner.utils.BannerTouchListener
import ru.calvovel.android.bookcard.domain.analytics.timer.PauseAbleCountDownTimer
import ru.calvovel.android.checkout.parts.payments.webview.presentation.viewmodel.WebViewPaymentViewModel
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController

/**
 * Parameterless action on [target] selected by [mode].
 */
class SelectionStateCaseFunction0(val target: Any?, val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                (target as TextFieldSelectionState).getSelectionHandleState(false, false)
            }
            1 -> {
                val delegate = target as TextDelegate
                // Measures default text with the style, density and font family resolver held by
                // the delegate.
                computeSizeForDefaultText(delegate.style, delegate.density, delegate.fontFamilyResolver)
            }
            2 -> {
                val node = target as TextContextMenuToolbarHandlerNode
                // A node that is not attached yields the empty menu data instead of collecting
                // from the tree.
                if (node.isAttached) with(
                    node
                ) { collectTextContextMenuData() } else TextContextMenuData.Empty
            }
            3 -> {
                (target as SnackbarData).dismiss()
                // Reports true once the snackbar has been dismissed.
                true
            }
            4 -> {
                (target as Callable<*>).call()
            }
            5 -> {
                // Each call creates a new DAO bound to the given database.
                RawWorkInfoDao_Impl(target as WorkDatabase_Impl)
            }
            6 -> {
                val timer = target as PauseAbleCountDownTimer
                // The timer is marked finished before the callback runs, so the callback already
                // sees it as finished.
                // timerFinished and onTimerFinishCallback are private to the timer: set and read by field.
                PauseAbleCountDownTimer::class.java.getDeclaredField("timerFinished").apply { isAccessible = true }.setBoolean(timer, true)
                (PauseAbleCountDownTimer::class.java.getDeclaredField("onTimerFinishCallback").apply { isAccessible = true }.get(timer) as (() -> Unit)?)?.invoke()
                Unit
            }
            7 -> {
                (target as WebViewPaymentViewModel).stopCheckingOrderIfNeeded()
                Unit
            }
            8 -> {
                // Each call creates a new touch listener for the banners view.
                BannerTouchListener(target as BannersView)
            }
            9 -> {
                (target as MutableState<kotlin.Boolean>).value = false
                Unit
            }
            else -> {
                // The selection controller sits behind a private lazy delegate. Reading value
                // creates the controller if it does not exist yet, and then its selection is
                // cleared.
                val activity = target as NewAdsReaderViewActivity
                ((NewAdsReaderViewActivity::class.java.getDeclaredField("selectionController\$delegate").apply { isAccessible = true }.get(activity) as Lazy<*>).value as NewSelectionController).clear()
                Unit
            }
        }
    }
}
