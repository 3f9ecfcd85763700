/*
 * Implements one two-argument function whose behaviour is fixed by the index given at
 * construction. Most branches treat the first argument as a Koin scope and build objects from it:
 * DAOs, use cases, a scenario, a repository, a state handler and a Retrofit API. Other branches
 * cast the two arguments to a composer and change flags and run either one of the private
 * composable bodies declared above or a composable lambda held by another class. Branch 1 reads a
 * pull-to-refresh fraction, and branch 2 ignores both arguments.
 */
package app.di

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.collections.immutable.persistentListOf

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.Retrofit

import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.authorization.domain.usecase.register.RegisterUseCase
import ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo.SequenceInfo
import ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo.UpdatedSequenceInfoAdapterItem
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository
import ru.calvovel.android.customdebug.domain.usecase.debugmode.SetDebugSslModeUseCase
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.network.foundation.api.ReadReportApi
import ru.calvovel.android.partner.repository.data.ReferralsRepository
import ru.calvovel.android.partner.usecase.SetUserReferralUseCase
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletonsPlayerChapterTimeViewKt
import ru.calvovel.android.playerx.ui.player.compose.components.sleeptimer.ComposableSingletons as SleepTimerViewSingletons
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocRow
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocUiModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.createTocUiModel
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.analytics.analyticsWrapper
import ru.calvovel.android.selvenix.core.handlers.SelveNixEffectHandler
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandlerImpl
import ru.calvovel.android.selvenix.core.reducer.SelveNixReducer
import ru.calvovel.android.recommendationssurvey.presentation.models.Format
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyFormatOptionListItem
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyStep
import ru.calvovel.android.recommendationssurvey.presentation.ui.SurveyFormatOptionsStep
import ru.calvovel.android.reviews.ui.compose.ReviewType
import ru.calvovel.android.reviews.ui.compose.item.ReviewHeader
import ru.calvovel.android.reviews.ui.compose.item.ReviewHeaderUiState
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks
import ru.calvovel.android.splash.domain.usecases.CheckAvailableSpaceUseCase
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionAdvantage
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * Body for index 4: two advantage rows with an 8 dp gap between them. The second row's text is a
 * formatted string resource that gets "vararg" as its format argument.
 */
private val subscriptionAdvantageContent: @Composable () -> Unit = {
    Column {
        SubscriptionAdvantage(textRes = R.string.subscription_plan_type_big_collection)
        LitresSpacer(8.dp)
        SubscriptionAdvantage(
            advantage = stringResource(R.string.upsale_title_with_sequence, "vararg")
        )
    }
}

/**
 * Body for index 5. The header state is built from positional arguments, so their order must match
 * the ReviewHeaderUiState constructor.
 */
private val reviewHeaderContent: @Composable () -> Unit = {
    ReviewHeader(
        ReviewType.Review,
        ReviewHeaderUiState(
            0L,
            0L,
            "iphc499125d0333ee07eaa74a2b2c76c867faf2091ef2dsfh43",
            true,
            "",
            "20 января"
        ),
        ReviewItemCallbacks.stub
    )
}

/**
 * Body for index 6. The click callback is empty, so tapping the sequence info does nothing.
 */
private val sequenceInfoContent: @Composable () -> Unit = {
    SequenceInfo(UpdatedSequenceInfoAdapterItem.getStub(), {})
}

/**
 * Body for index 8: one row for each pairing of the Default and Rebill models with the true and
 * false flag, four rows in all, with 8 dp spacers between them.
 */
private val paymentMethodsContent: @Composable () -> Unit = {
    Column {
        View(PaymentMethodUiModel.Default.mock(), true) {}
        LitresSpacer(8.dp)
        View(PaymentMethodUiModel.Default.mock(), false) {}
        LitresSpacer(8.dp)
        View(PaymentMethodUiModel.Rebill.mock(), true) {}
        LitresSpacer(8.dp)
        View(PaymentMethodUiModel.Rebill.mock(), false) {}
    }
}

/**
 * Body for index 10. The icon's content description comes from the search title resource, so it
 * follows the app's localisation.
 */
private val searchIconContent: @Composable () -> Unit = {
    Icon(Icons.Default.Search, stringResource(R.string.search_title))
}

/**
 * Body for index 13: a single table-of-contents row whose click callback does nothing. Only
 * bookmarkCount is passed by name, so the first three arguments must stay in the factory's
 * parameter order.
 */
private val tocRowContent: @Composable () -> Unit = {
    val model: TocUiModel = createTocUiModel("Название главы", false, 11, bookmarkCount = 1)
    TocRow(model, {})
}

/**
 * Body for index 14. It shows two options, READ unselected and LISTEN selected, in an immutable
 * persistent list.
 */
private val surveyFormatOptionsContent: @Composable () -> Unit = {
    val list = persistentListOf(
        SurveyFormatOptionListItem(Format.READ, false),
        SurveyFormatOptionListItem(Format.LISTEN, true)
    )
    SurveyFormatOptionsStep(
        step = SurveyStep.FormatSelection(),
        items = list,
        onClick = {}
    )
}

/** Runs a composable body with the composer and change flags handed to the dispatcher. */
@Suppress("UNCHECKED_CAST")
private fun invokeContent(content: @Composable () -> Unit, composer: Any?, changed: Any?): Unit =
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)

/**
 * One class for several two-argument callbacks: Koin definitions (scope, parameters)
 * and composable bodies (composer, change flags), selected by [index].
 */
class LambdaDispatcher4(val index: Int) : Function2<Any?, Any?, Any?> {

    // An instance always takes the same branch, because index never changes. Each branch casts its
    // arguments without checks, so wrong argument types throw ClassCastException, and Koin's get
    // throws if a type is not registered in the scope.
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (index) {
            0 -> {
                val scope = first as Scope
                scope.get<AppRoomDatabase>().audioBookmarkDao()
            }
            // Only the second argument is read here; the first is ignored, and the result is the
            // current value of the refresh state's animation.
            // (anim is private in the library; distanceFraction is its public read of anim.value.)
            1 -> (second as PullToRefreshStateImpl).distanceFraction
            // A new StateHandlerScope is created on every call, and neither argument is read.
            2 -> StateHandlerScope()
            3 -> {
                val scope = first as Scope
                val repository = scope.get<NetworkSettingsRepository>()
                SetDebugSslModeUseCase(repository)
            }
            // The composer and flags are passed through unchanged. invokeContent casts them, so a
            // wrong caller fails there rather than inside the composable.
            4 -> invokeContent(subscriptionAdvantageContent, first, second)
            5 -> invokeContent(reviewHeaderContent, first, second)
            6 -> invokeContent(sequenceInfoContent, first, second)
            7 -> {
                val scope = first as Scope
                val repository = scope.get<AuthRepository>()
                val analytics = scope.get<AuthAnalytics>()
                RegisterUseCase(repository, analytics)
            }
            8 -> invokeContent(paymentMethodsContent, first, second)
            9 -> {
                val scope = first as Scope
                val repository = scope.get<ReferralsRepository>()
                val provider = scope.get<CoroutineDispatcherProvider>()
                SetUserReferralUseCase(repository, provider)
            }
            10 -> invokeContent(searchIconContent, first, second)
            // Indexes 11 and 12 cast and invoke lambdas held by other classes directly, which is
            // the same cast that invokeContent performs.
            11 -> (ComposableSingletonsPlayerChapterTimeViewKt.lambda_1025159825 as (Composer, Int) -> Unit)(
                first as Composer,
                second as Int
            )
            12 -> (SleepTimerViewSingletons.enabledSleepTimerViewContent as (Composer, Int) -> Unit)(
                first as Composer,
                second as Int
            )
            13 -> invokeContent(tocRowContent, first, second)
            14 -> invokeContent(surveyFormatOptionsContent, first, second)
            15 -> {
                val scope = first as Scope
                // Crashlytics is taken from its static singleton rather than from the scope. Only
                // the configuration provider is resolved through Koin.
                val instance: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
                val provider = scope.get<AppConfigurationProvider>()
                CheckAvailableSpaceUseCase(instance, provider)
            }
            // Resolves ten constructor arguments. The second one is looked up under the named
            // DOWNLOAD_BOOK_FILE_TIMER_TRACKER qualifier, and the other nine are looked up by the
            // types that the constructor's parameters infer.
            16 -> (first as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StopTrackingStartupTimeScenario(get(), get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.DOWNLOAD_BOOK_FILE_TIMER_TRACKER)), get(), get(), get(), get(), get(), get(), get(), get()) }
            17 -> {
                val scope = first as Scope
                val handler = scope.get<SelveNixEffectHandler>()
                val reducer = scope.get<SelveNixReducer>()
                val logger = scope.get<StateHandlerLogger>()
                // StateHandlerScope is resolved twice, once for the handler and once for the
                // wrapper. Whether both are the same object depends on how that type is
                // registered.
                val stateHandlerScope = scope.get<StateHandlerScope>()
                // The built wrapper is an extension on the handler.
                SelveNixStateHandlerImpl(handler, reducer, logger, stateHandlerScope).analyticsWrapper(
                    scope.get<StateHandlerScope>(),
                    scope.get<SelveNixAnalytics>()
                )
            }
            // androidApplication() reads the Application registered with Koin, and it throws if no
            // Android context was given at startup. The other nine dependencies are resolved by
            // type.
            18 -> (first as Scope).run { ru.calvovel.android.player.shared.data.ControlPlayerRepositoryImpl(androidApplication(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
            else -> {
                // Covers index 19 and every other value not listed above, negative numbers
                // included. The Retrofit instance is the one registered under the
                // "default_retrofit" name, and create builds an implementation of the
                // ReadReportApi interface from it.
                val scope = first as Scope
                val qualifier: StringQualifier = named("default_retrofit")
                val api: ReadReportApi = scope.get<Retrofit>(qualifier).create(ReadReportApi::class.java)
                api
            }
        }
    }
}
