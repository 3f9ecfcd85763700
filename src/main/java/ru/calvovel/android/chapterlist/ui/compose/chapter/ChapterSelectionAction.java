/*
 * Passes one stored argument to a single-argument callback when invoked with no arguments, then
 * returns Unit. Kind 0 casts the argument to a chapter model, and any other kind casts it to a
 * slider tile item, so the argument's type must match the kind.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.slider.ArtSliderTileItem;

public final class ChapterSelectionAction implements Function0 {
    // 0: chapter model argument, otherwise: slider tile item argument
    public final int kind;
    public final Function1 callback;
    public final Object argument;

    /**
     * Constructor order is callback, kind, argument, while the fields are declared kind first;
     * nothing checks that the callback accepts the argument's type.
     */
    public ChapterSelectionAction(Function1 function1, int i, Object obj) {
        this.kind = i;
        this.callback = function1;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.argument;
        Function1 function1 = this.callback;
        switch (i) {
            case 0: {
                ChapterUiModel model = (ChapterUiModel) obj;
                int constant = ChaptersTabLayoutKt.chaptersTabConstant;
                function1.invoke(model);
                return Unit.INSTANCE;
            }
            default:
                // A null argument passes either cast and reaches the callback as null.
                function1.invoke((ArtSliderTileItem) obj);
                return Unit.INSTANCE;
        }
    }
}
