/*
 * Wraps a zero-argument action so it can be used where a Unit-returning Function0 is expected.
 * invoke calls the stored action, ignores whatever it returned and gives back Unit.
 */
package ru.calvovel.android.sequence.ui.reviews.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the wrapped action; every variant does the same.
public final class ActionWrapper implements Function0 {

    /**
     * Read only by the switch in invoke. Case 0 and the default case run the same steps, so no
     * value changes the result.
     */
    public final int $variant;

    public final Function0 $action;

    /**
     * Parameters come action first and variant second, which is the reverse of the field order.
     */
    public ActionWrapper(Function0 action, int variant) {
        $variant = variant;
        $action = action;
    }

    @Override
    public final Object invoke() {
        switch ($variant) {
            case 0:
                {
                    $action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    $action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
