/*
 * Creates OtherBookVersionsViewModel from ten dependencies resolved by type from the Koin scope.
 * They are saved state, the linked-books-with-groups use case, user and global event handling, the
 * other-versions list creator, safe-mode and draft-rebranding checks, dispatchers and audio
 * play/pause control.
 */
package ru.calvovel.android.bookcard.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.bookcard.domain.creator.OtherVersionsListCreator
import ru.calvovel.android.bookcard.presentation.ui.otherversions.OtherBookVersionsViewModel
import ru.calvovel.android.bookinfo.domain.usecase.GetLinkedBooksWithGroupsUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.player.shared.domain.scenario.PlayOrPauseAudioBookScenario
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder
import ru.calvovel.android.tiles.event.global.GlobalEventsHandler
import ru.calvovel.android.tiles.event.user.UserEventsHandler

/**
 * The result type is ViewModel rather than Any, so this function can only return ViewModel
 * subclasses, unlike the repository and use case builders.
 */
class BookcardModuleBaseBookcardModuleLambdaInlinedViewModelOfDefaultClosure0x23x1 : Function2<Scope, ParametersHolder, ViewModel> {
  /**
   * SavedStateHandle is requested by type like every other argument; if the scope cannot supply
   * one, get throws and no view model is built. Each get is evaluated in written order, and that
   * order must match the constructor's parameter order because the arguments are positional.
   */
  override fun invoke(
    `$this$viewModel`: Scope,
    it: ParametersHolder,
  ): ViewModel = OtherBookVersionsViewModel(`$this$viewModel`.get<SavedStateHandle>(),
          `$this$viewModel`.get<GetLinkedBooksWithGroupsUseCase>(),
          `$this$viewModel`.get<UserEventsHandler>(),
          `$this$viewModel`.get<GlobalListenersHolder>(),
          `$this$viewModel`.get<GlobalEventsHandler>(),
          `$this$viewModel`.get<OtherVersionsListCreator>(),
          `$this$viewModel`.get<GetIsSafeModeUnspecifiedOrEnabledUseCase>(),
          `$this$viewModel`.get<CoroutineDispatcherProvider>(),
          `$this$viewModel`.get<PlayOrPauseAudioBookScenario>(),
          `$this$viewModel`.get<IsDraftRebrandingEnabledUseCase>())
}
