/*
 * Supplies a depth-first search with the overridden descriptors of a callable member, so the
 * search can walk up an override hierarchy. When useOriginal is set, each node is first replaced
 * by its original descriptor before its overrides are read.
 */
package app.descriptor.neighbors;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class CallableOverridesNeighbors implements DFS.Neighbors {
    public final boolean useOriginal;

    public CallableOverridesNeighbors(boolean useOriginal) {
        this.useOriginal = useOriginal;
    }

    @Override
    public final Iterable getNeighbors(Object node) {
        boolean noOverrides;
        CallableMemberDescriptor callableMemberDescriptor = (CallableMemberDescriptor) node;
        int unused = DescriptorUtilsKt.a;
        boolean useOriginal = this.useOriginal;
        Collection overriddenDescriptors = null;
        // A null node stays null here and ends in the empty-list branch below.
        if (useOriginal) {
            callableMemberDescriptor = callableMemberDescriptor != null ? callableMemberDescriptor.getOriginal() : null;
        }
        if (callableMemberDescriptor != null) {
            overriddenDescriptors = callableMemberDescriptor.getOverriddenDescriptors();
        }
        if (overriddenDescriptors != null) {
            noOverrides = false;
        } else {
            noOverrides = true;
        }
        // The result is never null. A null node or a null override collection gives an empty list,
        // so the search just has no neighbors to visit.
        if (noOverrides) {
            return CollectionsKt.emptyList();
        }
        return (Iterable) overriddenDescriptors;
    }
}
