package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.subscription.ChangeSubscriptionPlanArgs;
import ru.calvovel.android.subscription.changeplan.ChangeSubscriptionPlanViewModel;
import ru.calvovel.android.subscription.changeplan.presentation.ChangeSubscriptionPlanScreenKt;

/**
 * One restart lambda shared by two composables, with field a choosing the target; d, e and f are
 * cast per branch, so the constructor's argument order is tied to the kind.
 */
public final class TimeInputOrChangeSubscriptionPlanLambda implements Function2 {
    public final int a;
    public final int b;
    public final Object f;
    public final Object e;
    public final Object d;
    public final int c;

    public TimeInputOrChangeSubscriptionPlanLambda(int flags, Object firstArgument, int syntheticFlags, Object secondArgument, int kindValue, Object thirdArgument) {
        // Kind 0 means TimeInput; any other value means ChangeSubscriptionPlanScreen.
        this.a = kindValue;
        this.d = firstArgument;
        this.e = secondArgument;
        this.f = thirdArgument;
        this.b = flags;
        this.c = syntheticFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerHolder, Object changedValue) {
        switch (this.a) {
            case 0:
                Composer composerHolderObject = (Composer) composerHolder;
                ((Integer) changedValue).intValue();
                // These casts throw ClassCastException if the object slots were filled for the
                // other kind.
                TimePickerState timePickerState = (TimePickerState) this.d;
                Modifier modifier = (Modifier) this.e;
                TimePickerColors timePickerColors = (TimePickerColors) this.f;
                float timePickerValue = TimePickerKt.a;
                TimePickerKt.TimeInput(timePickerState, modifier, timePickerColors, composerHolderObject, RecomposeScopeImplKt.updateChangedFlags(this.b | 1), this.c);
                return Unit.INSTANCE;
            default:
                Composer composerObject = (Composer) composerHolder;
                ((Integer) changedValue).intValue();
                // The default branch covers every nonzero kind, so a new kind added without its
                // own case ends up here.
                ChangeSubscriptionPlanScreenKt.ChangeSubscriptionPlanScreen((ChangeSubscriptionPlanArgs) this.d, (ComposeFeatureNavigator) this.e, (ChangeSubscriptionPlanViewModel) this.f, composerObject, RecomposeScopeImplKt.updateChangedFlags(this.b | 1), this.c);
                return Unit.INSTANCE;
        }
    }
}
