/*
 * Builds one of twenty-two branch results, chosen by the integer id each instance holds. Some
 * branches are Koin definitions that resolve dependencies from a scope and construct services, use
 * cases, repositories, view models or an API client. Others are composable preview bodies that
 * render sample UI. The two untyped arguments mean different things per id: definition branches
 * cast the first to a Koin Scope, and id 20 also reads the second as a ParametersHolder. Preview
 * branches cast them to a Composer and its changed-flag Int. The id is the only field, so an
 * instance can be invoked any number of times; preview branches that need remembered values keep
 * them in the composer.
 */
package app.di.definitions

import app.di.callComposable
import app.di.typed
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.analytic.manager.provider.LocalEventMapProvider
import ru.calvovel.android.analytics.di.AnalyticsDependencyProvider
import ru.calvovel.android.appsflyeranalytics.AppsFlyerAnalyticsService
import ru.calvovel.android.artfiles.domain.ArtFilesRepository
import ru.calvovel.android.artfiles.domain.GetArtFileFromLocalStorageUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PayButtonUiModel
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.models.review.SequenceReviews
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customdebug.data.repository.AnalyticsRepositoryImpl
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsLayout
import ru.calvovel.android.customdebug.logs.presentation.DebugLogsUiState
import ru.calvovel.android.customdebug.logs.presentation.previewCallbacks
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.di.homepage.xmlToComposeBookListModule
import ru.calvovel.android.di.provider.NavigatorProviderImpl
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.feedback.service.IxreNiaService
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.WebtoonFilesApi
import ru.calvovel.android.network.foundation.di.networkFoundationModule
import ru.calvovel.android.reader.readernew.additional.search.data.repository.ReaderSearchRepositoryImpl
import ru.calvovel.android.reader.readernew.additional.settings.ui.ReaderSettingsFullScreen
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewMisc
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewOrientation
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewPageTurn
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewSystemBrightness
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.previewTypography
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.reader.uikit.components.ReaderSeekbar
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandler
import ru.calvovel.android.selvenix.presentation.ui.adapter.factory.SelveNixFactory
import ru.calvovel.android.selvenix.presentation.viewmodel.GoalAchievedViewModel
import ru.calvovel.android.recommendationssurvey.presentation.ui.FormatOption
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.reviews.ui.compose.write.ReviewTextResIdsData
import ru.calvovel.android.reviews.ui.compose.write.WriteReviewData
import ru.calvovel.android.reviews.ui.compose.write.WriteReviewView
import ru.calvovel.android.shared.homepage.ui.block.list.compose.HorizontalBookListShimmer
import ru.calvovel.android.strings.R.string as strings
import ru.calvovel.android.tiles.viewholder.mapper.ArtLanguageMapper
import ru.calvovel.android.tiles.viewholder.mapper.SubscriptionConfig
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.homepage.XmlToComposeBookListViewModel
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator
import app.lambdas2.AnalyticsSerializerInitializer
import app.serializers.SerializerProvider

// Shared body for Koin definitions and composable preview lambdas, selected by id.
class DiDefinitionLambda(
    @JvmField val id: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on id alone and returns the built object, or Unit for preview branches. The
     * caller must pass arguments matching the id, because each branch casts p1 and p2 without
     * checking them first. A Scope handed to a preview id, or a Composer handed to a definition
     * id, fails with a ClassCastException at the first cast.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // Ids 0 to 20 each have a fixed branch. Every other value, including negative ones, falls
        // through to the final else branch and builds the webtoon files API.
        return when (id) {
            0 -> {
                val scope = p1 as Scope
                // The event map comes from calling provide() on the resolved LocalEventMapProvider
                // at construction time, not from the provider itself. scope.androidApplication()
                // only works if the Koin application was started with an Android context;
                // otherwise resolution fails here.
                AppsFlyerAnalyticsService(
                    scope.get<LocalEventMapProvider>().provide(),
                    scope.androidApplication(),
                    scope.get<Logger>(),
                    scope.get<AnalyticsDependencyProvider>()
                )
            }
            // Resolves the Room database from the scope and asks it for its DAO on each call. The
            // database lifetime is therefore governed by however AppRoomDatabase itself is bound.
            1 -> (p1 as Scope).get<AppRoomDatabase>().artIdToTagIdDao()
            2 -> {
                val scope = p1 as Scope
                // Needs only the artfiles repository; any binding registered for
                // ArtFilesRepository in the scope is used.
                GetArtFileFromLocalStorageUseCase(
                    scope.get<ArtFilesRepository>()
                )
            }
            // Takes its preferences from the LTPreferences.getInstance() singleton rather than
            // from the scope. Replacing that binding in Koin therefore has no effect on this
            // repository.
            3 -> AnalyticsRepositoryImpl(LTPreferences.getInstance())
            // Returns a Pair of the two raw arguments without casting either one. For example,
            // invoking with ("a", 1) yields ("a", 1), and nulls pass through as nulls.
            4 -> p1 to p2
            5 -> {
                val scope = p1 as Scope
                ReaderSearchRepositoryImpl(
                    scope.get<ReaderBridge>()
                )
            }
            6 -> {
                val scope = p1 as Scope
                StartCampaignUseCase(
                    scope.get<IxreNiaService>()
                )
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Skip check shared by every preview branch. With changed = 2, (2 and 3) is 2, so
                // the first argument is false and the flag bit is 0, which lets the composer skip
                // if it can. With changed = 1 or 3 the first argument is true and the body runs.
                // When shouldExecute returns false, skipToGroupEnd keeps the earlier output of
                // this group in place.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // Trace markers are emitted only while a trace is being recorded. The
                        // start here must be matched by the traceEventEnd after the body, which is
                        // guarded by the same check.
                        traceEventStart(
                            2109056914,
                            changed,
                            -1,
                            "ru.calvovel.android.homepage.ui.shimmer.adapter.ComposableSingletons\$ShimmerBooklistAdapterKt.lambda\$2109056914.<anonymous> (ShimmerBooklistAdapter.kt:25)"
                        )
                    }
                    // Renders the horizontal book list shimmer with both of its parameters left
                    // null.
                    callComposable(composer, 0) { HorizontalBookListShimmer(null, null) }
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
                // Preview branches return Unit whether the body ran or was skipped.
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            197019753,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.settings.ui.ComposableSingletons\$ReaderSettingsFullScreenKt.lambda\$197019753.<anonymous> (ReaderSettingsFullScreen.kt:269)"
                        )
                    }
                    callComposable(composer, 0) {
                    val theme = previewTheme()
                    val typography = previewTypography()
                    val pageTurn = previewPageTurn()
                    val orientation = previewOrientation()
                    val misc = previewMisc()
                    val systemBrightness = previewSystemBrightness()
                    // composer.cache(false) computes each lambda only on the first composition and
                    // returns the stored instance afterwards. Because the callback identity stays
                    // the same across recompositions, the settings screen is not handed new
                    // parameters on every pass. The first lambda takes one ignored argument; the
                    // other three take none.
                    val animate = composer.cache(false) { { _: Any? -> } }
                    val noOp = composer.cache(false) { {} }
                    val noOp1 = composer.cache(false) { {} }
                    val noOp2 = composer.cache(false) { {} }
                    // The six settings values come from the preview helper functions. The two
                    // literal flags are passed as false then true. The background colour is read
                    // from LocalLitresReaderColors through the composer, so it follows whatever
                    // reader colours are provided above this preview.
                    ReaderSettingsFullScreen(
                        theme,
                        typography,
                        pageTurn,
                        orientation,
                        misc,
                        systemBrightness,
                        animate.typed(),
                        noOp.typed(),
                        noOp1,
                        noOp2,
                        false,
                        true,
                        Modifier
                            .background(
                                composer.consume(LocalLitresReaderColors).surface
                            )
                            .padding(horizontal = 12.dp),
                    )
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
                Unit
            }
            // Returns the GalvenorFirebase object itself; nothing is read from p1 or p2.
            9 -> GalvenorFirebase
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Same skip check as id 7: the changed value 2 allows skipping, while 1 or 3
                // forces the body to run.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            376678200,
                            changed,
                            -1,
                            "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.ComposableSingletons\$PayButtonUiModelViewKt.lambda\$376678200.<anonymous> (PayButtonUiModelView.kt:97)"
                        )
                    }
                    // Column layout node, emitted by hand
                    callComposable(composer, 0) {
                    Column(Modifier, Arrangement.Top, Alignment.Start) {
                    // Renders two stacked pay-button views from TopUp mocks, first built with
                    // false and then with true, so both variants appear in one column.
                    val safePayUiModel = PayButtonUiModel.TopUp.mock(false)
                    View(safePayUiModel)
                    val unsafePayUiModel = PayButtonUiModel.TopUp.mock(true)
                    View(unsafePayUiModel)
                    }
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1852609613,
                            changed,
                            -1,
                            "ru.calvovel.android.customdebug.logs.presentation.ComposableSingletons\$DebugLogsScreenKt.lambda\$-1852609613.<anonymous> (DebugLogsScreen.kt:350)"
                        )
                    }
                    callComposable(composer, 0) {
                    DebugLogsLayout(
                        DebugLogsUiState(
                            isExporting = false
                        ),
                        previewCallbacks(),
                    )
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            306285143,
                            changed,
                            -1,
                            "ru.calvovel.android.design.compose.components.ComposableSingletons\$LitresButtonKt.lambda\$306285143.<anonymous> (LitresButton.kt:461)"
                        )
                    }
                    // The modifier and alignment are built outside the content block and captured
                    // by it. The column is padded by 16 dp and centres its children horizontally.
                    val modifier = Modifier.padding(16.dp)
                    val centerHorizontally = Alignment.Companion.CenterHorizontally
                    // Column layout node, emitted by hand
                    callComposable(composer, 0) {
                    Column(modifier, Arrangement.Top, centerHorizontally) {
                    val primary = ButtonType.Primary(false)
                    // The click handler for each button is created once through composer.cache and
                    // cast to () -> Unit at the call site. If the cached object does not implement
                    // that function type, the cast fails when the button is composed.
                    val onClick = composer.cache(false) { app.deferred.LazyValueSupplier(8) }
                    LitresButton(
                        buttonType = primary,
                        size = ButtonSize.M,
                        text = "Продолжить",
                        onButtonClick = onClick as () -> Unit,
                        loading = true,
                    )
                    // The 16 dp spacer separates the loading primary button from the disabled
                    // secondary button below it.
                    Spacer(Modifier.size(16.dp))
                    val secondary = ButtonType.Secondary
                    var onClickPrimary =
                        composer.cache(false) { SerializerProvider(9) }
                    LitresButton(
                        buttonType = secondary,
                        size = ButtonSize.M,
                        text = "Продолжить",
                        onButtonClick = onClickPrimary as () -> Unit,
                        loading = false,
                        enabled = false,
                    )
                    }
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
                Unit
            }
            // Constructs a new NavigatorProviderImpl on every invocation and ignores both
            // arguments.
            13 -> NavigatorProviderImpl()
            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1603651351,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.uikit.components.ComposableSingletons\$ReaderSeekbarKt.lambda\$-1603651351.<anonymous> (ReaderSeekbar.kt:111)"
                        )
                    }
                    // Both states are created once and cached, so the progress of 0 and the
                    // visibility of true survive recomposition. The seekbar receives the State
                    // objects themselves, not their current values, so it observes later changes.
                    var progress =
                        composer.cache(false) { mutableStateOf(0) }
                    var progressVisible =
                        composer.cache(false) { mutableStateOf(true) }
                    callComposable(composer, 0) {
                    ReaderSeekbar(
                        progress,
                        progressVisible,
                        composer.cache(false) { { _: Int -> } },
                        composer.cache(false) { AnalyticsSerializerInitializer(11) }.typed(),
                    )
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
                Unit
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1796994372,
                            changed,
                            -1,
                            "ru.calvovel.android.recommendationssurvey.presentation.ui.ComposableSingletons\$FormatOptionKt.lambda\$1796994372.<anonymous> (FormatOption.kt:111)"
                        )
                    }
                    callComposable(composer, 0) {
                    // Renders one option row 62 dp high, passing an emoji label, a string resource
                    // id and true. The cached SerializerProvider(12) instance is supplied as the
                    // final argument.
                    FormatOption(
                        Modifier.height(62.dp),
                        "📖",
                        strings.survey_prefer_listening,
                        true,
                        composer.cache(false) { SerializerProvider(12) }.typed(),
                    )
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
                Unit
            }
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1246047927,
                            changed,
                            -1,
                            "ru.calvovel.android.reviews.ui.compose.write.ComposableSingletons\$WriteReviewViewKt.lambda\$-1246047927.<anonymous> (WriteReviewView.kt:193)"
                        )
                    }
                    callComposable(composer, 0) {
                    // Builds fixed review data for the preview: a sequence with id 1L and its
                    // title, a review text, the flags true and false, and two string resources for
                    // the hint and the moderation notice. Both String callbacks are cached no-ops.
                    WriteReviewView(
                        WriteReviewData(
                            SequenceReviews(
                                1L,
                                "Геном"
                            ),
                            "Обалденная серия",
                            true,
                            false,
                            ReviewTextResIdsData(
                                strings.book_card_write_review_hint,
                                strings.book_card_review_sent_to_moderation
                            )
                        ),
                        composer.cache(false) { { _: String -> } },
                        composer.cache(false) { { _: String -> } },
                    )
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
                Unit
            }
            // The first dependency is resolved under the TOTAL_TIMER_TRACKER named qualifier. The
            // two unqualified get() calls are resolved by the constructor parameter types that
            // Kotlin infers.
            17 -> (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StartTrackingTotalTimeScenario(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.TOTAL_TIMER_TRACKER)), get(), get()) }
            18 -> (p1 as Scope).run {
                // The factory is looked up by its string qualifier; resolving SelveNixFactory
                // without it would pick a different or missing binding. Arguments are then passed
                // in the order handler, factory, analytics, which differs from the lookup order.
                val factory = get<SelveNixFactory>(
                    StringQualifier("READ_GOAL_ACHIEVED_FACTORY_IMPL_KEY")
                )
                val handler = get<SelveNixStateHandler>()
                val analytics = get<SelveNixAnalytics>()
                // Constructs a new view model on every invocation, using instances resolved from
                // the scope.
                GoalAchievedViewModel(handler, factory, analytics)
            }
            // Both constructor arguments are resolved from the scope by their inferred parameter
            // types.
            19 -> (p1 as Scope).run { ru.calvovel.android.player.shared.domain.usecase.StopAudiobookAndCleanPlayerUseCase(get(), get()) }
            20 -> {
                val scope = p1 as Scope
                // The caller must supply definition parameters in a fixed order: index 0 must be
                // an ArtListUrlData and index 1 a ListContentType. For example,
                // parametersOf(urlData, contentType) satisfies this. Passing fewer than two
                // values, or values in a different order, makes the elementAt lookup fail.
                val parameterHolder = p2 as ParametersHolder
                xmlToComposeBookListModule
                // Everything after the two parameters is resolved from the scope by type, so each
                // of these types needs a binding visible from this scope. That includes
                // SavedStateHandle, which Koin normally supplies only when building view models.
                XmlToComposeBookListViewModel(
                    parameterHolder.elementAt<ArtListUrlData>(0, ArtListUrlData::class),
                    parameterHolder.elementAt<ListContentType>(1, ListContentType::class),
                    scope.get<LoadArtListByUrlDataScenario>(),
                    scope.get<LoadMoreArtListByUrlUseCase>(),
                    scope.get<SubscribeStateArtListUseCase>(),
                    scope.get<SubscribeBooksArtListUseCase>(),
                    scope.get<RefreshArtListByUrlUseCase>(),
                    scope.get<HasMoreArtListByUrlUseCase>(),
                    scope.get<RefreshCurrentPageArtListFromCacheUseCase>(),
                    scope.get<ArtListPaginationFoundationRepository>(),
                    scope.get<GetRecommendationsModelVersionUseCase>(),
                    scope.get<GetIsSafeModeUnspecifiedOrEnabledUseCase>(),
                    scope.get<IsDraftRebrandingEnabledUseCase>(),
                    scope.get<GetStringUrlFromArtListUrlDataUseCase>(),
                    scope.get<ArtListViewAnalyticsHandler>(),
                    scope.get<SubscriptionConfig>(),
                    scope.get<ResourceProvider>(),
                    scope.get<ArtLanguageMapper>(),
                    scope.get<SavedStateHandle>(),
                    scope.get<SendLoadedBooksInListAnalyticsUseCase>(),
                    scope.get<ApplicationScopeProvider>(),
                    scope.get<CoroutineDispatcherProvider>(),
                    scope.get<ListWithExtraItemsInBetweenTilesCreator>(),
                    scope.get<AppNavigator>()
                )
            }
            else -> {
                // Catches every id outside 0 to 20.
                val scope = p1 as Scope
                networkFoundationModule()
                // Picks the Retrofit instance bound under the webtoon_retrofit string qualifier,
                // not the default one. Retrofit then creates a fresh implementation of
                // WebtoonFilesApi on each invocation.
                scope.get<Retrofit>(
                    StringQualifier("webtoon_retrofit")
                ).create(
                    WebtoonFilesApi::class.java
                )
            }
        }
    }
}
