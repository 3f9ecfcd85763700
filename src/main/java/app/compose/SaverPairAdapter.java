/*
 * Adapts a two-argument function for Compose state saving. Kind 0 flattens the map the function
 * returns; any other kind runs the function and returns the second argument unchanged.
 */
package app.compose;

import androidx.compose.runtime.saveable.SaverScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class SaverPairAdapter implements Function2 {
    public final Function2 function;
    // Selects which lambda body this instance runs.
    public final int kind;

    public SaverPairAdapter(Function2 function2, int i) {
        this.kind = i;
        this.function = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                SaverScope Saver = (SaverScope) first;
                Object value = second;
                // Flattens the saved map into alternating key/value entries.
                List list = new ArrayList();
                // A map {a=1, b=2} becomes [a, 1, b, 2] in the map's iteration order; an empty map
                // gives an empty list.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.function.invoke(Saver, value)).entrySet()) {
                    list.add(entry.getKey());
                    list.add(entry.getValue());
                }
                return list;
            default:
                ((Integer) first).intValue();
                // The first argument must be an Integer, or the cast above throws before the
                // function runs.
                this.function.invoke(first, second);
                return second;
        }
    }
}
