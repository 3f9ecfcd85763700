package ru.calvovel.android.ui.navigation

import ru.calvovel.android.attachmail.root.attachMailNavGraph
import ru.calvovel.android.audioserialupsell.navigator.audioSerialEpisodeUpsellNavGraph
import ru.calvovel.android.debug.crashdialog.navigation.debugCrashNavGraph
import ru.calvovel.android.customdebug.logs.navigation.debugLogsNavGraph
import androidx.compose.foundation.gestures.m1_2
import ru.calvovel.android.fb3reader.ui.downloadNewFileNavGraph
import ru.calvovel.android.bookcard.navigator.drugRelatedContentWarningBottomSheetNavGraph
import androidx.compose.foundation.k0_2
import ru.calvovel.android.customdebug.eink.einkDebugInfoNavGraph
import ru.calvovel.android.features.experiments.navigation.experimentsManagerNavGraph
import ru.calvovel.android.filters.navigator.filterLanguagesNavGraph
import ru.calvovel.android.subscription.freeperiod.navigation.freePeriodAlreadyActivatedNavGraph
import androidx.compose.foundation.layout.n0_2
import androidx.compose.foundation.layout.n4
import androidx.compose.foundation.layout.p0_2
import ru.calvovel.android.paywall.ui.paywallNavGraph
import androidx.compose.foundation.layout.w4_2
import ru.calvovel.android.vpn.presentation.proxyNavGraph
import androidx.compose.foundation.lazy.layout.i_2
import ru.calvovel.android.subscription.congratulation.navigator.purchaseCongratulationNavGraph
import ru.calvovel.android.ralvano.root.ralvaNoNavGraph
import ru.calvovel.android.customdebug.ui.reader.readerContentSettingsNavGraph
import androidx.compose.foundation.text.f3_2
import ru.calvovel.android.features.coupons.navigator.redeemCouponNavGraph
import androidx.compose.foundation.text.selection.d0_2
import ru.calvovel.android.reviews.ui.compose.reviewNavGraph
import ru.calvovel.android.selvenix.redesign.navigation.selveNixNavGraph
import androidx.compose.foundation.w2_2
import ru.calvovel.android.user.mybooks.navigator.showBookBecamePaidDialogNavGraph
import androidx.compose.material.cc_2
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
import app.di.typed
import ru.calvovel.android.stories.ui.compose.storiesNavGraph
import ru.calvovel.android.features.talleza.navigator.talleZaNavGraph
import ru.calvovel.android.customdebug.urlencoder.urlDecoderNavGraph
import ru.calvovel.android.dialog.velbetec.velbeTecNavGraph
import ru.calvovel.android.webtoon.navigation.webtoonNavGraph
import ru.calvovel.android.reader.upsale.compose.upsellNavGraph
import ru.calvovel.android.sequence.ui.sequence.sequenceNavGraph
import ru.calvovel.android.checkout.core.presentation.compose.norroVik

/**
 * Collects every navigation entry builder the app knows, for the host that builds the back stack's
 * entries.
 */
class FeatureGraphsProviderImpl(
    internal val koin: Koin,
    private val dynamicFeaturesNavGraphProvider: DynamicFeaturesNavGraphProvider
): FeatureGraphsProvider {
    /**
     * The order of the result is the order of the list built here, with dynamic feature entries
     * always last. Each element is a builder run on an EntryProviderScope; a builder that
     * registers a key another already registered may change which entry that key resolves to, so
     * reordering is not neutral.
     */
    override fun getAll(composeFeatureNavigator: ComposeFeatureNavigator, activity: FragmentActivity): List<EntryProviderScope<NavKey>.() -> Unit> {
        // Each call gets the same navigator and a small integer as its second or first argument.
        // Only the call takes that integer, so changing it changes which builder is produced. Some
        // calls also take the activity, or this provider as an outer reference. The koin field is
        // never read here. The list is rebuilt on every call, so callers get a fresh list each
        // time.
        return listOf<EntryProviderScope<NavKey>.() -> Unit>(
            app.lambda.ConfiguredLambda(composeFeatureNavigator, 8).typed(),
        { attachMailNavGraph(composeFeatureNavigator) },
        { audioSerialEpisodeUpsellNavGraph(composeFeatureNavigator) },
        { debugCrashNavGraph(composeFeatureNavigator) },
        { debugLogsNavGraph(composeFeatureNavigator) },
        androidx.compose.foundation.lazy.grid.ComposeActionDispatcher(composeFeatureNavigator, 5).typed(),
        k0_2(4, composeFeatureNavigator, activity).typed(),
        { downloadNewFileNavGraph(composeFeatureNavigator) },
        w4_2(10).typed(),
        { drugRelatedContentWarningBottomSheetNavGraph(composeFeatureNavigator) },
        androidx.compose.material3.ScreenContentLambda(3, composeFeatureNavigator, activity).typed(),
        { einkDebugInfoNavGraph(composeFeatureNavigator) },
        { experimentsManagerNavGraph(composeFeatureNavigator) },
        app.db.BookmarkQueryOrInsertAction(1, composeFeatureNavigator, this).typed(),
        { webtoonNavGraph(composeFeatureNavigator, activity, koin) },
        i_2(composeFeatureNavigator, 6).typed(),
        n0_2(composeFeatureNavigator, 5).typed(),
        androidx.compose.foundation.layout.o0_2(composeFeatureNavigator, 5).typed(),
        p0_2(composeFeatureNavigator, 3).typed(),
        { filterLanguagesNavGraph(composeFeatureNavigator) },
        androidx.compose.foundation.text.input.internal.TextFieldDecoratorLambda1(composeFeatureNavigator, 1).typed(),
        { freePeriodAlreadyActivatedNavGraph(composeFeatureNavigator) },
        androidx.compose.foundation.text.DispatchingFunction12(composeFeatureNavigator, 7).typed(),
        { paywallNavGraph(composeFeatureNavigator) },
        androidx.compose.foundation.text.DispatchingFunction22(5, composeFeatureNavigator, this).typed(),
        androidx.compose.foundation.text.TextFieldActionFunction1(composeFeatureNavigator, 4).typed(),
        w2_2(composeFeatureNavigator, 5).typed(),
        { proxyNavGraph(composeFeatureNavigator) },
        androidx.compose.foundation.gestures.SequenceScopeFactory(composeFeatureNavigator, 8).typed(),
        androidx.compose.foundation.text.CallbackDispatcher(composeFeatureNavigator, 3).typed(),
        m1_2(composeFeatureNavigator, 7).typed(),
        { purchaseCongratulationNavGraph(composeFeatureNavigator) },
        { ralvaNoNavGraph(composeFeatureNavigator) },
        { readerContentSettingsNavGraph(composeFeatureNavigator) },
        d0_2(composeFeatureNavigator, 3).typed(),
        { redeemCouponNavGraph(composeFeatureNavigator) },
        { reviewNavGraph(composeFeatureNavigator) },
        { selveNixNavGraph(composeFeatureNavigator) },
        { sequenceNavGraph(composeFeatureNavigator, koin) },
        androidx.compose.foundation.lazy.staggeredgrid.MultiActionLambda(composeFeatureNavigator, 4).typed(),
        androidx.compose.material3.MultiActionCallback(composeFeatureNavigator, 4).typed(),
        { showBookBecamePaidDialogNavGraph(composeFeatureNavigator) },
        { upsellNavGraph(composeFeatureNavigator, activity) },
        { showCloudInfoDialogNavGraph(composeFeatureNavigator) },
        androidx.compose.foundation.text.selection.SelectionActionDispatcher(composeFeatureNavigator, 4).typed(),
        androidx.compose.foundation.text.selection.SelectionActionTransformer(composeFeatureNavigator, 5).typed(),
        { softHardUpdateNavGraph(composeFeatureNavigator) },
        f3_2(composeFeatureNavigator, 9).typed(),
        androidx.compose.foundation.lazy.grid.CaseDispatchFunction(composeFeatureNavigator, 6).typed(),
        { solnoVioNavGraph(composeFeatureNavigator) },
        androidx.work.impl.utils.MultiCaseConsumer(composeFeatureNavigator, 2).typed(),
        { splashYearReviewNavGraph(composeFeatureNavigator) },
        androidx.compose.foundation.u(composeFeatureNavigator, 5).typed(),
        { storiesNavGraph(composeFeatureNavigator) },
        { talleZaNavGraph(composeFeatureNavigator) },
        { urlDecoderNavGraph(composeFeatureNavigator) },
        n4(composeFeatureNavigator, 6).typed(),
        { velbeTecNavGraph(composeFeatureNavigator) },
        androidx.compose.foundation.lazy.grid.FunctionDispatcher(composeFeatureNavigator, 3).typed(),
        androidx.compose.material.h6_2(composeFeatureNavigator, 3).typed(),
        q20.c_2(composeFeatureNavigator, 0),
        androidx.compose.foundation.layout.ScrollCallbackDispatcher(composeFeatureNavigator, 3).typed(),
        androidx.compose.foundation.layout.g0(composeFeatureNavigator, 3).typed(),
        { norroVik(composeFeatureNavigator, koin) },
        cc_2(composeFeatureNavigator, 4).typed()
        ) + dynamicFeaturesNavGraphProvider.getAllEntries(composeFeatureNavigator)
    }
}
