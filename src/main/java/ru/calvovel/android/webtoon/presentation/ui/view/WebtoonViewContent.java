/*
 * Replays a WebtoonView call with everything it was given: the modifier, viewport size state, list
 * state, back and exit callbacks, and page and chapter change callbacks. invoke casts its first
 * argument to the Composer to draw with, unboxes and ignores the Integer second argument, and
 * returns Unit.
 */
package ru.calvovel.android.webtoon.presentation.ui.view;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WebtoonViewContent implements Function2 {
    public final Modifier modifier;
    public final State viewportSize;
    public final LazyListState listState;
    /**
     * None of the callbacks are called here; all four are forwarded to WebtoonView in the order
     * they were captured.
     */
    public final Function0 onBack;
    public final Function0 onExit;
    public final Function1 onPageChanged;
    public final Function1 onChapterChanged;
    public final int changedBits;
    public final int defaultBits;

    public WebtoonViewContent(
            Modifier modifier,
            State viewportSize,
            LazyListState listState,
            Function0 onBack,
            Function0 onExit,
            Function1 onPageChanged,
            Function1 onChapterChanged,
            int changedBits,
            int defaultBits
    ) {
        this.modifier = modifier;
        this.viewportSize = viewportSize;
        this.listState = listState;
        this.onBack = onBack;
        this.onExit = onExit;
        this.onPageChanged = onPageChanged;
        this.onChapterChanged = onChapterChanged;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // The changed mask is sent through updateChangedFlags with bit 0 set, while defaultBits
        // reaches WebtoonView untouched.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // The argument order must match WebtoonView's parameters exactly: the callbacks share the
        // Function0 and Function1 types, so a swap would still compile.
        WebtoonViewKt.WebtoonView(
                modifier,
                viewportSize,
                listState,
                onBack,
                onExit,
                onPageChanged,
                onChapterChanged,
                composer,
                updateChangedFlags,
                defaultBits
        );
        return Unit.INSTANCE;
    }
}
