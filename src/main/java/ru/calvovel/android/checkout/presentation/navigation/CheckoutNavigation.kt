/*
 * Routes checkout steps to their UI. openScreen matches each Screen by type and does one of four
 * things: it hosts the step as a child fragment in the given container, shows it as a dialog,
 * hands it to PurchaseUtilsDependency for screens outside this flow, or opens it with an external
 * ACTION_VIEW intent. Progress, snackbar and close calls also go through PurchaseUtilsDependency.
 * Navigation and closing run in the host fragment's lifecycleScope with launchWhenStarted, so a
 * request made while the fragment is below STARTED waits until it is started. Most payment screens
 * hide the activity's bottom navigation and mini player, and closePurchaseFlow can show them
 * again.
 */
package ru.calvovel.android.checkout.presentation.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import ru.calvovel.android.checkout.di.CheckoutScopeHolder
import ru.calvovel.android.checkout.domain.model.CheckoutItem
import ru.calvovel.android.checkout.domain.model.toOrderDoneParams
import ru.calvovel.android.checkout.parts.payments.card.presentation.CardRootFragment
import ru.calvovel.android.checkout.parts.payments.googleplay.presentation.GoogleBillingRootFragment
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.PhonePaymentFragment
import ru.calvovel.android.checkout.parts.payments.webview.presentation.WebViewPaymentHostFragment
import ru.calvovel.android.checkout.paymentprocessing.presentation.PaymentProcessingHostFragment
import ru.calvovel.android.checkout.presentation.purchase.order.OrderFragment
import ru.calvovel.android.commons.ui.BottomNavigationAndMiniPlayerVisibilityController
import ru.calvovel.android.core.navigator.showSingleFragment
import ru.calvovel.android.purchasecommon.di.PurchaseUtilsDependency
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

/**
 * The given fragment is the flow's host. Its child fragment manager holds the step screens, and
 * its parent fragment manager removes it on close. scopeHolder is used only to build the logger.
 */
@StabilityInferred(parameters = 0)
class CheckoutNavigation(
    scopeHolder: CheckoutScopeHolder,
    private val fragment: Fragment,
    private val purchaseUtilsDependency: PurchaseUtilsDependency,
) {
    /**
     * The logger is built on first use, which happens only when a ThirdPartyScreen is opened. Its
     * value may be null, so every log call below is null-safe.
     */
    private val loggerLazy = lazy { CheckoutScopeHolder.createLogger(scopeHolder) }

    fun hideProgress() {
        purchaseUtilsDependency.hideProgress()
    }

    fun showProgress() {
        purchaseUtilsDependency.showProgress()
    }

    fun showSnackbarMessage(messageRes: Int) {
        purchaseUtilsDependency.showSnackbarMessage(messageRes)
    }

    /**
     * Progress is hidden at once. The rest waits until the fragment is started: the bottom
     * navigation and mini player are shown again if asked, then the host fragment removes itself
     * from its parent.
     */
    fun closePurchaseFlow(shouldShowBottomNav: Boolean) {
        purchaseUtilsDependency.hideProgress()
        // Deferring to STARTED keeps the commit from running while the fragment is stopped. If the
        // scope is cancelled first, the removal never happens.
        fragment.lifecycleScope.launchWhenStarted {
            if (shouldShowBottomNav) {
                (fragment.activity as? BottomNavigationAndMiniPlayerVisibilityController)
                    ?.showBottomNavAndMiniPlayer()
            }

            fragment.parentFragmentManager.commit {
                remove(fragment)
            }
        }
    }

    @Suppress("LongMethod")
    fun openScreen(screen: Screen, containerView: View) {
        // Progress is hidden synchronously, before the deferred switch, so a screen change that is
        // still waiting does not leave the spinner on screen.
        hideProgress()
        fragment.lifecycleScope.launchWhenStarted {
            when (screen) {
                is CardPaymentScreen -> showSingleFragment(
                    fragmentTag = fragment.childFragmentManager,
                    clazz = CardRootFragment::class.java.name,
                    containerViewId = containerView.id,
                    allowStateLoss = false,
                    onCreate = ::CardRootFragment
                )

                is PreparePurchaseScreen -> {
                    // This nested when narrows PreparePurchaseScreen to its subtype so that
                    // checkoutItem can be read.
                    when (screen) {
                        is PreparePurchaseScreen.ChoosePayment -> {
                            (fragment.activity as? BottomNavigationAndMiniPlayerVisibilityController)
                                ?.hideBottomNavAndMiniPlayer()

                            // The positional arguments follow the named form used for
                            // CardRootFragment: manager, class name, container id, allowStateLoss
                            // = true and a factory that builds OrderFragment with the checkout
                            // item.
                            showSingleFragment(
                                fragment.childFragmentManager,
                                OrderFragment::class.java.name,
                                containerView.id,
                                true
                            ) { OrderFragment.newInstance(checkoutItem = screen.checkoutItem) }
                        }

                        is PreparePurchaseScreen.ConfirmPurchaseFromAccount -> {
                            // The confirmation dialog goes into the child fragment manager under a
                            // fixed tag. It is not placed in containerView.
                            val dialog =
                                PurchaseFromAccountDialogFragment.newInstance(screen.checkoutItem)
                            dialog.show(fragment.childFragmentManager, "PurchaseFromAccountDialog")
                        }

                        is PreparePurchaseScreen.OfferPaymentMethod -> {
                            // No screen is opened for this step
                        }
                    }
                }

                is MobilePaymentScreen -> {
                    (fragment.activity as? BottomNavigationAndMiniPlayerVisibilityController)
                        ?.hideBottomNavAndMiniPlayer()
                    // State loss is allowed here (true). The Google billing and card screens
                    // instead pass false.
                    showSingleFragment(
                        fragment.childFragmentManager,
                        PhonePaymentFragment::class.java.name,
                        containerView.id,
                        true,
                        ::PhonePaymentFragment
                    )
                }

                is GooglePaymentScreen -> {
                    (fragment.activity as? BottomNavigationAndMiniPlayerVisibilityController)
                        ?.hideBottomNavAndMiniPlayer()
                    // Unlike the other hosted payment steps, this one passes allowStateLoss =
                    // false.
                    showSingleFragment(
                        fragment.childFragmentManager,
                        GoogleBillingRootFragment::class.java.name,
                        containerView.id,
                        false,
                        ::GoogleBillingRootFragment
                    )
                }

                is OrderDoneScreen -> {
                    // toOrderDoneParams may return null. In that case nothing is shown and the
                    // current screen stays.
                    val orderDoneParams = screen.checkoutItem.toOrderDoneParams()
                    if (orderDoneParams != null) {
                        // The optional extras come from safe casts, and each is null unless its
                        // case applies: rebill only for card payments, contextBookId only for
                        // renewable products, and chaptersRange only for webtoon art.
                        purchaseUtilsDependency.showOrderDoneFragment(
                            orderDoneParams = orderDoneParams,
                            rebillInfo = (screen.paymentMethod as? PaymentMethodDomain.Card)?.rebill,
                            contextBookId = (screen.checkoutItem as? CheckoutItem.Product.Renewable)?.contextBookId,
                            chaptersRange = (screen.checkoutItem as? CheckoutItem.Product.OneTime.Art.Webtoon)?.chaptersRange,
                            earnedBonuses = screen.earnedBonuses
                        )
                    }
                }

                is WelvoViaDoneScreen -> {
                    // The done, completion and My Books screens are outside this fragment, so each
                    // is delegated to PurchaseUtilsDependency with the screen's own data.
                    purchaseUtilsDependency.showWelvoViaDoneScreen(screen.args)
                }

                is CheckoutCompletionScreen -> {
                    purchaseUtilsDependency.showCheckoutCompletionScreen(
                        artId = screen.artId,
                        orderId = screen.orderId,
                        earnedBonuses = screen.earnedBonuses,
                        purchaseTraceId = screen.purchaseTraceId,
                        sourceInternal = screen.sourceInternal,
                    )
                }

                is MyBooksScreen -> {
                    purchaseUtilsDependency.showMyBooksScreen()
                }

                is WebViewPaymentScreen -> {
                    (fragment.activity as? BottomNavigationAndMiniPlayerVisibilityController)
                        ?.hideBottomNavAndMiniPlayer()
                    // The web-view host is built with its no-argument constructor. Any payment
                    // data must reach it by some route other than creation arguments.
                    showSingleFragment(
                        fragmentTag = fragment.childFragmentManager,
                        clazz = WebViewPaymentHostFragment::class.java.name,
                        containerViewId = containerView.id,
                        allowStateLoss = true,
                        onCreate = ::WebViewPaymentHostFragment,
                    )
                }

                is PaymentProcessingScreen -> {
                    (fragment.activity as? BottomNavigationAndMiniPlayerVisibilityController)
                        ?.hideBottomNavAndMiniPlayer()
                    // The processing host receives screen.args through newInstance, and the
                    // factory lambda captures the screen that has already been narrowed.
                    showSingleFragment(
                        fragmentTag = fragment.childFragmentManager,
                        clazz = PaymentProcessingHostFragment::class.java.name,
                        containerViewId = containerView.id,
                        allowStateLoss = true,
                        onCreate = { PaymentProcessingHostFragment.newInstance(screen.args) }
                    )
                }

                is ThirdPartyScreen -> {
                    // Uri.parse does no validation. If no installed app handles the URI,
                    // startActivity throws ActivityNotFoundException, which is caught and logged
                    // so the flow does not crash.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(screen.uri))
                    try {
                        loggerLazy.value?.log(
                            "======================================================"
                        )
                        loggerLazy.value?.log("[CheckoutNavigation] Attempting to open URI: ${screen.uri}")
                        loggerLazy.value?.log(
                            "======================================================"
                        )
                        // If the fragment is no longer attached, activity is null: nothing is
                        // started and no failure is logged.
                        fragment.activity?.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        loggerLazy.value?.log(
                            "======================================================"
                        )
                        loggerLazy.value?.log("[CheckoutNavigation] Failed to open URI: ${screen.uri}")
                        loggerLazy.value?.log(
                            "[CheckoutNavigation] Message: ${e.localizedMessage} | Cause: ${e.cause}"
                        )
                        loggerLazy.value?.log(
                            "======================================================"
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val REQUEST_KEY = "CheckoutNavigation.REQUEST_KEY"
    }
}
