/*
 * Routes one click listener to one of eight actions, chosen by selector, and casts target to the
 * type that action needs. The clicked view is never read. Several branches do more than one step,
 * such as reporting analytics or state before dismissing, and the order of those steps is kept.
 * Any selector above 6, or below 0, falls through to showing the deeplink options dialog.
 */
package app.ui.clicks2

import android.view.View
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.presentation.view.ModalWindowInAppViewHolder
import cloud.galvenor.mobile_sdk.logger.galvenorLogI
import ru.calvovel.android.belverex.fragments.subscription.GetBookByBelverexDialog
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.factoids.BookCardFactoidsViewHolder
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.holder.MegafonPaymentAdapter
import ru.calvovel.android.core.analytics.SubscriptionAnalytics
import ru.calvovel.android.customdebug.presentation.deeplink.Deeplink
import ru.calvovel.android.customdebug.ui.deeplink.DeeplinkGeneratorFragment
import ru.calvovel.android.customdebug.ui.deeplink.DeeplinkTypeOptionsDialogFragment
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionPopupAdapter
import ru.calvovel.android.ui.dialogs.LibraryUserLogout
import ru.calvovel.android.ui.views.MoreTextView

// One shared click listener; the selector decides what the target is and which action runs.
class ViewClickDispatcher(
    val target: Any?,
    val selector: Int,
) : View.OnClickListener {
   override fun onClick(view: View?) {
      when (selector) {
         0 -> {
            (target as BookCardFactoidsViewHolder).actionClickListener.onClick(ActionType.ScrollToRatingsBlock)
         }
         1 -> {
            val holder = target as ModalWindowInAppViewHolder
            // The in-app type must be a ModalWindow, or the cast throws before anything is logged
            // or hidden.
            holder.j.onInAppDismissed((holder.wrapper.inAppType as InAppType.ModalWindow).inAppId)
            holder.galvenorLogI("In-app dismissed by dialog click")
            holder.hide()
         }
         2 -> {
            val holder = target as MegafonPaymentAdapter.MegafonPaymentHolder
            // The layout is reset to its default state first, then the default-state callback
            // runs, and only then does the action callback run.
            holder.binding.megafonCodeLayout.showDefaultState()
            holder.onDefaultState.invoke()
            holder.onActionClick.invoke()
         }
         3 -> {
            // This is a nullable cast, so a null target makes the click do nothing instead of
            // throwing.
            val listener = target as ReaderSelectionPopupAdapter.ReaderSelectionActionListener?
            listener?.close()
         }
         4 -> {
            val dialog = target as GetBookByBelverexDialog
            (dialog.analytics.value as SubscriptionAnalytics).onLandingCancelGetBookByBelverex()
            dialog.dismiss()
         }
         5 -> {
            (target as LibraryUserLogout).dismiss()
         }
         6 -> {
            val moreTextView = target as MoreTextView
            val watcher = moreTextView.watcher
            if (watcher != null) {
               // Expanded is checked first, so if both flags are set only onExpanded fires. If
               // neither flag is set, or there is no watcher, nothing happens.
               if (moreTextView.expanded) {
                  watcher.onExpanded()
               } else if (moreTextView.collapsed) {
                  watcher.onCollapsed()
               }
            }
         }
         else -> {
            val fragment = target as DeeplinkGeneratorFragment
            // A null current deeplink fails the cast before the dialog is built. The dialog is
            // shown on the fragment's child manager with an empty tag.
            DeeplinkTypeOptionsDialogFragment.newInstance(
               fragment.viewModel.currentChosenDeeplink.value as Deeplink
            ).show(fragment.childFragmentManager, "")
         }
      }
   }
}
