/*
 * Routes subscription-related navigation requests to the host activity, to a dialog manager, or to
 * external apps. Screen changes depend on the host's concrete type: a MainActivity is switched to
 * a named screen, while other hosts get a full-screen placeholder fragment pushed onto their
 * stack. Most dialogs go through the injected LTDialogManager. The three landing flags are stored
 * in preferences on the MainActivity path but put into a fragment Bundle on the other path, under
 * the same keys. Payment dialogs are limited to Google Play whenever
 * isAllPaymentsEnabledForGpBuild returns false.
 */
package ru.calvovel.android.subscription.services

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import ru.calvovel.android.LitresApp
import ru.calvovel.android.subscription.R
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.subscription.fragments.dialog_activate.SubscriptionActivateDialog
import ru.calvovel.android.subscription.fragments.dialog_buy_promo.BelverexPromoPurchaseDialog
import ru.calvovel.android.subscription.fragments.dialog_new_card.SubscriptionNewCardDialog
import ru.calvovel.android.subscription.fragments.dialog_promo.BelverexPurchasedDialog
import ru.calvovel.android.subscription.fragments.dialog_rebill.SubscriptionRebillDialog
import ru.calvovel.android.subscription.fragments.dialog_sign_up.AutoUserSignUpAfterSubscriptionPurchase
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionFragment
import ru.calvovel.android.subscription.navigator.SubscriptionNavigator
import ru.calvovel.android.commons.baseui.activity.BaseActivity
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.dialogs.user.RegisterLoginDialog
import ru.calvovel.android.ui.fragments.BookCollectionFragment
import ru.calvovel.android.ui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.ui.fragments.PopularBooksListFragment
import ru.calvovel.android.ui.fragments.SubscriptionCollectionFragment
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.utils.isAllPaymentsEnabledForGpBuild
import ru.calvovel.android.utils.Utils

/**
 * Keeps only the injected activity and collaborators and holds no state of its own, so every call
 * acts on whatever host it was built with.
 */
class SubscriptionNavigatorImpl(
    private val activity: AppCompatActivity,
    private val dialogManager: LTDialogManager,
    private val prefs: LTPreferences,
    private val appNavigator: AppNavigator
) : SubscriptionNavigator {


    /**
     * Uses the activity's own back handling, so the activity's back stack and callbacks decide
     * what actually happens.
     */
    override fun navigateBack() {
        activity.onBackPressed()
    }

    override fun openBelverexLanding(
        showCongratulations: Boolean,
        showAlreadyHasBelverex: Boolean,
        showLogin: Boolean
    ) {
        // On this path the flags reach the landing screen through preferences, not arguments. They
        // are written before navigateToScreen, so they are already stored when the screen switch
        // runs.
        if (activity is MainActivity) {
            prefs.putBoolean("SubscriptionFragment.ARG_SHOW_CONGRATS", showCongratulations)
            prefs.putBoolean("SubscriptionFragment.ARG_ALREADY_HAS_BELVEREX", showAlreadyHasBelverex)
            prefs.putBoolean("SubscriptionFragment.ARG_SHOW_LOGIN", showLogin)
            activity.navigateToScreen(MainActivity.Screen.BELVEREX)
        } else {
            // The 2 is only an initial capacity hint, and the Bundle grows to hold all three
            // booleans.
            val bundle = Bundle(2)
            bundle.putBoolean("SubscriptionFragment.ARG_SHOW_CONGRATS", showCongratulations)
            bundle.putBoolean("SubscriptionFragment.ARG_ALREADY_HAS_BELVEREX", showAlreadyHasBelverex)
            bundle.putBoolean("SubscriptionFragment.ARG_SHOW_LOGIN", showLogin)
            // Any host that is not a MainActivity is cast to BaseActivity, so a host of neither
            // type makes the cast throw ClassCastException.
            val fragment = FullScreenPlaceholderFragment.newInstance(
                SubscriptionFragment::class.java,
                bundle,
                R.drawable.ic_ab_back,
                activity.getString(R.string.litres_subscription)
            )
            (activity as BaseActivity).pushFragment(fragment)
        }

    }

    override fun openBelverexPromoPurchaseDialog() {
        // The Google Play restriction is the negation of the build check: if all payments are not
        // enabled, only Google Play is offered.
        val dialog = BelverexPromoPurchaseDialog.Builder().setOnlyGooglePlay(
            !isAllPaymentsEnabledForGpBuild()
        ).build()
        dialogManager.showDialog(dialog)
    }

    /**
     * The grace period string is passed to the dialog unchanged, with no parsing or validation
     * here.
     */
    override fun openBelverexPurchasedDialog(gracePeriod: String) {
        dialogManager.showDialog(
            BelverexPurchasedDialog.newInstance(gracePeriod)
        )
    }

    /**
     * Unpacks the BookMainInfo fields into positional arguments. The second argument is always
     * false, and openFrom may be null.
     */
    override fun openBook(book: BookMainInfo, openFrom: String?) {
        appNavigator.openBookCardFragment(
            book.hubId, false, book.coverUrl,
            book.title, book.isAudio, book.isAnyPodcast, openFrom
        )

    }


    override fun openBuySubscriptionDialog(
        showPaymentLitresAccount: Boolean,
        price: Int,
        basePrice: Int,
        subscriptionClassId: Int,
    ) {
        // price and basePrice are set as separate values, and the same Google Play restriction as
        // in the promo dialog applies.
        val dialog = SubscriptionActivateDialog.Builder()
            .setShowFromAccountOption(showPaymentLitresAccount)
            .setPrice(price)
            .setSubscriptionClassId(subscriptionClassId)
            .setBasePrice(basePrice)
            .setOnlyGooglePlay(!isAllPaymentsEnabledForGpBuild()).build()
        dialogManager.showDialog(dialog)
    }

    override fun openGooglePlaySubscriptions() {
        // Opens the store's subscription page with an ACTION_VIEW intent. If no app can handle it,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googlePlaySubscriptionsUrl)))
    }

    override fun openLoginScreen(login: String, isPromo: Boolean) {
        val extras = bundleOf()

        // An empty login leaves the key absent rather than storing an empty string, while is_promo
        // is always set.
        if (login.isNotEmpty())
            extras.putString("user-login", login)
        extras.putBoolean("is_promo", isPromo)
        dialogManager.showDialog(
            RegisterLoginDialog.newBuilder().setState(extras).build()
        )
    }

    override fun openPopularBooksScreen() {
        // There are three cases: MainActivity switches screens, another BaseNavigation host gets a
        // pushed fragment, and any other host gets nothing.
        if (activity is MainActivity) {
            (activity as MainActivity).navigateToScreen(MainActivity.Screen.POPULAR)
        } else if (activity is BaseNavigation) {
            val fragment = FullScreenPlaceholderFragment.newInstance(
                PopularBooksListFragment::class.java,
                PopularBooksListFragment.getArguments(LitresApp.getATypeForApp()),
                R.drawable.ic_ab_back,
                activity.getString(R.string.book_list_tab_popular)
            )
            (activity as BaseNavigation).pushFragment(fragment)
        }
    }

    /**
     * The expression body returns whatever Utils.openPda returns.
     */
    override fun openProlongSubscriptionOnWeb() = Utils.openPda(activity)

    override fun openRecommendationBooksScreen() {
        // This method has no MainActivity branch, so a host that is not a BaseNavigation makes it
        // a silent no-op.
        if (activity is BaseNavigation) {
            // Shows SubscriptionCollectionFragment with arguments built by
            // BookCollectionFragment's helper for a fixed collection id, and adds an explicit
            // toolbar title style.
            val fragment = FullScreenPlaceholderFragment.newInstance(
                SubscriptionCollectionFragment::class.java,
                BookCollectionFragment.getArguments(100111L),
                R.drawable.ic_ab_back,
                activity.getString(R.string.bonuses_collection),
                R.style.Toolbar_NormalTitleText
            )
            (activity as BaseNavigation).pushFragment(fragment)
        }
    }

    override fun openRegisterByEmailDialog() {
        // Goes through the static LTDialogManager instance rather than the dialogManager passed to
        // the constructor.
        LTDialogManager.getInstance().showDialog(
            AutoUserSignUpAfterSubscriptionPurchase.newBuilder().build()
        )
    }

    override fun openSubscriptionConditionsScreen() {
        Utils.openUrlInOtherApp(activity, Utils.getOfertaUrl())
    }

    override fun openSubscriptionNewCardDialog(
        price: Int,
        subscriptionClassId: Int,
        isPromo: Boolean
    ) {
        // Forwards price, class id and promo flag unchanged. It differs from the rebill method
        // only in the dialog class it opens.
        dialogManager.showDialog(
            SubscriptionNewCardDialog.newInstance(
                price,
                subscriptionClassId,
                isPromo
            )
        )
    }

    override fun openSubscriptionRebillDialog(
        price: Int,
        subscriptionClassId: Int,
        isPromo: Boolean
    ) {
        dialogManager.showDialog(
            SubscriptionRebillDialog.newInstance(
                price,
                subscriptionClassId,
                isPromo
            )
        )
    }

    companion object {
        /**
         * The store URL that openGooglePlaySubscriptions parses into its intent.
         */
        const val googlePlaySubscriptionsUrl =
            "https://play.google.com/store/account/subscriptions"
    }
}
