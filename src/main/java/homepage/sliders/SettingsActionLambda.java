/*
 * Adapts an incoming value for a one-argument callback: id 0 forwards a Long as it is, and any
 * other id wraps a Boolean in SettingsAction.ToggleVerticalScroll before forwarding.
 */
package homepage.sliders;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction;

public final class SettingsActionLambda implements Function1 {
    public final int id;
    public final Function1 callback;

    public SettingsActionLambda(int id, Function1 callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.id) {
            case 0:
                ((Long) p1).longValue();
                // The unboxing call before it makes a null or non-Long argument fail here rather
                // than inside the callback.
                this.callback.invoke((Long) p1);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(new SettingsAction.ToggleVerticalScroll(((Boolean) p1).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
