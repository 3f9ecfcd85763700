/*
 * Creates a new android.graphics RenderNode on each call, named for edge-effect overscroll
 * drawing.
 */
package androidx.compose.foundation;

import android.graphics.RenderNode;

public final class EdgeEffectRenderNodeFactory {
    public static RenderNode a() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
