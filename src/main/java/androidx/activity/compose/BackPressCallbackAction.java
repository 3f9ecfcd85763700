/*
 * Wraps one of two no-argument actions as a Function0, with classId fixed by whichever constructor
 * ran. Kind 0 pushes an enabled flag and a Function0 into a BackHandlerCallback. Kind 1 fires one
 * of two unfollow callbacks and then a completion function.
 */
package androidx.activity.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.follows.ui.screens.FollowCallbacks;

public final class BackPressCallbackAction implements Function0 {
    public final int classId;
    public final Object this$0;
    public final boolean $newIntent;
    public final Function0 $onBack;

    /**
     * Sets classId 0. backHandler, enabled and onBack are kept in this$0, $newIntent and $onBack,
     * whatever those field names suggest.
     */
    public BackPressCallbackAction(BackHandlerCallback backHandler, boolean enabled, Function0 onBack) {
        this.classId = 0;
        this.this$0 = backHandler;
        this.$newIntent = enabled;
        this.$onBack = onBack;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // classId is only ever 0 or 1, so the default branch is reached only through the second
        // constructor.
        switch (this.classId) {
            case 0:
                BackHandlerCallback backHandler = (BackHandlerCallback) this.this$0;
                // The flag is applied before field d is replaced. Both values come from the first
                // constructor's enabled and onBack.
                backHandler.setBackEnabled(this.$newIntent);
                backHandler.d = this.$onBack;
                return Unit.INSTANCE;
            default:
                FollowCallbacks followCallbacks = (FollowCallbacks) this.this$0;
                // A true isPerson picks the person-unfollow callback, and false picks the content
                // one.
                if (this.$newIntent) {
                    followCallbacks.getOnUnfollowPersonClicked().invoke();
                } else {
                    followCallbacks.getOnUnfollowContentClicked().invoke();
                }
                // onDone runs after whichever unfollow callback was chosen has returned.
                this.$onBack.invoke();
                return Unit.INSTANCE;
        }
    }

    public BackPressCallbackAction(boolean isPerson, FollowCallbacks followCallbacks, Function0 onDone) {
        this.classId = 1;
        this.$newIntent = isPerson;
        this.this$0 = followCallbacks;
        this.$onBack = onDone;
    }
}
