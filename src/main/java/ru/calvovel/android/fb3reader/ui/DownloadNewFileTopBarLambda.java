/*
 * A composable body that draws the download screen's top app bar, coloured from the current reader
 * theme. Its back action calls popBackStackOrClose on the navigator. The back action is kept in
 * the composer's remembered slot so it survives recomposition. The whole body is skipped when the
 * composer reports that it may skip.
 */
package ru.calvovel.android.fb3reader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.design.compose.color.LitresColors;
import ru.calvovel.android.design.compose.components.LitresTopAppBarKt;

public final class DownloadNewFileTopBarLambda implements Function2 {
    public final ComposeFeatureNavigator $navigator;
    public final ReaderSettingTheme $theme;

    public DownloadNewFileTopBarLambda(ComposeFeatureNavigator navigator, ReaderSettingTheme theme) {
        this.$navigator = navigator;
        this.$theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        long foregroundColor;
        Composer composer = (Composer) composerObj;
        int changedFlags = (Integer) changedObj;
        // Example: flags 2 give (2 & 3) == 2, so the first argument is false and the composer may
        // skip; flags 3 give true, so the body runs.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-447159645, changedFlags, -1, "ru.calvovel.android.fb3reader.ui.DownloadNewFileScreen.<anonymous> (DownloadNewFileScreen.kt:55)");
            }
            // The remembered reference is rebuilt when the navigator changed or nothing is stored
            // yet, so a new navigator never gets a callback bound to an old one.
            boolean navigatorChanged = composer.changed(this.$navigator);
            Object onBack = composer.rememberedValue();
            if (navigatorChanged || onBack == Composer.Companion_2.getEmpty()) {
                onBack = new DownloadNewFileScreenDownloadNewFileScreenClosure3x1x1(0, this.$navigator, ComposeFeatureNavigator.class, "popBackStackOrClose", "popBackStackOrClose()V", 0);
                composer.updateRememberedValue(onBack);
            }
            // The stored function reference is used as the bar's no-argument back callback.
            Function0 onBackClick = (Function0) ((KFunction) onBack);
            long backgroundColor = this.$theme.getBackgroundColor_0d7_KjU();
            // LIGHT and SEPIA share one palette gray and DARK gets another; a theme constant with
            // no case here reaches default and throws NoWhenBranchMatchedException.
            switch (this.$theme) {
                case LIGHT:
                case SEPIA:
                    foregroundColor = LitresColors.INSTANCE.getSatGray190_0d7_KjU();
                    break;
                case DARK:
                    foregroundColor = LitresColors.INSTANCE.getSatGray20_0d7_KjU();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // Passes the back callback and both colours; the trace end below pairs with the start
            // above.
            LitresTopAppBarKt.LitresTopAppBar_wBJOh4Y(null, onBackClick, null, null, backgroundColor, foregroundColor, composer, 24960, 9);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the previous output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
