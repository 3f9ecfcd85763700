/*
 * Runs one of twenty-two unrelated bodies behind a single two-argument function object, chosen by
 * the integer kind fixed at construction. Most branches read the arguments as a Koin Scope and
 * ParametersHolder and build a dependency from them. Others act as Compose content taking a
 * Composer and change-flag bits, as layout or intrinsic-measurement helpers, as state savers, or
 * as a navigation action. Each branch casts its arguments without checking, so a caller must pass
 * the types that branch expects or a ClassCastException is thrown. Any kind other than 0 to 20,
 * including negatives, falls to the last branch.
 */
package app.lambdas3

import android.content.Context
import android.view.ContextThemeWrapper

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.text.save
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import app.di.callComposable
import app.di.callComposableValue
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.audio.R as drawableR
import ru.calvovel.android.bookcard.domain.creator.SubscriptionInfoCreator
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.cleardata.domain.usecase.ClearMyBooksSectionBookCountTask
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.db.room.book.my.MyBooksSectionBookCountDao
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.arts.ArtsUrl
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.design.R as designR
import ru.calvovel.android.editorial.detail.domain.models.blocks.usecase.GetMineBookSignUseCase
import ru.calvovel.android.features.coupons.domain.RedeemCouponAndHandleResultScenario
import ru.calvovel.android.features.coupons.ui.viewmodel.RedeemCouponViewModel
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.playerx.di.buildMetadataMediaSource
import ru.calvovel.android.pricemapper.formatters.BelverexExclusiveTextFormatter
import ru.calvovel.android.pricemapper.formatters.LitresSubscriptionNameFormatter
import ru.calvovel.android.pricemapper.formatters.OperatorSubscriptionNameFormatter
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.AppearanceSection
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.previewMisc
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.previewTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.previewTypography
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingsSwitch
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.tiles.viewholder.mapper.action.BookViewHolderStatus
import ru.calvovel.android.tiles.viewholder.mapper.action.TilesActionsCreatorImpl
import ru.calvovel.android.tiles.viewholder.mapper.bookDownloading.BookDownloadingStatus
import ru.calvovel.android.ui.fragments.booklists.homepage.XmlToComposeBookListFragment
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.YearReviewDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.view.FollowReviewBlock
import ru.calvovel.android.user.mybooks.presentation.view.FollowReviewData
import ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.rename.RenameBookListViewModel
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter
import ru.calvovel.tea.StateHandlerScope

/** Two-argument lambda whose body is selected by [kind]. */
class SwitchLambda3(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Because kind is a val, the when picks the same branch on every call for a given instance,
     * and the result type depends entirely on that branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            // The Koin context is wrapped in a ContextThemeWrapper so resources the creator
            // resolves use the design module's theme. Each scope.get throws if no definition for
            // that type is registered, and parameters is cast but not read.
            SubscriptionInfoCreator(
                ContextThemeWrapper(scope.androidContext(), designR.style.Theme_Litres),
                scope.get<BelverexExclusiveTextFormatter>(),
                scope.get<OperatorSubscriptionNameFormatter>(),
                scope.get<LitresSubscriptionNameFormatter>(),
                scope.get<ResourceProvider>(),
            )
        }
        1 -> {
            val it = first as Int
            val layoutDirection = second as LayoutDirection
            // With a zero-size item, Start alignment gives the offset of an item's leading edge
            // inside a span of width it. For example, it = 100 gives 0 for Ltr, and 100 for Rtl
            // because the start side is then on the right.
            Alignment.Start.align(0, it, layoutDirection) }
        2 -> {
            val saverScope = first as SaverScope
            val it = second as TextFieldScrollerPosition
            val orientation = it.orientation
            // Saves the scroll offset plus a flag. The expression false == (orientation !=
            // Vertical) reduces to orientation == Vertical, so the flag is true only for vertical
            // scrolling; saverScope is unused.
            listOf(it.offset, false == (orientation != Orientation.Vertical)) }
        // The second argument is the available height, and the result is the smallest width the
        // measurable can occupy at that height.
        3 -> (first as IntrinsicMeasurable).minIntrinsicWidth(second as Int)
        // Here the second argument is the available width, and the result is the largest height
        // the measurable wants at that width.
        4 -> (first as IntrinsicMeasurable).maxIntrinsicHeight(second as Int)
        5 -> {
            val transitionScope = first as AnimatedContentTransitionScope<*>
            // The value is discarded, but the cast still throws if the second argument is not an
            // Int.
            second as Int
            // The incoming content fades in on a spring with damping ratio 1, which does not
            // overshoot, and stiffness 1600, while the outgoing content shrinks to 70 percent of
            // its size.
            ContentTransform(
                fadeIn(spring(dampingRatio = 1f, stiffness = 1600f)),
                scaleOut(targetScale = 0.7f)
            ) }
        6 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            // The first injected parameter must be the coupon id as a String; Koin fails the
            // resolution if it is missing or of another type.
            val couponId = parameters.elementAt<String>(0, String::class)
            RedeemCouponViewModel(couponId, scope.get<RedeemCouponAndHandleResultScenario>(), scope.get<CoroutineDispatcherProvider>())
        }
        7 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            SubscribeBooksArtListUseCase(scope.get<ArtListPaginationFoundationRepository>()) }
        8 -> {
            val saverScope = first as SaverScope
            val offset = second as Offset
            // The Unspecified sentinel is stored as false instead of a coordinate pair. Any other
            // offset, for example Offset(3f, 4f), is saved as the list [3.0, 4.0].
            if (offset == Offset.Unspecified) false else arrayListOf(save(offset.x) as Float, save(offset.y) as Float)
        }
        9 -> {
            val composer = first as Composer
            val changed = second as Int
            // The first argument to shouldExecute is false only when the low two bits of changed
            // equal 2. For example, changed = 2 yields false with flag 0, letting the composer
            // skip, while changed = 3 yields true.
            if (composer.shouldExecute(if (((changed and 3) == 2)) false else true, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-450225837, changed, -1, "ru.calvovel.android.user.mybooks.presentation.view.ComposableSingletons\$FollowReviewBlockKt.lambda\$-450225837.<anonymous> (FollowReviewBlock.kt:155)")
                }
                val stub = FollowReviewData.stub
                // On first composition the slot holds Composer.Empty, so a no-op callback is
                // created and stored. Later compositions get the same instance back, which keeps
                // the callback's identity stable.
                val rememberedCallback = composer.rememberedValue()
                val callback = (if ((rememberedCallback == Composer.Empty)) {
                    { _: Any? -> }.also { composer.updateRememberedValue(it) }
                } else {
                    rememberedCallback
                }) as Function1<Any?, Unit>
                // Remembered slots are read in a fixed order, so this second read must stay after
                // the first. Swapping them would hand each lambda the other's stored value and
                // fail the cast.
                val rememberedAction = composer.rememberedValue()
                callComposable(composer, 0) {
                FollowReviewBlock(
                    stub, callback,
                    ((if ((rememberedAction == Composer.Empty)) {
                        {}.also { composer.updateRememberedValue(it) }
                    } else {
                        rememberedAction
                    }) as Function0<Unit>)
                )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping keeps the output from the previous composition of this group instead of
                // re-running the body.
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            StateHandlerScope() }
        11 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            ClearMyBooksSectionBookCountTask(scope.get<MyBooksSectionBookCountDao>()) }
        12 -> {
            val composer = first as Composer
            val changed = second as Int
            // When this body executes it emits no UI; it only opens and closes a trace section
            // when tracing is active.
            if (composer.shouldExecute(if (((changed and 3) == 2)) false else true, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1163195098, changed, -1, "androidx.compose.ui.tooling.ComposableSingletons\$ComposeViewAdapter_androidKt.lambda\$-1163195098.<anonymous> (ComposeViewAdapter.android.kt:81)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val navigation = first as BaseNavigation
            val context = second as Context
            // Opens the book list screen inside a full-screen placeholder, with the popular-arts
            // list URL as its argument, a back icon, and a fixed tag string. The context argument
            // is not used, and the branch returns Unit.
            navigation.pushFragment(
                FullScreenPlaceholderFragment.newInstance(
                    XmlToComposeBookListFragment::class.java,
                    XmlToComposeBookListFragment.getArguments(ArtListUrlData.PopularArtsUrl(ArtsUrl().baseArtListUrl)),
                    drawableR.drawable.ic_ab_back, "xml_to_compose_book_list"
                )
            )
            Unit
        }
        14 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute(if (((changed and 3) == 2)) false else true, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-294026078, changed, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons\$SettingsSwitchKt.lambda\$-294026078.<anonymous> (SettingsSwitch.kt:83)")
                }
                // Both switches share one row spaced 16 dp apart and aligned to the top.
                val horizontal = Arrangement.spacedBy(Dp(16f))
                val modifier = Modifier
                callComposable(composer, 0) {
                Row(modifier, horizontal, Alignment.Top) {
                // Each switch reads its own remembered slot, so the first, checked switch and the
                // second, unchecked switch each keep a stable no-op handler.
                val rememberedEnabledChange = composer.rememberedValue()
                SettingsSwitch(
                    true, onCheckedChange =
                    ((if ((rememberedEnabledChange == Composer.Empty)) {
                        { _: Boolean -> }.also { composer.updateRememberedValue(it) }
                    } else {
                        rememberedEnabledChange
                    }) as Function1<Boolean, Unit>)
                )
                val rememberedDisabledChange = composer.rememberedValue()
                SettingsSwitch(
                    false, onCheckedChange =
                    ((if ((rememberedDisabledChange == Composer.Empty)) {
                        { _: Boolean -> }.also { composer.updateRememberedValue(it) }
                    } else {
                        rememberedDisabledChange
                    }) as Function1<Boolean, Unit>)
                )
                // This closes the row opened above.
                }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val it = first as Composer
            val changed = second as Int
            // This replace group must be closed by endReplaceGroup on every path. The body has no
            // early exit, so the pairing holds.
            it.startReplaceGroup(968091746)
            if (isTraceInProgress()) {
                traceEventStart(968091746, changed, -1, "ru.calvovel.android.reader.upsale.compose.nextbook.NextBookInSeriesUpsellScreen.<anonymous> (NextBookInSeriesUpsellScreen.kt:68)")
            }
            // The result is the combined status bar and navigation bar insets, returned as the
            // branch's value.
            val union = callComposableValue(it) { WindowInsets.statusBars.union(WindowInsets.navigationBars) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            it.endReplaceGroup()
            union
        }
        16 -> {
            val composer = first as Composer
            val changed = second as Int
            if (composer.shouldExecute(if (((changed and 3) == 2)) false else true, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-752651004, changed, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons\$AppearanceSectionKt.lambda\$-752651004.<anonymous> (AppearanceSection.kt:112)")
                }
                callComposable(composer, 0) {
                // The three preview values feed the appearance section, which receives false as
                // its last argument and a remembered no-op change handler.
                val previewTheme = previewTheme()
                val previewTypography = previewTypography()
                val previewMisc = previewMisc()
                val rememberedChange = composer.rememberedValue()
                val onChange = (if ((rememberedChange == Composer.Empty)) {
                    { _: Any? -> }.also { composer.updateRememberedValue(it) }
                } else {
                    rememberedChange
                }) as Function1<Any?, Unit>
                AppearanceSection(previewTheme, previewTypography, previewMisc, onChange, false)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            GetMineBookSignUseCase(scope.get<LTBookListManager>()) }
        18 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            YearReviewDelegateAdapter(scope.get<MyBooksScreenRouter>()) }
        19 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            // The first parameter is read as a Number and converted, so the list id reaches the
            // view model as a Long; the second parameter must be the title String.
            val bookListId = parameters.elementAt<Number>(0, Long::class).toLong()
            val bookListTitle = parameters.elementAt<String>(1, String::class)
            // BookShelvesManager is passed as a direct reference rather than resolved from the
            // scope, whereas the dispatcher provider and analytics come from Koin.
            RenameBookListViewModel(bookListId, bookListTitle, BookShelvesManager, scope.get<CoroutineDispatcherProvider>(), 
                                            scope.get<MyBooksAnalytic>())
        }
        20 -> {
            val scope = first as Scope
            val parameters = second as ParametersHolder
            // All construction work is delegated to the buildMetadataMediaSource extension, which
            // receives the same scope and parameters.
            scope.buildMetadataMediaSource(scope, parameters)
        }
        else -> {
            // Reached for every kind not matched above. It builds the tiles actions creator from
            // five scope lookups, and each lookup throws if its type is not registered.
            val scope = first as Scope
            val parameters = second as ParametersHolder
            TilesActionsCreatorImpl(
                scope.get<ResourceProvider>(), scope.get<BookDownloadingStatus>(), scope.get<BookViewHolderStatus>(), 
                scope.get<BookShelvesManager>(), scope.get<AppConfigurationProvider>()
            )
        }
    }
}
