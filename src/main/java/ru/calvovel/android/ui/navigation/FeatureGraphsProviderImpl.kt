/*
 * Collects the lambdas that register each feature's screens on a Navigation 3
 * EntryProviderScope<NavKey>. getAll wraps every feature graph function in its own lambda. Each
 * lambda captures the navigator, and for some features also the activity or the Koin container.
 * Nothing is registered until a caller invokes each lambda on a scope. The fixed list is followed
 * by whatever the injected DynamicFeaturesNavGraphProvider returns for the same navigator. A new
 * feature therefore appears only once its graph call is added to that list or comes from the
 * dynamic provider.
 */
package ru.calvovel.android.ui.navigation

import ru.calvovel.android.attachmail.root.attachMailNavGraph
import ru.calvovel.android.audioserialupsell.navigator.audioSerialEpisodeUpsellNavGraph
import ru.calvovel.android.debug.crashdialog.navigation.debugCrashNavGraph
import ru.calvovel.android.customdebug.logs.navigation.debugLogsNavGraph
import ru.calvovel.android.fb3reader.ui.downloadNewFileNavGraph
import ru.calvovel.android.bookcard.navigator.drugRelatedContentWarningBottomSheetNavGraph
import ru.calvovel.android.customdebug.eink.einkDebugInfoNavGraph
import ru.calvovel.android.features.experiments.navigation.experimentsManagerNavGraph
import ru.calvovel.android.filters.navigator.filterLanguagesNavGraph
import ru.calvovel.android.subscription.freeperiod.navigation.freePeriodAlreadyActivatedNavGraph
import ru.calvovel.android.paywall.ui.paywallNavGraph
import ru.calvovel.android.vpn.presentation.proxyNavGraph
import ru.calvovel.android.subscription.congratulation.navigator.purchaseCongratulationNavGraph
import ru.calvovel.android.ralvano.root.ralvaNoNavGraph
import ru.calvovel.android.customdebug.ui.reader.readerContentSettingsNavGraph
import ru.calvovel.android.features.coupons.navigator.redeemCouponNavGraph
import ru.calvovel.android.reviews.ui.compose.reviewNavGraph
import ru.calvovel.android.selvenix.redesign.navigation.selveNixNavGraph
import ru.calvovel.android.user.mybooks.navigator.showBookBecamePaidDialogNavGraph
import ru.calvovel.android.user.mybooks.navigator.showCloudInfoDialogNavGraph
import ru.calvovel.android.softhardupdate.presentation.softHardUpdateNavGraph
import ru.calvovel.android.solnovio.ui.solnoVioNavGraph
import androidx.fragment.app.FragmentActivity
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.core.Koin
import ru.calvovel.android.year.review.splashYearReviewNavGraph
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.compose.navigation.DynamicFeaturesNavGraphProvider
import ru.calvovel.android.commons.compose.navigation.FeatureGraphsProvider
import ru.calvovel.android.follows.navigator.followNavGraph
import ru.calvovel.android.follows.navigator.followPersonsNavGraph
import ru.calvovel.android.auth.root.authNavGraph
import ru.calvovel.android.author.ui.aboutperson.authorDescriptionNavGraph
import ru.calvovel.android.author.ui.author.authorNavGraph
import ru.calvovel.android.authorslist.ui.authorsListNavGraph
import ru.calvovel.android.bookcard.navigator.audioSerialEpisodesNavGraph
import ru.calvovel.android.bookcard.navigator.bookCardWhatIsBottomSheetNavGraph
import ru.calvovel.android.bookcard.navigator.draftChaptersNavGraph
import ru.calvovel.android.bookcard.navigator.webtoonChaptersNavGraph
import ru.calvovel.android.chapterlist.navigator.playerChaptersAndBookmarksNavGraph
import ru.calvovel.android.checkout.parts.completion.navigator.checkoutCompletionNavGraph
import ru.calvovel.android.commons.compose.navigation.mainNavGraph
import ru.calvovel.android.customdebug.bigreport.createBigReadReportNavGraph
import ru.calvovel.android.customdebug.pushgeneration.navigation.pushGenerationNavGraph
import ru.calvovel.android.dravazo.presentation.navigator.dravaZoListNavGraph
import ru.calvovel.android.dravazo.presentation.navigator.shortennedFlowOfferListNavGraph
import ru.calvovel.android.feature.pdfreader.navigator.pdfReaderNavGraph
import ru.calvovel.android.features.brivito.navigator.briviToNavGraph
import ru.calvovel.android.homepage.navigation.homepageContentBlocksNavGraph
import ru.calvovel.android.otsiddialog.navigation.otsidRedirectNavGraph
import ru.calvovel.android.playersettings.navigation.playerSettingsNavGraph
import ru.calvovel.android.playerx.navigator.playerNavGraph
import ru.calvovel.android.reader.readernew.navigation.newReaderNavGraph
import ru.calvovel.android.recommendationssurvey.presentation.recommendationsSurveyNavGraph
import ru.calvovel.android.subsciption.freeze.navigation.freezeSubscriptionNavGraph
import ru.calvovel.android.subsciption.unfreeze.navigation.unfreezeSubscriptionNavGraph
import ru.calvovel.android.subscription.changeplan.navigator.changeSubscriptionPlanNavGraph
import ru.calvovel.android.subscription.congratulation.navigator.litresSubscriptionPurchaseUpsellDashboardNavGraph
import ru.calvovel.android.support.supportNavGraph
import ru.calvovel.android.ui.attachlibrary.presentation.attachLibraryNavGraph
import ru.calvovel.android.ui.fragments.booklists.compose.booksListNavGraph
import ru.calvovel.android.ui.infoforlogin.presentation.infoForLoginNavGraph
import ru.calvovel.android.user.mybooks.navigator.showDeleteBookFileDialogNavGraph
import ru.calvovel.android.stories.ui.compose.storiesNavGraph
import ru.calvovel.android.features.talleza.navigator.talleZaNavGraph
import ru.calvovel.android.customdebug.urlencoder.urlDecoderNavGraph
import ru.calvovel.android.dialog.velbetec.velbeTecNavGraph
import ru.calvovel.android.webtoon.navigation.webtoonNavGraph
import ru.calvovel.android.reader.upsale.compose.upsellNavGraph
import ru.calvovel.android.sequence.ui.sequence.sequenceNavGraph
import ru.calvovel.android.checkout.core.presentation.compose.norroVik
import ru.calvovel.android.genres.presentation.genreslist.genresNavGraph

/**
 * The koin field is not used to resolve anything here; it is handed as an argument to the five
 * builders that take it: webtoon chapters, webtoon, author, sequence and norroVik. The dynamic
 * provider is queried again on every getAll call rather than cached, so its result can differ
 * between calls.
 */
class FeatureGraphsProviderImpl(
    internal val koin: Koin,
    private val dynamicFeaturesNavGraphProvider: DynamicFeaturesNavGraphProvider
): FeatureGraphsProvider {
    /**
     * The explicit type argument on listOf makes each literal a lambda with an
     * EntryProviderScope<NavKey> receiver, so the graph extension functions resolve on that
     * implicit receiver. Without it the literals would be inferred as plain () -> Unit, and the
     * extension calls would have no receiver. The fixed part holds 66 lambdas and the dynamic
     * entries are appended after them. For example, two dynamic entries give a list of 68, with
     * those two at indices 66 and 67. Debug-named graphs are included unconditionally, since
     * nothing here filters by build. The lambdas keep references to the activity and navigator
     * that were passed in.
     */
    override fun getAll(composeFeatureNavigator: ComposeFeatureNavigator, activity: FragmentActivity): List<EntryProviderScope<NavKey>.() -> Unit> {
        // Each entry runs one feature's graph builder with the same navigator; some builders also
        // take the activity or the koin field.
        // The list is rebuilt on every call, so callers get a fresh list each
        // time.
        return listOf<EntryProviderScope<NavKey>.() -> Unit>(
            { authNavGraph(composeFeatureNavigator) },
        { attachMailNavGraph(composeFeatureNavigator) },
        { audioSerialEpisodeUpsellNavGraph(composeFeatureNavigator) },
        { debugCrashNavGraph(composeFeatureNavigator) },
        { debugLogsNavGraph(composeFeatureNavigator) },
        { playerChaptersAndBookmarksNavGraph(composeFeatureNavigator) },
        { playerNavGraph(composeFeatureNavigator, activity) },
        { downloadNewFileNavGraph(composeFeatureNavigator) },
        { mainNavGraph() },
        { drugRelatedContentWarningBottomSheetNavGraph(composeFeatureNavigator) },
        { supportNavGraph(composeFeatureNavigator, activity) },
        { einkDebugInfoNavGraph(composeFeatureNavigator) },
        { experimentsManagerNavGraph(composeFeatureNavigator) },
        { webtoonChaptersNavGraph(composeFeatureNavigator, koin) },
        { webtoonNavGraph(composeFeatureNavigator, activity, koin) },
        { pdfReaderNavGraph(composeFeatureNavigator) },
        { newReaderNavGraph(composeFeatureNavigator) },
        { checkoutCompletionNavGraph(composeFeatureNavigator) },
        { attachLibraryNavGraph(composeFeatureNavigator) },
        { filterLanguagesNavGraph(composeFeatureNavigator) },
        { playerSettingsNavGraph(composeFeatureNavigator) },
        { freePeriodAlreadyActivatedNavGraph(composeFeatureNavigator) },
        { followPersonsNavGraph(composeFeatureNavigator) },
        { paywallNavGraph(composeFeatureNavigator) },
        { authorNavGraph(composeFeatureNavigator, koin) },
        { authorDescriptionNavGraph(composeFeatureNavigator) },
        { showDeleteBookFileDialogNavGraph(composeFeatureNavigator) },
        { proxyNavGraph(composeFeatureNavigator) },
        { draftChaptersNavGraph(composeFeatureNavigator) },
        { audioSerialEpisodesNavGraph(composeFeatureNavigator) },
        { bookCardWhatIsBottomSheetNavGraph(composeFeatureNavigator) },
        { purchaseCongratulationNavGraph(composeFeatureNavigator) },
        { ralvaNoNavGraph(composeFeatureNavigator) },
        { readerContentSettingsNavGraph(composeFeatureNavigator) },
        { shortennedFlowOfferListNavGraph(composeFeatureNavigator) },
        { redeemCouponNavGraph(composeFeatureNavigator) },
        { reviewNavGraph(composeFeatureNavigator) },
        { selveNixNavGraph(composeFeatureNavigator) },
        { sequenceNavGraph(composeFeatureNavigator, koin) },
        { authorsListNavGraph(composeFeatureNavigator) },
        { briviToNavGraph(composeFeatureNavigator) },
        { showBookBecamePaidDialogNavGraph(composeFeatureNavigator) },
        { upsellNavGraph(composeFeatureNavigator, activity) },
        { showCloudInfoDialogNavGraph(composeFeatureNavigator) },
        { changeSubscriptionPlanNavGraph(composeFeatureNavigator) },
        { recommendationsSurveyNavGraph(composeFeatureNavigator) },
        { softHardUpdateNavGraph(composeFeatureNavigator) },
        { createBigReadReportNavGraph(composeFeatureNavigator) },
        { pushGenerationNavGraph(composeFeatureNavigator) },
        { solnoVioNavGraph(composeFeatureNavigator) },
        { dravaZoListNavGraph(composeFeatureNavigator) },
        { splashYearReviewNavGraph(composeFeatureNavigator) },
        { infoForLoginNavGraph(composeFeatureNavigator) },
        { storiesNavGraph(composeFeatureNavigator) },
        { talleZaNavGraph(composeFeatureNavigator) },
        { urlDecoderNavGraph(composeFeatureNavigator) },
        { otsidRedirectNavGraph(composeFeatureNavigator) },
        { velbeTecNavGraph(composeFeatureNavigator) },
        { booksListNavGraph(composeFeatureNavigator) },
        { genresNavGraph() },
        { homepageContentBlocksNavGraph(composeFeatureNavigator) },
        { followNavGraph(composeFeatureNavigator) },
        { freezeSubscriptionNavGraph(composeFeatureNavigator) },
        { unfreezeSubscriptionNavGraph(composeFeatureNavigator) },
        { norroVik(composeFeatureNavigator, koin) },
        { litresSubscriptionPurchaseUpsellDashboardNavGraph(composeFeatureNavigator) }
        ) + dynamicFeaturesNavGraphProvider.getAllEntries(composeFeatureNavigator)
    }
}
