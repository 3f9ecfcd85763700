/*
 * Serves as one shared two-argument function whose integer index picks a branch. Most branches
 * treat the arguments as a Koin Scope and ParametersHolder, and build a use case, view model,
 * navigator, state handler or API client from dependencies resolved out of that scope. Indexes 5,
 * 6, 7, 9, 10, 11 and 12 instead treat the arguments as a Composer and change flags, and run a
 * composable preview body. A Kotlin function type with a receiver, such as a Koin definition
 * lambda, is interchangeable with a plain two-parameter function, so one instance fits either
 * shape. The caller must pair each index with matching argument types, and any index not listed,
 * negatives included, falls to the final branch that builds an AuthorApi.
 */
package app.di

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.LitresApp
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.presentation.code.InputAuthCodeViewModel
import ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase
import ru.calvovel.android.authorization.domain.usecase.ValidatePasswordUseCase
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiState
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.commons.di.FoundationBookListLauncher
import ru.calvovel.android.core.analytics.ReaderUpsaleAnalytics
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.review.WriteReplyForCommentArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.settings.IsCustomSettingsActiveUseCase
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.customdebug.domain.repository.AnalyticsRepository
import ru.calvovel.android.customdebug.domain.usecase.analytics.SetTestTimeOutSendReadReportUseCase
import ru.calvovel.android.customdebug.logs.R
import ru.calvovel.android.design.compose.components.ButtonLoader
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.di.homepage.supportHomepageModule
import ru.calvovel.android.di.provider.BookListListenersImpl
import ru.calvovel.android.feature.selvenix.SelveNixNavigatorImpl
import ru.calvovel.android.core.models.filters.FacetData
import ru.calvovel.android.filters.presentation.languages.FilterLanguagesViewModel
import ru.calvovel.android.filters.presentation.mapper.FilterAdapterItemsMapper
import ru.calvovel.android.firstsessiononboarding.analytics.FirstSessionOnboardingAnalytics
import ru.calvovel.android.firstsessiononboarding.domain.usecase.DownloadImageUseCase
import ru.calvovel.android.firstsessiononboarding.domain.usecase.GetOnboardingStatusFlowUseCase
import ru.calvovel.android.firstsessiononboarding.domain.usecase.SetIsFirstSessionOnboardingToInitUseCase
import ru.calvovel.android.firstsessiononboarding.viewmodel.FirstSessionOnboardingViewModel
import ru.calvovel.android.network.foundation.api.AuthorApi
import ru.calvovel.android.network.foundation.di.networkFoundationModule
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.reader.readernew.additional.search.ui.components.ReaderSearchResultItem
import ru.calvovel.android.reader.readernew.additional.search.ui.components.createMockSearchHit
import ru.calvovel.android.reader.uikit.components.ReaderProgress
import ru.calvovel.android.selvenix.core.handlers.SelveNixEffectHandler
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandlerImpl
import ru.calvovel.android.selvenix.core.reducer.SelveNixReducer
import ru.calvovel.android.selvenix.redesign.domain.GetSelveNixConditionUseCase
import ru.calvovel.android.recommendationssurvey.domain.scenario.PreloadSurveyInitialDataScenario
import ru.calvovel.android.reviews.domain.usecase.GetSingleReviewUseCase
import ru.calvovel.android.reviews.domain.usecase.OpenCommentRulesUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase
import ru.calvovel.android.reviews.domain.usecase.SendReplyUseCase
import ru.calvovel.android.reviews.domain.usecase.SubscribeToBlockUserUseCase
import ru.calvovel.android.reviews.navigation.ReviewNavigator
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentViewModel
import ru.calvovel.android.shared.author.presentation.AuthorAvatarPlaceholder
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * Dispatches by [index] to one of several Koin definitions or composable preview bodies.
 */
class LambdaDispatcher(
    val index: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Each branch casts p1 and p2 to the types it expects, so a wrong pairing, such as a Composer
     * sent to a Koin branch, fails with ClassCastException at the first cast instead of returning
     * null. The result is typed Any?, so callers cast it back; composable branches yield Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (index) {

            // Every Koin branch passes null for both qualifier and parameters to Scope.get, so it
            // resolves the unqualified definition of that class and fails if no such definition is
            // registered or visible from the scope.
            0 -> {
                val scope = p1 as Scope
                // The cast requires a non-null ParametersHolder; a null second argument fails here
                // before anything is built.
                val params = p2 as ParametersHolder
                // Built from its single LTPreferences dependency; each invoke constructs a new
                // instance.
                IsCustomSettingsActiveUseCase(
                    preferences = scope.get(LTPreferences::class, null, null)
                )
            }

            1 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder

                // The AnalyticsRepository must be resolvable from the same scope that this
                // definition runs in.
                SetTestTimeOutSendReadReportUseCase(
                    analyticsRepository = scope.get(AnalyticsRepository::class, null, null)
                )
            }

            2 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Destructuring calls the holder's component1, taking the first injected parameter
                // as WriteReplyForCommentArgs, so whoever requests this view model must supply
                // that argument, for example through parametersOf.
                val (args: WriteReplyForCommentArgs) = params

                // Apart from args, all nine other constructor arguments come from the scope by
                // class alone, so a missing registration for any of them aborts construction.
                WriteReplyForCommentViewModel(
                    writeReplyForCommentArgs = args,
                    localeHelper = scope.get(LTLocaleHelper::class, null, null),
                    reviewNavigator = scope.get(ReviewNavigator::class, null, null),
                    sendReplyUseCase = scope.get(SendReplyUseCase::class, null, null),
                    reviewLikeUseCase = scope.get(
                        ReviewLikeUseCase::class,
                        null,
                        null
                    ),
                    reviewDislikeUseCase = scope.get(
                        ReviewDislikeUseCase::class,
                        null,
                        null,
                    ),
                    getSingleReviewUseCase = scope.get(
                        GetSingleReviewUseCase::class,
                        null,
                        null
                    ),
                    openCommentRulesUseCase = scope.get(
                        OpenCommentRulesUseCase::class,
                        null,
                        null,
                    ),
                    coroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null),
                    subscribeToBlockUserUseCase = scope.get(
                        SubscribeToBlockUserUseCase::class,
                        null,
                        null
                    ),
                )
            }

            3 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Only the first parameter is read, declared as List<Any>; since generic types are
                // erased, neither this destructuring nor the cast below checks element types, so a
                // list of other objects fails only later when an element is used as FacetData.
                val (newArgs: List<Any>) = params

                // The list is passed through as given, so an empty list reaches the view model
                // unchanged.
                FilterLanguagesViewModel(
                    languagesList = newArgs as List<FacetData>,
                    mapper = scope.get(FilterAdapterItemsMapper::class, null, null),
                    dispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null)
                )
            }

            4 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder

                // Takes no dependencies; the scope and parameters only have to pass their casts.
                ValidatePasswordUseCase()
            }

            // Composable branches must run inside an active composition, since stringResource,
            // rememberVectorPainter and the layout calls read state from the composer they
            // receive.
            5 -> {
                val composer = p1 as Composer
                // p2 is the Int change bitmask that accompanies every composable call; together
                // with the composer it is handed on unchanged by invokeWith.
                val changed = p2 as Int

                // The preview body is declared as a composable lambda and then called directly
                // with the received composer, rather than through a composition entry point such
                // as setContent.
                val content: @Composable () -> Unit = {
                    Column {
                        // Three balance rows stack vertically, one for each BalanceUiModel
                        // variant, each built from mock data in the Available state.
                        View(model = BalanceUiModel.Litres.mock(state = BalanceUiState.Available.mock()))

                        View(model = BalanceUiModel.Knigolov.mock(state = BalanceUiState.Available.mock()))

                        View(model = BalanceUiModel.SberSpasibo.mock(state = BalanceUiState.Available.mock()))
                    }
                }
                // The when branch evaluates to the Unit returned here, which becomes the Any?
                // result.
                content.invokeWith(composer, changed)
            }

            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int

                // The title comes through the R imported at the top, which belongs to the
                // customdebug logs module, so the string must exist in that module.
                val content: @Composable () -> Unit = {
                    Text(
                        text = stringResource(R.string.title_debug_logs_screen)
                    )
                }
                content.invokeWith(composer, changed)
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int

                // A gallery of button variants in one centered column with 16 dp padding; size is
                // M for every button except the S and L accent examples, which pass their own
                // size.
                val content: @Composable () -> Unit = {
                    val size = ButtonSize.M
                    Column(
                        modifier = Modifier.padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The only variant that passes both an icon painter and a label alongside
                        // the main text.
                        LitresButton(
                            icon = rememberVectorPainter(Icons.Filled.ArrowBack),
                            type = ButtonType.Primary(isAccent = false),
                            size = size,
                            text = "Продолжить",
                            label = "Подтекст",
                            onClick = {},
                            isLoading = false,
                        )

                        // A 16 dp spacer sits between each pair of the eight buttons.
                        Spacer(modifier = Modifier.size(16.dp))

                        LitresButton(
                            onClick = {},
                            type = ButtonType.Primary(isAccent = false),
                            size = size,
                            text = "Попробовать подписку",
                            label = "бесплатно",
                            isLoading = false,
                        )

                        Spacer(modifier = Modifier.size(16.dp))

                        // Primary style with isLoading true and the default loader, to compare
                        // with the next button, which sets ButtonLoader.LinearLoader.
                        LitresButton(
                            onClick = {},
                            type = ButtonType.Primary(isAccent = false),
                            size = size,
                            text = "Продолжить",
                            isLoading = true,
                        )

                        Spacer(modifier = Modifier.size(16.dp))

                        LitresButton(
                            onClick = {},
                            type = ButtonType.Primary(isAccent = false),
                            size = size,
                            text = "Продолжить",
                            loader = ButtonLoader.LinearLoader,
                            isLoading = true,
                        )

                        Spacer(modifier = Modifier.size(16.dp))

                        // The single Secondary-type example; every other button uses Primary with
                        // isAccent false or true.
                        LitresButton(
                            onClick = { },
                            type = ButtonType.Secondary,
                            size = size,
                            text = "Продолжить",
                            isLoading = false,
                        )

                        Spacer(modifier = Modifier.size(16.dp))

                        // The last three accent buttons keep the same type and differ only in
                        // size, S, then M, then L.
                        LitresButton(
                            onClick = { },
                            type = ButtonType.Primary(isAccent = true),
                            size = ButtonSize.S,
                            text = "Акцентная кнопка размером S",
                            isLoading = false,
                        )

                        Spacer(modifier = Modifier.size(16.dp))

                        LitresButton(
                            onClick = { },
                            type = ButtonType.Primary(isAccent = true),
                            size = size,
                            text = "Акцентная кнопка размером M",
                            isLoading = false,
                        )

                        Spacer(modifier = Modifier.size(16.dp))

                        LitresButton(
                            onClick = { },
                            type = ButtonType.Primary(isAccent = true),
                            size = ButtonSize.L,
                            text = "Акцентная кнопка размером L",
                            isLoading = false,
                        )
                    }
                }
                content.invokeWith(composer, changed)
            }

            8 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder

                // Every navigator dependency is resolved unqualified from the calling scope;
                // construction stops at the first one that cannot be resolved.
                SelveNixNavigatorImpl(
                    navigatorProvider = scope.get(NavigatorProvider::class, null, null),
                    appNavigator = scope.get(AppNavigator::class, null, null),
                    eBookLauncher = scope.get(EBookLauncher::class, null, null),
                    loadSyncedBookLauncher = scope.get(LoadSyncedBookLauncher::class, null, null),
                    coroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null),
                    playAudioBookScenario = scope.get(PlayAudioBookScenario::class, null, null),
                    getSelveNixConditionUseCase = scope.get(
                        GetSelveNixConditionUseCase::class,
                        null,
                        null
                    ),
                    appConfigurationProvider = scope.get(AppConfigurationProvider::class, null, null),
                )
            }

            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int

                // copy replaces only chapterTitle with an empty string and keeps every other field
                // of the mock search hit; the query string is passed as written.
                val content: @Composable () -> Unit = {
                    ReaderSearchResultItem(
                        query = "драк",
                        result = createMockSearchHit()
                            .copy(chapterTitle = ""),
                        onClick = {},
                    )
                }
                content.invokeWith(composer, changed)
            }

            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int

                val content: @Composable () -> Unit = {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The progress indicator is centered in a box that fills all the space it
                        // is given.
                        ReaderProgress()
                    }
                }
                content.invokeWith(composer, changed)
            }

            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int

                // The strings module's R is named in full because the imported R points to the
                // customdebug logs module.
                val content: @Composable () -> Unit = {
                    Text(
                        text = stringResource(ru.calvovel.android.strings.R.string.dialog_cancel_prolongation_title),
                        style = LitresTextStyles.title2,
                    )
                }
                content.invokeWith(composer, changed)
            }

            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int

                // Renders the placeholder with its default arguments only.
                val content: @Composable () -> Unit = {
                    AuthorAvatarPlaceholder()
                }
                content.invokeWith(composer, changed)
            }

            // Reads only p1 and lets Koin infer types from the StopTrackingTimeScenario
            // constructor: the first argument is resolved under a qualifier named by
            // DOWNLOAD_BOOK_FILE_TIMER_TRACKER, the second by its parameter type with no
            // qualifier.
            13 -> (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StopTrackingTimeScenario(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.DOWNLOAD_BOOK_FILE_TIMER_TRACKER)), get()) }

            14 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder

                // Three unqualified dependencies; nothing is taken from params.
                InputAuthCodeViewModel(
                    stateHandler = scope.get(AuthStateHandler::class, null, null),
                    secondsLeftUseCase = scope.get(AuthSecondsLeftUseCase::class, null, null),
                    customTabsOpen = scope.get(CustomTabsOpen::class, null, null),
                )
            }

            15 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder

                // Joins an effect handler, reducer, logger and StateHandlerScope taken from the
                // Koin scope; the Koin scope variable and the scope argument passed here are
                // different objects.
                SelveNixStateHandlerImpl(
                    effectHandler = scope.get(SelveNixEffectHandler::class, null, null),
                    reducer = scope.get(SelveNixReducer::class, null, null),
                    logger = scope.get(StateHandlerLogger::class, null, null),
                    scope = scope.get(StateHandlerScope::class, null, null),
                )
            }

            16 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                // Eight dependencies come from the calling scope. The ninth,
                // PreloadSurveyInitialDataScenario, comes from a separate scope whose id and
                // qualifier are both recs_survey_scope: getOrCreateScope returns the open scope
                // with that id if one exists, so repeated creations share it, and creates it
                // otherwise. This branch does not close that scope.
                FirstSessionOnboardingViewModel(
                    coroutineDispatcherProvider = scope.get(CoroutineDispatcherProvider::class, null, null),
                    getOnboardingStatusFlowUseCase = scope.get(
                        GetOnboardingStatusFlowUseCase::class,
                        null,
                        null
                    ),
                    setIsFirstSessionOnboardingToInitUseCase = scope.get(
                        SetIsFirstSessionOnboardingToInitUseCase::class,
                        null,
                        null
                    ),
                    appNavigator = scope.get(AppNavigator::class, null, null),
                    downloadImageUseCase = scope.get(DownloadImageUseCase::class, null, null),
                    startAppPerformanceTrace = scope.get(StartAppPerformanceTrace::class, null, null),
                    firstSessionOnboardingAnalytics = scope.get(FirstSessionOnboardingAnalytics::class, null, null),
                    getAccountInfoUseCase = scope.get(GetAccountInfoUseCase::class, null, null),
                    preloadSurveyInitialDataScenario = scope.getKoin()
                        .getOrCreateScope("recs_survey_scope", named("recs_survey_scope"))
                        .get(
                            PreloadSurveyInitialDataScenario::class,
                            null,
                            null
                        ),
                )
            }

            // Like index 13, reads only p1 and lets Koin infer both unqualified dependencies from
            // the ChangeTrackScenario constructor parameter types, in that constructor's order.
            17 -> (p1 as Scope).run { ru.calvovel.android.player.shared.domain.scenario.ChangeTrackScenario(get(), get()) }

            18 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                supportHomepageModule
                // Arguments are positional, so their order must match the BookListListenersImpl
                // constructor; the first is not resolved from Koin but taken from getATypeForApp.
                BookListListenersImpl(
                    LitresApp.getATypeForApp(),
                    scope.get(AppNavigator::class, null, null),
                    scope.get(FoundationBookListLauncher::class, null, null),
                    scope.get(ReaderUpsaleAnalytics::class, null, null)
                )
            }

            else -> {
                // Reached for every index outside 0 to 18, negative values included.
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                networkFoundationModule()
                // Resolves the Retrofit instance registered under the qualifier default_retrofit
                // and asks it for an AuthorApi implementation; Retrofit.create builds a new proxy
                // on each call, so each resolution through this branch yields a separate client
                // that shares that Retrofit's configuration.
                scope.get<Retrofit>(
                    Retrofit::class,
                    named("default_retrofit"),
                    null
                ).create(AuthorApi::class.java)
            }
        }

    /**
     * Runs a composable lambda with an explicit composer and change flags,
     * the way a compiled composable lambda is invoked.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    private fun (@Composable () -> Unit).invokeWith(composer: Composer, changed: Int) {
        (this as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
