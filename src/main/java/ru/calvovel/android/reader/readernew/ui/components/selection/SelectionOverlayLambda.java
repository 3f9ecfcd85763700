/*
 * Restart callback shared by two composables and chosen by kind. Kind 0 re-runs
 * SelectionHighlightOverlay with first, second and third as controller, State and Modifier. Any
 * other kind re-runs ExposedDropdownMenuPopup with them as a Function0, a PopupPositionProvider
 * and a Function2. The three objects are cast at call time, so they must match the chosen kind.
 */
package ru.calvovel.android.reader.readernew.ui.components.selection;

import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectionOverlayLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;
    public final int extraFlags;

    /**
     * Constructor order interleaves the fields: flags, first, extraFlags, second, kind, third.
     */
    public SelectionOverlayLambda(int flags, Object first, int extraFlags, Object second, int kind, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                ((Integer) changedObj).intValue();
                // flags gets its low bit set before updateChangedFlags, while extraFlags is passed
                // as stored.
                SelectionHighlightOverlayKt.SelectionHighlightOverlay((NewSelectionController) this.first, (State) this.second, (Modifier) this.third, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return Unit.INSTANCE;
            // Every nonzero kind, negative ones included, lands here.
            default:
                ((Integer) changedObj).intValue();
                ProvidableCompositionLocal<String> stringLocal = ExposedDropdownMenuPopup_androidKt.a;
                ExposedDropdownMenuPopup_androidKt.ExposedDropdownMenuPopup((Function0) this.first, (PopupPositionProvider) this.second, (Function2) this.third, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
