/*
 * Koin factory that builds the draft-file download view model from the launcher and the draft
 * rebranding check resolved in the given scope.
 */
package ru.calvovel.android.fb3reader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.fb3reader.ui.DownloadNewDraftFileViewModel
import ru.calvovel.android.shared.reader.EBookLauncher

class ReaderSyncModuleReaderSyncModuleLambdaInlinedViewModelOfDefaultClosure0x1 : (Scope, ParametersHolder) -> DownloadNewDraftFileViewModel {
    /**
     * The parameters holder is unused, so both dependencies must already be resolvable in the
     * scope.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): DownloadNewDraftFileViewModel {
        return DownloadNewDraftFileViewModel(
            eBookLauncher = scope.get<EBookLauncher>(),
            isDraftRebrandingEnabledUseCase = scope.get<IsDraftRebrandingEnabledUseCase>(),
        )
    }
}
