/*
 * Offer is a stored and downloaded offer: ORMLite keeps it in the Offers table, and Gson fills it
 * from JSON keys. Its xml payload is parsed only when getParam is first called, and the map is
 * then cached in mXmlMap. getArt, getArtBasket and the fallback path of getPrice all read the
 * "nthpresent" entry of that map. A price stored in the price column takes priority over the one
 * in the XML.
 */
package ru.calvovel.android.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.InputSource;

import ru.calvovel.android.core.utils.XmlToMap;

@DatabaseTable(tableName = Offer.TABLE_NAME)
public class Offer {

    public static final String TABLE_NAME = "Offers";

    public static final String COLUMN_OFFER_ID = "_id";
    public static final String COLUMN_OFFER_XML = "present_price";
    public static final String COLUMN_OFFER_PRICE = "offer_price";
    public static final String COLUMN_OFFER_ADDED = "added";
    public static final String COLUMN_OFFER_VALID_TILL = "valid_till";
    public static final String COLUMN_OFFER_VALID_TILL_TIMESTAMP = "valid_till_timestamp";
    public static final String COLUMN_OFFER_ADDED_TIMESTAMP = "added_timestamp";
    public static final String COLUMN_OFFER_CLASS = "class";
    public static final String COLUMN_OFFER_VIEWS_COUNT = "views_count";
    public static final String COLUMN_OFFER_CAMPAIGN = "campaign";

    /**
     * Named values that the campaign field can carry.
     */
    public static final int COMPAIGN_SECOND_BOOK_DISCOUNT = 8;
    public static final int COMPAIGN_FOUR_BOOK_PRESENT = 2;
    public static final int COMPAIGN_BOOK_OF_DAY = 11;

    @SerializedName("id")
    @DatabaseField(columnName = COLUMN_OFFER_ID, id = true)
    private long mId;

    @SerializedName("xml")
    @DatabaseField(columnName = COLUMN_OFFER_XML)
    private String mXml;

    @SerializedName("present_price")
    @DatabaseField(columnName = COLUMN_OFFER_PRICE)
    private Float mPrice;

    @SerializedName("views_count")
    @DatabaseField(columnName = COLUMN_OFFER_VIEWS_COUNT)
    private long mViewsCount;

    @SerializedName("campaign")
    @DatabaseField(columnName = COLUMN_OFFER_CAMPAIGN)
    private int mCampaign;

    @SerializedName("added")
    @DatabaseField(columnName = COLUMN_OFFER_ADDED)
    private String mAdded;

    @SerializedName("valid_till")
    @DatabaseField(columnName = COLUMN_OFFER_VALID_TILL)
    private String mValidTill;

    @SerializedName("added_timestamp")
    @DatabaseField(columnName = COLUMN_OFFER_ADDED_TIMESTAMP)
    private long mAddedTimestamp;


    @SerializedName("valid_till_timestamp")
    @DatabaseField(columnName = COLUMN_OFFER_VALID_TILL_TIMESTAMP)
    private long mValidTillTimestamp;


    @SerializedName("class")
    @DatabaseField(columnName = COLUMN_OFFER_CLASS)
    private int mClass;

    /**
     * The XML payload parsed into a map. It has no DatabaseField, so ORMLite does not store it. It
     * stays null until the first getParam call and then keeps the parsed map for the life of the
     * object.
     */
    private Map<String, Object> mXmlMap;

    public long getId() {
        return mId;
    }

    public int getCampaign() {return mCampaign;}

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

    /**
     * Returns the "art" value of the "nthpresent" node as text. It returns null when the node or
     * the key is absent.
     */
    public String getArt(){
        if (getParam("nthpresent") != null) {
            //todo cast isn't safe
            Map<String, Object> nthPresent = (Map)getParam("nthpresent");
            if (nthPresent.containsKey("art")) {
                return nthPresent.get("art").toString();
            }
        }
        return null;
    }

    /**
     * Splits the comma-separated "baskets" value and trims spaces around each comma, so "12 ,
     * 34,56" gives ["12", "34", "56"]. Spaces at the very start or end of the string are kept.
     * Arrays.asList gives a fixed-size list. It returns null when the node or key is absent.
     */
    public List<String> getArtBasket(){
        if (getParam("nthpresent") != null) {
            Map<String, Object> nthPresent = (Map)getParam("nthpresent");
            if (nthPresent.containsKey("baskets")) {
                String baskets = nthPresent.get("baskets").toString();
                return Arrays.asList(baskets.split("\\s*,\\s*"));
            }
        }
        return null;
    }

    /**
     * The price read from JSON or the database wins. Otherwise the "present_price" text of the
     * "nthpresent" node is parsed each call without being cached, so "149.5" gives 149.5f.
     */
    public Float getPrice() {
        if (mPrice != null) {
            return mPrice;
        }
        float offerPrice;
        try {
            // A missing "nthpresent" node or price key gives null, like unparsable text.
            Map<String, Object> nthPresent = (Map<String, Object>)getParam("nthpresent");
            offerPrice = Float.parseFloat((String) nthPresent.get("present_price"));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }

        return offerPrice;
    }


    /**
     * The first call builds and caches the map, and later calls only look it up. A key that maps
     * to null and a missing key both give null.
     */
    public Object getParam(String name) {
        if (mXmlMap == null) {
            mXmlMap = createXmlMap(mXml);
        }
        if (mXmlMap.containsKey(name)) {
            return mXmlMap.get(name);
        }
        return null;
    }

    /**
     * Null or empty XML gives an empty map without parsing. getBytes uses the platform default
     * charset, which is UTF-8 on Android and matches the encoding declared on the InputSource.
     */
    private Map<String, Object> createXmlMap(String xml) {
        Map<String, Object> map = new HashMap<>();

        if (TextUtils.isEmpty(xml)) {
            return map;
        }

        ByteArrayInputStream inputStream = new ByteArrayInputStream(xml.getBytes());
        try {
            InputSource is = new InputSource(inputStream);
            is.setEncoding("UTF-8");
            map = XmlToMap.parse(is);
        } catch (Exception e) {
            // unparsable xml leaves the map empty
        }

        return map;
    }


}
