/*
 * Turns a stored set of arguments into a two-argument composable callback that Compose invokes
 * with a Composer and a changed-flags Integer. Kind 0 treats first as a SaveableStateHolderImpl,
 * second as the provider key and function as the content. Any other kind draws an
 * ExtendedBookItemWithBlur tile from first, second and function. Both branches ignore the Integer
 * they receive and recompute the flags from the stored changedFlags.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaveableStateHolderImpl;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.ExtendedBookItemWithBlurKt;

public final class ComposableWrapper implements Function2 {
    // Selects which composable this instance calls.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function function;
    /**
     * Change flags captured at creation; bit 0 is forced on before they pass through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public ComposableWrapper(Object obj, Object obj2, Function function, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.function = function;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Function2 content = (Function2) this.function;
                ((SaveableStateHolderImpl) this.first).SaveableStateProvider(this.second, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer tileComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 handler = (Function0) this.function;
                // The casts fix the field roles for this branch: second must be a Function1 and
                // function a Function0, or a ClassCastException is thrown.
                Function1 itemHandler = (Function1) this.second;
                ArtSliderTileItem artSliderTileItem = (ArtSliderTileItem) this.first;
                ExtendedBookItemWithBlurKt.ExtendedBookItemWithBlur(artSliderTileItem, itemHandler, handler, tileComposer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
