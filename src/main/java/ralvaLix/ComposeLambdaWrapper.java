/*
 * Holds one deferred composable call as a Kotlin Function2 taking a Composer and a changed value.
 * Each call re-runs the composable chosen by kind with the captured host and two arguments. Kind 0
 * shows the note editor content, kind 1 the reader dialog container, and any other kind the in-app
 * price row. Every branch forwards the captured flags, with their lowest bit set, through
 * updateChangedFlags.
 */
package ralvaLix;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.noteeditor.NoteEditorArgs;
import ru.calvovel.android.reader.readernew.additional.noteeditor.NoteEditorScreenHost;
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenContainerKt;
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenDisplayStrategy;
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost;
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlansPricesKt;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Each kind fixes how host, arg1 and arg2 are cast, so a mismatched value throws
     * ClassCastException.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object host;
    public final int flags;

    /**
     * The parameter order differs from the field order: host comes first and kind last.
     */
    public ComposeLambdaWrapper(Object host, Object arg1, Object arg2, int changedFlags, int kind) {
        this.kind = kind;
        this.host = host;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        int kind = this.kind;
        int flags = this.flags;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object host = this.host;
        switch (kind) {
            case 0:
                NoteEditorScreenHost noteEditorScreenHost = (NoteEditorScreenHost) host;
                Composer composer = (Composer) composerObject;
                ((Integer) changed).intValue();
                // The changed argument is only unboxed above, and the captured flags are passed
                // here in its place.
                noteEditorScreenHost.Content((NoteEditorArgs) arg1, (Function1) arg2, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                // Unit.INSTANCE is returned because Function2 must produce a result.
                return Unit.INSTANCE;
            case 1:
                ReaderScreenDisplayStrategy.Dialog dialog = (ReaderScreenDisplayStrategy.Dialog) host;
                Composer composer2 = (Composer) composerObject;
                ((Integer) changed).intValue();
                float screenPadding = ReaderScreenContainerKt.ScreenPadding;
                ReaderScreenContainerKt.DialogScreenContainer(dialog, (ReaderScreenHost) arg1, (Function2) arg2, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                RowScope rowScope = (RowScope) host;
                Composer composer3 = (Composer) composerObject;
                ((Integer) changed).intValue();
                NewSubscriptionPlansPricesKt.InAppPrice(rowScope, (String) arg1, (String) arg2, composer3, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
