package androidx.compose.material3

import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.account.di.AccountDependencyProvider
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.attachmail.analytics.AttachMailAnalytics
import ru.calvovel.android.attachmail.root.AttachMailScopeHolder
import ru.calvovel.android.attachmail.root.AttachMailViewModel
import ru.calvovel.android.authorization.analytics.AuthAnalyticsImpl
import ru.calvovel.android.authorization.analytics.AuthFeedbackHelper
import ru.calvovel.android.belverex.cancel.analytics.BelverexCancelFlowAnalytics
import ru.calvovel.android.belverex.cancel.domain.scenario.CancelProlongationLitResSubscriptionScenario
import ru.calvovel.android.belverex.cancel.domain.usecase.GetBelverexCancelReasonsUseCase
import ru.calvovel.android.belverex.cancel.presentation.factory.ListItemFactory
import ru.calvovel.android.belverex.cancel.presentation.router.BelverexCancelFlowRouter
import ru.calvovel.android.belverex.cancel.presentation.viewmodel.BelverexCancelInterviewViewModel
import ru.calvovel.android.bookinfo.domain.audioserialepisodes.GetAudioSerialEpisodesUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.auth.AttachMailArgs
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.datasource.UserDetailsDataStore
import ru.calvovel.android.di.provider.book.options.BookOptionsProviderImpl
import ru.calvovel.android.dialogmanager.domain.repository.DialogRepository
import ru.calvovel.android.dialogmanager.domain.usecases.FlowOnCloseDialogUseCase
import ru.calvovel.android.features.experiments.domain.GetAllRemoteConfigExperimentsUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.proto.proto.UserPreferences
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.reviews.domain.usecase.GetReviewsScenario
import ru.calvovel.android.reviews.domain.usecase.OpenCommentRulesUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase
import ru.calvovel.android.reviews.domain.usecase.SubscribeToBlockUserUseCase
import ru.calvovel.android.reviews.navigation.ReviewNavigator
import ru.calvovel.android.sharemanager.api.ShareManager
import ru.calvovel.android.solnovio.domain.RemoveChosenChapterIdUseCase
import ru.calvovel.android.solnovio.domain.SubscribeToChosenChapterIdUseCase
import ru.calvovel.android.solnovio.navigation.SolnoVioNavigator
import ru.calvovel.android.solnovio.ui.SolnoVioViewModel
import ru.calvovel.android.subscription.belverex.GetBelverexUseCase
import ru.calvovel.android.subscription.common.domain.payonline.GetUserPayonlineRebillsUseCase

/**
 * Koin definitions of several modules sharing one class; [index] selects the body, each gets the
 * (Scope, ParametersHolder) pair of a definition.
 */
class DefinitionOrContentLambda(@JvmField val index: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        val params = p2 as ParametersHolder
        return when (index) {
            2 -> {
                // The screen passes its info and its id, in this order.
                val info = params.get<ComposeScreen.SolnoVioScreen>(0)
                SolnoVioViewModel(
                    bookId = info.artId,
                    screenId = params.get<String>(1),
                    chapterId = info.chapterId,
                    localeHelper = scope.get<LTLocaleHelper>(),
                    reviewNavigator = scope.get<ReviewNavigator>(),
                    contentType = info.commentsContentType,
                    reviewLikeUseCase = scope.get<ReviewLikeUseCase>(),
                    getReviewsScenario = scope.get<GetReviewsScenario>(),
                    reviewDislikeUseCase = scope.get<ReviewDislikeUseCase>(),
                    solnoVioNavigator = scope.get<SolnoVioNavigator>(),
                    getDraftChaptersUseCase = scope.get<GetDraftChaptersUseCase>(),
                    isNotAutoregUserUseCase = scope.get<IsNotAutoregUserUseCase>(),
                    accountDependencyProvider = scope.get<AccountDependencyProvider>(),
                    coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
                    subscribeToBlockUserUseCase = scope.get<SubscribeToBlockUserUseCase>(),
                    removeChosenChapterIdUseCase = scope.get<RemoveChosenChapterIdUseCase>(),
                    getAudioSerialEpisodesUseCase = scope.get<GetAudioSerialEpisodesUseCase>(),
                    subscribeToChosenChapterIdUseCase = scope.get<SubscribeToChosenChapterIdUseCase>(),
                    openCommentRulesUseCase = scope.get<OpenCommentRulesUseCase>(),
                )
            }
            4 -> GetAllRemoteConfigExperimentsUseCase(scope.get<RemoteConfig>())
            5 -> AttachMailViewModel(
                params.get<AttachMailArgs>(0),
                scope.get<AttachMailScopeHolder>(),
                scope.get<AttachMailAnalytics>(),
                scope.get<CoroutineDispatcherProvider>(),
                scope.get<AbTestEnabledUseCase>(),
            )
            7 -> FlowOnCloseDialogUseCase(scope.get<DialogRepository>())
            // The user details store is the DataStore registered under its own qualifier.
            9 -> UserDetailsDataStore(
                scope.get<DataStore<UserPreferences>>(named("DataStoreModule.user_details")),
                scope.get<Logger>(),
                scope.get<ApplicationScopeProvider>(),
            )
            11 -> AuthAnalyticsImpl(scope.get<AnalyticManager>(), scope.get<AuthFeedbackHelper>())
            // The Java callers read CollectionManager.instance, so Koin hands out the same one.
            15 -> CollectionManager.instance
            21 -> BookOptionsProviderImpl(scope.get<ShareManager>())
            23 -> BelverexCancelInterviewViewModel(
                scope.get<SavedStateHandle>(),
                scope.get<CoroutineDispatcherProvider>(),
                scope.get<GetBelverexCancelReasonsUseCase>(),
                scope.get<GetBelverexUseCase>(),
                scope.get<GetUserPayonlineRebillsUseCase>(),
                scope.get<CancelProlongationLitResSubscriptionScenario>(),
                scope.get<BelverexCancelFlowAnalytics>(),
                scope.get<BelverexCancelFlowRouter>(),
                scope.get<ListItemFactory>(),
                scope.get<Logger>(),
            )
            else -> throw IllegalArgumentException("ng: no definition with index $index")
        }
    }
}
