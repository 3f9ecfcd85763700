/*
 * Compose content function that passes one stored target to one of two composables, chosen by
 * kind. Kind 0 casts the target to a Compose State for MiniArtBlockLayoutKt.ProgressBlock. Any
 * other value casts it to SequencePriceItemData for SequencePaywallDataLayoutKt.PriceItemHeader.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.paywall.ui.SequencePriceItemData;
import ru.calvovel.android.paywall.ui.screens.SequencePaywallDataLayoutKt;

public final class StatePriceLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final int flags;

    /**
     * target must already be of the type the given kind expects, because the cast happens only
     * inside invoke, where a mismatch throws ClassCastException.
     */
    public StatePriceLambda(Object target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        switch (kind) {
            case 0: {
                State state = (State) target;
                Composer composer = (Composer) obj;
                ((Integer) i).intValue();
                // flags | 1 sets bit 0 before updateChangedFlags, so stored flags of 4 become 5.
                MiniArtBlockLayoutKt.ProgressBlock(state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                SequencePriceItemData sequencePriceItemData = (SequencePriceItemData) target;
                Composer composer = (Composer) obj;
                ((Integer) i).intValue();
                SequencePaywallDataLayoutKt.PriceItemHeader(sequencePriceItemData, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
