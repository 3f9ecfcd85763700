/*
 * Adapts a stored function and integer to the (Composer, Integer) shape Compose calls. Kind 0
 * passes the integer, a Function0, the caller's composer and the caller's mask to
 * invokeAudioBookUpdateDialog and returns its result. Any other kind wraps a Function2 in
 * KoinAndroidContext and returns Unit.
 */
package app.compose.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.koin.androidx.compose.KoinAndroidContextKt;

import ru.calvovel.android.playerx.ui.audiobookupdate.AudioBookUpdateDialogKt;

public final class ContentAdapter implements Function2 {
    /**
     * Selects the branch in invoke: only 0 is special, and every other value expects content to be
     * a Function2.
     */
    public final int kind;
    /**
     * The cast happens per kind at invoke time, so a mismatched content and kind throws
     * ClassCastException there.
     */
    public final Function content;
    public final int value;

    public ContentAdapter(Function function, int value, int kind) {
        this.kind = kind;
        this.content = function;
        this.value = value;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.content;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                return AudioBookUpdateDialogKt.invokeAudioBookUpdateDialog(this.value, function0, composer, intValue);
            default:
                Function2 function2 = (Function2) this.content;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                // This branch ignores the incoming mask and passes the stored value through
                // updateChangedFlags with bit 0 set, so 4 becomes 5.
                KoinAndroidContextKt.KoinAndroidContext(function2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
        }
    }
}
