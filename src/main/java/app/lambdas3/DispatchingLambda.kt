/*
 * Bundles fourteen unrelated two-argument function bodies behind one (Any?, Any?) -> Any? type and
 * picks one body per instance by its fixed caseIndex. The bodies are of four kinds. Koin
 * definition factories take a Scope and a ParametersHolder and build an object from resolved
 * dependencies. Saver save functions turn a SaverScope and a value into a list. Compose content
 * lambdas take a Composer and a changed-flags Int. Two plain helpers return the first argument or
 * compare two lists. Each body casts its untyped arguments itself, so a wrong argument kind fails
 * at run time with a ClassCastException. Instances hold no state besides caseIndex and can be
 * invoked any number of times.
 */
@file:Suppress("UNCHECKED_CAST")

package app.lambdas3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.SearchBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.save
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import app.di.callComposable
import ru.calvovel.android.account.domain.usecase.ClearSelveNixUseCase
import ru.calvovel.android.audioserialbookmark.domain.usecase.ClearAllSerialAutoBookmarksUseCase
import ru.calvovel.android.authorslist.domain.usecase.GetSequenceInfoScenario
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.usecase.ClearAllWebtoonAutoBookmarksUseCase
import ru.calvovel.android.bookposition.domain.repository.BookPositionRepository
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.ralvifen.domain.DiscardBooklistCacheScenario
import ru.calvovel.android.ralvifen.domain.usecases.ClearBookIdToCacheIdUseCase
import ru.calvovel.android.account.di.AccountToClearDataDependencyProvider
import ru.calvovel.android.cleardata.domain.ClearDatabaseLogoutScenario
import ru.calvovel.android.cleardata.domain.usecase.ClearAuthorSubscriptionsUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearBookIdToOperatorSubscriptionUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearMyBooksSectionBookCountTask
import ru.calvovel.android.cleardata.domain.usecase.ClearNewsUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearOperatorSubscriptionsCacheUseCase
import ru.calvovel.android.cleardata.domain.usecase.ClearSequenceSubscriptionsUseCase
import ru.calvovel.android.cleardata.domain.usecase.DropMyBooksOnLogout
import ru.calvovel.android.commons.image.CoversUtils
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.extensions.deepEquals
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.follows.usecase.MarkSeriesUpdateAsViewedUseCase
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.pdfposition.domain.PdfBookPositionRepository
import ru.calvovel.android.playerspeed.usecase.ClearPlayerSpeedUseCase
import ru.calvovel.android.pricemapper.formatters.OperatorSubscriptionNameFormatter
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.AppearanceSection
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.previewMisc
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.previewTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.previewTypography
import ru.calvovel.android.readreport.usecase.ClearReadReportUseCase
import ru.calvovel.android.sequence.domain.GetSequencePriceUseCase
import ru.calvovel.android.sequence.domain.usecase.GetSubsequenceUseCase
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.stories.domain.ClearStoriesUseCase
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.IntroductoryPeriodUiModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingOnlyOptimalTopBlock
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingTopItemUiState
import ru.calvovel.android.tiles.viewholder.mapper.SequenceInfoMapperImpl
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceViewModel
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceViewModelParam
import ru.calvovel.android.user.mybooks.data.mapper.BookListIdMapper
import ru.calvovel.android.user.mybooks.data.repository.MyBooksWriteOnlyRepositoryImpl
import ru.calvovel.android.userlocalbook.domain.DeleteAllUserLocalBookUseCase
import ru.calvovel.android.webtoon.domain.usecase.ClearDownloadedWebtoonUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Several two-argument lambdas in one class; caseIndex selects which body runs.
class DispatchingLambda(@JvmField val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * Routes the call to the body chosen by caseIndex and returns its result unchanged, so a
     * caller must know which case an instance holds in order to cast the result back.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Only 0 through 12 have their own branch. Any other value, including negatives and 13 or
        // above, falls into the else branch and builds a SequenceInfoMapperImpl, so an
        // out-of-range index never throws here.
        return when (caseIndex) {
            0 -> createOperatorSubscriptionNameFormatter(first, second)
            1 -> saveSearchBarState(first, second)
            2 -> createSequenceViewModel(first, second)
            3 -> saveLocaleList(first, second)
            4 -> returnFirst(first, second)
            5 -> createClearDatabaseLogoutScenario(first, second)
            6 -> nextLabelPreview(first, second)
            7 -> toastPreview(first, second)
            8 -> sendCommentIcon(first, second)
            9 -> listsDeepEqual(first, second)
            10 -> appearanceSectionPreview(first, second)
            11 -> onlyOptimalTopBlockPreview(first, second)
            12 -> createMyBooksWriteOnlyRepository(first, second)
            else -> createSequenceInfoMapper(first, second)
        }
    }

    /**
     * Koin factory that ignores both its scope and its parameters and returns a new formatter on
     * every call.
     */
    private fun createOperatorSubscriptionNameFormatter(receiver: Any?, parameters: Any?): OperatorSubscriptionNameFormatter {
        return OperatorSubscriptionNameFormatter()
    }

    /**
     * Saver save step that ignores its SaverScope and keeps only the bar's progress. The result is
     * always a one-element list, so a matching restore step must read index 0. A value that is not
     * a SearchBarState fails the cast before anything is saved.
     */
    private fun saveSearchBarState(saverScope: Any?, value: Any?): List<Any?> {
        value as SearchBarState
        return listOf(
            value.progress
        )
    }

    /**
     * Koin factory for SequenceViewModel that mixes one caller-supplied parameter with eleven
     * dependencies resolved from the scope.
     */
    private fun createSequenceViewModel(receiver: Any?, parameters: Any?): SequenceViewModel {
        val scope = receiver as Scope
        val holder = parameters as ParametersHolder
        // The caller must pass a SequenceViewModelParam as the first definition parameter. It is
        // read by position and type, not resolved from the scope, so a missing or wrongly typed
        // first parameter makes creation fail.
        val param = holder.elementAt<SequenceViewModelParam>(0, SequenceViewModelParam::class)
        val getSequenceInfoScenario: GetSequenceInfoScenario = scope.get()
        val loadArtListByUrlDataScenario: LoadArtListByUrlDataScenario = scope.get()
        val loadMoreArtListByUrlUseCase: LoadMoreArtListByUrlUseCase = scope.get()
        val subscribeBooksArtListUseCase: SubscribeBooksArtListUseCase = scope.get()
        val hasMoreArtListByUrlUseCase: HasMoreArtListByUrlUseCase = scope.get()
        val purchaseNotifyDelegatesWrapper: PurchaseNotifyDelegatesWrapper = scope.get()
        val getSubsequenceUseCase: GetSubsequenceUseCase = scope.get()
        val bookCoverUrlGenerator: BookCoverUrlGenerator = scope.get()
        val getSequencePriceUseCase: GetSequencePriceUseCase = scope.get()
        val markSeriesUpdateAsViewedUseCase: MarkSeriesUpdateAsViewedUseCase = scope.get()
        val dispatcherProvider: CoroutineDispatcherProvider = scope.get()
        // Arguments are positional. purchaseNotifyDelegatesWrapper is resolved before
        // getSubsequenceUseCase but passed after it, so reordering this list to match the
        // resolution order would hand the constructor the wrong objects.
        return SequenceViewModel(
            param, getSequenceInfoScenario,
            loadArtListByUrlDataScenario, loadMoreArtListByUrlUseCase, subscribeBooksArtListUseCase,
            hasMoreArtListByUrlUseCase, getSubsequenceUseCase, purchaseNotifyDelegatesWrapper,
            bookCoverUrlGenerator, getSequencePriceUseCase, markSeriesUpdateAsViewedUseCase,
            dispatcherProvider
        )
    }

    /**
     * Saver save step for a LocaleList that saves each Locale with Locale.Saver in the same scope
     * and keeps list order. For example, a list of two locales yields a two-element list whose
     * entries are the two saved locales. An empty LocaleList yields an empty list.
     */
    private fun saveLocaleList(saverScope: Any?, value: Any?): List<Any?> {
        val scope = saverScope as SaverScope
        val tmp0_with = value as LocaleList
        val localeList = tmp0_with.localeList
        // Sized up front to the locale count, so the list never has to grow while the loop fills
        // it.
        val destination = ArrayList<Any?>(localeList.size)
        for (item in localeList) {
            destination.add(save(item, Locale.Saver, scope))
        }
        return destination
    }

    /**
     * Returns its first argument untouched and ignores the second, so it acts as an identity on
     * the first value.
     */
    private fun returnFirst(first: Any?, second: Any?): Any? {
        return first
    }

    /**
     * Koin factory that resolves twenty-five dependencies from the scope and ignores its
     * parameters.
     */
    private fun createClearDatabaseLogoutScenario(receiver: Any?, parameters: Any?): ClearDatabaseLogoutScenario {
        val scope = receiver as Scope
        val clearNewsUseCase: ClearNewsUseCase = scope.get()
        val dropMyBooksOnLogout: DropMyBooksOnLogout = scope.get()
        val clearOperatorSubscriptionsCacheUseCase: ClearOperatorSubscriptionsCacheUseCase = scope.get()
        val clearAuthorSubscriptionsUseCase: ClearAuthorSubscriptionsUseCase = scope.get()
        val clearSequenceSubscriptionsUseCase: ClearSequenceSubscriptionsUseCase = scope.get()
        val clearMyBooksSectionBookCountTask: ClearMyBooksSectionBookCountTask = scope.get()
        val clearStoriesUseCase: ClearStoriesUseCase = scope.get()
        val clearSelveNixUseCase: ClearSelveNixUseCase = scope.get()
        val dispatcherProvider: CoroutineDispatcherProvider = scope.get()
        val clearReadReportUseCase: ClearReadReportUseCase = scope.get()
        val clearDownloadedWebtoonUseCase: ClearDownloadedWebtoonUseCase = scope.get()
        val clearBookIdToOperatorSubscriptionUseCase: ClearBookIdToOperatorSubscriptionUseCase = scope.get()
        val clearPlayerSpeedUseCase: ClearPlayerSpeedUseCase = scope.get()
        val pdfBookPositionRepository: PdfBookPositionRepository = scope.get()
        val pdfBookmarkRepository: PdfBookmarkRepository = scope.get()
        val bookPositionRepository: BookPositionRepository = scope.get()
        val bookmarkRepository: BookmarkRepository = scope.get()
        val bookQuoteRepository: BookQuoteRepository = scope.get()
        val clearAllWebtoonAutoBookmarksUseCase: ClearAllWebtoonAutoBookmarksUseCase = scope.get()
        val clearAllSerialAutoBookmarksUseCase: ClearAllSerialAutoBookmarksUseCase = scope.get()
        val coversUtils: CoversUtils = scope.get()
        val clearBookIdToCacheIdUseCase: ClearBookIdToCacheIdUseCase = scope.get()
        val discardBooklistCacheScenario: DiscardBooklistCacheScenario = scope.get()
        val deleteAllUserLocalBookUseCase: DeleteAllUserLocalBookUseCase = scope.get()
        val accountToClearDataDependencyProvider: AccountToClearDataDependencyProvider = scope.get()
        // The constructor takes these positionally in an order unlike the resolution order above.
        // The author and sequence subscription use cases, resolved fourth and fifth, go in
        // twenty-third and twenty-fourth, so any edit must follow the constructor's parameter
        // order.
        return ClearDatabaseLogoutScenario(
            clearNewsUseCase, dropMyBooksOnLogout,
            clearOperatorSubscriptionsCacheUseCase, clearMyBooksSectionBookCountTask,
            clearStoriesUseCase, clearSelveNixUseCase,
            dispatcherProvider, clearReadReportUseCase,
            clearDownloadedWebtoonUseCase, clearBookIdToOperatorSubscriptionUseCase,
            clearPlayerSpeedUseCase, pdfBookPositionRepository,
            pdfBookmarkRepository, bookPositionRepository,
            bookmarkRepository, bookQuoteRepository,
            clearAllWebtoonAutoBookmarksUseCase, clearAllSerialAutoBookmarksUseCase,
            coversUtils, clearBookIdToCacheIdUseCase,
            discardBooklistCacheScenario, deleteAllUserLocalBookUseCase,
            clearAuthorSubscriptionsUseCase, clearSequenceSubscriptionsUseCase,
            accountToClearDataDependencyProvider
        )
    }

    /**
     * Compose content lambda showing a fixed "Next" label. It follows the same pattern as the
     * other previews: run the body when the flags call for it, wrap it in trace events only while
     * tracing is on, and otherwise skip the group.
     */
    private fun nextLabelPreview(composerArg: Any?, changedArg: Any?): Unit {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The low two bits of changed report whether anything changed. When they equal 2 and the
        // composer allows, the body is skipped and the earlier output of this group is reused.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The start and end trace calls are each guarded by the same check, so a trace section
            // is opened and closed as a pair only while tracing is active.
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -426398407, changed, -1, "androidx.compose.ui.tooling.ComposableSingletons\$PreviewActivity_androidKt.lambda\$-426398407.<anonymous> (PreviewActivity.android.kt:118)"
                )
            }
            callComposable(composer, 6) { Text("Next") }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            // Skipping must still close the current group, or the composer's group structure would
            // no longer match the next composition.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Compose preview of the toast effect behind a button that raises the toast counter.
     */
    private fun toastPreview(composerArg: Any?, changedArg: Any?): Unit {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -162741533, changed, -1, "ru.calvovel.android.design.compose.ComposableSingletons\$ToastKt.lambda\$-162741533.<anonymous> (Toast.kt:47)"
                )
            }
            // The counter is saved, so it survives recreation; each button click bumps it, and
            // every new value shows the toast again.
            callComposable(composer, 0) {
                // rememberSaveable keeps the same state object across recompositions, and
                // mutableIntStateOf holds the count as a plain Int. The first click turns 0 into 1
                // and so triggers the first toast.
                val toastCounter = rememberSaveable { mutableIntStateOf(0) }
                // Box filling the screen with centered content
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Button(onClick = { toastCounter.intValue++ }) {
                        Text("Показать тост")
                    }
                }
                // The effect is a sibling of the Box, driven by toastCounter.intValue.
                ShowToastEffect(
                    showToast = toastCounter.intValue,
                    duration = 1,
                    textOfNull = { "textToast" }
                )
            }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Compose content lambda that draws the send-comment icon. Its painter and content description
     * both come from resources looked up during composition.
     */
    private fun sendCommentIcon(composerArg: Any?, changedArg: Any?): Unit {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -1909784308, changed, -1, "ru.calvovel.android.reviews.ui.compose.reply.ComposableSingletons\$WriteReplyForCommentLayoutKt.lambda\$-1909784308.<anonymous> (WriteReplyForCommentLayout.kt:128)"
                )
            }
            callComposable(composer, 0) {
                Icon(
                    painter = painterResource(ru.calvovel.android.commons.R.drawable.ic_send_message_review),
                    contentDescription = stringResource(ru.calvovel.android.strings.R.string.book_card_send_comment)
                )
            }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Compares two lists with deepEquals and hands element comparison to case 11 of
     * app.di.DispatchingFunction2. Both arguments must be non-null lists, or the cast throws
     * before any comparison.
     */
    private fun listsDeepEqual(first: Any?, second: Any?): Boolean {
        return (first as List<Any?>).deepEquals(
            second as List<Any?>,
            app.di.DispatchingFunction2(11) as (Any?, Any?) -> Boolean
        )
    }

    /**
     * Compose preview of AppearanceSection built from the preview theme, typography and misc
     * values.
     */
    private fun appearanceSectionPreview(composerArg: Any?, changedArg: Any?): Unit {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    43788772, changed, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons\$AppearanceSectionKt.lambda\$43788772.<anonymous> (AppearanceSection.kt:140)"
                )
            }
            callComposable(composer, 0) {
                val previewTheme = previewTheme(false)
                val previewTypography = previewTypography()
                val previewMisc = previewMisc()
                // remember keeps one callback instance across recompositions, so AppearanceSection
                // receives the same lambda each time instead of a new one on every pass.
                val onMiscChange = remember { androidx.compose.foundation.gestures.MergedNumberFunction1(12) }
                AppearanceSection(
                    previewTheme, previewTypography, previewMisc, onMiscChange as (SettingsAction) -> Unit, false
                )
            }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Compose preview of the only-optimal top block, fed with stub plan data.
     */
    private fun onlyOptimalTopBlockPreview(composerArg: Any?, changedArg: Any?): Unit {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -902610260, changed, -1, "ru.calvovel.android.subscription.ui.compose.blocks.ComposableSingletons\$LitresSubscriptionLandingOnlyOptimalTopBlockKt.lambda\$-902610260.<anonymous> (LitresSubscriptionLandingOnlyOptimalTopBlock.kt:82)"
                )
            }
            // The stub models are built outside callComposable and are not remembered, so they are
            // rebuilt each time the body runs rather than kept between compositions.
            val companion = SubscriptionPlanUiModel.Companion
            val planStub = companion.subscriptionPlanUiModelStub
            // Derives a second plan from the same stub, changing only the subscription type, the
            // period (set to ANNUAL) and both prices (set to 599.0f). All other fields keep their
            // stub values.
            val annualMaxPlan = companion.subscriptionPlanUiModelStub.copy(
                subscriptionType = SubscriptionPlanUiType.Companion.subscriptionMaxStub,
                subscriptionPeriodType = SubscriptionPlanPeriodUiType.ANNUAL, periodPrice = 599.0f, prolongPrice = 599.0f
            )
            val introductoryPeriodStub = IntroductoryPeriodUiModel.Companion.introductoryPeriodUiModelStub
            // The two nulls in the UI state are passed as given, so the block is shown without
            // those optional values.
            callComposable(composer, 0) {
                LitresSubscriptionLandingOnlyOptimalTopBlock(
                    LitresSubscriptionLandingTopItemUiState.OnlyOptimalSubscription(
                        planStub, annualMaxPlan, null, null,
                        introductoryPeriodStub
                    )
                )
            }
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Koin factory for the write-only My Books repository. It resolves two dependencies by type
     * and one by name.
     */
    private fun createMyBooksWriteOnlyRepository(receiver: Any?, parameters: Any?): MyBooksWriteOnlyRepositoryImpl {
        val scope = receiver as Scope
        val bookShelvesManager: BookShelvesManager = scope.get()
        val bookListIdMapper: BookListIdMapper = scope.get()
        // Several LocalBookFoundationDataSource definitions can exist, and this named qualifier
        // selects one registration. A plain get() would look up the unqualified definition
        // instead.
        val qualifier = named("LocalBookFoundationDataSource_MyBooks")
        val localDataSource: LocalBookFoundationDataSource = scope.get(qualifier)
        return MyBooksWriteOnlyRepositoryImpl(
            bookShelvesManager, bookListIdMapper,
            localDataSource
        )
    }

    /**
     * Koin factory that ignores both arguments and returns a new mapper on every call. It is also
     * the body that any caseIndex outside 0 to 12 reaches.
     */
    private fun createSequenceInfoMapper(receiver: Any?, parameters: Any?): SequenceInfoMapperImpl {
        return SequenceInfoMapperImpl()
    }
}
