/*
 * Links a node's rectangle list to the host View's system gesture exclusion rects. currentRects
 * copies what the view holds now into a new MutableVector. updateRects hands a list view of the
 * given vector back to the view. The change callback is passed to RectListNode, so a usable node
 * needs the one-argument constructor.
 */
package androidx.compose.foundation;

import android.graphics.Rect;

import androidx.annotation.RequiresApi;
import androidx.compose.runtime.collection.MutableVector;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * The View gesture exclusion getter and setter exist only from API 29, hence the annotation.
 */
@RequiresApi(29)
public final class SystemGestureExclusionNode extends RectListNode {
    @Override // androidx.compose.foundation.RectListNode
    @NotNull
    public final MutableVector<Rect> currentRects() {
        // Starts empty with room for 16 before growing. Adding at the current size (0) appends the
        // view's rects in their order.
        MutableVector mutableVector = new MutableVector(new Rect[16], 0);
        List<Rect> systemGestureExclusionRects = getView().getSystemGestureExclusionRects();
        mutableVector.addAll(mutableVector.getSize(), systemGestureExclusionRects);
        return mutableVector;
    }

    @Override // androidx.compose.foundation.RectListNode
    public final void updateRects(@NotNull MutableVector<Rect> data) {
        // Passes the vector as a List to the view, which takes it as the complete new set of
        // exclusion rects.
        getView().setSystemGestureExclusionRects(data.asMutableList());
    }

    // Not usable without a callback; always fails.
    public SystemGestureExclusionNode() {
        super(null);
        throw null;
    }

    public SystemGestureExclusionNode(Function1 onRectsChanged) {
        super(onRectsChanged);
    }
}
