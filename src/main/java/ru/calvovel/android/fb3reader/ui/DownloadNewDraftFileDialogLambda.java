/*
 * A two-argument callback that calls the DownloadNewDraftFileDialog composable again with the book
 * id, navigator, view model, changed flags and default mask it captured. It draws on the composer
 * it receives as its first argument.
 */
package ru.calvovel.android.fb3reader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;

public final class DownloadNewDraftFileDialogLambda implements Function2 {
    public final long $bookId;
    public final ComposeFeatureNavigator $navigator;
    public final int $$changed;
    public final int $$default;
    public final DownloadNewDraftFileViewModel $viewModel;

    public DownloadNewDraftFileDialogLambda(long bookId, ComposeFeatureNavigator navigator, DownloadNewDraftFileViewModel viewModel, int changed, int defaults) {
        this.$bookId = bookId;
        this.$navigator = navigator;
        this.$viewModel = viewModel;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        // The captured changed flags get their lowest bit set before going through
        // updateChangedFlags, and the default mask is forwarded unchanged.
        DownloadNewDraftFileDialogKt.DownloadNewDraftFileDialog(this.$bookId, this.$navigator, this.$viewModel, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
