/*
 * A single Function1 class serves two unrelated callbacks chosen by selector, with source and
 * target holding the objects each one captured. Case 0 applies a drag event's delta to a drag
 * scope. Any other selector copies a string column from a cursor into content values. The selector
 * must match the captured types, or the casts throw ClassCastException.
 */
package androidx.compose.foundation.gestures;

import android.content.ContentValues;
import android.database.Cursor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction12 implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int selector;
    public final Object source;
    public final Object target;

    public DispatchingFunction12(int selector, Object obj, Object obj2) {
        this.selector = selector;
        this.source = obj;
        this.target = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            // Case 0 expects a DragScope as source, a DraggableNode as target and a DragDelta as
            // argument. The node reverses the delta if needed, and the delta is reduced to one
            // float along the node's orientation before dragBy.
            case 0:
                ((DragScope) this.source).dragBy(DraggableKt.toFloat_3MmeM6k(DraggableNode._access$reverseIfNeeded_MK_Hz9U((DraggableNode) this.target, ((DragEvent.DragDelta) obj).getDelta_F1C5BW0()), ((DraggableNode) this.target).orientation));
                return Unit.INSTANCE;
            default:
                ((ContentValues) this.source).put("subscr_partner", ((Cursor) this.target).getString(((Integer) obj).intValue()));
                return Unit.INSTANCE;
        }
    }
}
