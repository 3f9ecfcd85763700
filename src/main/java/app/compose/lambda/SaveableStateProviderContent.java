/*
 * Calls the holder's SaveableStateProvider again with the captured key, content and flags under
 * the Composer it is given. The incoming flags integer is ignored.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaveableStateHolderImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaveableStateProviderContent implements Function2 {
    public final SaveableStateHolderImpl holder;
    public final Object key;
    public final Function2 content;
    public final int changedFlags;

    public SaveableStateProviderContent(SaveableStateHolderImpl saveableStateHolderImpl, Object obj, Function2 function2, int i) {
        this.holder = saveableStateHolderImpl;
        this.key = obj;
        this.content = function2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // changedFlags | 1 sets the lowest bit before updateChangedFlags, so 0 becomes 1 and 1
        // stays 1.
        this.holder.SaveableStateProvider(this.key, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
