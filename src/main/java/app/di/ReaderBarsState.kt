/*
 * Acts as one of several Koin factory bodies or composable lambdas, chosen by the fixed variant
 * number given at construction. Factory variants cast the first argument to a Scope, resolve their
 * dependencies from it and return the built repository, use case, DAO or API. Composable variants
 * cast the two arguments to a Composer and an Int change mask, draw a small fixed UI fragment and
 * return Unit. The caller must pass arguments that match the variant. A Scope is needed for 0, 1,
 * 9 to 12 and every other number outside 0 to 12, and a Composer plus an Int for 2 to 8; any
 * mismatch throws ClassCastException at the cast.
 */
package app.di

import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.Retrofit

import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.db.room.selvenix.SelveNixDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository
import ru.calvovel.android.customdebug.domain.usecase.debugmode.GetDebugSslModeUseCase
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.network.foundation.api.PushApi
import ru.calvovel.android.network.foundation.api.SelveNixApi
import ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StartTrackingStartupTimeScenario
import ru.calvovel.android.player.shared.domain.usecase.SeekToUseCase
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.ComposableSingletons as SleepTimerViewSingletons
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocRow
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocUiModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.createTocUiModel
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.data.helper.SelveNixSyncHelper
import ru.calvovel.android.selvenix.data.repository.SelveNixRepositoryImpl
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep
import ru.calvovel.android.recommendationssurvey.presentation.ui.SurveyFinishedStep

/**
 * Shared body of several Koin definitions and composable lambdas; [variant] selects which one runs.
 */
class ReaderBarsState(val variant: Int) : (Any?, Any?) -> Any? {

    /**
     * Factory branches ignore p2, so whatever parameters the caller passes in that slot never
     * reach the constructors built here.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as Scope
                // No new object is made here; the branch resolves the database from the scope and
                // returns the DAO that it provides.
                return scope.get<AppRoomDatabase>().pdfBookmarkDao()
            }
            1 -> {
                val scope = p1 as Scope
                return GetDebugSslModeUseCase(scope.get<NetworkSettingsRepository>())
            }
            2 -> {
                // The trailing lambda is a @Composable function, so renderContent can call it
                // directly with the Composer and change mask received by invoke.
                renderContent(p1 as Composer, p2 as Int) {
                    Icon(
                        painter = painterResource(ru.calvovel.android.reviews.R.drawable.ic_review_submenu),
                        contentDescription = stringResource(ru.calvovel.android.strings.R.string.open_menu_descriptions),
                        modifier = Modifier.wrapContentSize()
                    )
                }
                return Unit
            }
            3 -> {
                renderContent(p1 as Composer, p2 as Int) {
                    Column {
                        // remember keeps one no-op callback per call site across recompositions,
                        // so the callback argument stays stable. The four rows cover both mock
                        // models, Default and Rebill, each with the flag true and false.
                        View(PaymentMethodUiModel.Default.mock(), true, remember { { _: Any? -> } })
                        LitresSpacer(8.dp)
                        View(PaymentMethodUiModel.Default.mock(), false, remember { { _: Any? -> } })
                        LitresSpacer(8.dp)
                        View(PaymentMethodUiModel.Rebill.mock(), true, remember { { _: Any? -> } })
                        LitresSpacer(8.dp)
                        View(PaymentMethodUiModel.Rebill.mock(), false, remember { { _: Any? -> } })
                    }
                }
                return Unit
            }
            4 -> {
                renderContent(p1 as Composer, p2 as Int) {
                    Text(
                        text = stringResource(ru.calvovel.android.strings.R.string.search_title),
                        color = MaterialTheme.colorScheme.contentGray4,
                        fontWeight = FontWeight.Normal,
                        style = LitresTextStyles.bodyL
                    )
                }
                return Unit
            }
            // Unlike the other UI branches, this one does not use renderContent. It casts an
            // existing composable value to its (Composer, Int) -> Unit form and returns that
            // call's result, which is Unit.
            5 -> return (SleepTimerViewSingletons.enabledSleepTimerViewContent as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            6 -> {
                renderContent(p1 as Composer, p2 as Int) {
                    // The model is built from fixed arguments (a title string, false and 11), so
                    // the row always looks the same.
                    val model: TocUiModel = createTocUiModel(
                        "\u041d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0433\u043b\u0430\u0432\u044b",
                        false, 11
                    )
                    // The click handler is a remembered no-op, so tapping the row does nothing.
                    TocRow(model, remember { {} })
                }
                return Unit
            }
            7 -> {
                renderContent(p1 as Composer, p2 as Int) {
                    // A new InformThatSurveyIsFinishedStep is created on each call and is not
                    // remembered.
                    SurveyFinishedStep(step = SurveyStep.InformThatSurveyIsFinishedStep())
                }
                return Unit
            }
            8 -> {
                renderContent(p1 as Composer, p2 as Int) {
                    Text(
                        text = stringResource(ru.calvovel.android.audio.R.string.authorization_email_or_login),
                        color = MaterialTheme.colorScheme.contentSecondary,
                        style = LitresTextStyles.bodyM
                    )
                }
                return Unit
            }
            // Each get() takes its type from the matching StartTrackingStartupTimeScenario
            // constructor parameter, so the three lookups resolve to those parameter types in
            // order.
            9 -> return (p1 as Scope).run { StartTrackingStartupTimeScenario(get(), get(), get()) }
            10 -> {
                val scope = p1 as Scope
                val dao: SelveNixDao = scope.get<AppRoomDatabase>().selveNixDao()
                val api = scope.get<SelveNixApi>()
                val timeProvider = scope.get<CurrentTimeProvider>()
                val syncHelper = scope.get<SelveNixSyncHelper>()
                val dispatcherProvider = scope.get<CoroutineDispatcherProvider>()
                // The named qualifier selects one particular LocalBookFoundationDataSource
                // definition. Without it, Koin would look up the unqualified definition of that
                // type.
                val dataSource = scope.get<LocalBookFoundationDataSource>(named("LocalBookFoundationDataSource_MyBooks"))
                val analytics = scope.get<SelveNixAnalytics>()
                // The arguments are resolved in one order and passed in another: dataSource comes
                // before dispatcherProvider here. The order must follow the constructor's
                // parameter list, not the order of the lines above.
                return SelveNixRepositoryImpl(dao, api, timeProvider, syncHelper, dataSource, dispatcherProvider, analytics)
            }
            // The type for get() is inferred from SeekToUseCase's single constructor parameter.
            11 -> return SeekToUseCase((p1 as Scope).get())
            12 -> {
                val scope = p1 as Scope
                // The repository is fetched as ArtListPaginationFoundationRepository and then
                // cast. At runtime only the BookFlowFoundationRepository type is checked; the
                // MiniBookDomain type argument is erased and cannot be checked.
                return HasMoreArtListByUrlUseCase(
                    scope.get<ArtListPaginationFoundationRepository>() as BookFlowFoundationRepository<MiniBookDomain>
                )
            }
            else -> {
                val scope = p1 as Scope
                // Every variant number not matched above reaches this branch, including negative
                // numbers. Retrofit.create then builds a PushApi implementation from the Retrofit
                // instance registered under the "default_retrofit" qualifier.
                return scope.get<Retrofit>(named("default_retrofit")).create(PushApi::class.java)
            }
        }
    }

    /** Runs a composable body with the composer and change flags handed to [invoke]. */
    @Suppress("UNCHECKED_CAST")
    private fun renderContent(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
