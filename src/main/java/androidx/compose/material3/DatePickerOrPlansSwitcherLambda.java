/*
 * Wraps one of two deferred composable calls. Id 0 replays DatePickerKt.i with a Function0, a
 * boolean, a modifier and a Function2, and id 1 replays
 * SubscriptionPlansSwitcherViewKt.SubscriptionPlansSwitcherView with a boolean, a period type, a
 * list and a Function1. Each constructor fixes its own id, so the stored objects always match the
 * casts in the branch it selects. Both branches set the lowest flag bit before updateChangedFlags
 * and return Unit.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.SubscriptionPlansSwitcherViewKt;
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType;

public final /* synthetic */ class DatePickerOrPlansSwitcherLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final boolean f$0;
    public final Object f$1;
    public final Object f$2;
    public final Function f$3;
    public final int f$4;

    /**
     * Builds the plans-switcher variant (id 1). The boolean goes to f$0 and the trailing int is
     * the flags word.
     */
    public /* synthetic */ DatePickerOrPlansSwitcherLambda(boolean z, SubscriptionPlanPeriodUiType subscriptionPlanPeriodUiType, List list, Function1 function1, int i) {
        this.$r8$classId = 1;
        this.f$0 = z;
        this.f$1 = subscriptionPlanPeriodUiType;
        this.f$2 = list;
        this.f$3 = function1;
        this.f$4 = i;
    }

    /**
     * Builds the date-picker variant (id 0). The Function0 goes to f$1 and the boolean to f$0,
     * matching the order in which DatePickerKt.i receives them.
     */
    public /* synthetic */ DatePickerOrPlansSwitcherLambda(Function0 function0, boolean z, Modifier modifier, Function2 function2, int i) {
        this.$r8$classId = 0;
        this.f$1 = function0;
        this.f$0 = z;
        this.f$2 = modifier;
        this.f$3 = function2;
        this.f$4 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // getClass() on the boxed Integer only throws NullPointerException if it is null.
                // Its value is unused, just as intValue() ignores it in the other branch.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                float f = DatePickerKt.a;
                DatePickerKt.i((Function0) this.f$1, this.f$0, (Modifier) this.f$2, (Function2) this.f$3, composer, RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1));
                return Unit.INSTANCE;
            // Reached by id 1, the only other value either constructor sets.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                SubscriptionPlansSwitcherViewKt.SubscriptionPlansSwitcherView(this.f$0, (SubscriptionPlanPeriodUiType) this.f$1, (List) this.f$2, (Function1) this.f$3, composer2, RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1));
                return Unit.INSTANCE;
        }
    }
}
