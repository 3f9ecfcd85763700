/*
 * Captures the window insets controller and flag word for StatusBarShowDisposeEffect and, when
 * invoked with a Composer, calls that effect again with them.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusBarShowDisposeEffectContent implements Function2 {
    public final WindowInsetsControllerCompat insetsController;
    public final int changedFlags;

    public StatusBarShowDisposeEffectContent(WindowInsetsControllerCompat insetsController, int changedFlags) {
        this.insetsController = insetsController;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // The stored flags get their lowest bit set and pass through updateChangedFlags. The same
        // insets controller object from construction is reused on every replay.
        PdfReaderScreenKt.StatusBarShowDisposeEffect(this.insetsController, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
