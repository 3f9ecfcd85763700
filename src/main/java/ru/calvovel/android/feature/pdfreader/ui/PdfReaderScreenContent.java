/*
 * Captures the arguments of PdfReaderScreen and replays that call with the Composer given to
 * invoke. These are the activity, both view models, the navigator, the window insets controller,
 * the book data, several states and the landscape flag. Two flag words are kept: the first gets
 * its lowest bit set before updateChangedFlags, and the second goes through updateChangedFlags
 * alone.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.reader.PdfBookData;

public final class PdfReaderScreenContent implements Function2 {
    public final AppCompatActivity $activity;
    public final boolean $isLandscape;
    public final int $$changed;
    public final int $$changed1;
    public final PdfBookData $bookData;
    public final MutableIntState $intState;
    public final WindowInsetsControllerCompat $insetsController;
    public final ComposeFeatureNavigator $navigator;
    public final State $state1;
    public final State $state2;
    public final MutableState $state3;
    public final State $state4;
    public final PdfRenderViewModel $viewModel;
    /**
     * $viewModel2 holds the setting view model and $viewModel the render view model; the call
     * passes the setting one first.
     */
    public final PdfSettingViewModel $viewModel2;

    /**
     * The numbered fields do not follow the parameter names: mutableState goes to $state3, state2
     * to $state2 and state3 to $state4. The call in invoke reads them in the same positions as
     * these parameters, so the two orders must be changed together.
     */
    public PdfReaderScreenContent(AppCompatActivity appCompatActivity, PdfSettingViewModel pdfSettingViewModel, PdfRenderViewModel pdfRenderViewModel, ComposeFeatureNavigator composeFeatureNavigator, State state, MutableIntState mutableIntState, WindowInsetsControllerCompat windowInsetsControllerCompat, MutableState mutableState, State state2, PdfBookData pdfBookData, State state3, boolean isLandscape, int changed, int changed1) {
        this.$activity = appCompatActivity;
        this.$viewModel2 = pdfSettingViewModel;
        this.$viewModel = pdfRenderViewModel;
        this.$navigator = composeFeatureNavigator;
        this.$state1 = state;
        this.$intState = mutableIntState;
        this.$insetsController = windowInsetsControllerCompat;
        this.$state3 = mutableState;
        this.$state2 = state2;
        this.$bookData = pdfBookData;
        this.$state4 = state3;
        this.$isLandscape = isLandscape;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The MutableIntState and MutableState are passed by reference, so the screen receives the
        // same mutable holders that whoever built this object holds.
        PdfReaderScreenKt.PdfReaderScreen(this.$activity, this.$viewModel2, this.$viewModel, this.$navigator, this.$state1, this.$intState, this.$insetsController, this.$state3, this.$state2, this.$bookData, this.$state4, this.$isLandscape, currentComposer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
