/*
 * A two-argument callback that calls the DownloadNewFileScreen composable again with the
 * navigator, book id, file name and view model it captured. It uses the composer passed as its
 * first argument and the flags it stored when it was built.
 */
package ru.calvovel.android.fb3reader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;

public final class DownloadNewFileScreenLambda implements Function2 {
    public final long $bookId;
    public final String $fileName;
    public final ComposeFeatureNavigator $navigator;
    public final int $$changed;
    public final int $$default;
    public final DownloadNewFileViewModel $viewModel;

    public DownloadNewFileScreenLambda(ComposeFeatureNavigator navigator, long bookId, String fileName, DownloadNewFileViewModel viewModel, int changed, int defaults) {
        this.$navigator = navigator;
        this.$bookId = bookId;
        this.$fileName = fileName;
        this.$viewModel = viewModel;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).intValue();
        // The captured changed flags have their lowest bit set before going through
        // updateChangedFlags, and the default mask passes through as stored.
        DownloadNewFileScreenKt.DownloadNewFileScreen(this.$navigator, this.$bookId, this.$fileName, this.$viewModel, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
