/*
 * Captures every argument of DomainToggleBlockKt.OldSchoolSwitcherLayout so Compose can re-run
 * that layout on its own when its scope is invalidated. invoke receives the Composer, forwards the
 * stored values unchanged and only recomputes the changed flags.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DomainToggleBlockComposable implements Function2 {
    public final Modifier modifier;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final float spacing;
    public final List items;
    public final Function0 onClick;
    public final float cornerRadius;
    public final boolean selected;
    public final long backgroundColor;
    public final long contentColor;
    /**
     * Holds the changed-bit mask from the call that created this instance, so a restart can still
     * tell which arguments were already known to be unchanged.
     */
    public final int changedFlags;

    public DomainToggleBlockComposable(
            Modifier modifier, float horizontalPadding, float verticalPadding,
            float spacing, List items, Function0 onClick, float cornerRadius,
            boolean selected, long backgroundColor, long contentColor, int changedFlags
    ) {
        this.modifier = modifier;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.spacing = spacing;
        this.items = items;
        this.onClick = onClick;
        this.cornerRadius = cornerRadius;
        this.selected = selected;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 asks the composer to run the layout body on restart instead of skipping
        // it. updateChangedFlags then rewrites the remaining per-argument bits so they are valid
        // for this new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        DomainToggleBlockKt.OldSchoolSwitcherLayout(
                modifier,
                horizontalPadding,
                verticalPadding,
                spacing,
                items,
                onClick,
                cornerRadius,
                selected,
                backgroundColor,
                contentColor,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
