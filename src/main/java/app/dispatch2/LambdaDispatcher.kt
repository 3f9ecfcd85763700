/*
 * Packs many unrelated two-argument lambdas into one Function2, and the kind value given to the
 * constructor picks which body runs. Kinds 0 to 18 each select a branch, and any other value falls
 * to the last one. Every branch first casts its two untyped arguments to the types it expects, so
 * a dispatcher called with arguments that don't fit its kind fails with a ClassCastException. The
 * bodies fall into four groups: composable preview content taking a Composer and an Int mask, Koin
 * definitions taking a Scope and a ParametersHolder, one intrinsic height measurement, and one
 * save routine for a clickable link annotation. An instance holds no state besides kind, so it can
 * be invoked any number of times.
 */
package app.dispatch2

import app.di.callComposable
import app.di.typed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.save
import androidx.compose.ui.text.input.TextFieldValue

import kotlinx.collections.immutable.persistentListOf


import org.koin.core.qualifier.named

import ru.calvovel.android.analytic.manager.provider.GlobalEventListProvider
import ru.calvovel.android.dravazo.presentation.ShortennedOfferListFlowUiState
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListCallbacks
import ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListLayout
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.createOneTimeDiscountPriceWithBonusesStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableFreePriceStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableFullPriceStub
import ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.ArtCover
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.di.analytic.globalEventMapListLazy
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.playerx.di.buildDownloadManager
import ru.calvovel.android.playerx.ui.player.compose.menu.ComposableSingletonsPlayerPopUpMenuKt
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ReaderQuotesChapterHeader
import ru.calvovel.android.reader.readernew.contract.ProgressState
import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction
import ru.calvovel.android.reader.readernew.contract.RenderProgressState
import ru.calvovel.android.reader.readernew.contract.ToolbarState
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBar
import ru.calvovel.android.reader.ui.draftcomments.DraftSolnoVioButtonData
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonState
import ru.calvovel.android.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.usecase.GetReviewsWithoutPaginationUseCase
import ru.calvovel.android.sequence.domain.SequenceRepository
import ru.calvovel.android.sequence.domain.usecase.GetSubsequenceUseCase
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookBoughtArt
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourthBookPresentInfo
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListLayout
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleGenreListItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.PostponedBookSectionCardContainerDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.binder.PostponedViewHolderBinder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory.ViewHolderFactory
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.adapter.delegate.BookListDelegateAdapter
import ru.calvovel.search.presentation.viewholders.suggest.NoveltyDoorItem
import ru.calvovel.search.ui.compose.CenteredHintSearchField

// Runs one of several merged lambda bodies, chosen by [kind].
class LambdaDispatcher(val kind:Int):Function2<Any?, Any?, Any?>{
	/**
	 * The result is whatever the chosen branch yields: Unit for composable bodies, the built
	 * object for Koin definitions, an Int for the measurement, or a list for the save routine.
	 */
	override operator fun invoke(param1:Any?, param2:Any?): Any? {
		// kind is a val, so a given instance always takes the same branch, yet the when is still
		// evaluated again on every call.
		return when (kind) {
			
			// Each composable branch gets the active Composer and the Int mask from its caller,
			// and it must either run its body or tell the composer to skip it.
			0->{ val param1 = param1 as androidx.compose.runtime.Composer
val param2 = param2 as Int
// Kotlin binds the infix and tighter than !=, so the first argument is (param2 and 3) != 2. With
// param2 = 2 it is false, and the composer may skip. With param2 = 0 or 3 it is true. The second
// argument passes only bit 0.
if (param1.shouldExecute(param2 and 0b0011 != 0b0010, param2 and 0b0001)) {
    // traceEventStart and traceEventEnd are each guarded by isTraceInProgress, so neither runs
    // when no trace is recording. When a trace is recording, they must stay paired around the
    // content.
    if (isTraceInProgress()) {
        traceEventStart(
            1010025480,
            param2,
            -1,
            "ru.calvovel.search.presentation.viewholders.suggest.ComposableSingletons\$NoveltyDoorViewHolderKt.lambda$1010025480.<anonymous> (NoveltyDoorViewHolder.kt:38)",
        )
    }
    callComposable(param1, 0) { LitresTheme { NoveltyDoorItem() } }
    if (isTraceInProgress()) {
        traceEventEnd()
    }
} else {
    // When the composer declines to run the body, skipToGroupEnd moves past this group and keeps
    // what it already holds, rather than leaving it unvisited.
    param1.skipToGroupEnd()
}
// This value becomes the return of invoke, so every composable kind returns Unit.
Unit
}
			// param1 is the scope resolving the definition, and param2 holds the requester's
			// parameters, which this branch never reads.
			1->{ val param1 = param1 as org.koin.core.scope.Scope
val param2 = param2 as org.koin.core.parameter.ParametersHolder
// run makes the scope the receiver, so get() resolves from it. A type with no binding makes get
// throw while this object is being built.
param1.run{
    HasMoreArtListByUrlUseCase(
        artListPaginationHomepageRepository = get<BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>>(),
    )
}
}
			// param2 is the width to measure at. The branch returns the smallest height the
			// measurable can take at that width.
			2->{ val param1 = param1 as IntrinsicMeasurable
val param2 = param2 as Int
param1.minIntrinsicHeight(param2)
}
			// Composes the reader bottom bar with fixed sample state and no-op callbacks.
			3->{ val param1 = param1 as androidx.compose.runtime.Composer
val param2 = param2 as Int
if (param1.shouldExecute(param2 and 0b0011 != 0b0010, param2 and 0b0001)) {
    if (isTraceInProgress()) {
        traceEventStart(402843619, param2, -1, "ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons\$ReaderBottomBarKt.lambda$402843619.<anonymous> (ReaderBottomBar.kt:498)")
    }
    // cache(false) runs its block on the first composition, stores the result and returns the same
    // object afterwards, because false never marks it invalid. Each MutableState here is therefore
    // created once and survives recomposition.
    val progressState = param1.cache(false) {
        mutableStateOf(ProgressState(chapterTitle = "Глава 7. Фарроу", currentPageCount = 369, totalPageCount = 2065, readProgressPercent = 18))
    }
    val renderProgressState = param1.cache(false) {
        mutableStateOf(RenderProgressState())
    }
    val toolbarState = param1.cache(false) {
        mutableStateOf(ToolbarState(playButtonActive = false))
    }
    // Loading starts false, while the edge and sync flags start true.
    val isLoadingState = param1.cache(false) { mutableStateOf(false) }
    val isEdgeState = param1.cache(false) { mutableStateOf(true) }
    val isSyncState = param1.cache(false) { mutableStateOf(true) }
    // The state is declared with the wider DraftCommentsButtonState type, so it can later hold a
    // value other than Visible. It starts as Visible with 14 comments and onboarding off.
    val draftCommentsState = param1.cache(false) {
        mutableStateOf<DraftCommentsButtonState>(
            DraftCommentsButtonState.Visible(
                DraftSolnoVioButtonData(
                    id = 1L,
                    commentsCount = 14,
                ),
                shouldShowOnboarding = false,
            ),
        )
    }
    // The no-op callbacks are cached too, so the bar receives the same lambda instances on each
    // recomposition instead of new ones.
    callComposable(param1, 0) {
    ReaderBottomBar(
        progressState,
        renderProgressState,
        toolbarState,
        isLoadingState,
        isEdgeState,
        isSyncState,
        draftCommentsState,
        param1.cache(false) { { _: ReaderMenuAction -> } },
        param1.cache(false) { {} },
        param1.cache(false) { {} },
        param1.cache(false) { { _: Int -> } },
        param1.cache(false) { {} },
        Modifier,
    )
    }
    if (isTraceInProgress()) {
        traceEventEnd()
    }
} else {
    param1.skipToGroupEnd()
}
Unit
}
			// Like kind 1, this branch casts the parameters holder but never reads it. Only the
			// repository comes from the scope.
			4->{ val param1 = param1 as org.koin.core.scope.Scope
val param2 = param2 as org.koin.core.parameter.ParametersHolder
param1.run{
    GetReviewsWithoutPaginationUseCase(
        repository = get<ReviewRepository>(),
    )
}
}
			5->{ val param1 = param1 as org.koin.core.scope.Scope
val param2 = param2 as org.koin.core.parameter.ParametersHolder
param1.run{
    GetSubsequenceUseCase(
        sequenceRepository = get<SequenceRepository>(),
    )
}
}
			// param1 is the SaverScope that the nested styles saver needs, and param2 is the
			// annotation being saved.
			6->{ val param1 = param1 as SaverScope
val param2 = param2 as LinkAnnotation.Clickable
// The list holds the saved tag at index 0 and the styles at index 1. The styles go through
// TextLinkStylesSaver inside param1, while the tag is saved on its own.
arrayListOf(
    save(param2.tag),
    save(param2.styles, TextLinkStylesSaver, param1),
)
}
			// Composes the offer list with one single-purchase offer and three subscription offers
			// built from price stubs.
			7->{ val param1 = param1 as androidx.compose.runtime.Composer
val param2 = param2 as Int
if (param1.shouldExecute(param2 and 0b0011 != 0b0010, param2 and 0b0001)) {
    if (isTraceInProgress()) {
        traceEventStart(-1068672496, param2, -1, "ru.calvovel.android.dravazo.presentation.compose.shortenned.ComposableSingletons\$ShortennedFlowOfferListLayoutKt.lambda$-1068672496.<anonymous> (ShortennedFlowOfferListLayout.kt:377)")
    }
    // The first subscription copies the full-price stub and replaces only its promocode data, and
    // the other two use stubs unchanged. shouldHidePpdOffer = false keeps the purchase offer in
    // the data. The callbacks here are plain lambdas and are not cached.
    callComposable(param1, 0) {
    ShortennedFlowOfferListLayout(
        ShortennedOfferListFlowUiState.Data(
            ppdOfferItem = RegularOfferItem.PpdOfferItem(
                title = "Покупка",
                subtitle = "",
                priceModel = createOneTimeDiscountPriceWithBonusesStub(),
            ),
            subscriptionOfferItems = persistentListOf(
                RegularOfferItem.BuyEasyReadingShortennedOfferItem(
                    title = "Лёгкое чтение",
                    subtitle = "Идеально для вечернего отдыха: фэнтези, романы, детективы и другие лёгкие истории от независимых авторов. ",
                    priceModel = createRenewableFullPriceStub().copy(
                        subscriptionPlanPromocodeData = SubscriptionPlanPromocodeData.subscriptionPlanRelativePromocodeStub,
                    ),
                ),
                RegularOfferItem.BuyOptimalShortennedOfferItem(
                    title = "Оптимальный",
                    subtitle = "Для тех, кто хочет максимум: детективы, бизнес, саморазвитие и подкасты в одном тарифе.",
                    priceModel = createRenewableFreePriceStub(),
                ),
                RegularOfferItem.BuyBookShelfShortennedOfferItem(
                    title = "Книжная полка",
                    subtitle = "Доступ к каталогу подписки и всем её преимуществам",
                    priceModel = createRenewableFullPriceStub(),
                ),
            ),
            shouldHidePpdOffer = false,
            isOnlyOptimalSubscription = false,
        ),
        ShortennedFlowOfferListCallbacks({}, {}, { _, _ -> }),
    )
    }
    if (isTraceInProgress()) {
        traceEventEnd()
    }
} else {
    param1.skipToGroupEnd()
}
Unit
}
			// Nothing is composed between the trace calls, so the branch only opens and closes a
			// trace section or skips the group.
			8->{ val param1 = param1 as androidx.compose.runtime.Composer
val param2 = param2 as Int
if (param1.shouldExecute(param2 and 0b0011 != 0b0010, param2 and 0b0001)) {
    if (isTraceInProgress()) {
        traceEventStart(1335151673, param2, -1, "ru.calvovel.android.author.ui.author.ComposableSingletons\$AuthorPagerLayoutKt.lambda$1335151673.<anonymous> (AuthorPagerLayout.kt:209)")
    }
    if (isTraceInProgress()) {
        traceEventEnd()
    }
} else {
    param1.skipToGroupEnd()
}
Unit
}
			// The repository is resolved under the ArtListPaginationFoundationRepository type. The
			// parameters holder is again left unread.
			9->{ val param1 = param1 as org.koin.core.scope.Scope
val param2 = param2 as org.koin.core.parameter.ParametersHolder
param1.run{
    SubscribeBooksArtListUseCase(
        artListPaginationHomepageRepository = get<ArtListPaginationFoundationRepository>(),
    )
}
}
			10->{ val param1 = param1 as org.koin.core.scope.Scope
val param2 = param2 as org.koin.core.parameter.ParametersHolder
param1.run{
    // globalEventMapListLazy.value is read when Koin builds the provider, so the provider gets
    // that value at creation time. The configuration provider is resolved from the scope.
    GlobalEventListProvider(
        globalEventMapList = globalEventMapListLazy.value,
        appConfigurationProvider = get<AppConfigurationProvider>(),
    )
}
}
			// Forwards both arguments unchanged to playerMenuContentPreview, cast to the
			// (Composer, Int) -> Unit shape. This branch does no skip test or tracing of its own,
			// and a value of any other shape fails the cast.
			11->{ val param1 = param1 as androidx.compose.runtime.Composer
val param2 = param2 as Int
(ComposableSingletonsPlayerPopUpMenuKt.playerMenuContentPreview as (androidx.compose.runtime.Composer, Int) -> Unit)(param1, param2)}
			// Composes the quotes chapter header with one fixed title.
			12->{ val param1 = param1 as androidx.compose.runtime.Composer
val param2 = param2 as Int
if (param1.shouldExecute(param2 and 0b0011 != 0b0010, param2 and 0b0001)) {
    if (isTraceInProgress()) {
        traceEventStart(-1358344464, param2, -1, "ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons\$ReaderListsChapterHeaderKt.lambda$-1358344464.<anonymous> (ReaderListsChapterHeader.kt:54)")
    }
    callComposable(param1, 0) { ReaderQuotesChapterHeader("Глава 3. Возвращение домой") }
    if (isTraceInProgress()) {
        traceEventEnd()
    }
} else {
    param1.skipToGroupEnd()
}
Unit
}
			13->{ val param1 = param1 as androidx.compose.runtime.Composer
val param2 = param2 as Int
if (param1.shouldExecute(param2 and 0b0011 != 0b0010, param2 and 0b0001)) {
    if (isTraceInProgress()) {
        traceEventStart(-1253942098, param2, -1, "ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.ComposableSingletons\$SimpleGenreListBlockKt.lambda$-1253942098.<anonymous> (SimpleGenreListBlock.kt:223)")
    }
    // The ids come in the order 0, 1, 4, 2, 3, and two items share the same text. Ids stay
    // distinct even where labels repeat.
    val items = persistentListOf(
        SimpleGenreListItem(id = 0, "жанр"),
        SimpleGenreListItem(id = 1, "жанржанр"),
        SimpleGenreListItem(id = 4, "жанржанр"),
        SimpleGenreListItem(
            id = 2,
            "\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440\u0436\u0430\u043d\u0440",
        ),
        SimpleGenreListItem(id = 3, "жанржанржанр"),
    )

    // Both callbacks are cached, so the layout gets the same instances on each recomposition.
    callComposable(param1, 0) {
    SimpleGenreListLayout(
        "Жанры",
        items,
        param1.cache(false) { { _: Int, _: SimpleGenreListItem -> } },
        param1.cache(false) { {} },
    )
    }
    if (isTraceInProgress()) {
        traceEventEnd()
    }
} else {
    param1.skipToGroupEnd()
}
Unit
}
			// Composes the centered-hint search field with an empty value and a focus requester.
			14->{ val param1 = param1 as androidx.compose.runtime.Composer
val param2 = param2 as Int
if (param1.shouldExecute(param2 and 0b0011 != 0b0010, param2 and 0b0001)) {
    if (isTraceInProgress()) {
        traceEventStart(-606268005, param2, -1, "ru.calvovel.search.ui.compose.ComposableSingletons\$CenteredHintSearchFieldKt.lambda$-606268005.<anonymous> (CenteredHintSearchField.kt:185)")
    }
    // searchText is built anew on every run of this body and is not stored in the composition,
    // unlike the focus requester below.
    val searchText = TextFieldValue()
    // Reads the slot at the composer's current position. Composer.Empty means nothing is stored
    // yet, so a new FocusRequester is created and written back. Later runs get the stored
    // instance, and the cast throws if the slot holds another type.
    val focusRequester = param1.rememberedValue().let {
        if (it === Composer.Empty) FocusRequester().also { created -> param1.updateRememberedValue(created) } else it
    } as FocusRequester
    callComposable(param1, 0) {
    CenteredHintSearchField(
        searchText,
        param1.cache(false) { { _: TextFieldValue -> } },
        param1.cache(false) { { _: Boolean -> } },
        param1.cache(false) { {} },
        Modifier,
        focusRequester,
    )
    }
    if (isTraceInProgress()) {
        traceEventEnd()
    }
} else {
    param1.skipToGroupEnd()
}
Unit
}
			// The generic argument of the cast is erased at runtime, so only the raw
			// BookFlowFoundationRepository interface is checked. The cast throws
			// ClassCastException if the bound object doesn't implement it.
			15->{ val param1 = param1 as org.koin.core.scope.Scope
val param2 = param2 as org.koin.core.parameter.ParametersHolder
param1.run{
    LoadMoreArtListByUrlUseCase(
        artListPaginationHomepageRepository = get<ArtListPaginationFoundationRepository>() as BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>,
    )
}
}
			16->{ val param1 = param1 as org.koin.core.scope.Scope
val param2 = param2 as org.koin.core.parameter.ParametersHolder
param1.run{
    // The factory is looked up under the named qualifier, so an unqualified ViewHolderFactory
    // binding won't satisfy it. The binder is constructed directly rather than resolved.
    PostponedBookSectionCardContainerDelegateAdapter(
        viewHolderFactory = get<ViewHolderFactory>(named("postponed_view_holder_factory")),
        viewHolderBinder = PostponedViewHolderBinder(),
    )
}
}
			// All three dependencies come from the same scope. If any of them is missing, the
			// adapter is not built.
			17->{ val param1 = param1 as org.koin.core.scope.Scope
val param2 = param2 as org.koin.core.parameter.ParametersHolder
param1.run{
    BookListDelegateAdapter(
        navigatorProvider = get<NavigatorProvider>(),
        imageManager = get<ImageManager>(),
        coroutineDispatcherProvider = get<CoroutineDispatcherProvider>(),
    )
}
}
			// This is the only definition that hands both the scope and the requester's parameters
			// onward, so the parameters reach buildDownloadManager.
			18->{ val param1 = param1 as org.koin.core.scope.Scope
val param2 = param2 as org.koin.core.parameter.ParametersHolder
buildDownloadManager(param1, param2)
}
			else->{ val param1 = param1 as androidx.compose.runtime.Composer
// Any kind outside 0 to 18 lands here and is treated as a composable body, so its arguments must
// be a Composer and an Int.
val param2 = param2 as Int
// Uses the same skip test as the other composable branches, written as an early return. Returning
// before traceEventStart keeps the trace calls balanced.
if (!param1.shouldExecute(param2 and 0b0011 != 0b0010, param2 and 0b0001)) {
    param1.skipToGroupEnd()
    return Unit
}

// Tracing is guarded as in the other branches and is closed after the content below.
if (isTraceInProgress()) {
    traceEventStart(
        114061280,
        param2,
        -1,
        "ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.ComposableSingletons\$FourthBookPresentInfoKt.lambda$114061280.<anonymous> (FourthBookPresentInfo.kt:175)",
    )
}

// The three entries differ only in id (1, 2, 3), while their titles and cover urls repeat.
callComposable(param1, 0) { FourthBookPresentInfo(listOf(FourthBookBoughtArt(
    id = 1,
    title = "ываыва",
    coverUrl = ArtCover(
        coverUrlWebp = "sdf",
        coverUrlJpg = "adsf",
    ),
), FourthBookBoughtArt(
    id = 2,
    title = "ываыва",
    coverUrl = ArtCover(
        coverUrlWebp = "sdf",
        coverUrlJpg = "adsf",
    ),
), FourthBookBoughtArt(
    id = 3,
    title = "ываыва",
    coverUrl = ArtCover(
        coverUrlWebp = "sdf",
        coverUrlJpg = "adsf",
    ),
),)) }

if (isTraceInProgress()) {
    traceEventEnd()
}
// Reached only when the body ran; the skipped path already returned Unit above.
Unit
}
		}
	}
}
