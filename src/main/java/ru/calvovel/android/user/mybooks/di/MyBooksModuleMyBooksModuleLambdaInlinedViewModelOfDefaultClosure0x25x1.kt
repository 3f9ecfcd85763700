/*
 * Supplies Koin with a factory that builds a MyBooksViewModel from definitions already registered
 * in the given scope. Koin calls invoke with the resolving scope and any injection parameters. The
 * function asks the scope for each constructor dependency in turn and passes the results straight
 * into the view model's constructor. It keeps no state of its own, so it has no required call
 * order beyond Koin supplying a scope where every requested type can be resolved.
 */
package ru.calvovel.android.user.mybooks.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.appconnection.domain.GetAppConnectionStateFlowUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.bookinfo.domain.usecase.RateBookUseCase
import ru.calvovel.android.bookinfo.domain.usecase.SubscribeToBookRatingChangedEventUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.foundation.booklist.domain.GetSingleBookInArtListByUrlUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario
import ru.calvovel.android.shared.selvenix.domain.scenario.ResetSelveNixScenario
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.domain.usecase.AddBookToReadListenUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.DeleteUserArtFromMyBooksScenario
import ru.calvovel.android.user.mybooks.domain.usecase.GetListsUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksCountUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetMyBooksInProgressUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetPurchasedBooksUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetSelveNixEntityUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.GetVisibleFollowReviewBookScenario
import ru.calvovel.android.user.mybooks.domain.usecase.HideFollowReviewBookUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.ShouldShowOfflineModeByAppConnectionScenario
import ru.calvovel.android.user.mybooks.domain.usecase.SubscribeBookReviewEventUseCase
import ru.calvovel.android.user.mybooks.presentation.factory.MyBooksListItemFactory
import ru.calvovel.android.user.mybooks.presentation.observer.MyBooksUpdateObserver
import ru.calvovel.android.user.mybooks.presentation.scenario.GetMyBooksScenario
import ru.calvovel.android.user.mybooks.presentation.viewmodel.MyBooksViewModel

/**
 * Builds the view model with twenty-eight dependencies, each looked up by class with no qualifier
 * and no parameters.
 */
class MyBooksModuleMyBooksModuleLambdaInlinedViewModelOfDefaultClosure0x25x1: Function2<Scope, ParametersHolder, ViewModel> {
    /**
     * Arguments are positional, so the order of these lookups must match the parameter order of
     * MyBooksViewModel's constructor. Two types with the same shape cannot be swapped by accident
     * only if their classes differ. Kotlin evaluates the arguments left to right, so
     * AccountManager is resolved first and GetAppConnectionStateFlowUseCase last. If any type has
     * no definition, Koin throws during that lookup and the view model is never constructed. The
     * ParametersHolder named it is never read, so any parameters given at the injection site have
     * no effect on the result. The declared return type is the ViewModel base type.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ViewModel = MyBooksViewModel(
        scope.get(AccountManager::class, null, null),
        scope.get(GetMyBooksScenario::class, null, null),
        scope.get(MyBooksListItemFactory::class, null, null),
        scope.get(MyBooksUpdateObserver::class, null, null),
        scope.get(CoroutineDispatcherProvider::class, null, null),
        scope.get(MyBooksAnalytic::class, null, null),
        scope.get(GetListBookItemUseCase::class, null, null),
        scope.get(DeleteUserArtFromMyBooksScenario::class, null, null),
        scope.get(AddBookToReadListenUseCase::class, null, null),
        scope.get(TimeUtils::class, null, null),
        scope.get(StartCampaignUseCase::class, null, null),
        scope.get(ResetSelveNixScenario::class, null, null),
        scope.get(GetPurchasedBooksUseCase::class, null, null),
        scope.get(GetMyBooksCountUseCase::class, null, null),
        scope.get(GetMyBooksInProgressUseCase::class, null, null),
        scope.get(GetListsUseCase::class, null, null),
        scope.get(GetSelveNixEntityUseCase::class, null, null),
        scope.get(RateBookUseCase::class, null, null),
        scope.get(SubscribeToBookRatingChangedEventUseCase::class, null, null),
        scope.get(SubscribeBookReviewEventUseCase::class, null, null),
        scope.get(GetVisibleFollowReviewBookScenario::class, null, null),
        scope.get(HideFollowReviewBookUseCase::class, null, null),
        scope.get(Logger::class, null, null),
        scope.get(ShouldShowOfflineModeScenario::class, null, null),
        scope.get(ShowDialogUseCase::class, null, null),
        scope.get(GetSingleBookInArtListByUrlUseCase::class, null, null),
        scope.get(ShouldShowOfflineModeByAppConnectionScenario::class, null, null),
        scope.get(GetAppConnectionStateFlowUseCase::class, null, null)
    )



}
