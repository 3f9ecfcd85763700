/*
 * Restart lambda for the URL decoder screen. When recomposition replays this scope, it calls the
 * screen again with the navigator, view model and flags captured at creation, and ignores the
 * changed value it is given.
 */
package urldecoder.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.customdebug.urlencoder.UrlDecoderScreenKt;
import ru.calvovel.android.customdebug.urlencoder.UrlDecoderViewModel;

public final class UrlDecoderContent implements Function2 {
    public final ComposeFeatureNavigator navigator;
    public final UrlDecoderViewModel viewModel;
    public final int changedFlags;
    public final int extraFlags;

    public UrlDecoderContent(ComposeFeatureNavigator navigator, UrlDecoderViewModel viewModel, int changedFlags, int extraFlags) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        // Only changedFlags gets the low bit forced on before updateChangedFlags adjusts it;
        // extraFlags passes through unchanged.
        UrlDecoderScreenKt.UrlDecoderScreen(this.navigator, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
