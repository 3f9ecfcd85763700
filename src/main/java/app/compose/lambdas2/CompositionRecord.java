/*
 * Keeps a set of CompositionData backed by a WeakHashMap, so entries drop out once nothing else
 * strongly references them.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.tooling.CompositionData;
import androidx.compose.ui.tooling.CompositionDataRecord;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public final class CompositionRecord implements CompositionDataRecord {
    @NotNull
    public final Set<CompositionData> store;

    public CompositionRecord() {
        super();

        this.store = Collections.newSetFromMap(new WeakHashMap<CompositionData, Boolean>());
    }

    @Override
    @NotNull
    public final Set<CompositionData> getStore() {
        // Returns the same live set each time, not a copy.
        return store;
    }
}
