/*
 * Stores the arguments of one DropdownMenu call and, when invoked with a Composer, calls
 * AndroidMenu_androidKt.DropdownMenu_4kj__NE again with them. invoke ignores its Integer argument
 * and builds the change mask from changedFlags with its low bit set. extraFlags is passed through
 * as given, and the result is Unit.
 */
package androidx.compose.material3;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuLambda implements Function2 {
    public final boolean expanded;
    public final Function0 onDismissRequest;
    public final Modifier modifier;
    /**
     * Offset packed into a single long and handed on unchanged; this class never unpacks it.
     */
    public final long offset;
    public final ScrollState scrollState;
    public final PopupProperties properties;
    /**
     * Content lambda with three parameters, forwarded as is; this class never calls it.
     */
    public final Function3 content;
    public final int changedFlags;
    public final int extraFlags;

    public DropdownMenuLambda(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, ScrollState scrollState, PopupProperties properties, Function3 content, int changedFlags, int extraFlags) {
        this.expanded = expanded;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.offset = offset;
        this.scrollState = scrollState;
        this.properties = properties;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reads AndroidMenu_androidKt so its statics are initialised
        PopupProperties popupProperties = AndroidMenu_androidKt.a;
        // The OR always leaves the low bit set: a stored 0 becomes 1 and a stored 1 stays 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AndroidMenu_androidKt.DropdownMenu_4kj__NE(this.expanded, this.onDismissRequest, this.modifier, this.offset, this.scrollState, this.properties, this.content, composer, updateChangedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
