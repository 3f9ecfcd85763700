package app.core.common.callbacks;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import ru.calvovel.android.offers.domain.model.Offer;
import ru.calvovel.android.utils.LTSecondBookGiftHelper;

/**
 * Keeps the second book free offers (campaign and class 999) whose "slonogift" collection is the
 * given collection id.
 */
public final class CollectionIdPredicate implements Function1<Offer, Boolean> {

    private final long collectionId;

    public CollectionIdPredicate(long collectionId) {
        this.collectionId = collectionId;
    }

    @Override
    public Boolean invoke(Offer offer) {
        return offer.getCampaign() == LTSecondBookGiftHelper.SECOND_BOOK_FREE_OFFER_CAMPAIGN
                && offer.getClassId() == LTSecondBookGiftHelper.SECOND_BOOK_FREE_OFFER_CLASS
                && Long.valueOf(collectionId).equals(getCollectionId(offer));
    }

    /**
     * The collection id of the offer's "slonogift" param, or null if it is absent or not numeric.
     */
    private static Long getCollectionId(Offer offer) {
        Object slonogift = offer.getXmlValue("slonogift");
        if (!(slonogift instanceof Map)) {
            return null;
        }
        Object collection = ((Map<?, ?>) slonogift).get("collection");
        if (collection == null) {
            return null;
        }
        try {
            return Long.parseLong(String.valueOf(collection));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
