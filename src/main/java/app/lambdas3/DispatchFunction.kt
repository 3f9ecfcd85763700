/*
 * Acts as a single two-argument function whose behaviour is fixed by the integer id given at
 * construction. Ids 0, 4, 7, 10, 12 and 13 take a Koin Scope and ParametersHolder and build an
 * object from scope lookups. Ids 2 and 3 turn a state object into a list of values for saving. Ids
 * 1, 5 and 14 are small helpers. Id 6, ids 8, 9 and 11, and every id outside 0–14 run a Compose
 * body from a Composer and an Int of flags. For each id, both arguments are cast to the types that
 * branch expects.
 */
package app.lambdas3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AppBarOverflowState
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.unit.dp
import app.di.callComposable
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowLoadingLayout
import ru.calvovel.android.bookcard.domain.creator.AllPersonsMetaInfoCreator
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.editorial.detail.di.editorialDetailModule
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.playerx.di.buildPlaySoundAssetsRepository
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingsSwitch
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.TimerData
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourthBookTimer
import ru.calvovel.android.subscription.domain.models.LitresSubscriptionBenefitType
import ru.calvovel.android.subscription.freeperiod.presentation.ui.DialogContent
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionBenefitBlock
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionBenefitItemUiState
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.SelveNixDelegateAdapter
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

/**
 * `$id` never changes after construction, so one instance always runs the same branch; passing
 * arguments of other types than that branch casts to throws ClassCastException.
 */
public class DispatchFunction(public val `$id`: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Dispatch is by exact id, and any id not listed, including negatives or 15 and above, falls to
   * the else branch, which treats the arguments as Composer and Int.
   */
  override operator fun invoke(p1: Any?, p2: Any?): Any? = when(`$id`){
        0 -> {
            // Koin factory for AllPersonsMetaInfoCreator
            val scope: Scope = p1 as Scope
            val holder: ParametersHolder = p2 as ParametersHolder
            // Each dependency is resolved from the given scope with no qualifier and no
            // parameters, so the scope must already hold a ResourceProvider and an LTLocaleHelper
            // or the lookup fails.
            AllPersonsMetaInfoCreator(
                scope.get(ResourceProvider::class, null, null),
                scope.get(LTLocaleHelper::class, null, null),
            )
        }
        1 -> {
            p1 as IntrinsicMeasurable
            p2 as Int
            // p2 is the width offered to the measurable; the result is the largest height it would
            // need at that width.
            p1.maxIntrinsicHeight(p2)
        }
        2 -> {
            // Saves the app bar overflow state as a list of its two counters
            p1 as SaverScope
            p2 as AppBarOverflowState
            // The list holds total then visible count, so whatever restores this state must read
            // the two entries in the same order.
            listOf<Any>(
                p2.totalItemCount,
                p2.visibleItemCount,
            )
        }
        3 -> {
            // Saves the slider state as a list of its value and steps
            p1 as SaverScope
            p2 as SliderState
            // Entries are value first, then steps; restoring depends on that order, and the
            // element type is Any? as the branch declares.
            listOf<Any?>(
                p2.value,
                p2.steps,
            )
        }
        4 -> {
            // Koin scoped definition for HasMoreArtListByUrlUseCase
            val scope: Scope = p1 as Scope
            val holder: ParametersHolder = p2 as ParametersHolder
            // The repository is taken from the scope under its own class, so the definition
            // resolves it fresh from whatever the scope binds.
            HasMoreArtListByUrlUseCase(
                scope.get(BookFlowFoundationRepository::class, null, null),
            )
        }
        5 -> {
            // Returns a Pair with p1 as first and p2 as second, with no casts, so any values
            // including nulls are accepted.
            p1 to p2
        }
        6 -> {
            p1 as Composer
            // p2 holds the changed flags. The check below passes true unless its two low bits are
            // exactly 0b10, plus the lowest bit. For example, p2 = 2 gives 2 and 3 = 2, so the
            // first argument is false and the composer may skip; p2 = 3 gives 3, so it is true.
            p2 as Int
            // Composable body showing ShortennedFlowLoadingLayout
            if (p1.shouldExecute(p2 and 0b0011 != 0b0010, p2 and 0b0001)) {
                // The trace start and the end below bracket only the body, and only while tracing
                // is on.
                if (isTraceInProgress()) {
                    traceEventStart(1664932456, p2, -1, "ru.calvovel.android.dravazo.presentation.compose.shortenned.ComposableSingletons\$ShortennedFlowOfferListLayoutKt.lambda\$1664932456.<anonymous> (ShortennedFlowOfferListLayout.kt:454)")
                }
                // On first composition the slot is Composer.Empty, so an empty lambda is stored;
                // later passes read back the same instance, keeping the callback identity stable
                // across recompositions.
                var onErrorLoadingClick = p1.rememberedValue()
                if (onErrorLoadingClick == Composer.Empty) {
                    onErrorLoadingClick = {}
                    p1.updateRememberedValue(onErrorLoadingClick)
                }
                callComposable(p1, 0) {
                ShortennedFlowLoadingLayout(
                    onErrorLoadingClick as Function0<Unit>)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When nothing needs to run, skipping to the group end keeps the output from the
                // previous composition.
                p1.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            // Koin scoped definition for HasMoreArtListByUrlUseCase backed by the pagination repository
            val scope: Scope = p1 as Scope
            val holder: ParametersHolder = p2 as ParametersHolder
            HasMoreArtListByUrlUseCase(
                scope.get(ArtListPaginationFoundationRepository::class, null, null) as BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>,
            )
        }
        8 -> {
            p1 as Composer
            // Same skip rule on p2 as in id 6.
            p2 as Int
            // Composable body laying out two SettingsSwitch items in a row
            if (p1.shouldExecute(p2 and 0b0011 != 0b0010, p2 and 0b0001)) {
                if (isTraceInProgress()) {
                    traceEventStart(-693016536, p2, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons\$SettingsSwitchKt.lambda\$-693016536.<anonymous> (SettingsSwitch.kt:72)")
                }
                // The 16.dp spacing goes between the two switches; Alignment.Top lines them up
                // along their top edge.
                val arrangement = Arrangement.spacedBy(16.dp)
                val modifier = Modifier
                callComposable(p1, 0) {
                Row(modifier, arrangement, Alignment.Top) {
                // Remembered slots are read in call order, so this first lookup and the second one
                // below must keep their order on every pass, or each would get the other's stored
                // lambda.
                var firstCheckedChange = p1.rememberedValue()
                if (firstCheckedChange == Composer.Empty) {
                    firstCheckedChange = { _: Boolean -> }
                    p1.updateRememberedValue(firstCheckedChange)
                }
                SettingsSwitch(
                    true,
                    onCheckedChange = firstCheckedChange as Function1<Boolean, Unit>)
                // The second switch gets its own remembered no-op handler, separate from the first
                // even though both do nothing.
                var secondCheckedChange = p1.rememberedValue()
                if (secondCheckedChange == Composer.Empty) {
                    secondCheckedChange = { _: Boolean -> }
                    p1.updateRememberedValue(secondCheckedChange)
                }
                SettingsSwitch(
                    false,
                    onCheckedChange = secondCheckedChange as Function1<Boolean, Unit>)
                }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                p1.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            p1 as Composer
            p2 as Int
            // Composable body showing the free period layout
            if (p1.shouldExecute(p2 and 0b0011 != 0b0010, p2 and 0b0001)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1828386894, p2, -1, "ru.calvovel.android.subscription.freeperiod.presentation.ui.ComposableSingletons\$FreePeriodLayoutKt.lambda\$-1828386894.<anonymous> (FreePeriodLayout.kt:212)")
                }
                // Two remembered callbacks are read one after the other; their order fixes which
                // slot each one occupies on later passes.
                var onBenefitsClick = p1.rememberedValue()
                if (onBenefitsClick == Composer.Empty) {
                    onBenefitsClick = {}
                    p1.updateRememberedValue(onBenefitsClick)
                }
                val benefitsClick = onBenefitsClick as Function0<Unit>
                var onUnsubscribeBenefitsClick = p1.rememberedValue()
                if (onUnsubscribeBenefitsClick == Composer.Empty) {
                    onUnsubscribeBenefitsClick = {}
                    p1.updateRememberedValue(onUnsubscribeBenefitsClick)
                }
                // Both remembered no-op callbacks are handed on with a plain Modifier, so the
                // dialog content shows with no real actions.
                callComposable(p1, 0) {
                DialogContent(
                    Modifier,
                    benefitsClick,
                    onUnsubscribeBenefitsClick as Function0<Unit>)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                p1.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            // Koin factory for SubscribeStateArtListUseCase
            val scope: Scope = p1 as Scope
            val holder: ParametersHolder = p2 as ParametersHolder
            val detailModule: Module = editorialDetailModule
            // The dependency is looked up under ArtListPaginationFoundationRepository and passed
            // straight to the use case.
            val repository: ArtListPaginationFoundationRepository = scope.get(ArtListPaginationFoundationRepository::class, null, null)
            SubscribeStateArtListUseCase(repository)
        }
        11 -> {
            p1 as Composer
            p2 as Int
            // Composable body showing a bonus benefit block
            if (p1.shouldExecute(p2 and 0b0011 != 0b0010, p2 and 0b0001)) {
                if (isTraceInProgress()) {
                    traceEventStart(404877399, p2, -1, "ru.calvovel.android.subscription.ui.compose.blocks.ComposableSingletons\$LitresSubscriptionBenefitBlockKt.lambda\$404877399.<anonymous> (LitresSubscriptionBenefitBlock.kt:130)")
                }
                // The block state is fixed to the BONUS benefit type with true as its second
                // argument, so this body always shows the same item.
                val uiState = LitresSubscriptionBenefitItemUiState(
                    LitresSubscriptionBenefitType.BONUS,
                    true,
                )
                // The click handler takes one argument of any type and ignores it; it is
                // remembered so its identity stays the same across recompositions.
                var onClick = p1.rememberedValue()
                if (onClick == Composer.Empty) {
                    onClick = { _: Any? -> }
                    p1.updateRememberedValue(onClick)
                }
                callComposable(p1, 0) {
                LitresSubscriptionBenefitBlock(
                    uiState,
                    onClick as Function1<Any?, Unit>)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                p1.skipToGroupEnd()
            }
            Unit
        }
        12 -> {
            // Koin scoped definition for SelveNixDelegateAdapter
            val scope: Scope = p1 as Scope
            val holder: ParametersHolder = p2 as ParametersHolder
            // The router is resolved from the scope with no qualifier, then it is the adapter's
            // only constructor argument.
            val router: MyBooksScreenRouter = scope.get(MyBooksScreenRouter::class, null, null)
            SelveNixDelegateAdapter(router)
        }
        13 -> {
            // Building is handed to buildPlaySoundAssetsRepository with both arguments cast to the
            // Koin types.
            buildPlaySoundAssetsRepository(p1 as Scope, p2 as ParametersHolder)
        }
        // Compares with ==, so equals decides the result and two nulls count as equal.
        14 -> p1 == p2
        else -> {
            p1 as Composer
            // Every id not matched above ends up here, so unexpected ids run this timer body.
            p2 as Int
            // Composable body showing FourthBookTimer with fixed timer data
            if (p1.shouldExecute(p2 and 0b0011 != 0b0010, p2 and 0b0001)) {
                if (isTraceInProgress()) {
                    traceEventStart(186026148, p2, -1, "ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.ComposableSingletons\$FourthBookTimerKt.lambda\$186026148.<anonymous> (FourthBookTimer.kt:191)")
                }
                // The timer values are constants, so the timer shows the same data every time this
                // body runs.
                val timerData = TimerData(1, 2, 2, 4)
                callComposable(p1, 0) { FourthBookTimer(Modifier, timerData) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // As in the other bodies, a skip leaves the previously composed timer in place.
                p1.skipToGroupEnd()
            }
            Unit
        }
    }
}
