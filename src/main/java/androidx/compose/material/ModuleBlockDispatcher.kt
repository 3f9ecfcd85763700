/*
 * Serves as one shared two-argument function object for dependency factories, composable content
 * and a few helpers, and the integer given at construction chooses which body runs. invoke casts
 * its two untyped arguments to what the chosen branch needs. Factories get a Koin Scope, plus a
 * ParametersHolder for some. Composable lambdas get a composer and change flags, and the helpers
 * get other pairs. Each private method builds or returns one value from those arguments, and
 * branches that need no arguments ignore both. The four composable lambdas are file-level values,
 * so every dispatcher reuses one instance of each.
 */
package androidx.compose.material

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.save
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.dravazo.domain.DravaZoPriceFormatter
import ru.calvovel.android.bookinfo.data.BookInfoDomainInMemoryDataSource
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.domain.usecase.RateBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.SubscribeToBookRatingChangedEventUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.utils.PaymentsUtilsKt
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.reader.PdfBookData
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.observers.purchase.PurchaseObserver
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.customdebug.domain.repository.ResourceRepository
import ru.calvovel.android.customdebug.domain.usecase.GetAttrListDesignSystemUseCase
import ru.calvovel.android.customdebug.ui.abtest.AbTestsFragment
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.feature.pdfreader.presentation.PdfReaderReadReportViewModel
import ru.calvovel.android.foundation.booklist.domain.ArtListFoundationRepository
import ru.calvovel.android.foundation.booklist.domain.RemoveBookUseCase
import ru.calvovel.android.network.foundation.api.TagApi
import ru.calvovel.android.player.shared.startplayingtracking.di.DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.StartTimeTrackerUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.DownloadAudioBookByMediaItemsUseCase
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingRepository
import ru.calvovel.android.reader.settings.pdf.ReaderSettingPdfNumberPrefKeyUseCase
import ru.calvovel.android.readreport.usecase.SaveReadReportsUseCase
import ru.calvovel.android.readreport.worker.ReadReportSyncHelper
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSecretRoomSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.rating.ArtRatingBlockViewModel
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolderViewModel
import ru.calvovel.android.shared.reader.consumption.FragmentAnalyticsHelper
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalytics
import ru.calvovel.android.shared.selvenix.domain.SelveNixTimer
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.tea.StateHandlerScope
import ru.calvovel.android.commons.R as commonsR
import ru.calvovel.android.strings.R as stringsR

/**
 * Draws nothing; type 0 runs it, and type 8 runs the equally empty value below.
 */
private val scaffoldEmptyContent: @Composable () -> Unit = {}

private val authorAppBarEmptyContent: @Composable () -> Unit = {}

/**
 * Placeholder for type 10: fixed text in the gray secondary content color with the bodyL style.
 */
private val otpPlaceholderText: @Composable () -> Unit = {
    Text(
        text = "0000",
        color = MaterialTheme.colorScheme.contentGray2,
        style = LitresTextStyles.bodyL
    )
}

/**
 * Back arrow for type 13; the AutoMirrored variant flips in right-to-left layouts, and its content
 * description comes from string resources so accessibility services can announce the action.
 */
private val upButtonIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(stringsR.string.toolbar_up_button_action_content_description),
        tint = MaterialTheme.colorScheme.contentPrimary
    )
}

// Factory and composable lambdas of several modules, selected by [type].
class ModuleBlockDispatcher(
    val type: Int
) : Function2<Any?, Any?, Any?> {

    // A composable lambda compiles to a function of the composer and its change flags.
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposable(content: @Composable () -> Unit, composer: Any?, changed: Any?): Any? {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
        // Returning Unit lets composable branches fit the Any? result of invoke; a composer or
        // flags value of the wrong type makes the casts above throw.
        return Unit
    }

    /**
     * Builds the PDF read-report view model: the book data comes from the injection parameters,
     * and every other dependency is resolved from the scope before the constructor call. The
     * constructor takes them in a different order than the lookups, so edits must match its
     * parameter list, not the order of the lines above.
     */
    private fun pdfReaderReadReportViewModel(scope: Scope, params: ParametersHolder): PdfReaderReadReportViewModel {
        // Reads parameter index 0 as PdfBookData; the caller must supply it when requesting this
        // view model.
        val data = params.elementAt<PdfBookData>(0, PdfBookData::class)
        val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        val getDetailedCardBookInfoUseCase = scope.get<GetDetailedCardBookInfoUseCase>()
        val analytics = scope.get<ReaderConsumptionAnalytics>()
        val currentTimeProvider = scope.get<CurrentTimeProvider>()
        val fragmentAnalyticsHelper = scope.get<FragmentAnalyticsHelper>()
        val timeUtils = scope.get<TimeUtils>()
        val saveReadReportsUseCase = scope.get<SaveReadReportsUseCase>()
        val readReportSyncHelper = scope.get<ReadReportSyncHelper>()
        val selveNixTimer = scope.get<SelveNixTimer>()
        return PdfReaderReadReportViewModel(
            dispatcherProvider,
            data,
            analytics,
            getDetailedCardBookInfoUseCase,
            currentTimeProvider,
            fragmentAnalyticsHelper,
            timeUtils,
            saveReadReportsUseCase,
            readReportSyncHelper,
            selveNixTimer
        )
    }

    /**
     * Wraps the scope's ResourceRepository; a new use case is built on each call.
     */
    private fun attrListDesignSystemUseCase(scope: Scope): GetAttrListDesignSystemUseCase {
        return GetAttrListDesignSystemUseCase(scope.get<ResourceRepository>())
    }

    private fun dravaZoPriceFormatter(scope: Scope): DravaZoPriceFormatter {
        // Also takes the Android Application from the scope, so this relies on an Application
        // having been registered with Koin.
        return DravaZoPriceFormatter(scope.get<PaymentsUtilsKt>(), scope.androidApplication())
    }

    /**
     * Works as an accumulator step that keeps the first ThreadContextElement it meets. Example:
     * with found null and a ThreadContextElement as element, that element is returned; each later
     * step then returns it unchanged, even if more such elements follow. An element of any other
     * kind leaves the result null.
     */
    private fun threadContextElement(
        found: ThreadContextElement<*>?,
        element: CoroutineContext.Element?
    ): ThreadContextElement<*>? {
        if (found != null) {
            return found
        }
        if (element is ThreadContextElement<*>) {
            return element
        }
        return null
    }

    /**
     * Saves the style as a two-entry list: index 0 holds the font padding flag, index 1 the emoji
     * support match saved through its own Saver with the same scope.
     */
    private fun savePlatformParagraphStyle(scope: SaverScope, style: PlatformParagraphStyle): Any? {
        return arrayListOf(
            save(style.includeFontPadding),
            save(style.emojiSupportMatch, EmojiSupportMatch.Saver, scope)
        )
    }

    /**
     * Pushes a full-screen placeholder that hosts AbTestsFragment with no arguments, the back icon
     * from the commons drawables and a fixed title; nothing is returned to the caller.
     */
    private fun openAbTests(navigation: BaseNavigation): Unit {
        navigation.pushFragment(
            FullScreenPlaceholderFragment.newInstance(
                AbTestsFragment::class.java,
                null,
                commonsR.drawable.ic_ab_back,
                "\u0410\u0411 \u0442\u0435\u0441\u0442\u044b"
            )
        )
    }

    /**
     * Returns a new StateHandlerScope on each call, typed as Any so the branch fits invoke.
     */
    private fun stateHandlerScope(): Any {
        return StateHandlerScope()
    }

    /**
     * A new, empty in-memory data source is created on each call, so state is shared only if the
     * caller keeps the instance.
     */
    private fun bookInfoDomainInMemoryDataSource(): BookInfoDomainInMemoryDataSource {
        return BookInfoDomainInMemoryDataSource()
    }

    private fun purchaseObserver(): PurchaseObserver {
        // PurchaseObserver is an object, so every call returns the same single instance, unlike
        // the factories around it that construct new values.
        return PurchaseObserver
    }

    private fun readerSettingPdfNumberPrefKeyUseCase(scope: Scope): ReaderSettingPdfNumberPrefKeyUseCase {
        return ReaderSettingPdfNumberPrefKeyUseCase(scope.get<ReaderPdfSettingRepository>())
    }

    /**
     * Reads two injection parameters by position, the slider at index 0 and the home tab at index
     * 1, so callers must pass them in that order; every other dependency comes from the scope.
     */
    private fun secretRoomViewHolderViewModel(scope: Scope, params: ParametersHolder): SecretRoomViewHolderViewModel {
        val slider = params.elementAt<ContentBlockSecretRoomSlider>(0, ContentBlockSecretRoomSlider::class)
        val tab = params.elementAt<HomeTab>(1, HomeTab::class)
        return SecretRoomViewHolderViewModel(
            scope.get<HomepageAnalytic>(),
            scope.get<CoroutineDispatcherProvider>(),
            slider,
            scope.get<AppAnalytics>(),
            scope.get<AppNavigator>(),
            scope.get<BookListListeners>(),
            scope.get<ArtListFoundationRepository>(),
            scope.get<TileAnalytics>(),
            scope.get<AdultContentManager>(),
            scope.get<GetIsSafeModeUnspecifiedOrEnabledUseCase>(),
            scope.get<ArtSliderItemMapper>(),
            tab
        )
    }

    private fun removeBookUseCase(scope: Scope): RemoveBookUseCase {
        return RemoveBookUseCase(scope.get<ArtListPaginationFoundationRepository>())
    }

    private fun artRatingBlockViewModel(scope: Scope, params: ParametersHolder): ArtRatingBlockViewModel {
        // The art id must be the first injection parameter; it is read as Long and passed first to
        // the constructor.
        val artId = params.elementAt<Long>(0, Long::class)
        return ArtRatingBlockViewModel(
            artId,
            scope.get<CoroutineDispatcherProvider>(),
            scope.get<HomepageAnalytic>(),
            scope.get<GetDetailedCardBookInfoUseCase>(),
            scope.get<RateBookUseCase>(),
            scope.get<AppNavigator>(),
            scope.get<SubscribeToBookRatingChangedEventUseCase>()
        )
    }

    private fun tagApi(scope: Scope): TagApi {
        // Resolves the Retrofit instance registered under the qualifier default_retrofit and
        // builds a TagApi implementation from it on each call.
        val tagApi = scope.get<Retrofit>(named("default_retrofit")).create(TagApi::class.java)
        return tagApi
    }

    /**
     * Selects the branch by type; any value outside 0 to 18, negatives included, falls to the
     * TagApi factory. Each branch casts p1 and p2 itself, so a caller must pass the pair that
     * branch expects or the cast throws.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (type) {
            0 -> invokeComposable(scaffoldEmptyContent, p1, p2)
            1 -> pdfReaderReadReportViewModel(p1 as Scope, p2 as ParametersHolder)
            2 -> attrListDesignSystemUseCase(p1 as Scope)
            3 -> dravaZoPriceFormatter(p1 as Scope)
            // Both casts are nullable, so null for either argument reaches the accumulator step,
            // which then returns found or null.
            4 -> threadContextElement(p1 as ThreadContextElement<*>?, p2 as CoroutineContext.Element?)
            5 -> savePlatformParagraphStyle(p1 as SaverScope, p2 as PlatformParagraphStyle)
            6 -> openAbTests(p1 as BaseNavigation)
            7 -> stateHandlerScope()
            8 -> invokeComposable(authorAppBarEmptyContent, p1, p2)
            9 -> bookInfoDomainInMemoryDataSource()
            10 -> invokeComposable(otpPlaceholderText, p1, p2)
            11 -> purchaseObserver()
            12 -> readerSettingPdfNumberPrefKeyUseCase(p1 as Scope)
            13 -> invokeComposable(upButtonIcon, p1, p2)
            // Resolves the tracker dependency by the DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER
            // qualifier rather than by type alone.
            14 -> StartTimeTrackerUseCase((p1 as Scope).get(named(DOWNLOAD_BOOK_FILE_INFO_TIMER_TRACKER)))
            15 -> secretRoomViewHolderViewModel(p1 as Scope, p2 as ParametersHolder)
            16 -> removeBookUseCase(p1 as Scope)
            // Named arguments fix which constructor parameter each lookup fills; each get infers
            // the type to resolve from that parameter.
            17 -> (p1 as Scope).run { DownloadAudioBookByMediaItemsUseCase(audioDownloadControlRepository = get(), getArtFileFromLocalStorageUseCase = get(), logger = get()) }
            18 -> artRatingBlockViewModel(p1 as Scope, p2 as ParametersHolder)
            else -> tagApi(p1 as Scope)
        }
    }
}
