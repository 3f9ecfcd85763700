/*
 * One Compose content function that serves two composables, chosen by kind. Kind 0 draws
 * MiniArtBlockLayoutKt.CoverBlock from a String and an ArtCover. Any other value draws
 * WelvoViaDoneLayoutKt.Header from a ColumnScope and WelvoViaDoneCallbacks. Both Object fields are
 * cast to the chosen branch's types, so a kind that does not match what first and second hold
 * makes invoke throw ClassCastException.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.core.models.book.domain.ArtCover;
import ru.calvovel.android.paper.orderdone.presentation.WelvoViaDoneCallbacks;
import ru.calvovel.android.paper.orderdone.presentation.WelvoViaDoneLayoutKt;

public final class ArtCoverOrDoneLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int flags;

    /**
     * The parameter order (flags, first, kind, second) differs from the field order, so call sites
     * must pass the ints in this order.
     */
    public ArtCoverOrDoneLambda(int flags, Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        switch (kind) {
            case 0: {
                String str = (String) first;
                ArtCover artCover = (ArtCover) second;
                Composer composer = (Composer) obj;
                ((Integer) i).intValue();
                // flags | 1 sets bit 0 before updateChangedFlags, so stored flags of 6 become 7.
                MiniArtBlockLayoutKt.CoverBlock(str, artCover, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Every kind other than 0, including negative values, takes this branch.
            default: {
                ColumnScope columnScope = (ColumnScope) first;
                WelvoViaDoneCallbacks welvoViaDoneCallbacks = (WelvoViaDoneCallbacks) second;
                Composer composer = (Composer) obj;
                ((Integer) i).intValue();
                WelvoViaDoneLayoutKt.Header(columnScope, welvoViaDoneCallbacks, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
