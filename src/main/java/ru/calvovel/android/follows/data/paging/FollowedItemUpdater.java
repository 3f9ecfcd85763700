/*
 * Rebuilds the delegate's current item list with one follow replaced. invoke walks
 * delegate.currentItems in order, passes each item whose id equals followId through transform, and
 * copies the rest unchanged. The new list is stored back on the delegate, and Unit is returned.
 */
package ru.calvovel.android.follows.data.paging;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.follows.model.FollowedItemDomain;

public final class FollowedItemUpdater implements Function0 {
    public final long followId;
    public final Function1 transform;
    public final FollowsPaginatorDelegate delegate;

    public FollowedItemUpdater(FollowsPaginatorDelegate delegate, long followId, Function1 transform) {
        this.delegate = delegate;
        this.followId = followId;
        this.transform = transform;
    }

    @Override
    public Object invoke() {
        Iterable currentItems = this.delegate.currentItems;
        long followId = this.followId;
        Function1 transform = this.transform;

        Iterable<FollowedItemDomain> items = currentItems;
        // collectionSizeOrDefault gives the real size when currentItems is a Collection and 10
        // otherwise, so the result is usually presized exactly.
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

        // Replaces the item with the matching id by its transformed copy, keeping the order
        for (FollowedItemDomain item : items) {
            // Every item with that id is transformed, not only the first: with ids [3, 7, 7] and
            // followId 7, both 7s go through transform.
            if (item.getId() == followId) {
                item = (FollowedItemDomain) transform.invoke(item);
            }
            result.add(item);
        }

        // The field gets a new list and the old one is not edited in place.
        this.delegate.currentItems = result;
        return Unit.INSTANCE;
    }
}
