/*
 * Gives a depth-first search the neighbors of a value parameter: each parameter it overrides,
 * mapped to that parameter's original descriptor, so the walk moves through original parameters up
 * the override chain.
 */
package app.descriptor.neighbors;

import java.util.ArrayList;

import kotlin.collections.e_2;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class ValueParameterNeighbors implements DFS.Neighbors {
    public static final ValueParameterNeighbors INSTANCE = new ValueParameterNeighbors();

    @Override
    public final Iterable getNeighbors(Object node) {
        ValueParameterDescriptor valueParameterDescriptor = (ValueParameterDescriptor) node;
        int unused = DescriptorUtilsKt.a;
        // Unlike the callable neighbors, there is no null check here, so the node must be
        // non-null.
        Iterable<ValueParameterDescriptor> overriddenDescriptors = (Iterable) valueParameterDescriptor.getOverriddenDescriptors();
        ArrayList arrayList = new ArrayList(e_2.collectionSizeOrDefault(overriddenDescriptors, 10));
        for (ValueParameterDescriptor overridden : overriddenDescriptors) {
            arrayList.add(overridden.getOriginal());
        }
        return arrayList;
    }
}
