/*
 * Stores every argument of PdfReaderTopAppBar and calls it again with the Composer passed to
 * invoke. These are the title state, the back and forward button flags, a timestamp string, the
 * modifier, the background color and five click callbacks.
 */
package ru.calvovel.android.feature.pdfreader.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PdfReaderTopAppBarContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Modifier $modifier;
    /**
     * Compose colors travel as long values; this one is stored and forwarded unchanged.
     */
    public final long $backgroundColor;
    public final Function0 $onBackClick;
    public final Function0 $onBookmarkClick;
    public final Function0 $onForwardClick;
    public final Function0 $onSettingsClick;
    public final Function0 $onShareClick;
    public final boolean $showBackButton;
    public final boolean $showForwardButton;
    public final State $titleState;
    public final String $timestamp;


    /**
     * The five Function0 parameters are stored and forwarded in the order back, forward, share,
     * settings, bookmark, which differs from the field declaration order. The call follows the
     * parameters, so reordering one side means reordering the other.
     */
    public PdfReaderTopAppBarContent(State titleState, boolean showBackButton, boolean showForwardButton, String timestamp, Modifier modifier, long backgroundColor, Function0 onBackClick, Function0 onForwardClick, Function0 onShareClick, Function0 onSettingsClick, Function0 onBookmarkClick, int changed, int changed1) {
        this.$titleState = titleState;
        this.$showBackButton = showBackButton;
        this.$showForwardButton = showForwardButton;
        this.$timestamp = timestamp;
        this.$modifier = modifier;
        this.$backgroundColor = backgroundColor;
        this.$onBackClick = onBackClick;
        this.$onForwardClick = onForwardClick;
        this.$onShareClick = onShareClick;
        this.$onSettingsClick = onSettingsClick;
        this.$onBookmarkClick = onBookmarkClick;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();
        // Only the first flag word has its lowest bit set; both words then go through
        // updateChangedFlags before the call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        PdfReaderTopAppBarKt.PdfReaderTopAppBar(this.$titleState, this.$showBackButton, this.$showForwardButton, this.$timestamp, this.$modifier, this.$backgroundColor, this.$onBackClick, this.$onForwardClick, this.$onShareClick, this.$onSettingsClick, this.$onBookmarkClick, currentComposer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
