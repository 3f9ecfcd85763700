/*
 * Describes the offset modifier to the layout inspector: invoke names the InspectorInfo "offset"
 * and records the captured x and y as its properties. It matches the absolute variant except for
 * that name, so the two modifiers appear under different entries.
 */
package androidx.compose.foundation.layout;

import androidx.compose.foundation.MultiCallbackAdapter;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetInspectorLambda implements Function1 {
    public final float a;
    public final float b;

    public OffsetInspectorLambda(float x, float y) {
        this.a = x;
        this.b = y;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        InspectorInfo inspectorInfo = (InspectorInfo) p1;
        inspectorInfo.setName("offset");
        ValueElementSequence properties = inspectorInfo.getProperties();
        MultiCallbackAdapter.a(this.a, properties, "x", inspectorInfo).set("y", Dp.box_impl(this.b));
        return Unit.INSTANCE;
    }
}
