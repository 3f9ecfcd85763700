/*
 * Bundles many unrelated small callbacks behind one two-argument function, picking which to run by
 * a fixed integer. Each LibraryObserverDefinition keeps only its index, and invoke casts its two
 * untyped arguments to what that index expects. Most indices take a Koin Scope, and sometimes a
 * ParametersHolder, and build a dependency. Indices 1 and 12 take a Composer and change flags and
 * run a stored composable lambda, 6 is a coroutine-context fold step, 7 saves link styles, 8
 * pushes a screen and 13 compares two selections. Arguments of the wrong type fail with a
 * ClassCastException at the cast.
 */
package app.lambdas3

import android.content.ContentResolver

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.save
import androidx.lifecycle.SavedStateHandle

import com.google.gson.GsonBuilder

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.ThreadContextElement

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.Retrofit

import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.dravazo.domain.DravaZoBookInfoImplCreator
import ru.calvovel.android.dravazo.domain.scenario.GetDravaZoFullInfoScenario
import ru.calvovel.android.dravazo.domain.usecase.GetSecondaryDravaZoListWithPreferredScenario
import ru.calvovel.android.dravazo.domain.usecase.IsNeedToIgnoreSecondaryDravaZoListUseCase
import ru.calvovel.android.dravazo.domain.usecase.SendInvalidDravaZoInfoUseCase
import ru.calvovel.android.dravazo.presentation.BookCardMainActionUiStateCreator
import ru.calvovel.android.audioserial.usecase.IsAudioSerialEnabledUseCase
import ru.calvovel.android.bookinfo.BookConverter
import ru.calvovel.android.bookinfo.data.BookInfoDomainInMemoryDataSource
import ru.calvovel.android.bookinfo.data.BookInfoRepositoryImpl
import ru.calvovel.android.bookinfo.data.MiniBookLocalDataSource
import ru.calvovel.android.bookinfo.data.synced.book.SyncedBookLocalDataSource
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.bookmark.domain.pdf.usecase.FlowActualBookmarkForArtUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.SyncBookmarksUseCase
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.collections.CollectionNavigator
import ru.calvovel.android.collections.domain.GetSelectionsUseCase
import ru.calvovel.android.collections.domain.IsSelectionsNewUiEnabledUseCase
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.core.models.reader.PdfBookData
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.observers.library.LibraryObserver
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.domain.repository.ResourceRepository
import ru.calvovel.android.customdebug.domain.usecase.GetColorListDesignSystemUseCase
import ru.calvovel.android.customdebug.ui.network.NetworkSettingsFragment
import ru.calvovel.android.data.settings.UserSettingsRepositoryImpl
import ru.calvovel.android.dialog.velbetec.domain.IsVelbeTecDialogEnabledUseCase
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.feature.pdfreader.core.PdfReaderStateHandler
import ru.calvovel.android.feature.pdfreader.di.provider.PdfReaderDependencyProvider
import ru.calvovel.android.feature.pdfreader.doman.usecases.DecryptCustomEncryptionUseCase
import ru.calvovel.android.feature.pdfreader.ui.PdfRenderViewModel
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetSingleBookByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.GetUrlForSimilarBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.GenreApi
import ru.calvovel.android.network.foundation.api.UserSettingsApi
import ru.calvovel.android.performance.interaction.tracker.ReadersLoadPerformanceTrack
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.playerx.di.createMetadataRetrieveDownloadRepository
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import ru.calvovel.android.reader.gesture.selection.model.SelectionRenderInfo
import ru.calvovel.android.reader.readernew.contract.SelectionState
import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayer
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.upsale.compose.nextbook.NextBookInSeriesUpsellViewModel
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.di.HomepageDependencyProvider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.selections.SelectionViewModel
import ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.NextBookInSeriesBlockViewModel
import ru.calvovel.android.shared.library.LibraryManager
import ru.calvovel.android.shared.upsell.domain.UpsellLauncher
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionViewModel
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

// Empty content slot used by Scaffold.
private val emptyScaffoldContent: @Composable () -> Unit = {}

// Preview of the selection layer with fixed picker positions.
private val selectionLayerPreviewContent: @Composable () -> Unit = {
	Box(Modifier.fillMaxSize()) {
		// Fixed start and end rectangles, a null and a false state, and empty callbacks give a
		// static layer that does nothing when touched.
		SelectionLayer(
			// SelectionLayer.kt's private previewController(): a controller whose seven callbacks are no-ops.
			NewSelectionController({ null }, { 0f }, { 0f }, { 0 }, { 0 }, { 0f }, { null }),
			remember {
				// remember keeps this one state object across recompositions, so the pickers stay
				// at the given rectangles instead of being rebuilt each frame.
				mutableStateOf(
					SelectionState(
						SelectionRect(60f, 200f, 4f, 40f),
						SelectionRect(280f, 320f, 4f, 40f),
						pickerColor = "yellow",
						// (isDragging = false: this version's SelectionState has no dragging flag.)
					),
				)
			},
			remember { mutableStateOf(null) },
			remember { mutableStateOf(false) },
			{},
			{},
			{},
			{},
			{},
			{},
			{ _, _, _ -> },
			{},
		)
	}
}

// Composable lambdas are compiled to functions taking the composer and the change flags.
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(content: @Composable () -> Unit, composer: Composer, changed: Int) {
	(content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * The index is set once at construction and never changes, so each instance always runs the same
 * branch of invoke.
 */
class LibraryObserverDefinition(@JvmField val index: Int) : Function2<Any?, Any?, Any?> {

	// region Signature

	override fun invoke(receiver: Any?, obj: Any?): Any? {
		// Dispatch is by index alone. Any index not listed, negative ones included, falls to the
		// final branch that creates GenreApi.
		return when(index) {
			0 -> {
				// Both arguments are ignored, and a new use case is built on every call.
				GetUrlForSimilarBooksUseCase()
			}

			1 -> {
				// The receiver is the Composer and obj is the change-flags Int, passed on
				// unchanged to the empty Scaffold slot.
				invokeComposable(emptyScaffoldContent, receiver as Composer, obj as Int)
				Unit
			}

			2 -> {
				// A no-op that ignores both arguments and returns Unit.
				Unit
			}

			//region PdfRenderModule ------------------------------------------------------------------------------------

			3 -> {
				val scope = receiver as Scope
				val holder = obj as ParametersHolder
				// Koin parameters are read by position, so the caller must supply the PdfBookData
				// first and the ContentResolver second.
				val (data: PdfBookData, resolver: ContentResolver) = holder
				val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
				val logger = scope.get<Logger>()
				val snackbarProvider = scope.get<SnackbarDependencyProvider>()
				val stateHandler = scope.get<PdfReaderStateHandler>()
				val flowActualBookmark = scope.get<FlowActualBookmarkForArtUseCase>()
				val downloadManager = scope.get<LTBookDownloadManager>()
				val dependencyProvider = scope.get<PdfReaderDependencyProvider>()
				val decryptCustomEncryption = scope.get<DecryptCustomEncryptionUseCase>()
				val resourceProvider = scope.get<ResourceProvider>()
				val savedStateHandle = scope.get<SavedStateHandle>()
				val syncBookmarks = scope.get<SyncBookmarksUseCase>()
				val loadPerformanceTrack = scope.get<ReadersLoadPerformanceTrack>()
				val showDialog = scope.get<ShowDialogUseCase>()
				val isCorruptedDialogEnabled = scope.get<IsVelbeTecDialogEnabledUseCase>()
				val upsellLauncher = scope.get<UpsellLauncher>()
				// The arguments are passed positionally, so their order must match the
				// constructor, not the order in which they were fetched above.
				PdfRenderViewModel(
					data,
					savedStateHandle,
					logger,
					dispatcherProvider,
					resolver,
					stateHandler,
					snackbarProvider,
					downloadManager,
					flowActualBookmark,
					dependencyProvider,
					decryptCustomEncryption,
					syncBookmarks,
					resourceProvider,
					loadPerformanceTrack,
					showDialog,
					isCorruptedDialogEnabled,
					upsellLauncher)
			}

			//endregion

			//region UnfreezeSubscription --------------------------------------------------------------------------------------

			4 -> {
				// Only the parameters are used, and the receiver is ignored.
				val holder = obj as ParametersHolder
				val (args: UnfreezeSubscriptionArgs) = holder
				UnfreezeSubscriptionViewModel(args)
			}

			//endregion

			//region DesignSystem

			5 -> {
				val scope = receiver as Scope
				GetColorListDesignSystemUseCase(
					scope.get<ResourceRepository>(),
				)
			}

			//endregion

			6 -> {
				val element = obj as CoroutineContext.Element
				if (element is ThreadContextElement<*>) {
					// This step acts as a fold over a coroutine context that counts
					// ThreadContextElements, with an accumulator starting at 0. For the first such
					// element the count is 0, so the element itself is returned. At the next one
					// the accumulator is not an Int, so it is read as 1 and becomes 2, then 3 and
					// so on. The fold therefore ends with 0 for none, the element itself for
					// exactly one, or a count for more.
					val count = receiver as? Int ?: 1
					if (count == 0) element else count + 1
				} else {
					// Elements of other types leave the accumulator as it was.
					receiver
				}
			}

			7 -> {
				val scope = receiver as SaverScope
				val styles = obj as TextLinkStyles
				// The four SpanStyles go into an untyped list, so their position (normal, focused,
				// hovered, pressed) is the only record of which style is which.
				arrayListOf(
					save(styles.style, SpanStyleSaver, scope),
					save(styles.focusedStyle, SpanStyleSaver, scope),
					save(styles.hoveredStyle, SpanStyleSaver, scope),
					save(styles.pressedStyle, SpanStyleSaver, scope),
				)
			}

			8 -> {
				val navigation = receiver as BaseNavigation
				// Pushes the network settings screen inside a full-screen placeholder, with no
				// extra arguments, a back icon and a fixed title string.
				navigation.pushFragment(
					FullScreenPlaceholderFragment.newInstance(
						NetworkSettingsFragment::class.java,
						null,
						ru.calvovel.android.commons.R.drawable.ic_ab_back,
						"Настройки сети"))
				// Returns Unit so the branch yields a value like the others.
				Unit
			}

			9 -> {
				val scope = receiver as Scope
				val miniBookSource = scope.get<MiniBookLocalDataSource>()
				val logger = scope.get<Logger>()
				val syncedBookSource = scope.get<SyncedBookLocalDataSource>()
				val bookRepository = scope.get<BookRepository>()
				val converter = scope.get<BookConverter>()
				val inMemorySource = scope.get<BookInfoDomainInMemoryDataSource>()
				val isAudioSerialEnabled = scope.get<IsAudioSerialEnabledUseCase>()
				// The first three arguments are positional, mini-book source, synced-book source
				// and then logger, while the rest are named, so only those first three depend on
				// order.
				BookInfoRepositoryImpl(
					miniBookSource,
					syncedBookSource,
					logger,
					bookRepository = bookRepository,
					bookConverter = converter,
					bookInfoDomainInMemoryDataSource = inMemorySource,
					isAudioSerialEnabledUseCase = isAudioSerialEnabled)
			}

			10 -> {
				// Returns the LibraryObserver value itself rather than constructing anything, and
				// ignores both arguments.
				LibraryObserver
			}

			11 -> {
				val scope = receiver as Scope
				val api = scope.get<UserSettingsApi>()
				// A new default Gson is built for each repository instead of being resolved from
				// the scope.
				val gson = GsonBuilder().create()
				val abTestEnabled = scope.get<AbTestEnabledUseCase>()
				val preferences = scope.get<LTPreferences>()
				// The preferences come before the A/B-test use case here, the reverse of the order
				// in which they were fetched.
				UserSettingsRepositoryImpl(api, gson, preferences, abTestEnabled)
			}

			//region - Selection Layer

			12 -> {
				// Works like index 1 but runs the selection-layer preview content.
				invokeComposable(selectionLayerPreviewContent, receiver as Composer, obj as Int)
				Unit
			}

			13 -> {
				// Both infos may be null. A null info or selection gives a BookPosition built from
				// a null pointer, so the comparison still runs. The result is whatever
				// BookPosition.greater returns for the two start pointers.
				val lhs = receiver as SelectionRenderInfo?
				val rhs = obj as SelectionRenderInfo?
				BookPosition(lhs?.selection?.startPointer)
					.greater(BookPosition(rhs?.selection?.startPointer))
			}

			//endregion

			14 -> {
				val scope = receiver as Scope
				val holder = obj as ParametersHolder
				// Three positional parameters are read in this order: the offer id as Long, the
				// can-buy flag as Boolean, then the analytics source.
				val (offerId: Long, canBuyArt: Boolean, sourceInternal: SourceInternal) = holder
				val analytic = scope.get<HomepageAnalytic>()
				val resourceProvider = scope.get<ResourceProvider>()
				NextBookInSeriesUpsellViewModel(offerId, canBuyArt, sourceInternal, analytic, resourceProvider)
			}

			// The dependency is resolved by a named qualifier, so an unqualified tracker binding
			// of the same type would not match.
			15 -> {
				(receiver as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetResultTimeTrackerUseCase(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER))) }
			}

			16 -> {
				val scope = receiver as Scope
				val holder = obj as ParametersHolder
				// The tab is the only runtime parameter, and it is passed last to the constructor
				// even though it is read first.
				val (tab: HomeTab) = holder
				val analytic = scope.get<HomepageAnalytic>()
				val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
				val getSelections = scope.get<GetSelectionsUseCase>()
				val isSelectionsNewUiEnabled = scope.get<IsSelectionsNewUiEnabledUseCase>()
				val navigator = scope.get<CollectionNavigator>()
				SelectionViewModel(analytic, dispatcherProvider, getSelections, isSelectionsNewUiEnabled, navigator, tab)
			}

			17 -> {
				val scope = receiver as Scope
				// Koin looks this up by class, so the MiniBookDomain type argument does not narrow
				// which binding is found.
				RefreshArtListByUrlUseCase(scope.get<BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>>())
			}

			18 -> {
				// Both the scope and the parameters are handed on to the shared factory function,
				// which builds the repository.
				createMetadataRetrieveDownloadRepository(receiver as Scope, obj as ParametersHolder)
			}

			// The type for get() is inferred from the use case's constructor parameter.
			19 -> {
				(receiver as Scope).run { ru.calvovel.android.playerx.domain.usecase.timer.SubscribeTimeInSecUntilEndTimerUseCase(get()) }
			}

			20 -> {
				val scope = receiver as Scope
				// Twenty-three dependencies are passed positionally, so reordering these lines
				// changes which value reaches which constructor parameter.
				NextBookInSeriesBlockViewModel(
					scope.get<CoroutineDispatcherProvider>(),
					scope.get<HomepageAnalytic>(),
					scope.get<TogglePostponedStatusForArtSliderItemScenario>(),
					scope.get<SubscribeToBookPostponedStatusUpdateUseCase>(),
					scope.get<OpenBookOptionsDialogLauncherProvider>(),
					scope.get<AdultContentManager>(),
					scope.get<ArtSliderItemMapper>(),
					scope.get<HomepageDependencyProvider>(),
					scope.get<GetDravaZoFullInfoScenario>(),
					scope.get<DravaZoBookInfoImplCreator>(),
					scope.get<GetSingleBookByUrlUseCase>(),
					scope.get<BookCardMainActionUiStateCreator>(),
					scope.get<GetSecondaryDravaZoListWithPreferredScenario>(),
					scope.get<SendInvalidDravaZoInfoUseCase>(),
					scope.get<AppNavigator>(),
					scope.get<IsNeedToIgnoreSecondaryDravaZoListUseCase>(),
					scope.get<PurchaseDependencyProvider>(),
					scope.get<SubscriptionHelperWrapper>(),
					scope.get<LibraryManager>(),
					scope.get<PurchaseNotifyDelegatesWrapper>(),
					scope.get<BookListListeners>(),
					scope.get<GetRecommendationsModelVersionUseCase>(),
					scope.get<StartAppPerformanceTrace>())
			}

			else -> {
				val scope = receiver as Scope
				// Uses the Retrofit instance registered under the "default_retrofit" qualifier and
				// creates a GenreApi implementation from it on every call.
				scope.get<Retrofit>(named("default_retrofit")).create(GenreApi::class.java)
			}
		}
	}
	// endregion
}
