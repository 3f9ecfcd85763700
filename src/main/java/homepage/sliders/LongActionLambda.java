/*
 * Carries a long and a target and, when invoked, either passes the boxed long to a Function1
 * target and returns Unit (id 0), or for any other id returns whatever LibraryManager.handleBookId
 * gives for that target and long.
 */
package homepage.sliders;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.shared.library.LibraryManager;

public final class LongActionLambda implements Function0 {
    public final int id;
    public final Object target;
    public final long value;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((Function1) this.target).invoke(Long.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                return LibraryManager.handleBookId((LibraryManager) this.target, this.value);
        }
    }

    public LongActionLambda(Object target, long value, int id) {
        this.id = id;
        this.target = target;
        this.value = value;
    }
}
