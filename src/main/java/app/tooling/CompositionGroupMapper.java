/*
 * Adapts a three-argument mapper into a Function4 that receives a composition group, its
 * SourceContext and two lists, so the mapper can be passed where a four-argument function is
 * required.
 */
package app.tooling;

import androidx.compose.runtime.tooling.CompositionGroup;
import androidx.compose.ui.tooling.data.SlotTreeKt;
import androidx.compose.ui.tooling.data.SourceContext;
import androidx.compose.ui.unit.IntRect;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class CompositionGroupMapper implements Function4 {
    public final Function3 mapper;

    public CompositionGroupMapper(Function3 mapper) {
        this.mapper = mapper;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        CompositionGroup group = (CompositionGroup) obj;
        SourceContext context = (SourceContext) obj2;
        List firstList = (List) obj3;
        List secondList = (List) obj4;
        IntRect rectValueOf = SlotTreeKt.a;
        // Only the group, the context and the first list reach the mapper, and its result is
        // returned unchanged. The second list is cast but not forwarded.
        return this.mapper.invoke(group, context, firstList);
    }
}
