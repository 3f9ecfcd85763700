package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.InspectorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction;

/**
 * Index 0 records inspector info for absoluteOffset with the offset lambda. Any other index wraps
 * an int in a SetCustomBackground action and passes it to b.
 */
public final class AbsoluteOffsetInspectorFunction1 implements Function1 {
    public final int a;
    public final Function1 b;

    public AbsoluteOffsetInspectorFunction1(int caseIndex, Function1 function) {
        this.a = caseIndex;
        this.b = function;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.a) {
            case 0:
                InspectorInfo inspectorInfo = (InspectorInfo) p1;
                inspectorInfo.setName("absoluteOffset");
                inspectorInfo.getProperties().set("offset", this.b);
                return Unit.INSTANCE;
            default:
                // p1 must be an Integer here, or the cast fails.
                int intValue = ((Integer) p1).intValue();
                SettingsAction.SetCustomBackground setCustomBackground = new SettingsAction.SetCustomBackground(intValue);
                this.b.invoke(setCustomBackground);
                return Unit.INSTANCE;
        }
    }
}
