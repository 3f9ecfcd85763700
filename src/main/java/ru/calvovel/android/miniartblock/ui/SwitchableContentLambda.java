/*
 * Compose content function that hands its stored content to one of two composables, chosen by
 * kind. Kind 0 treats the content as a Function0 for MiniArtBlockLayoutKt.TextControlsBlock. Other
 * kinds treat it as a String for PaperComponentsKt.PaperCoverItem.
 */
package ru.calvovel.android.miniartblock.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.paper.bookdetails.ui.screen.PaperComponentsKt;

public final class SwitchableContentLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final int flags;

    /**
     * content is not type-checked here; a wrong type for the given kind only fails when invoke
     * casts it.
     */
    public SwitchableContentLambda(Object content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        switch (kind) {
            case 0: {
                Function0 function0 = (Function0) content;
                Composer composer = (Composer) obj;
                ((Integer) i).intValue();
                MiniArtBlockLayoutKt.TextControlsBlock(function0, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // This local variable shadows the field, so the field is read explicitly through
                // this.content.
                String content = (String) this.content;
                Composer composer = (Composer) obj;
                ((Integer) i).intValue();
                PaperComponentsKt.PaperCoverItem(content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
