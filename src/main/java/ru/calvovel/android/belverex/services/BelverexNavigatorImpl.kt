/*
 * Turns each BelverexNavigator request into a concrete action: a fragment push, a dialog, an
 * external intent or a call to another navigator. Screens owned elsewhere go through AppNavigator,
 * AccountDependencyProvider or NavigatorProvider. Book-list and landing screens are wrapped in
 * FullScreenPlaceholderFragment and pushed through the host activity. Opening the landing depends
 * on the host type. Inside MainActivity the flags go through LTPreferences and the app switches
 * screens; anywhere else they travel as fragment arguments.
 */
package ru.calvovel.android.belverex.services

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import ru.calvovel.android.belverex.data.models.collectionIdByClassId
import ru.calvovel.android.belverex.fragments.dialog_sign_up.AutoUserSignUpAfterSubscriptionPurchase
import ru.calvovel.android.belverex.fragments.subscription.BelverexFragment
import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.abonementexclusives.presentation.BelverexBookListFragment
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.baseui.activity.BaseActivity
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.collection.CollectionUrl
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.subscription.belverex.BelverexPeriod
import ru.calvovel.android.subscription.ui.PaperOfferFragment
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.utils.Utils

/**
 * Opened by openGooglePlaySubscriptions as an ACTION_VIEW intent, so whichever installed app
 * handles this URL receives it.
 */
private const val ALTERNATIVE_SUBSCRIPTION_LINK = "https://play.google.com/store/account/subscriptions"

class BelverexNavigatorImpl(private val activity: AppCompatActivity,
                             private val showDialogUseCase: ShowDialogUseCase,
                             private val prefs: LTPreferences,
                             private val appNavigator: AppNavigator,
                             private val accountDependencyProvider: AccountDependencyProvider,
                             private val navigatorProvider: NavigatorProvider
) : BelverexNavigator {

    /**
     * The cast is re-evaluated on every access. The host activity must be a BaseActivity for
     * openExclusives, openRecommendationBooksScreen and the non-MainActivity branch of
     * openBelverexLanding, otherwise a ClassCastException is thrown there.
     */
    private val baseNavigator: BaseNavigation
        get() = activity as BaseActivity

    override fun navigateBack() {
        activity.onBackPressed()
    }

    /**
     * The three flags use the same keys in both branches. source_internal is placed only into the
     * fragment arguments.
     */
    override fun openBelverexLanding(
        showCongratulations: Boolean,
        showAlreadyHasBelverex: Boolean,
        showLogin: Boolean,
        sourceInternal: SourceInternal,
    ) {
        if (activity is MainActivity) {
            // The flags are written before navigateToScreen is called, so they are stored by the
            // time the screen switch begins.
            prefs.putBoolean("SubscriptionFragment.ARG_SHOW_CONGRATS", showCongratulations)
            prefs.putBoolean("SubscriptionFragment.ARG_ALREADY_HAS_BELVEREX", showAlreadyHasBelverex)
            prefs.putBoolean("SubscriptionFragment.ARG_SHOW_LOGIN", showLogin)
            activity.navigateToScreen(MainActivity.Screen.BELVEREX)
        } else {
            // Outside MainActivity the landing is a placeholder-wrapped BelverexFragment with a
            // back icon and the subscription title.
            baseNavigator.pushFragment(
                FullScreenPlaceholderFragment.newInstance(
                    BelverexFragment::class.java, bundleOf(
                        "SubscriptionFragment.ARG_SHOW_CONGRATS" to showCongratulations,
                        "SubscriptionFragment.ARG_ALREADY_HAS_BELVEREX" to showAlreadyHasBelverex,
                        "SubscriptionFragment.ARG_SHOW_LOGIN" to showLogin,
                        "source_internal" to sourceInternal
                    ),
                    R.drawable.ic_ab_back,
                    activity.getString(R.string.litres_subscription)
                )
            )
        }
    }

    /**
     * The grace period text is passed unchanged into the dialog model.
     */
    override fun openBelverexPurchasedDialog(gracePeriod: String) {
        showDialogUseCase(ImmediatelyDialog.Belverex.PurchasedDialog(gracePeriod))
    }

    /**
     * The book card is opened with fields copied from the tile, and the source is always
     * BelverexSet regardless of caller.
     */
    override fun openBook(artSliderTileItem: ArtSliderTileItem, openFrom: String?) {
        appNavigator.openBookCardFragment(
            artSliderTileItem.hubId,
            false,
            artSliderTileItem.isAudio,
            artSliderTileItem.isAnyPodcast,
            openFrom,
            SourceInternal.BelverexSet,
            artSliderTileItem.isAdultContent
        )
    }

    /**
     * The list is loaded from the exclusives facet path after toCommonArtsUrl conversion. It is
     * tagged with the AudiobookTrialUpgrade source.
     */
    override fun openExclusives() {
        baseNavigator.pushFragment(
            FullScreenPlaceholderFragment.newInstance(
                BelverexBookListFragment::class.java, bundleOf(
                    "source_internal" to SourceInternal.AudiobookTrialUpgrade,
                    "art_list_url_data" to SUBSCRIPTION_EXCLUSIVES_SET_URL.toCommonArtsUrl(),
                ),
                R.drawable.ic_ab_back,
                activity.getString(R.string.belverex_exclusive_exclusive_in_belverex)
            )
        )
    }

    /**
     * No handler check is made. If no app can view the URL, startActivity throws
     * ActivityNotFoundException.
     */
    override fun openGooglePlaySubscriptions() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(ALTERNATIVE_SUBSCRIPTION_LINK))
        activity.startActivity(intent)
    }

    override fun openLitresSubscriptionLanding(forceUpdateOffers: Boolean) {
        appNavigator.openLitresSubscriptionLanding(forceUpdateOffers)
    }

    /**
     * Forwards the prefilled login and source, passes false as the third argument and always
     * requests stored credentials.
     */
    override fun openLoginScreen(
        login: String,
        sourceInternal: SourceInternal
    ) {
        accountDependencyProvider.showAuth(
            sourceInternal,
            login,
            false,
            needRequestCredential = true
        )
    }

    /**
     * If the provider returns no navigator, the call does nothing and no dialog is shown.
     */
    override fun openPaperOfferFragment() {
        navigatorProvider.provide()?.pushDialogFragment(PaperOfferFragment.newInstance())
    }

    override fun openPopularBooksScreen() {
        appNavigator.openPopularBooks()
    }

    override fun openProlongSubscriptionOnWeb() {
        Utils.openPda(activity)
    }

    /**
     * A null id stays null and is passed to collectionIdByClassId as is; a non-null id is wrapped
     * in ClassId first. The resulting collection is listed sorted by popularity.
     */
    override fun openRecommendationBooksScreen(subscriptionClassId: Int?) {
        val classId = subscriptionClassId?.let { BelverexPeriod.ClassId(it) }
        val collectionId = collectionIdByClassId(classId)
        val url = CollectionUrl(collectionId).artListSortedByPopularUrl.toCommonArtsUrl()

        baseNavigator.pushFragment(FullScreenPlaceholderFragment.newInstance(
            BelverexBookListFragment::class.java,
            bundleOf(
                "source_internal" to SourceInternal.AudiobookTrialUpgrade,
                "art_list_url_data" to url
            ),
            R.drawable.ic_ab_back,
            activity.getString(R.string.bonuses_collection)))
    }
    /**
     * Shown through the shared LTDialogManager instance rather than through showDialogUseCase.
     */
    override fun openRegisterByEmailDialog() {
        LTDialogManager.getInstance().showDialog(
            AutoUserSignUpAfterSubscriptionPurchase.newBuilder().build()
        )
    }

    /**
     * The offer terms page is opened in an external app via the URL returned by Utils.
     */
    override fun openSubscriptionConditionsScreen() {
        Utils.openUrlInOtherApp(activity, Utils.getOfertaUrl())
    }

    override fun openUrlInOtherApp(url: String) {
        appNavigator.openUrlInOtherApp(url)
    }

    companion object {
        /**
         * A relative path whose query restricts results to exclusives. It only becomes a full arts
         * URL through toCommonArtsUrl in openExclusives.
         */
        private const val SUBSCRIPTION_EXCLUSIVES_SET_URL = "/api/arts/facets?only_belverex_exclusives=true"
    }
}
