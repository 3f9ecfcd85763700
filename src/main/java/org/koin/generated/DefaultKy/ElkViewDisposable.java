/*
 * Compose effect result that, when disposed, dispatches a HideScreenAction for the stored ElkRoot
 * to the stored view model.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.DisposableEffectResult;

public final class ElkViewDisposable implements DisposableEffectResult {
    public final ELKViewModel viewModel;
    public final ElkRoot elkRoot;

    public ElkViewDisposable(ELKViewModel viewModel, ElkRoot elkRoot) {
        this.viewModel = viewModel;
        this.elkRoot = elkRoot;
    }

    /**
     * Nothing is cleared here, so each call sends the same action for the same root.
     */
    @Override
    public final void dispose() {
        viewModel.dispatch(new HideScreenAction(elkRoot));
    }
}
