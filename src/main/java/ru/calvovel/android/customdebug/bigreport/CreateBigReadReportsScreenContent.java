/*
 * Defers drawing of the big-read-reports screen. The constructor captures the navigator, view
 * model and two flag ints, and each invoke with a Composer calls CreateBigReadReportsScreen again
 * with those same values.
 */
package ru.calvovel.android.customdebug.bigreport;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;

public final class CreateBigReadReportsScreenContent implements Function2 {
    public final ComposeFeatureNavigator navigator;

    public final CreateBigReadReportsViewModel viewModel;

    public final int changedFlags;

    public final int defaultFlags;

    public CreateBigReadReportsScreenContent(ComposeFeatureNavigator composeFeatureNavigator, CreateBigReadReportsViewModel createBigReadReportsViewModel, int changedFlags, int defaultFlags) {
        this.navigator = composeFeatureNavigator;
        this.viewModel = createBigReadReportsViewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();

        // The Integer argument above is unboxed but not used; the stored changedFlags go in
        // instead, with the lowest bit ORed in and passed through updateChangedFlags, while
        // defaultFlags is passed unchanged.
        CreateBigReadReportsScreenKt.CreateBigReadReportsScreen(this.navigator, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
