/*
 * Routes one untyped two-argument call to one of nineteen behaviours, chosen by the integer kind
 * fixed at construction. Most branches treat the first argument as a Koin Scope and build an
 * object from definitions resolved there; kinds 5 and 11 also read definition parameters from the
 * second argument. Kinds 2, 3, 7 and 10 instead treat the arguments as a Composer and change flags
 * and emit UI through runComposable. Kind 4 compares two subscription plans, kind 12 only checks
 * argument types, and kinds 0 and 6 ignore both arguments. Only kind is kept between calls, so
 * each caller must pass the argument types its kind expects, or a cast throws ClassCastException.
 */
package app.lambdas3

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.account.AccountLoginBackgroundTaskRunner
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.adultdialog.domain.GetCachedValueOfUserSettingSafeModeUseCase
import ru.calvovel.android.dravazo.presentation.compose.DravaZoListLoadingLayout
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.authorization.domain.usecase.auth.CheckLoginAvailableUseCase
import ru.calvovel.android.banner.domain.BannerRepository
import ru.calvovel.android.banner.domain.GetBannersUseCase
import ru.calvovel.android.bonusannounce.domain.IsBonusScreenActiveUseCase
import ru.calvovel.android.bookcard.domain.creator.MetaInfoCreator
import ru.calvovel.android.checkout.core.domain.usecase.notify.topup.NotifyTopUpFailUseCase
import ru.calvovel.android.commons.di.CustomTabsOpen
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.currency.CurrencyNotifyProvider
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.coupons.ui.components.CollectionBookCount
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.follows.data.paging.FollowsContentPaginatorImpl
import ru.calvovel.android.follows.repository.FollowsRepository
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager
import ru.calvovel.android.homepage.di.contentBlockListViewModel
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.FollowApi
import ru.calvovel.android.news.domain.GetCountUnreadNewsUseCase
import ru.calvovel.android.news.domain.NewsNotificationLabelEnabledUseCase
import ru.calvovel.android.performance.interaction.tracker.ProfilePerformanceTracker
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.ChangeWifiOnlySettingUseCase
import ru.calvovel.android.playerx.sdcard.domain.usecase.ChangeDirectoryAudiobookUseCase
import ru.calvovel.android.playerx.sdcard.domain.usecase.IsDownloadOnSdCardUseCase
import ru.calvovel.android.playerx.sdcard.domain.usecase.IsSdCardSupportedUseCase
import ru.calvovel.android.profile.analytics.ProfileAnalytics
import ru.calvovel.android.profile.domain.scenario.CloseProfileBannerScenario
import ru.calvovel.android.profile.domain.scenario.GetProfileBannerScenario
import ru.calvovel.android.profile.domain.scenario.SubscriptionButtonVisibilityScenario
import ru.calvovel.android.profile.presentation.profile.ProfileViewModel
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.core.handlers.SelveNixStateHandler
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.presentation.ui.adapter.factory.SelveNixFactory
import ru.calvovel.android.selvenix.presentation.viewmodel.SelveNixViewModel
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.usecase.CallRefreshHomepageUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.IsLitresSubscriptionActiveUseCase
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.userproperty.TrackAppLanguageUseCase
import ru.calvovel.android.year.review.domain.RequestUserReviewStatusUseCase
import ru.calvovel.android.year.review.presentation.ShowYearReviewScenario
import ru.calvovel.android.strings.R as StringsR

/**
 * kind is never checked against a range, so any value other than 0 to 17, negatives included,
 * selects the Retrofit branch.
 */
class DefinitionDispatcher2(val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * The result is typed Any?, so the caller must cast it to whatever the chosen branch builds;
     * the composable branches and kind 12 return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Builds the creator with no constructor arguments, so neither argument is read or cast.
        0 -> MetaInfoCreator()
        // The database itself is resolved from the scope, but only its DAO is returned.
        1 -> (p1 as Scope).get<AppRoomDatabase>().operatorSubscriptionsDao()
        // runComposable relies on a @Composable () -> Unit value being callable as a function of
        // Composer and Int; even this empty content needs p1 to be the current Composer and p2 an
        // Int of change flags, or the casts throw.
        2 -> runComposable(p1, p2) {}
        // The book count is fixed at 10; apart from the composer and flags, the arguments have no
        // effect on what is shown.
        3 -> runComposable(p1, p2) { CollectionBookCount(10) }
        // The sign orders two plans by subscriptionType.orderNumber: orders 1 and 3 give -2, so
        // the first plan has the lower order; equal orders give 0.
        4 -> (p1 as SubscriptionPlanUiModel).subscriptionType.orderNumber -
                (p2 as SubscriptionPlanUiModel).subscriptionType.orderNumber
        5 -> {
            // Destructuring reads the first definition parameter and casts it to HomeTab, so p2
            // must be the ParametersHolder passed at resolution, holding a HomeTab first.
            val (homeTab: HomeTab) = p2 as ParametersHolder
            (p1 as Scope).contentBlockListViewModel(homeTab)
        }
        // Like kind 0, this ignores both arguments.
        6 -> AccountLoginBackgroundTaskRunner()
        // The loading layout gets a no-op callback, so invoking that callback does nothing here.
        7 -> runComposable(p1, p2) { DravaZoListLoadingLayout({}) }
        // The AuthRepository is passed positionally as the only constructor argument.
        8 -> CheckLoginAvailableUseCase(
            (p1 as Scope).get<AuthRepository>(),
        )
        // The repository is passed by the parameter name repository rather than by position.
        9 -> GetBannersUseCase(repository = (p1 as Scope).get<BannerRepository>())
        10 -> runComposable(p1, p2) {
            // The label is read during composition from the shared strings resources, so it
            // follows the current configuration's locale.
            val renameString = stringResource(StringsR.string.bookmark_menu_rename)
            Text(
                text = renameString,
                modifier = Modifier.testTag(tag = "DROP_DOWN_MENU_RENAME_TEXT_TAG"),
                style = LitresTextStyles.bodyL,
                color = getContentPrimary(colorScheme = MaterialTheme.colorScheme),
            )
        }

        11 -> {
            // This scope supplies every ProfileViewModel dependency except the unread news use
            // case.
            val state = p1 as Scope
            // The first definition parameter is the scope that provides the unread news use case.
            val (ownerScope: Scope) = p2 as ParametersHolder
            // Every argument is passed by name, so the order below does not need to match the
            // constructor's parameter order.
            ProfileViewModel(
                unreadNewsCountUseCase = ownerScope.get<GetCountUnreadNewsUseCase>(),
                newsLabelEnabledUseCase = state.get<NewsNotificationLabelEnabledUseCase>(),
                dispatcherProvider = state.get<CoroutineDispatcherProvider>(),
                refreshHomepageUseCase = state.get<CallRefreshHomepageUseCase>(),
                currencyManager = state.get<LTCurrencyManager>(),
                localeHelper = state.get<LTLocaleHelper>(),
                changeWifiOnlySettingUseCase = state.get<ChangeWifiOnlySettingUseCase>(),
                logger = state.get<Logger>(),
                isSdCardSupportedUseCase = state.get<IsSdCardSupportedUseCase>(),
                isDownloadOnSdCardUseCase = state.get<IsDownloadOnSdCardUseCase>(),
                changeDirectoryAudiobookUseCase = state.get<ChangeDirectoryAudiobookUseCase>(),
                pauseAudioBookUseCase = state.get<PauseAudioBookUseCase>(),
                isLitresSubscriptionActiveUseCase = state.get<IsLitresSubscriptionActiveUseCase>(),
                cachedSafeModeUseCase = state.get<GetCachedValueOfUserSettingSafeModeUseCase>(),
                customTabsOpen = state.get<CustomTabsOpen>(),
                getProfileBannerScenario = state.get<GetProfileBannerScenario>(),
                closeProfileBannerScenario = state.get<CloseProfileBannerScenario>(),
                accountManager = state.get<AccountManager>(),
                getAccountInfoUseCase = state.get<GetAccountInfoUseCase>(),
                showYearReviewScenario = state.get<ShowYearReviewScenario>(),
                requestUserReviewStatusUseCase = state.get<RequestUserReviewStatusUseCase>(),
                trackAppLanguageUseCase = state.get<TrackAppLanguageUseCase>(),
                currencyNotifyProvider = state.get<CurrencyNotifyProvider>(),
                subscriptionButtonVisibilityScenario = state.get<SubscriptionButtonVisibilityScenario>(),
                isBonusScreenActiveUseCase = state.get<IsBonusScreenActiveUseCase>(),
                profileAnalytics = state.get<ProfileAnalytics>(),
                profilePerformanceTracker = state.get<ProfilePerformanceTracker>(),
            )
        }
        // Here p1 must be a Float and p2 a Boolean, not a Scope or parameters. A call that passes
        // the usual definition arguments fails on the cast.
        // The empty slider action: both arguments are only type-checked.
        12 -> {
            p1 as Float
            p2 as Boolean
            // Unit is returned explicitly; without it, the branch's value would be the Boolean
            // produced by the last cast.
            Unit
        }
        // The lookup asks for the concrete TrackerStateRepositoryImpl class, so the scope must
        // hold a definition that resolves under that exact type.
        13 -> (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.ShouldStartTimeTrackingUseCase(get<ru.calvovel.android.player.shared.startplayingtracking.data.TrackerStateRepositoryImpl>()) }
        // The PurchaseUiManager is the only constructor argument.
        14 -> NotifyTopUpFailUseCase(
            (p1 as Scope).get<PurchaseUiManager>(),
        )

        15 -> {
            // All seven dependencies come from this single scope; only the factory lookup is
            // qualified.
            val scope = p1 as Scope
            SelveNixViewModel(
                stateHandler = scope.get<SelveNixStateHandler>(),
                selveNixFactory = scope.get<SelveNixFactory>(named("READ_GOAL_FACTORY_IMPL_KEY")),
                navigator = scope.get<SelveNixNavigator>(),
                coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
                timeUtils = scope.get<TimeUtils>(),
                analytics = scope.get<SelveNixAnalytics>(),
                startCampaignUseCase = scope.get<StartCampaignUseCase>(),
            )
        }

        // get() has no explicit type: Koin infers it from the constructor parameter of
        // SetPlaybackSpeedUseCase, so changing that parameter's type changes what is resolved.
        16 -> (p1 as Scope).run { ru.calvovel.android.player.shared.domain.usecase.SetPlaybackSpeedUseCase(get()) }

        // The paginator is built around the FollowsRepository resolved from the scope.
        17 -> FollowsContentPaginatorImpl(
            followsRepository = (p1 as Scope).get<FollowsRepository>(),
        )
        else -> {
            // Every kind not matched above ends here, so p1 must still be a Scope.
            val scope = p1 as Scope
            // The Retrofit instance qualified as default_retrofit creates an implementation of the
            // FollowApi interface; an unqualified Retrofit lookup would target a different
            // definition.
            scope.get<Retrofit>(qualifier = named("default_retrofit")).create(FollowApi::class.java)
        }
    }

    /** Runs [content] with the composer and change flags passed to this dispatcher. */
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}
