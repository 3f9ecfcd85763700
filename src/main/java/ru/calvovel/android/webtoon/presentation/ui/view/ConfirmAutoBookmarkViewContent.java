/*
 * Replays a WebtoonConfirmAutoBookmarkView call using the Composer passed to invoke. The call gets
 * the captured modifier, the confirm and cancel callbacks and the text, and the Integer passed
 * alongside is ignored.
 */
package ru.calvovel.android.webtoon.presentation.ui.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmAutoBookmarkViewContent implements Function2 {
    public final Modifier modifier;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final String text;
    /**
     * Changed mask of the captured call; defaultBits is forwarded unchanged as its default mask.
     */
    public final int changedBits;
    public final int defaultBits;

    public ConfirmAutoBookmarkViewContent(Modifier modifier, Function0 onConfirm, Function0 onCancel, String text, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.text = text;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        // The lowest bit is forced on before updateChangedFlags, so the replay does not reuse the
        // captured mask verbatim.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ConfirmAutoBookmarkViewKt.WebtoonConfirmAutoBookmarkView(modifier, onConfirm, onCancel, text, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
