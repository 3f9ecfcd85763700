// Reaches internal members of DragToResizeState and CombinedContext.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.adaptive.layout.DragToResizeState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.collections.immutable.toImmutableList

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

import retrofit2.Retrofit

import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.credentials.UpdateUserAuthCredentialsUseCase
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.artfiles.data.ArtFilesLocalDataSource
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedInjectDefaultClosure0x22x1
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedInjectDefaultClosure0x22x2
import ru.calvovel.android.authorization.di.AuthDomainModuleAuthDomainModuleLambdaInlinedInjectDefaultClosure0x22x3
import ru.calvovel.android.authorization.domain.AuthStatusHolder
import ru.calvovel.android.authorization.domain.scenario.AuthUserScenario
import ru.calvovel.android.authorization.domain.toplevel.AuthUsingSocnetScenario
import ru.calvovel.android.authorization.domain.toplevel.ReloginUserScenario
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PayButtonUiModel
import ru.calvovel.android.cleardata.domain.LogoutScenario
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.db.room.artfiles.ArtFilesDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository
import ru.calvovel.android.customdebug.domain.usecase.staging.GetCatalitStagingServerAddressUseCase
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.di.provider.NetworkAnalyticsImpl
import ru.calvovel.android.feature.pdfreader.core.PdfPageState
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.homepage.ui.compose.HomepageSectionsShimmer
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.PlayerSettingsApi
import ru.calvovel.android.playerspeed.usecase.StartPullWorkerPlayerSettingsUseCase
import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocRow
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocUiModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.createTocUiModel
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.SelveNixDailyBlockDelegateAdapter
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.common.presentation.compose.view.CumulativeDiscountView
import ru.calvovel.android.subscription.common.presentation.model.CumulativeDiscountItemUiModel
import ru.calvovel.android.subscription.common.presentation.model.CumulativeDiscountUiModel
import ru.calvovel.android.subscription.management.presentation.compose.TilesFlowRowContent
import ru.calvovel.android.strings.R

/**
 * Holds many unrelated lambdas in one Function2, chosen by kind: 0 to 21 each pick a branch, and
 * every other value, negatives included, falls to the final Retrofit branch. Each branch casts p1
 * and p2 to the types it expects, so a call with the wrong kind for its arguments fails with
 * ClassCastException. Dependency branches take a Koin Scope and ParametersHolder, composable
 * branches take a Composer and an Int of change flags, and kinds 1, 6, 8 and 12 take other pairs.
 */
class LambdaDispatcher3(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * FlowRow in kind 16 is experimental layout API, so the opt-in covers the whole when
     * expression.
     */
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Resolves the Room database from the scope and returns one of its DAOs; the parameters
        // holder is cast but never read, which holds for every dependency branch below.
        0 -> (p1 as Scope).run { p2 as ParametersHolder
            get<AppRoomDatabase>(qualifier = null, parameters = null).bookToOperatorSubscriptionDao()
        }

        // Flattens the state into a six-element list in a fixed order: size, state, width start,
        // width end, height start, height end. A restore must read the same indices, so with a
        // width range of 100..400, index 2 holds 100 and index 3 holds 400.
        1 -> (p1 as SaverScope).run { p2 as DragToResizeState
            listOf(
                p2.size,
                p2.state,
                p2.widthRange.start,
                p2.widthRange.endInclusive,
                p2.heightRange.start,
                p2.heightRange.endInclusive
            )
        }

        // The data source is built around the ArtFilesDao resolved from the same scope.
        2 -> (p1 as Scope).run { p2 as ParametersHolder
            ArtFilesLocalDataSource(get<ArtFilesDao>(qualifier = null, parameters = null))
        }

        3 -> (p1 as Scope).run { p2 as ParametersHolder
            GetCatalitStagingServerAddressUseCase(get<NetworkSettingsRepository>(qualifier = null, parameters = null))
        }

        // Renders the view with fixed sample data: three steps of 10, 20 and 30, where only the
        // first carries the true flag. The list becomes an immutable list before it goes into the
        // model.
        4 -> invokeComposable(p1, p2) {
            CumulativeDiscountView(
                true,
                cumulativeDiscount = CumulativeDiscountUiModel(
                    listOf(
                        CumulativeDiscountItemUiModel(10, "\u0443\u0436\u0435 \u0434\u0435\u0439\u0441\u0442\u0432\u0443\u0435\u0442", true),
                        CumulativeDiscountItemUiModel(20, "23 \u0441\u0435\u043d\u0442\u044f\u0431\u0440\u044f", false),
                        CumulativeDiscountItemUiModel(30, "23 \u0434\u0435\u043a\u0430\u0431\u0440\u044f", false)
                    ).toImmutableList()
                )
            )
        }

        5 -> invokeComposable(p1, p2) {
            // The union keeps, on each edge, the larger of the status-bar and navigation-bar
            // insets, so content clears both.
            WindowInsets.statusBars.union(WindowInsets.navigationBars)
        }

        // Pairs the two arguments as given, with no casts, so any types are accepted.
        6 -> p1 to p2

        7 -> invokeComposable(p1, p2) {
            // The 24 dp bottom padding sits outside the shimmer, below it.
            Box(Modifier.padding(bottom = 24.dp)) {
                HomepageSectionsShimmer()
            }
        }

        // Adds an element to a coroutine context, keeping the continuation interceptor last.
        8 -> run {
            val acc = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Drops any element under the same key first, so the new element replaces an old one
            // and never duplicates it.
            val removed = acc.minusKey(element.key)
            // Nothing else was left, so the element alone is the whole context.
            if (removed === EmptyCoroutineContext) {
                element
            } else {
                // If the element is itself an interceptor, minusKey already removed the old one,
                // so this is null and the new interceptor is appended last.
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    // With no interceptor, the element goes at the end of the remaining context.
                    CombinedContext(removed, element)
                } else {
                    // Strips the interceptor so it can be added back after the new element.
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) {
                        CombinedContext(element, interceptor)
                    } else {
                        // Example: acc = [Job, Dispatcher] and element = Name gives left = Job, so
                        // the result is ((Job, Name), Dispatcher).
                        CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
        }

        // Builds the relogin scenario from sixteen dependencies resolved right away and three lazy
        // ones.
        9 -> (p1 as Scope).run { p2 as ParametersHolder
            val authStatusHolder = get<AuthStatusHolder>(qualifier = null, parameters = null)
            val authUserScenario = get<AuthUserScenario>(qualifier = null, parameters = null)
            val authUsingSocnetScenario = get<AuthUsingSocnetScenario>(qualifier = null, parameters = null)
            val getUserUseCase = get<GetUserUseCase>(qualifier = null, parameters = null)
            val authorizationNotifyProvider = get<AuthorizationNotifyProvider>(qualifier = null, parameters = null)
            val appAnalytics = get<AppAnalytics>(qualifier = null, parameters = null)
            val analyticManager = get<AnalyticManager>(qualifier = null, parameters = null)
            val accountDependencyProvider = get<AccountDependencyProvider>(qualifier = null, parameters = null)
            val dispatcherProvider = get<CoroutineDispatcherProvider>(qualifier = null, parameters = null)
            // SYNCHRONIZED locks the first read, so each lazy value is computed once even when
            // threads read it at the same time.
            val mode = LazyThreadSafetyMode.SYNCHRONIZED
            // The closure gets this scope, and it runs only when the Lazy's value is first read,
            // not while this definition runs.
            val firstLazy = lazy(mode, AuthDomainModuleAuthDomainModuleLambdaInlinedInjectDefaultClosure0x22x1(this, null, null))
            val secondLazy = lazy(mode, AuthDomainModuleAuthDomainModuleLambdaInlinedInjectDefaultClosure0x22x2(this, null, null))
            val logger = get<Logger>(qualifier = null, parameters = null)
            val updateUserAuthCredentialsUseCase = get<UpdateUserAuthCredentialsUseCase>(qualifier = null, parameters = null)
            val getUserCredentialsUseCase = get<GetUserCredentialsUseCase>(qualifier = null, parameters = null)
            val remoteConfig = get<RemoteConfig>(qualifier = null, parameters = null)
            val thirdLazy = lazy(mode, AuthDomainModuleAuthDomainModuleLambdaInlinedInjectDefaultClosure0x22x3(this, null, null))
            val preferencesRepository = get<PreferencesRepository>(qualifier = null, parameters = null)
            val logoutScenario = get<LogoutScenario>(qualifier = null, parameters = null)
            val appNavigator = get<AppNavigator>(qualifier = null, parameters = null)
            // The arguments are positional, so their order must match the constructor's:
            // authUserScenario comes before authStatusHolder here and preferencesRepository is
            // last, unlike the order of the vals above.
            ReloginUserScenario(
                authUserScenario,
                authStatusHolder,
                authUsingSocnetScenario,
                getUserUseCase,
                authorizationNotifyProvider,
                appAnalytics,
                analyticManager,
                accountDependencyProvider,
                dispatcherProvider,
                firstLazy,
                secondLazy,
                logger,
                updateUserAuthCredentialsUseCase,
                getUserCredentialsUseCase,
                remoteConfig,
                thirdLazy,
                logoutScenario,
                appNavigator,
                preferencesRepository
            )
        }

        10 -> invokeComposable(p1, p2) {
            Column {
                // Shows the pay button twice, with the mock flag false and then true, so both
                // states can be compared.
                View(PayButtonUiModel.PayByMegafonPbc.mock(false))
                View(PayButtonUiModel.PayByMegafonPbc.mock(true))
            }
        }

        11 -> (p1 as Scope).run { p2 as ParametersHolder
            // The analytics implementation wraps the single AnalyticManager resolved from the
            // scope.
            NetworkAnalyticsImpl(get<AnalyticManager>(qualifier = null, parameters = null))
        }

        12 -> run {
            // Returns the page Int unchanged; the PdfPageState is only cast, so the result depends
            // on the page alone.
            val page = p1 as Int
            p2 as PdfPageState
            page
        }

        // The empty slider action: both arguments are only type-checked.
        13 -> { p1 as Float; p2 as Boolean; Unit }

        14 -> invokeComposable(p1, p2) {
            // Builds a table-of-contents row model with the number 199 and hasChanges set to true.
            val model: TocUiModel = createTocUiModel("\u042d\u043f\u0438\u043b\u043e\u0433", false, 199, hasChanges = true)
            // The click handler is empty, so tapping the row does nothing.
            TocRow(model, {})
        }

        15 -> invokeComposable(p1, p2) {
            // The tint comes from the theme's contentPrimary color, and the description is read
            // from string resources, so both follow the current theme and locale.
            Icon(
                imageVector = Icons.Filled.Close,
                tint = MaterialTheme.colorScheme.contentPrimary,
                contentDescription = stringResource(R.string.close_description)
            )
        }

        16 -> invokeComposable(p1, p2) {
            // Spacing is 16 dp on both axes. TilesFlowRowContent() returns a function that is then
            // applied to the FlowRowScope receiver.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = { TilesFlowRowContent()(this) }
            )
        }

        // Unlike the other dependency branches, p2 is not even cast here; a new TimeTracker is
        // made on each call.
        17 -> (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.data.TimeTracker() }

        18 -> (p1 as Scope).run { p2 as ParametersHolder
            SelveNixDailyBlockDelegateAdapter(get<SelveNixNavigator>(qualifier = null, parameters = null))
        }

        19 -> (p1 as Scope).run { p2 as ParametersHolder
            // androidApplication() needs the Koin application to have been started with an Android
            // context, or resolution fails.
            StartPullWorkerPlayerSettingsUseCase(androidApplication())
        }

        20 -> (p1 as Scope).run { p2 as ParametersHolder
            // The untyped get() resolves whatever type the constructor's parameter declares.
            run { ru.calvovel.android.player.shared.domain.usecase.PlayAudioBookUseCase(get()) }
        }

        21 -> (p1 as Scope).run { p2 as ParametersHolder
            // The use case wraps the pagination repository resolved from the scope.
            SubscribeBooksArtListUseCase(get<ArtListPaginationFoundationRepository>(qualifier = null, parameters = null))
        }

        else -> (p1 as Scope).run { p2 as ParametersHolder
            // Only a Retrofit registered under this exact string qualifier matches; an unqualified
            // Retrofit definition is not used.
            val retrofit = get<Retrofit>(qualifier = StringQualifier("default_retrofit"), parameters = null)
            // Retrofit.create returns a proxy object that implements the API interface.
            retrofit.create(PlayerSettingsApi::class.java)
        }
    }

    // Runs a composable lambda body with the given composer and change flags.
    @Suppress("UNCHECKED_CAST")
    private fun <T> invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T)(composer as Composer, changed as Int)
}
