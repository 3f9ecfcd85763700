/*
 * Turns card-payment screen requests into fragment transactions inside the hosting fragment, and
 * removes that fragment when the payment ends. Each navigate call first clears the progress
 * indicator and hides the activity's bottom navigation, then swaps the child screen in the given
 * container. Showing and hiding progress is delegated to PurchaseUtilsDependency.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation

import android.view.View
import androidx.fragment.app.Fragment
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentProvider
import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.NewCardPaymentFragment
import ru.calvovel.android.checkout.parts.payments.card.presentation.threeds.ThreedSecureFragment
import ru.calvovel.android.commons.ui.BottomNavigationAndMiniPlayerVisibilityController
import ru.calvovel.android.purchasecommon.di.PurchaseUtilsDependency

class CardNavigation(
    private val fragment: Fragment,
    private val purchaseUtilsDependency: PurchaseUtilsDependency
) {

    fun navigate(screen: CardPaymentScreen, containerView: View) {
        hideProgress()
        (fragment.activity as? BottomNavigationAndMiniPlayerVisibilityController)?.hideBottomNavAndMiniPlayer()
        when (screen) {
            is CardPaymentScreen.InputCardInfo -> {
                val transaction = fragment.childFragmentManager.beginTransaction()
                // replace drops whatever screen the container held, and because nothing is added
                // to the back stack, Back does not return to the previous screen.
                transaction.replace(
                    containerView.id,
                    NewCardPaymentFragment.newInstance()
                )
                transaction.commit()
            }
            is CardPaymentScreen.Input3Ds -> {
                when (screen.cardPaymentProvider) {
                    CardPaymentProvider.PAYONLINE -> {
                        val transaction = fragment.childFragmentManager.beginTransaction()
                        // The 3DS fragment receives the HTML form, notification URL and order id
                        // carried by the screen.
                        transaction.replace(
                            containerView.id,
                            ThreedSecureFragment.newInstance(
                                htmlData = screen.htmlForm,
                                notificationUrl = screen.notificationUrl,
                                orderId = screen.orderId
                            )
                        )
                        transaction.commit()
                    }
                    CardPaymentProvider.QIWI -> TODO("QIWI 3DS")
                }
            }
        }
    }

    fun closeCardPayment() {
        // The parent manager is used because the fragment removes itself; commitAllowingStateLoss
        // lets the removal run even after the activity saved its state, though it may then be lost
        // on restore.
        val transaction = fragment.parentFragmentManager.beginTransaction()
        transaction.remove(fragment)
        transaction.commitAllowingStateLoss()
    }

    fun showProgress() {
        purchaseUtilsDependency.showProgress()
    }

    fun hideProgress() {
        purchaseUtilsDependency.hideProgress()
    }
}
