/*
 * Turns Screen values into UI actions for a host checkout fragment. Most screens become child
 * fragments in a container view, and some are handed to PurchaseUtilsDependency. A third-party URI
 * goes out through an ACTION_VIEW intent, and the account purchase confirmation appears as a
 * dialog. openScreen first clears progress indicators at once, then waits in the fragment's
 * lifecycleScope until the host is started before doing the navigation. The host's
 * childFragmentManager holds every pushed screen and loader, and closePurchaseFlow removes the
 * host fragment itself from its parent.
 */
package ru.calvovel.android.checkout.core.presentation.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import ru.calvovel.android.checkout.core.data.PurchaseProcessStateHandlerLogger
import ru.calvovel.android.checkout.core.presentation.purchase.order.OrderFragment
import ru.calvovel.android.checkout.di.CheckoutScopeHolder
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.OneClickLoaderFragment
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.OneClickProgressLoaderFragment
import ru.calvovel.android.checkout.parts.payments.googleplay.presentation.GoogleBillingRootFragment
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.PhonePaymentFragment
import ru.calvovel.android.checkout.parts.payments.webview.presentation.WebViewPaymentHostFragment
import ru.calvovel.android.checkout.parts.processing.presentation.PaymentProcessingHostFragment
import ru.calvovel.android.commons.ui.BottomNavigationAndMiniPlayerVisibilityController
import ru.calvovel.android.core.navigator.showSingleFragment
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency

/**
 * Works on one host fragment: child screens go into its childFragmentManager, and bottom-nav
 * changes go through its activity.
 */
class CheckoutNavigation(
    scopeHolder: CheckoutScopeHolder,
    private val fragment: Fragment,
    private val purchaseUtilsDependency: PurchaseUtilsDependency
) {
    /**
     * Resolved from the checkout scope on first use and then cached, null included; every log call
     * is null-safe, so a missing scope or logger only means no logging.
     */
    private val loggerLazy = lazy<PurchaseProcessStateHandlerLogger?> {
        scopeHolder.getScope()?.getOrNull<PurchaseProcessStateHandlerLogger>()
    }

    /**
     * Runs only inside openScreen's launchWhenStarted block. ChoosePayment puts OrderFragment on
     * the back stack so Back returns to the previous content. ConfirmPurchaseFromAccount shows a
     * dialog over the current content and leaves the container alone.
     */
    private fun openPreparePurchaseScreen(screen: PreparePurchaseScreen, view: View) {
        when (screen) {
            is PreparePurchaseScreen.ChoosePayment -> {
                hideBottomNav()
                fragment.childFragmentManager.showSingleFragment(
                    fragmentTag = OrderFragment::class.java.name,
                    containerViewId = view.id,
                    fragmentCreator = { OrderFragment() },
                    addToBackStack = true
                )
            }

            is PreparePurchaseScreen.ConfirmPurchaseFromAccount -> {
                val oneClickDialogFragment =
                    PurchaseFromAccountDialogFragment.newInstance(screen.purchaseOrder)
                oneClickDialogFragment.show(
                    fragment.childFragmentManager,
                    "PurchaseFromAccountDialog"
                )
            }
        }
    }

    /**
     * Besides the shared progress, this removes every OneClickProgressLoaderFragment and
     * OneClickLoaderFragment child. commitAllowingStateLoss avoids an exception when the state is
     * already saved, though the removal may then not survive a restore.
     */
    fun hideProgress() {
        purchaseUtilsDependency.hideProgress()
        fragment.childFragmentManager
            .fragments
            .filterIsInstance<OneClickProgressLoaderFragment>()
            .forEach {
                fragment.childFragmentManager.beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
        fragment.childFragmentManager
            .fragments
            .filterIsInstance<OneClickLoaderFragment>()
            .forEach {
                fragment.childFragmentManager.beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
    }

    fun showProgress() {
        purchaseUtilsDependency.showProgress()
    }

    fun showSnackbarMessage(messageRes: Int) {
        purchaseUtilsDependency.showSnackbarMessage(messageRes)
    }

    /**
     * The progress hides at once, but the bottom-nav change and the removal wait until the host is
     * started, since a plain commit after the state is saved would throw.
     */
    fun closePurchaseFlow(shouldShowBottomNav: Boolean) {
        purchaseUtilsDependency.hideProgress()
        fragment.lifecycleScope.launchWhenStarted {
            if (shouldShowBottomNav) {
                (fragment.activity as? BottomNavigationAndMiniPlayerVisibilityController)
                    ?.showBottomNavAndMiniPlayer()
            }
            fragment.parentFragmentManager.beginTransaction()
                .remove(fragment)
                .commit()
        }
    }

    /**
     * The cleanup depends on the target screen. OneClickLoaderScreen only hides the shared
     * progress and keeps loader fragments. OneClickProgressScreen also removes
     * OneClickLoaderFragment, so moving from the loader to the progress screen swaps one for the
     * other. Every other screen calls hideProgress, which removes both loader kinds.
     */
    fun openScreen(screen: Screen, containerView: View) {
        when (screen is OneClickLoaderScreen) {
            true -> purchaseUtilsDependency.hideProgress()
            else -> when (screen is OneClickProgressScreen) {
                true -> {
                    purchaseUtilsDependency.hideProgress()
                    fragment.childFragmentManager
                        .fragments
                        .filterIsInstance<OneClickLoaderFragment>()
                        .forEach {
                            fragment.childFragmentManager.beginTransaction()
                                .remove(it)
                                .commitAllowingStateLoss()
                        }
                }

                else -> hideProgress()
            }
        }

        // The cleanup above runs now, but this block waits until the host reaches STARTED, so no
        // fragment transaction is committed while the host is stopped.
        fragment.lifecycleScope.launchWhenStarted {
            when (screen) {
                is PreparePurchaseScreen -> openPreparePurchaseScreen(screen, containerView)

                is WebViewPaymentScreen -> {
                    hideBottomNav()
                    // Added to the back stack, so Back pops the web payment and shows the content
                    // beneath.
                    fragment.childFragmentManager.showSingleFragment(
                        fragmentTag = WebViewPaymentHostFragment::class.java.name,
                        containerViewId = containerView.id,
                        fragmentCreator = { WebViewPaymentHostFragment() },
                        addToBackStack = true,
                    )
                }

                is GooglePaymentScreen -> {
                    hideBottomNav()
                    // Not added to the back stack, unlike the web and phone payment screens.
                    fragment.childFragmentManager.showSingleFragment(
                        fragmentTag = GoogleBillingRootFragment::class.java.name,
                        containerViewId = containerView.id,
                        fragmentCreator = { GoogleBillingRootFragment() },
                        addToBackStack = false,
                    )
                }

                is ThirdPartyScreen -> {
                    // Uri.parse does not check the string; a URI no app can handle shows up only
                    // as ActivityNotFoundException, which is logged and swallowed. With no
                    // activity attached, nothing starts and nothing is logged as failed.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(screen.uri))
                    try {
                        loggerLazy.value?.log("======================================================")
                        loggerLazy.value?.log("[CheckoutNavigation] Attempting to open URI: ${screen.uri}")
                        loggerLazy.value?.log("======================================================")
                        fragment.activity?.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        loggerLazy.value?.run {
                            log("======================================================")
                            log("[CheckoutNavigation] Failed to open URI: ${screen.uri}")
                            log("[CheckoutNavigation] Message: ${e.localizedMessage} | Cause: ${e.cause}")
                            log("======================================================")
                        }
                    }
                }

                is MobilePaymentScreen -> {
                    hideBottomNav()
                    fragment.childFragmentManager.showSingleFragment(
                        fragmentTag = PhonePaymentFragment::class.java.name,
                        containerViewId = containerView.id,
                        fragmentCreator = { PhonePaymentFragment() },
                        addToBackStack = true
                    )
                }

                is PurchaseCongratulationScreen -> purchaseUtilsDependency.showPurchaseCongratulationScreen(
                    screen.purchaseItemType,
                    screen.sourceInternal
                )

                is CheckoutCompletionScreen -> purchaseUtilsDependency.showCheckoutCompletionScreen(
                    screen.args
                )

                is MyBooksScreen -> purchaseUtilsDependency.showMyBooksScreen()

                is PaymentProcessingScreen -> {
                    hideBottomNav()
                    // isTopUp and paymentSystem from the screen are passed to the new fragment
                    // through newInstance.
                    fragment.childFragmentManager.showSingleFragment(
                        fragmentTag = PaymentProcessingHostFragment::class.java.name,
                        containerViewId = containerView.id,
                        addToBackStack = true,
                        fragmentCreator = {
                            PaymentProcessingHostFragment.newInstance(
                                screen.isTopUp,
                                screen.paymentSystem
                            )
                        },
                    )
                }

                is OneClickProgressScreen -> {
                    // Loaders stay off the back stack; hideProgress or the cleanup in openScreen
                    // removes them.
                    fragment.childFragmentManager.showSingleFragment(
                        fragmentTag = OneClickProgressLoaderFragment::class.java.name,
                        containerViewId = containerView.id,
                        addToBackStack = false,
                        fragmentCreator = { OneClickProgressLoaderFragment() },
                    )
                }

                is OneClickLoaderScreen -> {
                    // The screen's args go to the loader fragment through newInstance.
                    fragment.childFragmentManager.showSingleFragment(
                        fragmentTag = OneClickLoaderFragment::class.java.name,
                        containerViewId = containerView.id,
                        addToBackStack = false,
                        fragmentCreator = { OneClickLoaderFragment.newInstance(screen.args) },
                    )
                }
            }
        }
    }

    /**
     * Does nothing when the activity does not implement the visibility controller.
     */
    private fun hideBottomNav() {
        (fragment.activity as? BottomNavigationAndMiniPlayerVisibilityController)
            ?.hideBottomNavAndMiniPlayer()
    }

    companion object {
        const val REQUEST_KEY = "CheckoutNavigation.REQUEST_KEY"
    }
}
