/*
 * Compose content function that redraws MiniArtBlockLayoutKt.AudioTitleBlock with a stored
 * Modifier, title and subtitle.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiniArtBlockModifierLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final int flags;

    public MiniArtBlockModifierLambda(Modifier modifier, String title, String subtitle, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        ((Integer) i).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags, so 0 becomes 1.
        final int changeFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MiniArtBlockLayoutKt.AudioTitleBlock(this.modifier, this.title, this.subtitle, composer, changeFlags);
        return Unit.INSTANCE;
    }
}
