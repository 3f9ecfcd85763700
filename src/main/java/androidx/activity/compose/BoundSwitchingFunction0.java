/*
 * Packs four unrelated zero-argument actions into one Function0 class. The selector fixed at
 * construction picks the branch, and target and argument carry the two values that branch casts
 * and uses. Every branch acts only through side effects and returns Unit. A mismatch between the
 * selector and the runtime types of target or argument is not caught at construction; it fails
 * with ClassCastException only when invoke runs.
 */
package androidx.activity.compose;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.retain.RetainedValueHolder;
import androidx.compose.runtime.retain.RetainedValuesStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.author.ui.aboutperson.AboutPersonScreenKt;
import ru.calvovel.android.core.models.AuthorSocialDomain;
import ru.calvovel.android.reader.readernew.dialog.ReaderActivityDialogsKt;

public final class BoundSwitchingFunction0 implements Function0 {

    /**
     * Values 0, 1 and 2 have their own branches; any other value, including a negative one, takes
     * the default branch.
     */
    public final int selector;

    public final Object target;

    public final Object argument;

    public BoundSwitchingFunction0(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                ComposePredictiveBackHandler composePredictiveBackHandler =
                        (ComposePredictiveBackHandler) target;
                Function2 function = (Function2) this.argument;
                composePredictiveBackHandler.e = function;
                return Unit.INSTANCE;
            case 1:
                // Re-attaches the held retained value to the given store through the runtime's
                // readoptUnder entry point.
                RetainedValueHolder retainedValueHolder = (RetainedValueHolder) target;
                RetainedValuesStore retainedValuesStore = (RetainedValuesStore) this.argument;
                retainedValueHolder.readoptUnder$runtime_retain(retainedValuesStore);
                return Unit.INSTANCE;
            case 2:
                Context context = (Context) target;
                AuthorSocialDomain authorSocialDomain = (AuthorSocialDomain) this.argument;
                // The URL is read from the social entry when invoke runs, not when this object is
                // built.
                AboutPersonScreenKt.openUrl(context, authorSocialDomain.getUrl());
                return Unit.INSTANCE;
            default:
                // Any selector other than 0, 1 or 2 ends here and passes the activity and the
                // callback to showBookLoadingErrorAndClose.
                AppCompatActivity appCompatActivity = (AppCompatActivity) target;
                Function0 function0 = (Function0) this.argument;
                ReaderActivityDialogsKt.showBookLoadingErrorAndClose(appCompatActivity, function0);
                return Unit.INSTANCE;
        }
    }
}
