/*
 * Re-runs one of three unrelated composables with one stored argument when invoked with a
 * Composer. The constructor takes content, flags and kind in that order but stores kind in a.
 * Content must have the type its kind expects, or the cast in invoke throws ClassCastException: a
 * ModalWideNavigationRailDialogLayout for 0, a Function0 for 1, and a List for any other value.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.ui.components.selection.SelectionLayerKt;
import ru.calvovel.android.support.presentation.SupportMailLayoutKt;

// Restart lambda shared by several composables; a selects which one is recomposed.
public final class RailDialogContentOrPreviewLambda implements Function2 {
    public final int a;
    public final Object c;
    public final int b;

    public RailDialogContentOrPreviewLambda(Object content, int changedFlags, int kind) {
        this.a = kind;
        this.c = content;
        this.b = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        int kind = this.a;
        int changedFlags = this.b;
        Object content = this.c;
        // Every branch passes flags | 1 through updateChangedFlags, so each re-run is marked
        // forced; only kind 0 skips unboxing the changed argument.
        switch (kind) {
            case 0:
                ((ModalWideNavigationRailDialogLayout) content).Content((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changed).intValue();
                SelectionLayerKt.PaletteButton((Function0) content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                SupportMailLayoutKt.SupportMailLayoutPreview((List) content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
