/*
 * Captures one value with flags and, by caseIndex, redraws either personText, a compact horizontal
 * book-list shimmer, or the Content of a PopupLayout. Each branch casts the value, sets bit 0 of
 * the flags and passes the adjusted flags to its target along with the Composer, then returns
 * Unit.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.material.internal.PopupLayout;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.ui.block.list.compose.HorizontalBookListShimmerKt;

/**
 * Recomposition lambda that restarts one of three composables, chosen by caseIndex.
 */
public final class ThreeWayStringComposable implements Function2 {
    /**
     * 0 and 1 both expect a String; any other value expects a PopupLayout.
     */
    public final int caseIndex;

    /**
     * The value is cast on every invoke, so one that does not match caseIndex throws
     * ClassCastException then, not at construction.
     */
    public final Object capturedValue;
    public final int $flags;

    /**
     * Order is value, then flags, then caseIndex.
     */
    public ThreeWayStringComposable(Object capturedValue, int $flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capturedValue = capturedValue;
        this.$flags = $flags;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        switch (caseIndex) {
            case 0: {
                String text = (String) (capturedValue);
                Composer composer = (Composer) ($composer);
                int comChanged = ($flags | 1);
                ((Integer) (changed)).intValue();

                XmlToComposeArtCellMiddlePartKt.personText(text, composer, RecomposeScopeImplKt.updateChangedFlags(comChanged));
                return Unit.INSTANCE;
            }
            case 1: {
                String s = (String) (capturedValue);
                Composer composer = (Composer) ($composer);
                int comChanged1 = ($flags | 1);
                ((Integer) (changed)).intValue();

                // Example: flags 2 become updateChangedFlags(3) for the shimmer.
                HorizontalBookListShimmerKt.CompactHorizontalBookListShimmer(
                        s,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(comChanged1));
                return Unit.INSTANCE;
            }
            default: {
                // The captured value is the receiver here. Content is called on it with only the
                // Composer and flags, so a null value throws NullPointerException.
                PopupLayout content = (PopupLayout) (capturedValue);
                Composer composer = (Composer) ($composer);
                int comChanged = ($flags | 1);
                ((Integer) (changed)).intValue();

                content.Content(composer, RecomposeScopeImplKt.updateChangedFlags(comChanged));
                return Unit.INSTANCE;
            }
        }
    }
}
