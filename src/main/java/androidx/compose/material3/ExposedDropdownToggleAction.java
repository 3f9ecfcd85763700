/*
 * Click handler for an exposed dropdown. It records which anchor was used, then asks for the
 * expanded state to flip.
 */
package androidx.compose.material3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExposedDropdownToggleAction
implements Function0 {
    public final MutableState anchorTypeState;
    public final String anchorType;
    public final Function1 onExpandedChange;
    /**
     * The value is captured when the handler is built and is not read again, so each instance
     * always requests the opposite of that snapshot.
     */
    public final boolean expanded;

    public ExposedDropdownToggleAction(MutableState anchorTypeState, String anchorType, Function1 onExpandedChange, boolean expanded) {
        this.anchorTypeState = anchorTypeState;
        this.anchorType = anchorType;
        this.onExpandedChange = onExpandedChange;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        // The anchor type is stored before the expansion callback runs, so that callback can
        // already read the new anchor.
        this.anchorTypeState.setValue(ExposedDropdownMenuAnchorType.box_impl(this.anchorType));
        this.onExpandedChange.invoke(Boolean.valueOf(!this.expanded));
        return Unit.INSTANCE;
    }
}
