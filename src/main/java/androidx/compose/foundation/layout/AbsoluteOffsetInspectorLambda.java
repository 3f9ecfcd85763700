/*
 * Describes the absolute offset modifier to the layout inspector: invoke names the InspectorInfo
 * it is handed "absoluteOffset" and records the x and y captured at construction as its
 * properties. It returns Unit because its whole effect is that change to the InspectorInfo.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.MultiCallbackAdapter;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AbsoluteOffsetInspectorLambda implements Function1 {
    public final float a;
    public final float b;

    public AbsoluteOffsetInspectorLambda(float x, float y) {
        this.a = x;
        this.b = y;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Any argument other than an InspectorInfo fails this cast with a ClassCastException.
        InspectorInfo inspectorInfo = (InspectorInfo) p1;
        inspectorInfo.setName("absoluteOffset");
        ValueElementSequence properties = inspectorInfo.getProperties();
        // x is added through MultiCallbackAdapter.a, and y is set on the object that call returns, boxed as Dp.
        MultiCallbackAdapter.a(this.a, properties, "x", inspectorInfo).set("y", Dp.box_impl(this.b));
        return Unit.INSTANCE;
    }
}
