/*
 * Creates AuthorsListViewModel from thirteen dependencies resolved by type from the Koin scope and
 * returns it typed as ViewModel. They cover saved state, building author items, navigation,
 * loading detailed card book info, and dispatchers. They also cover notification subscription,
 * unfollow, author subscription reload and observation, and the check for showing auth after a
 * subscribe. The rest are analytics for person and follow clicks and a snackbar delegate.
 */
package ru.calvovel.android.bookcard.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.ReloadAuthorSubscriptionsUseCase
import ru.calvovel.android.account.domain.usecase.SubscribeOnAuthorSubscriptionsUseCase
import ru.calvovel.android.bookcard.domain.analytics.SendPersonClickEventScenario
import ru.calvovel.android.bookcard.domain.analytics.SendPersonFollowClickEventScenario
import ru.calvovel.android.bookcard.domain.creator.AuthorItemsCreator
import ru.calvovel.android.bookcard.presentation.AuthorsListViewModel
import ru.calvovel.android.bookinfo.domain.usecase.ShouldShowAuthOnAuthorSubscribedUseCase
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario
import ru.calvovel.android.commons.baseui.extended.SnackbarDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.follows.usecase.UnfollowPersonUpdateUseCase
import ru.calvovel.android.notificationsubscription.domain.usecase.SubscribeToNotificationsUseCase

class BookcardModuleBaseBookcardModuleLambdaInlinedViewModelOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, ViewModel> {
  /**
   * Every lookup runs in written order before the constructor is called, so a missing definition
   * for any of the thirteen types stops creation with a Koin exception. The arguments are
   * positional and each get asks for a distinct type, so adding a constructor parameter means
   * inserting a matching get at the same position.
   */
  override fun invoke(
    `$this$viewModel`: Scope,
    it: ParametersHolder,
  ): ViewModel = AuthorsListViewModel(`$this$viewModel`.get<SavedStateHandle>(),
          `$this$viewModel`.get<AuthorItemsCreator>(),
          `$this$viewModel`.get<AppNavigator>(),
          `$this$viewModel`.get<GetDetailedCardBookInfoFoundationScenario>(),
          `$this$viewModel`.get<SendPersonClickEventScenario>(),
          `$this$viewModel`.get<CoroutineDispatcherProvider>(),
          `$this$viewModel`.get<SubscribeToNotificationsUseCase>(),
          `$this$viewModel`.get<UnfollowPersonUpdateUseCase>(),
          `$this$viewModel`.get<ReloadAuthorSubscriptionsUseCase>(),
          `$this$viewModel`.get<SubscribeOnAuthorSubscriptionsUseCase>(),
          `$this$viewModel`.get<ShouldShowAuthOnAuthorSubscribedUseCase>(),
          `$this$viewModel`.get<SendPersonFollowClickEventScenario>(),
          `$this$viewModel`.get<SnackbarDelegate>())
}
