/*
 * Restart lambda for LitresRootContainer. It captures the outer and content modifiers, horizontal
 * alignment, shape, scroll flag and state, enabled flag, header slot and content slot of one call.
 * When Compose restarts that scope, it replays LitresRootContainer with them.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LitresRootContainerLambda implements Function2 {
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final Alignment.Horizontal horizontalAlignment;
    public final Shape shape;
    /**
     * Stored alongside scrollState; how the two interact is decided by LitresRootContainer, not
     * here.
     */
    public final boolean scrollable;
    public final ScrollState scrollState;
    public final boolean enabled;
    /**
     * header is a Function2 and content a Function3; neither is invoked here, both are handed
     * straight to LitresRootContainer.
     */
    public final Function2 header;
    public final Function3 content;
    public final int changed;
    public final int changedDefault;

    public LitresRootContainerLambda(Modifier modifier, Modifier contentModifier, Alignment.Horizontal horizontalAlignment, Shape shape, boolean scrollable, ScrollState scrollState, boolean enabled, Function2 header, Function3 content, int changed, int changedDefault) {
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.horizontalAlignment = horizontalAlignment;
        this.shape = shape;
        this.scrollable = scrollable;
        this.scrollState = scrollState;
        this.enabled = enabled;
        this.header = header;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the changed mask is altered, gaining bit 0 so the replay is forced; for example, 8
        // becomes 9. The default mask stays as captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LitresRootContainerKt.LitresRootContainer(this.modifier, this.contentModifier, this.horizontalAlignment, this.shape, this.scrollable, this.scrollState, this.enabled, this.header, this.content, composer, updateChangedFlags, this.changedDefault);
        return Unit.INSTANCE;
    }
}
