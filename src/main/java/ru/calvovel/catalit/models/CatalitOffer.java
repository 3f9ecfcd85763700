/*
 * An offer that Simple XML reads from an offer element, Gson reads from JSON and ORMLite stores in
 * the Offers table. Besides its plain fields, it carries an embedded XML string, mXml. getParam
 * parses that string once into a key-value map and caches it. getArt and getPrice both read the
 * nthpresent entry of that map.
 */
package ru.calvovel.catalit.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.xml.sax.InputSource;

import ru.calvovel.android.core.utils.XmlToMap;

@Root(name = "offer", strict = false)
@DatabaseTable(tableName = CatalitOffer.TABLE_NAME)
public class CatalitOffer {
    public static final String TABLE_NAME = "Offers";

    public static final String COLUMN_OFFER_ID = "_id";
    public static final String COLUMN_OFFER_CAMPAIGN = "campaign";
    public static final String COLUMN_OFFER_ADDED = "added";
    public static final String COLUMN_OFFER_ADDED_TIMESTAMP = "added_timestamp";
    public static final String COLUMN_OFFER_VIEWS_COUNT = "views_count";
    public static final String COLUMN_OFFER_CLASS = "class";
    public static final String COLUMN_OFFER_VALID_TILL = "valid_till";
    public static final String COLUMN_OFFER_VALID_TILL_TIMESTAMP = "valid_till_timestamp";
    public static final String COLUMN_OFFER_XML = "present_price";

    public static final int COMPAIGN_FOUR_BOOK_PRESENT = 2;
    public static final int COMPAIGN_SECOND_BOOK_DISCOUNT = 8;

    /**
     * Lazy cache of the parsed mXml. It has no column and no JSON name, so each loaded instance
     * parses again on first use.
     */
    private Map<String, Object> mXmlMap;

    @Attribute(name = "id")
    @SerializedName("id")
    @DatabaseField(columnName = CatalitOffer.COLUMN_OFFER_ID, id = true)
    private long mId;

    @Attribute(name = "campaign")
    @SerializedName("campaign")
    @DatabaseField(columnName = CatalitOffer.COLUMN_OFFER_CAMPAIGN)
    private int mCampaign;

    @Attribute(name = "added")
    @SerializedName("added")
    @DatabaseField(columnName = CatalitOffer.COLUMN_OFFER_ADDED)
    private String mAdded;

    @Attribute(name = "added_timestamp")
    @SerializedName("added_timestamp")
    @DatabaseField(columnName = CatalitOffer.COLUMN_OFFER_ADDED_TIMESTAMP)
    private long mAddedTimestamp;

    @Attribute(name = "views_count")
    @SerializedName("views_count")
    @DatabaseField(columnName = CatalitOffer.COLUMN_OFFER_VIEWS_COUNT)
    private long mViewsCount;

    @Attribute(name = "class")
    @SerializedName("class")
    @DatabaseField(columnName = CatalitOffer.COLUMN_OFFER_CLASS)
    private int mClass;

    @Attribute(name = "valid_till")
    @SerializedName("valid_till")
    @DatabaseField(columnName = CatalitOffer.COLUMN_OFFER_VALID_TILL)
    private String mValidTill;

    @Attribute(name = "valid_till_timestamp")
    @SerializedName("valid_till_timestamp")
    @DatabaseField(columnName = CatalitOffer.COLUMN_OFFER_VALID_TILL_TIMESTAMP)
    private long mValidTillTimestamp;

    /**
     * Raw XML text, stored in the column named by COLUMN_OFFER_XML and parsed on demand by
     * getParam.
     */
    @Attribute(name = "xml")
    @SerializedName("xml")
    @DatabaseField(columnName = CatalitOffer.COLUMN_OFFER_XML)
    private String mXml;

    public long getId() {
        return mId;
    }

    public int getCampaign() {
        return mCampaign;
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

    public long getViewsCount() {
        return mViewsCount;
    }

    public int getOfferClass() {
        return mClass;
    }

    public String getValidTill() {
        return mValidTill;
    }

    public String getArt() {
        // The nthpresent value is expected to be a nested map; its art value is returned as text
        // through toString.
        Object oOfferHolder = getParam("nthpresent");

        if (oOfferHolder == null) return null;

        Map<String, Object> offerHolder = (Map<String, Object>) oOfferHolder;
        if (offerHolder.containsKey("art")) {
            return offerHolder.get("art").toString();
        }
        return null;
    }

    public Object getParam(String key) {
        if (mXmlMap == null) {
            // Parsing happens only while the cache is null. createXmlMap never returns null, so
            // every later call reuses the first result, even an empty one.
            mXmlMap = createXmlMap(mXml);
        }

        if (mXmlMap.containsKey(key)) {
            return mXmlMap.get(key);
        }

        return null;
    }

    private Map<String, Object> createXmlMap(String xmlString) {
        Map<String, Object> result = new HashMap<>();
        // Null or empty text gives an empty map, so getParam then returns null for every key.
        if (TextUtils.isEmpty(xmlString)) {
            return result;
        }

        ByteArrayInputStream stream = new ByteArrayInputStream(xmlString.getBytes());
        try {
            InputSource input = new InputSource(stream);
            input.setEncoding("UTF-8");
            result = XmlToMap.parse(input);
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    public Float getPrice() {
        String sPrice = null;
        try {
            // Returns null for unparseable text, a missing block or a missing price.
            sPrice = (String) ((Map<String, String>) getParam("nthpresent")).get("present_price");
            // For example, present_price "149.50" gives 149.5f.
            return Float.parseFloat(sPrice);
        } catch (NumberFormatException | NullPointerException ignored) {
            return null;
        }
    }
}
