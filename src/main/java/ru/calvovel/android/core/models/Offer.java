/*
 * Offer is a stored offer record that is read from JSON with Gson and kept by ORMLite in the
 * "Offers" table. Scalar fields map one-to-one to columns and JSON keys. Extra parameters travel
 * as an XML string in mXml. getParam parses that string into params on its first call and caches
 * the result. getPrice, getArt and getArtBasket all read the "nthpresent" entry of that map. The
 * nested discount offer arrives from JSON in belverexOffer, and getDiscountOffer moves it into
 * discountOffer, which is the field ORMLite persists.
 */
package ru.calvovel.android.core.models;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.InputSource;

import ru.calvovel.android.core.utils.XmlToMap;

@DatabaseTable(tableName = Offer.TABLE_NAME)
@Deprecated(since = "Нужно использовать класс UserEntity")
public class Offer {
    public static final String TABLE_NAME = "Offers";
    public static final String COLUMN_OFFER_ID = "_id";
    public static final String COLUMN_OFFER_CAMPAIGN = "campaign";
    public static final String COLUMN_OFFER_CLASS = "class";
    public static final String COLUMN_OFFER_VALID_TILL = "valid_till";
    public static final String COLUMN_OFFER_VALID_TILL_TIMESTAMP = "valid_till_timestamp";
    public static final String COLUMN_OFFER_VIEWS_COUNT = "views_count";
    public static final String COLUMN_LAST_VIEW_TIMESTAMP = "last_view_timestamp";
    public static final String COLUMN_OFFER_ADDED = "added";
    public static final String COLUMN_OFFER_ADDED_TIMESTAMP = "added_timestamp";
    /**
     * The column for mPrice is "offer_price", but its JSON key is "present_price". That same text
     * is the column name of COLUMN_OFFER_XML, so the two name sets must not be mixed up.
     */
    public static final String COLUMN_OFFER_PRICE = "offer_price";
    public static final String COLUMN_OFFER_XML = "present_price";
    public static final String COLUMN_BELVEREX = "belverex";

    public static final int CAMPAIGN_DISCOUNT = 13;
    public static final int COMPAIGN_BOOK_OF_DAY = 11;
    public static final int COMPAIGN_FOUR_BOOK_PRESENT = 2;

    /**
     * Stays null until the first getParam call. From then on it holds the parsed map and is never
     * rebuilt, even if mXml changes.
     */
    public Map<String, Object> params;

    @DatabaseField(columnName = COLUMN_OFFER_ID, id = true)
    @SerializedName(value = "id")
    private long mId;
    @DatabaseField(columnName = COLUMN_OFFER_CAMPAIGN)
    @SerializedName(value = "campaign")
    private int mCampaign;
    @DatabaseField(columnName = COLUMN_OFFER_CLASS)
    @SerializedName(value = "class")
    private int mClass;
    @DatabaseField(columnName = COLUMN_OFFER_VALID_TILL)
    @SerializedName(value = "valid_till")
    private String mValidTill;
    @DatabaseField(columnName = COLUMN_OFFER_VALID_TILL_TIMESTAMP)
    @SerializedName(value = "valid_till_timestamp")
    private long mValidTillTimestamp;
    @DatabaseField(columnName = COLUMN_OFFER_VIEWS_COUNT)
    @SerializedName(value = "views_count")
    private long mViewsCount;
    @DatabaseField(columnName = COLUMN_LAST_VIEW_TIMESTAMP)
    @SerializedName(value = "last_view_timestamp")
    private long lastViewTimeStamp;
    @DatabaseField(columnName = COLUMN_OFFER_ADDED)
    @SerializedName(value = "added")
    private String mAdded;
    @DatabaseField(columnName = COLUMN_OFFER_ADDED_TIMESTAMP)
    @SerializedName(value = "added_timestamp")
    private long mAddedTimestamp;
    @DatabaseField(columnName = COLUMN_OFFER_PRICE)
    @SerializedName(value = "present_price")
    private Float mPrice;
    @DatabaseField(columnName = COLUMN_OFFER_XML)
    @SerializedName(value = "xml")
    private String mXml;
    /**
     * useGetSet makes ORMLite read and write this column through getDiscountOffer and
     * setDiscountOffer. So saving an offer built from JSON also stores the adopted belverexOffer
     * as a serialized blob.
     */
    @DatabaseField(columnName = COLUMN_BELVEREX, dataType = DataType.SERIALIZABLE, useGetSet = true)
    private BelverexOffer discountOffer;
    /**
     * Filled only from JSON under "belverex"; getDiscountOffer copies it into discountOffer the
     * first time it is read.
     */
    @SerializedName(COLUMN_BELVEREX)
    private BelverexOffer belverexOffer;

    /**
     * Возвращает скидочное предложение, если его тип — абонемент
     */
    @Nullable
    public BelverexOffer getBelverexDiscountOffer() {
        // Going through the getter, not the field, lets a JSON-only offer be adopted, and so reset
        // to type 0, before the check.
        BelverexOffer offer = getDiscountOffer();
        if (offer != null && offer.type == OfferType.BELVEREX) return offer;
        else return null;
    }

    /**
     * SOURCE retention keeps the annotation out of class files. The int constants are compile-time
     * values inlined at each use.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OfferType {
        int BELVEREX = 0, LITRES_SUBSCRIPTION = 1;
    }

    public Offer() {

    }

    public long getId() {
        return mId;
    }

    public long getViewsCount() {
        return mViewsCount;
    }

    public String getValidTill() {
        return mValidTill;
    }

    public String getAdded() {
        return mAdded;
    }

    public long getAddedTimestamp() {
        return mAddedTimestamp;
    }

    public long getValidTillTimestamp() {
        return mValidTillTimestamp;
    }

    public long getLastViewTimeStamp() {
        return lastViewTimeStamp;
    }

    /**
     * Returns the value stored under key in the parsed XML parameters, or null if the key is
     * absent or the XML is empty or unparsable. A failed parse still caches an empty map, so later
     * calls do not try again.
     */
    public Object getParam(String key) {
        if (params == null) {
            String xml = mXml;
            Map<String, Object> map = new HashMap<>();
            if (!TextUtils.isEmpty(xml)) {
                // getBytes uses the platform default charset, while the source below declares
                // UTF-8. The two match only where the default is UTF-8.
                ByteArrayInputStream stream = new ByteArrayInputStream(xml.getBytes());
                try {
                    InputSource source = new InputSource(stream);
                    source.setEncoding("UTF-8");
                    map = XmlToMap.parse(source);
                } catch (Exception e) {
                    // unparsable xml leaves the params empty
                }
            }
            params = map;
        }
        if (params.containsKey(key)) {
            return params.get(key);
        }
        return null;
    }


    public int getCampaign() {
        return mCampaign;
    }

    /**
     * A stored or JSON price takes priority. Otherwise the price is derived from the XML: if
     * "nthpresent" maps "present_price" to "99.5", the result is 99.5f.
     */
    public Float getPrice() {
        if (mPrice != null)
            return mPrice;

        try {
            // A malformed number, a missing "nthpresent" node or a missing "present_price" give
            // null, and a value that is not a map or a string gives a ClassCastException.
            return Float.parseFloat((String) ((Map) getParam("nthpresent")).get("present_price"));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    public int getOfferClass() {
        return mClass;
    }

    /**
     * Reads "art" from the "nthpresent" map. Whatever object is stored there is returned through
     * its toString. The method gives null when either level is missing.
     */
    public String getArt() {
        Object obj = getParam("nthpresent");
        if (obj != null) {
            Map<String, Object> map = (Map<String, Object>) obj;
            if (map.containsKey("art")) {
                return map.get("art").toString();
            }
        }
        return null;
    }

    public List<String> getArtBasket() {
        Object obj = getParam("nthpresent");
        if (obj != null) {
            Map<String, Object> map = (Map<String, Object>) obj;
            if (map.containsKey("baskets")) {
                String str = map.get("baskets").toString();

                // The regex also eats spaces around commas, so "a, b ,c" becomes [a, b, c].
                // Arrays.asList gives a fixed-size list, so add and remove throw
                // UnsupportedOperationException.
                List<String> baskets = Arrays.asList(str.split("\\s*,\\s*"));

                return baskets;
            }
        }
        return null;
    }

    /**
     * On the first read after JSON parsing, the offer's type is set to BELVEREX (0) before it is
     * adopted. That is why getBelverexDiscountOffer accepts such offers.
     */
    @Nullable
    public BelverexOffer getDiscountOffer() {
        // Adoption happens only while discountOffer is null. A value set through setDiscountOffer
        // or loaded from the database wins over the JSON copy.
        if (discountOffer == null && belverexOffer != null) {
            BelverexOffer.resetType(belverexOffer);
            discountOffer = belverexOffer;
        }
        return discountOffer;
    }
    public void setDiscountOffer(BelverexOffer discountOffer) {
        this.discountOffer = discountOffer;
    }

    /**
     * Serializable so that ORMLite can store it as a blob in the belverex column. The fixed
     * serialVersionUID keeps stored blobs readable as long as the class stays compatible. Numeric
     * fields arrive as strings and are parsed again on every getter call.
     */
    public static class BelverexOffer implements Serializable {
        private static final long serialVersionUID = -3171961621008227883L;
        @SerializedName(value = "promo_price")
        private String promoPrice;
        @SerializedName(value = "discount")
        private String discount;
        @SerializedName(value = "campaign")
        private String campaign;
        @SerializedName(value = "class")
        private String classId;

        private int type;

        /**
         * 0 is OfferType.BELVEREX.
         */
        public static void resetType(BelverexOffer offer) {
            offer.type = 0;
        }

        /**
         * A null or empty string gives 0, and malformed text throws NumberFormatException.
         */
        public float getPromoPrice() {
            if (promoPrice != null && !promoPrice.isEmpty())
                return Float.parseFloat(promoPrice);
            return 0;
        }

        @Nullable
        public Float getDiscount() {
            // Only null counts as absent here. An empty string reaches parseFloat and throws
            // NumberFormatException.
            if (discount != null) {
                return Float.parseFloat(discount);
            }
            return null;
        }

        /**
         * The discount is returned whenever it is present, whatever its size. With discount "150"
         * and promo "120", the result is 150. Only a null discount falls back to getPromoPrice,
         * which can be 0.
         */
        public float getMinPrice() {
            Float discount = getDiscount();

            if (discount != null)
                return discount;
            else
                return getPromoPrice();
        }

        /**
         * Both id getters treat a null or empty string as 0 and parse anything else as a long.
         */
        public long getCampaign() {
            if (campaign != null && !campaign.isEmpty())
                return Long.parseLong(campaign);
            return 0;
        }

        public long getClassId() {
            if (classId != null && !classId.isEmpty())
                return Long.parseLong(classId);
            return 0;
        }

        public int getType() {
            return type;
        }

    }


}
