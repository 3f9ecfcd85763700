/*
 * Acts as one of many two-argument callbacks, chosen by the integer selector fixed at
 * construction: Koin factory bodies that take a Scope and a ParametersHolder and build one
 * dependency, Compose content bodies that take a Composer and a changed-flags Int and emit sample
 * UI, one navigation action, and one window-insets computation. Each invoke walks an if-chain from
 * 0 to 14 and runs the first branch that matches, and any other selector falls through to the
 * final factory branch. The Koin branches fetch each constructor argument from the scope by class,
 * with no qualifier and no parameters. The composable branches follow one pattern: decide whether
 * to run or skip, optionally emit trace events, restore or create remembered slots in a fixed
 * order, then emit content. The instance keeps no state besides selector, and remembered values
 * live in the composer.
 */
package app.lambdas3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composer
import app.di.callComposable
import app.di.callComposableValue
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.koin.FreezeSubscriptionModuleDefinition
import kotlin.jvm.internal.Reflection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.belverex.presentation.minilanding.BelverexMiniLandingFragment
import ru.calvovel.android.analytic.services.holder.EventHolderImpl
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortLitresSubscriptionPriceBlock
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableAnnuallyPriceStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableFreePriceStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableFullPriceStub
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.bookcompletestatus.domain.usecase.MarkAsReadUseCase
import ru.calvovel.android.bookinfo.di.BookCardDependencyProviderImpl
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.ralvifen.domain.usecases.PostponeBookScenario
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.design.compose.components.OptionChip
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.di.analytic.analyticModuleLazy
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.downloader.book.DownloadBookScenario
import ru.calvovel.android.downloader.di.DownloadDependencyProvider
import ru.calvovel.android.editorial.domain.repository.EditorialCollectionRepository
import ru.calvovel.android.editorial.domain.usecase.LoadCollectionByUrlUseCase
import ru.calvovel.android.foundation.booklist.data.EpisodesListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.LoadEpisodesUseCase
import ru.calvovel.android.homepage.di.HOMEPAGE_TAB_LIST_SCOPE
import ru.calvovel.android.inappupdate.domain.di.provideInAppUpdateManagerImpl
import ru.calvovel.android.inappupdate.inappupdate.InAppUpdateManagerStubImpl
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletonsRewindButton
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.reader.readernew.contract.ProgressState
import ru.calvovel.android.reader.readernew.contract.RenderProgressState
import ru.calvovel.android.reader.readernew.contract.ToolbarState
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBar
import ru.calvovel.android.reader.ui.draftcomments.DraftSolnoVioButtonData
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonState
import ru.calvovel.android.sequence.ui.sequence.SaleSequenceButton
import ru.calvovel.android.sequence.ui.stateholders.SaleButtonUiState
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario
import ru.calvovel.android.slider.domain.SendEventForBookPostponedStatusUpdateUseCase
import ru.calvovel.android.ui.bookcard.book.repos.BookRepository
import ru.calvovel.android.ui.bookcard.book.services.BooksService
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.ui.fragments.booklists.base.di.bookListModule
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.DownloadTileBookScenario
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.PostponedViewHolderFactory
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter
import ru.calvovel.tea.StateHandlerScope

/**
 * Two-argument lambda holding Koin definitions and Compose preview content, chosen by [selector].
 */
class SliderScopeProvider(
  val selector: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns the built dependency for the Koin branches, Unit for the composable and navigation
     * branches, and WindowInsets for selector 12. Every branch casts both arguments to the types
     * it expects, even when it ignores one, so a caller that passes the wrong pair for its
     * selector gets a ClassCastException at that cast before any work is done.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Factory for LoadEpisodesUseCase, wired to the concrete
        // EpisodesListPaginationFoundationRepositoryImpl resolved from the scope rather than to an
        // interface, so that implementation class must itself be registered.
        if (selector == 0) {
            val scope = first as Scope
            second as ParametersHolder
            return LoadEpisodesUseCase(
                scope.get(
                    Reflection.getOrCreateKotlinClass(EpisodesListPaginationFoundationRepositoryImpl::class.java),
                    null,
                    null,
                ) as EpisodesListPaginationFoundationRepositoryImpl,
            )
        }
        // Returns the play-speed DAO taken from the scope's AppRoomDatabase rather than the
        // database itself, so consumers receive only that DAO.
        if (selector == 1) {
            val scope = first as Scope
            second as ParametersHolder
            return (
                scope.get(
                    Reflection.getOrCreateKotlinClass(AppRoomDatabase::class.java),
                    null,
                    null,
                ) as AppRoomDatabase
            ).playSpeedDao()
        }
        // Builds a fresh StateHandlerScope on every call, without reading anything from the Koin
        // scope or the parameters.
        if (selector == 2) {
            first as Scope
            second as ParametersHolder
            return StateHandlerScope()
        }
        // Preview body for ReaderBottomBar. With the changed flags, (intValue and 3) != 2 asks to
        // run; for example intValue 0 gives 0 != 2, true, and the body runs. intValue 2 gives
        // false, and the composer may then skip, in which case skipToGroupEnd reuses the previous
        // output.
        if (selector == 3) {
            val composer = first as Composer
            val intValue = second as Int

            // When this returns false, nothing below runs and no remembered slot is read, which
            // keeps the composer's slot table aligned with the previous composition.
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1638053236,
                        intValue,
                        -1,
                        "ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons\$ReaderBottomBarKt.lambda\$-1638053236.<anonymous> (ReaderBottomBar.kt:460)",
                    )
                }
                // Each rememberedValue call reads the next slot in order, so the twelve slots
                // below must be read in this exact sequence on every run. Reordering them, or
                // reading one conditionally, would hand a slot to the wrong cast and fail at
                // runtime.
                var progressSlot = composer.rememberedValue()
                // Composer.Empty marks a slot that was never filled, so the sample ProgressState
                // is created only on the first composition and kept afterwards.
                if (progressSlot == Composer.Empty) {
                    progressSlot = mutableStateOf(
                        ProgressState(
                            "Глава 7. Фарроу",
                            369,
                            2065,
                            0,
                            18,
                            false,
                            "Купить за 300 ₽",
                        ),
                    )
                    // Storing the new state in the slot means the same MutableState instance is
                    // returned next time, so any change the bar makes survives recomposition.
                    composer.updateRememberedValue(progressSlot)
                }
                val uiState = progressSlot as MutableState<ProgressState>
                var renderSlot = composer.rememberedValue()
                if (renderSlot == Composer.Empty) {
                    // A default RenderProgressState is enough here, so only the ProgressState and
                    // the like, unlike, lock and draft values get custom initial values.
                    renderSlot = mutableStateOf(RenderProgressState())
                    composer.updateRememberedValue(renderSlot)
                }
                val renderProgressState = renderSlot as MutableState<RenderProgressState>
                var toolbarSlot = composer.rememberedValue()
                if (toolbarSlot == Composer.Empty) {
                    // Starts the toolbar with null as its first field and all three flags false.
                    toolbarSlot = mutableStateOf(ToolbarState(null, false, false, false))
                    composer.updateRememberedValue(toolbarSlot)
                }
                val toolbarState = toolbarSlot as MutableState<ToolbarState>
                var likeSlot = composer.rememberedValue()
                if (likeSlot == Composer.Empty) {
                    // Initial flags for the bar are liked true, unliked false and locked false.
                    // These are only first-run values, because later compositions read back
                    // whatever is stored.
                    likeSlot = mutableStateOf(true)
                    composer.updateRememberedValue(likeSlot)
                }
                val isLike = likeSlot as MutableState<Boolean>
                var unLikeSlot = composer.rememberedValue()
                if (unLikeSlot == Composer.Empty) {
                    unLikeSlot = mutableStateOf(false)
                    composer.updateRememberedValue(unLikeSlot)
                }
                val isUnLike = unLikeSlot as MutableState<Boolean>
                var lockSlot = composer.rememberedValue()
                if (lockSlot == Composer.Empty) {
                    lockSlot = mutableStateOf(false)
                    composer.updateRememberedValue(lockSlot)
                }
                val isLock = lockSlot as MutableState<Boolean>
                var draftSlot = composer.rememberedValue()
                if (draftSlot == Composer.Empty) {
                    // The draft-comments button starts as Visible, with data built from 1L and 214
                    // and the second flag false.
                    draftSlot = mutableStateOf(
                        DraftCommentsButtonState.Visible(
                            DraftSolnoVioButtonData(1L, 214),
                            false,
                        ),
                    )
                    composer.updateRememberedValue(draftSlot)
                }
                val draftCommentsState = draftSlot as MutableState<DraftCommentsButtonState>
                var selectSlot = composer.rememberedValue()
                if (selectSlot == Composer.Empty) {
                    // The callbacks are no-op lambdas stored in slots, so the same function
                    // instance is passed on every recomposition instead of a new lambda each time.
                    selectSlot = { _: Any? -> }
                    composer.updateRememberedValue(selectSlot)
                }
                val onSelect = selectSlot as Function1<Any?, Unit>
                var firstClickSlot = composer.rememberedValue()
                if (firstClickSlot == Composer.Empty) {
                    firstClickSlot = {}
                    composer.updateRememberedValue(firstClickSlot)
                }
                val onFirstClick = firstClickSlot as Function0<Unit>
                var secondClickSlot = composer.rememberedValue()
                if (secondClickSlot == Composer.Empty) {
                    secondClickSlot = {}
                    composer.updateRememberedValue(secondClickSlot)
                }
                val onSecondClick = secondClickSlot as Function0<Unit>
                var chooseSlot = composer.rememberedValue()
                if (chooseSlot == Composer.Empty) {
                    // Unlike the other callbacks, onChoose is another SliderScopeProvider-style
                    // callable, FreezeSubscriptionModuleDefinition built with 6, and it must
                    // accept the single-argument Function1 cast below.
                    chooseSlot = FreezeSubscriptionModuleDefinition(6)
                    composer.updateRememberedValue(chooseSlot)
                }
                val onChoose = chooseSlot as Function1<Any?, Unit>
                var lastClickSlot = composer.rememberedValue()
                if (lastClickSlot == Composer.Empty) {
                    lastClickSlot = {}
                    composer.updateRememberedValue(lastClickSlot)
                }
                // Arguments go in declaration order. The last click handler is cast in place
                // rather than through a named local, and a bare Modifier is passed so the bar
                // applies no outer modification.
                callComposable(composer, 0) {
                ReaderBottomBar(
                    uiState,
                    renderProgressState,
                    toolbarState,
                    isLike,
                    isUnLike,
                    isLock,
                    draftCommentsState,
                    onSelect,
                    onFirstClick,
                    onSecondClick,
                    onChoose,
                    lastClickSlot as Function0<Unit>,
                    Modifier,
                )
                }
                // The end trace event is emitted only if tracing is active now, matching the start
                // call above, so start and end stay paired within one composition.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skip path: the composer keeps the output emitted for this group last time and
                // moves past it.
                composer.skipToGroupEnd()
            }
            return Unit
        }
        // Factory for BookCardDependencyProviderImpl, whose constructor takes fourteen
        // dependencies, each resolved by class from the same scope. Their positional order must
        // match the constructor.
        if (selector == 4) {
            val scope = first as Scope
            second as ParametersHolder
            return BookCardDependencyProviderImpl(
                scope.get(Reflection.getOrCreateKotlinClass(BooksService::class.java), null, null) as BooksService,
                scope.get(
                    Reflection.getOrCreateKotlinClass(LTBookListManager::class.java),
                    null,
                    null,
                ) as LTBookListManager,
                scope.get(Reflection.getOrCreateKotlinClass(BookRepository::class.java), null, null) as BookRepository,
                scope.get(Reflection.getOrCreateKotlinClass(AppNavigator::class.java), null, null) as AppNavigator,
                scope.get(
                    Reflection.getOrCreateKotlinClass(NavigatorProvider::class.java),
                    null,
                    null,
                ) as NavigatorProvider,
                scope.get(
                    Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider::class.java),
                    null,
                    null,
                ) as CoroutineDispatcherProvider,
                // The constructor's default scope: a CoroutineScope on the provider's io dispatcher.
                scope = CoroutineScope((scope.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider::class.java), null, null) as CoroutineDispatcherProvider).io()),
                scope.get(
                    Reflection.getOrCreateKotlinClass(PurchaseNotifyDelegatesWrapper::class.java),
                    null,
                    null,
                ) as PurchaseNotifyDelegatesWrapper,
                scope.get(
                    Reflection.getOrCreateKotlinClass(DownloadDependencyProvider::class.java),
                    null,
                    null,
                ) as DownloadDependencyProvider,
                scope.get(Reflection.getOrCreateKotlinClass(LTDialogManager::class.java), null, null) as LTDialogManager,
                scope.get(
                    Reflection.getOrCreateKotlinClass(ShowDialogUseCase::class.java),
                    null,
                    null,
                ) as ShowDialogUseCase,
                scope.get(
                    Reflection.getOrCreateKotlinClass(MarkAsReadUseCase::class.java),
                    null,
                    null,
                ) as MarkAsReadUseCase,
                scope.get(
                    Reflection.getOrCreateKotlinClass(FormattedPhoneScenario::class.java),
                    null,
                    null,
                ) as FormattedPhoneScenario,
                scope.get(
                    Reflection.getOrCreateKotlinClass(
                        SendEventForBookPostponedStatusUpdateUseCase::class.java,
                    ),
                    null,
                    null,
                ) as SendEventForBookPostponedStatusUpdateUseCase,
                scope.get(
                    Reflection.getOrCreateKotlinClass(PostponeBookScenario::class.java),
                    null,
                    null,
                ) as PostponeBookScenario,
            )
        }
        // Factory for LoadCollectionByUrlUseCase, wired to the EditorialCollectionRepository
        // resolved from the scope.
        if (selector == 5) {
            val scope = first as Scope
            second as ParametersHolder
            // Reads the module's top-level value so its file is initialized first.
            val homepageTabListScope = HOMEPAGE_TAB_LIST_SCOPE
            return LoadCollectionByUrlUseCase(
                scope.get(
                    Reflection.getOrCreateKotlinClass(EditorialCollectionRepository::class.java),
                    null,
                    null,
                ) as EditorialCollectionRepository,
            )
        }
        // Factory for DownloadTileBookScenario, which wraps the DownloadBookScenario resolved from
        // the scope.
        if (selector == 6) {
            val scope = first as Scope
            second as ParametersHolder
            // Reads the module's top-level value so its file is initialized first.
            val listModule = bookListModule
            return DownloadTileBookScenario(
                scope.get(
                    Reflection.getOrCreateKotlinClass(DownloadBookScenario::class.java),
                    null,
                    null,
                ) as DownloadBookScenario,
            )
        }
        // Chooses the in-app update manager. The real implementation comes from
        // provideInAppUpdateManagerImpl on this scope, and a stub is returned otherwise.
        if (selector == 7) {
            val scope = first as Scope
            second as ParametersHolder
            val provider = scope.get(
                Reflection.getOrCreateKotlinClass(AppConfigurationProvider::class.java),
                null,
                null,
            ) as AppConfigurationProvider
            val preferences = scope.get(
                Reflection.getOrCreateKotlinClass(LTPreferences::class.java),
                null,
                null,
            ) as LTPreferences
            // The real manager is used for Release builds, or for other builds when the stage
            // preference is set. For example, a non-Release build with the preference never
            // written reads the default false and gets InAppUpdateManagerStubImpl.
            return if (
                provider.buildType() == BuildType.Release ||
                preferences.getBoolean(
                    "ru.calvovel.android.PREF_IN_APP_UPDATE_FOR_STAGE_ENABLED",
                    false,
                )
            ) {
                scope.provideInAppUpdateManagerImpl()
            } else {
                InAppUpdateManagerStubImpl()
            }
        }
        // Navigation action: pushes a new BelverexMiniLandingFragment onto the given
        // BaseNavigation. The Context argument is cast but not otherwise used.
        if (selector == 8) {
            val navigation = first as BaseNavigation
            second as Context
            // newInstance is called on each invocation, so repeated calls push separate fragment
            // instances.
            navigation.pushFragment(BelverexMiniLandingFragment.newInstance())
            return Unit
        }
        // Preview body that stacks the three subscription price blocks vertically, each built from
        // its own stub.
        if (selector == 9) {
            val composer = first as Composer
            val intValue = second as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -569272550,
                        intValue,
                        -1,
                        "ru.calvovel.android.dravazo.presentation.compose.shortenned.ComposableSingletons\$ShortennedDravaZoItemPricesKt.lambda\$-569272550.<anonymous> (ShortennedDravaZoItemPrices.kt:412)",
                    )
                }
                callComposable(composer, 0) {
                // A top-aligned, start-aligned Column. The receiver is captured as columnScope
                // because LitresSpacer is an extension on that scope.
                Column(Modifier, Arrangement.Top, Alignment.Start) {
                val columnScope = this
                ShortLitresSubscriptionPriceBlock(
                    createRenewableFreePriceStub(),
                )
                // An 8 dp spacer between neighbouring blocks gives two spacers for three blocks,
                // with none after the last one.
                columnScope.LitresSpacer(Dp(8f))
                ShortLitresSubscriptionPriceBlock(
                    createRenewableFullPriceStub(),
                )
                columnScope.LitresSpacer(Dp(8f))
                ShortLitresSubscriptionPriceBlock(
                    createRenewableAnnuallyPriceStub(),
                )
                }
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        // Preview body for a single OptionChip with a fixed label, false as its third argument and
        // a remembered no-op click handler.
        if (selector == 10) {
            val composer = first as Composer
            val intValue = second as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1570830238,
                        intValue,
                        -1,
                        "ru.calvovel.android.design.compose.components.ComposableSingletons\$OptionChipKt.lambda\$-1570830238.<anonymous> (OptionChip.kt:92)",
                    )
                }
                // The click handler is the only remembered slot in this body, so the chip receives
                // the same lambda instance across recompositions.
                var chipClickSlot = composer.rememberedValue()
                if (chipClickSlot == Composer.Empty) {
                    chipClickSlot = {}
                    composer.updateRememberedValue(chipClickSlot)
                }
                callComposable(composer, 0) {
                OptionChip(
                    Modifier,
                    "Детектив",
                    false,
                    chipClickSlot as Function0<Unit>,
                )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        // Factory for EventHolderImpl, which takes no constructor dependencies from the scope.
        if (selector == 11) {
            first as Scope
            second as ParametersHolder
            // Reads the module's top-level value so its file is initialized first.
            val analyticModule = analyticModuleLazy
            return EventHolderImpl()
        }
        // Computes the insets that cover both the status bars and the navigation bars. Unlike the
        // other composable branches, this one has no skip check and always recomputes.
        if (selector == 12) {
            val composer = first as Composer
            val intValue = second as Int
            // startReplaceGroup and endReplaceGroup must stay balanced on every path. A branch
            // that returned before endReplaceGroup would leave the composer's group structure
            // open.
            composer.startReplaceGroup(967225763)
            if (isTraceInProgress()) {
                traceEventStart(
                    967225763,
                    intValue,
                    -1,
                    "ru.calvovel.android.playersettings.ui.PlayerSettingsLayout.<anonymous> (PlayerSettingsLayout.kt:89)",
                )
            }
            val companion = WindowInsets.Companion
            // union merges the two inset sets so that each side takes the larger of the two
            // values, which lets content clear both system bars at once.
            val insets = callComposableValue(composer) { companion.statusBars.union(
                companion.navigationBars,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            // The insets are returned as the result of invoke, which makes this the only
            // composable branch that yields a value rather than Unit.
            return insets
        }
        // Delegates to the forward rewind button content held by ComposableSingletonsRewindButton.
        // It passes the same composer and flags through and returns whatever that content returns.
        if (selector == 13) {
            return (ComposableSingletonsRewindButton.getForwardRewindButton() as (Composer, Int) -> Unit)(first as Composer, second as Int)
        }
        // Preview body for SaleSequenceButton using the BothArtTypes stub state and a remembered
        // no-op click handler.
        if (selector == 14) {
            val composer = first as Composer
            val intValue = second as Int
            if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        563106983,
                        intValue,
                        -1,
                        "ru.calvovel.android.sequence.ui.sequence.ComposableSingletons\$SequenceBooksScreenKt.lambda\$563106983.<anonymous> (SequenceBooksScreen.kt:190)",
                    )
                }
                // The stub is read from the companion on each run rather than remembered, so the
                // button sees whatever that value is at the time.
                val bothArtTypesStub = SaleButtonUiState.BothArtTypes.bothArtTypesStub
                var buttonClickSlot = composer.rememberedValue()
                if (buttonClickSlot == Composer.Empty) {
                    buttonClickSlot = {}
                    composer.updateRememberedValue(buttonClickSlot)
                }
                callComposable(composer, 0) {
                SaleSequenceButton(
                    bothArtTypesStub,
                    buttonClickSlot as Function0<Unit>,
                )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        // Fallback for every selector outside 0 to 14, including negative values: a
        // PostponedViewHolderFactory built from four dependencies resolved by class from the
        // scope.
        val scope = first as Scope
        second as ParametersHolder
        return PostponedViewHolderFactory(
            scope.get(Reflection.getOrCreateKotlinClass(ImageManager::class.java), null, null) as ImageManager,
            scope.get(
                Reflection.getOrCreateKotlinClass(MyBooksScreenRouter::class.java),
                null,
                null,
            ) as MyBooksScreenRouter,
            scope.get(Reflection.getOrCreateKotlinClass(SectionNavigator::class.java), null, null) as SectionNavigator,
            scope.get(
                Reflection.getOrCreateKotlinClass(ShouldShowOfflineModeScenario::class.java),
                null,
                null,
            ) as ShouldShowOfflineModeScenario,
        )
    }
}
