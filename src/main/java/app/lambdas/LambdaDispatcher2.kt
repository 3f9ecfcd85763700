/*
 * Builds Koin definitions, Compose preview content and a few small helper values from one
 * two-argument function, with the branch picked by the selector set at construction. Most branches
 * read the arguments as a Koin Scope and ParametersHolder and return a new or shared instance
 * resolved from that scope. The composable branches instead take the arguments as a Composer and a
 * change-flag Int and run their content through invokeComposable. Branch 2 reads a drawer's
 * current value, and branch 6 creates or reuses a KeyMutex entry and raises its reference count.
 */
package app.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.serializers.SerializerProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.fragment.android.KoinFragmentFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.syncer.utils.KeyMutex
import ru.calvovel.android.dravazo.presentation.compose.DravaZoOneTimePriceBlock
import ru.calvovel.android.dravazo.presentation.compose.DravaZoRenewablePriceBlock
import ru.calvovel.android.dravazo.presentation.compose.BuyLitresSubscriptionPriceBlock
import ru.calvovel.android.dravazo.presentation.item.dravazo.createOneTimeDiscountPriceStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createOneTimeDiscountPriceWithBonusesStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createOneTimeFullPriceStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createOneTimeFullPriceWithBonusesStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableDiscountPriceStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableFreePriceStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableFullPriceStub
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.presentation.phone.countries.AuthCountrySelectionViewModel
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiState
import ru.calvovel.android.core.di.module.CoreModuleCoreModuleLambdaInlinedInjectDefaultClosure0x2x1
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.helpers.file.FileStorageHelper
import ru.calvovel.android.core.helpers.file.UserFileExtractorHelper
import ru.calvovel.android.core.models.review.ReviewableObject
import ru.calvovel.android.customdebug.domain.repository.AnalyticsRepository
import ru.calvovel.android.customdebug.domain.usecase.analytics.SetAnalyticsProdModeUseCase
import ru.calvovel.android.design.compose.components.LitresAlert
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.di.navigator.NavigationSelveNixBannerImpl
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCacheImpl
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ReaderSearchResultItem
import ru.calvovel.android.reader.readernew.additional.search.ui.components.createMockSearchHit
import ru.calvovel.android.reader.uikit.components.ReaderProgress
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.core.logger.SelveNixStateHandlerLogger
import ru.calvovel.android.reviews.domain.SortingType
import ru.calvovel.android.reviews.domain.usecase.SendChapterCommentSuccessEventScenario
import ru.calvovel.android.reviews.domain.usecase.SendReviewUseCase
import ru.calvovel.android.reviews.ui.compose.write.WriteReviewViewModel
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsUiState
import ru.calvovel.android.sequence.ui.reviews.layout.SequenceReviewsDataLayout
import ru.calvovel.android.sequence.ui.reviews.layout.collectEmptyCallbacksForPreview
import ru.calvovel.android.sequence.ui.reviews.layout.collectOneReviewUiState
import ru.calvovel.android.shared.library.LibraryManager
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionCallbacks
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionContent
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionUiState
import ru.calvovel.android.user.block.data.BlockUserRepositoryImpl

/**
 * The selector never changes after construction, so each instance always runs the same branch; any
 * selector outside 0..20, negatives included, falls to the else branch and builds an
 * OkhttpCacheImpl instead of failing.
 */
class LambdaDispatcher2(val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts its arguments to the types it expects, so passing arguments of the wrong
     * kind for the chosen selector throws ClassCastException instead of returning null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when(selector) {
        0 -> {
            val context = p1 as Scope
            val params = p2 as ParametersHolder
            KoinFragmentFactory()
        }
        1 -> {
            val context = p1 as Scope
            val params = p2 as ParametersHolder
            // FileStorageHelper is wrapped in a synchronized lazy, so it is resolved only on first
            // access and only one thread runs that resolution; Logger and the application are
            // resolved right away.
            UserFileExtractorHelper(
                lazy(LazyThreadSafetyMode.SYNCHRONIZED, CoreModuleCoreModuleLambdaInlinedInjectDefaultClosure0x2x1(context, null, null)) as Lazy<FileStorageHelper>,
                context.get(Logger::class, null, null), context.androidApplication())
        }
        2 -> {
            val saverScope = p1 as SaverScope
            (p2 as DrawerState).currentValue
        }
        3 -> {
            val context = p1 as Scope
            val params = p2 as ParametersHolder
            SetAnalyticsProdModeUseCase(context.get(AnalyticsRepository::class, null, null))
        }
        4 -> {
            val context = p1 as Scope
            val params = p2 as ParametersHolder
            // The ReviewableObject must be the first parameter the caller passes when requesting
            // this view model; a missing or wrongly typed parameter fails at resolution, while the
            // other four dependencies come from the scope.
            WriteReviewViewModel(params.elementAt(0, ReviewableObject::class), context.get(SendReviewUseCase::class, null, null), context.get(CoroutineDispatcherProvider::class, null, null), context.get(GetDetailedCardBookInfoUseCase::class, null, null), context.get(SendChapterCommentSuccessEventScenario::class, null, null))
        }
        5 -> {
            val context = p1 as Scope
            val params = p2 as ParametersHolder
            // Returns the instance from getInstance rather than building one, so scope and
            // parameters play no part in the result.
            LibraryManager.getInstance()
        }
        6 -> {
            // Matches a (key, existing value) remapping shape: p1 is not read, and a null existing
            // value means no entry yet, so a fresh MutexEntry is created.
            val entry = (p2 as KeyMutex.MutexEntry?) ?: KeyMutex.MutexEntry()
            // Every call, for new or existing entries alike, adds exactly one to the count and
            // returns the same entry object that was passed in or created.
            entry.refCount.incrementAndGet()
            entry
        }
        // Price blocks are laid out in four groups split by dividers: two one-time, three
        // renewable, two one-time with bonuses, then two subscription blocks, with 8 dp spacers
        // between neighbours inside a group.
        7 -> invokeComposable(p1, p2) {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                DravaZoOneTimePriceBlock(createOneTimeDiscountPriceStub())
                LitresSpacer(8.dp)
                DravaZoOneTimePriceBlock(createOneTimeFullPriceStub())
                LitresSpacer(8.dp)
                HorizontalDivider()
                DravaZoRenewablePriceBlock(createRenewableDiscountPriceStub())
                LitresSpacer(8.dp)
                DravaZoRenewablePriceBlock(createRenewableFreePriceStub())
                LitresSpacer(8.dp)
                DravaZoRenewablePriceBlock(createRenewableFullPriceStub())
                HorizontalDivider()
                DravaZoOneTimePriceBlock(createOneTimeDiscountPriceWithBonusesStub())
                LitresSpacer(8.dp)
                DravaZoOneTimePriceBlock(createOneTimeFullPriceWithBonusesStub())
                HorizontalDivider()
                BuyLitresSubscriptionPriceBlock(createRenewableFreePriceStub())
                LitresSpacer(8.dp)
                BuyLitresSubscriptionPriceBlock(createRenewableFullPriceStub())
            }
        }
        8 -> invokeComposable(p1, p2) {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // All three balance models are shown in the Unavailable state, one after another
                // in a top-aligned column.
                View(BalanceUiModel.Litres.mock(BalanceUiState.Unavailable.mock()))
                View(BalanceUiModel.Knigolov.mock(BalanceUiState.Unavailable.mock()))
                View(BalanceUiModel.SberSpasibo.mock(BalanceUiState.Unavailable.mock()))
            }
        }
        9 -> invokeComposable(p1, p2) {
            // The title is a long repeated string and the subtext a short one, so the alert is
            // shown with a title far longer than its subtext.
            LitresAlert("Alert | Alert | Alert | Alert | Alert | Alert | Alert | Alert | Alert | Alert | Alert | Alert | Alert | Alert | Alert | Alert",
                "Subtext subtext subtext")
        }
        10 -> {
            val context = p1 as Scope
            val params = p2 as ParametersHolder
            // Both constructor arguments are resolved from the scope by type with no qualifier.
            NavigationSelveNixBannerImpl(context.get(NavigatorProvider::class, null, null), context.get(SelveNixAnalytics::class, null, null))
        }
        11 -> invokeComposable(p1, p2) {
            // This branch returns a value instead of emitting UI: the safe-drawing insets limited
            // to the bottom side, passed back as invokeComposable's result.
            WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)
        }
        12 -> invokeComposable(p1, p2) {
            // The item gets a fixed query string and a mock hit; its third argument is held in
            // remember, so the same object is reused across recompositions.
            ReaderSearchResultItem("драк", createMockSearchHit(), remember { SerializerProvider(11) } as () -> Unit)
        }
        13 -> invokeComposable(p1, p2) {
            // The progress indicator is centred in a box that takes the full available size.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center, propagateMinConstraints = false) {
                ReaderProgress()
            }
        }
        14 -> invokeComposable(p1, p2) {
            // The state holds id 0, a true flag, popularity sorting, a false flag and three
            // reviews built with ids 0, 1 and 2; the Boolean callback is remembered so
            // recomposition keeps one instance.
            SequenceReviewsDataLayout(SequenceReviewsUiState.SequenceReviewsData(0L, true, SortingType.POPULARITY, false, listOf(collectOneReviewUiState(0L), collectOneReviewUiState(1L), collectOneReviewUiState(2L))), collectEmptyCallbacksForPreview(), remember { { _: Boolean -> } })
        }
        15 -> invokeComposable(p1, p2) {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Uses stub callbacks, a false first flag and a state built from three fixed date
                // strings and a false flag.
                FreezeSubscriptionContent(false, FreezeSubscriptionCallbacks.stub, FreezeSubscriptionUiState("10 августа", "12 августа", "12 сентября", false))
            }
        }
        16 -> invokeComposable(p1, p2) {
        }
        17 -> {
            val context = p1 as Scope
            val params = p2 as ParametersHolder
            // The first dependency is resolved under the DOWNLOAD_BOOK_FILE_TIMER_TRACKER name, so
            // a definition with that qualifier must exist; the second is inferred from the
            // constructor parameter type with no qualifier.
            context.run { ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StartTrackingTimeScenario(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.DOWNLOAD_BOOK_FILE_TIMER_TRACKER)), get()) }
        }
        18 -> {
            val context = p1 as Scope
            val params = p2 as ParametersHolder
            // The repository is built directly on the UserApi resolved from the scope.
            BlockUserRepositoryImpl(context.get(UserApi::class, null, null))
        }
        19 -> {
            val context = p1 as Scope
            val params = p2 as ParametersHolder
            // The only dependency, the AuthStateHandler, is resolved from the scope.
            AuthCountrySelectionViewModel(context.get(AuthStateHandler::class, null, null))
        }
        20 -> {
            val context = p1 as Scope
            val params = p2 as ParametersHolder
            // The logger is handed the shared Logger resolved from the scope.
            SelveNixStateHandlerLogger(context.get(Logger::class, null, null))
        }
        else -> {
            val context = p1 as Scope
            val params = p2 as ParametersHolder
            // As with branch 1, the application lookup fails if Koin has no Android context.
            OkhttpCacheImpl(context.androidApplication(), context.get(CoroutineDispatcherProvider::class, null, null))
        }
    }

    // Composable lambdas compile to (Composer, Int) functions, so the content runs directly on the given composer
    @Suppress("UNCHECKED_CAST")
    private fun <T> invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer as Composer, changed as Int)
}
