/*
 * Chooses among three preview composables by kind and calls the chosen one with the Composer it
 * receives. Kind 0 and any kind other than 0 and 1 discard the Integer and pass flags with the
 * lowest bit set, run through updateChangedFlags. Kind 1 passes flags, the Composer and the
 * unboxed Integer unchanged to a chapter-time helper and returns its result.
 */
package app.compose.previews;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.ralvano.presentation.confirm.ui.ConfirmPhoneNumberLayoutKt;
import ru.calvovel.android.playerx.ui.player.compose.components.player.PlayerChapterTimeViewKt;
import ru.calvovel.android.reader.upsale.compose.UpsellShimmerPlaceHolderKt;

public final class ComposablePreviewLambda implements Function2 {
    public final int kind;
    public final int flags;

    /**
     * Flags come first and kind second in the constructor.
     */
    public ComposablePreviewLambda(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int flags = this.flags;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                num.intValue();
                ConfirmPhoneNumberLayoutKt.ConfirmPhoneNumberLayoutPreview(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                // Auto-unboxing throws NullPointerException on a null argument.
                int changed = num;
                return PlayerChapterTimeViewKt.invokePlayerChapterTimeViewPreview(flags, composer, changed);
            default:
                num.intValue();
                UpsellShimmerPlaceHolderKt.BookItemShimmer(composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
