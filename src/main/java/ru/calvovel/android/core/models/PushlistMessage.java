/*
 * Holds one push-list entry read by Gson: a ticket id, a date string, an opened flag as an int and
 * an XML payload. getMap parses the XML through XmlToMap on its first call and caches the result
 * in mMap. A missing, empty or unparsable payload, or a null parse result, yields an empty map,
 * which is cached too.
 */
package ru.calvovel.android.core.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.InputSource;

import ru.calvovel.android.core.utils.XmlToMap;

public class PushlistMessage {
    @SerializedName("ticket_id")
    private long mTicketId;
    @SerializedName("date")
    private String mDate;
    @SerializedName("opened")
    private int mOpened;
    @SerializedName("xml")
    private String mXml;

    /**
     * Public cache for getMap; a non-null value set from outside is returned without parsing the
     * XML.
     */
    public Map<String, Object> mMap;

    public String getDate() {
        return mDate;
    }

    @NonNull
    public Map<String, Object> getMap() {
        if (mMap != null) {
            return mMap;
        }
        mMap = new HashMap<>();
        if (mXml == null || mXml.length() == 0) {
            return mMap;
        }
        ByteArrayInputStream bInputStream = new ByteArrayInputStream(mXml.getBytes());

        try {
            InputSource inputSource = new InputSource(bInputStream);
            inputSource.setEncoding("UTF-8");
            mMap = XmlToMap.parse(inputSource);
            if (mMap == null) {
                mMap = new HashMap<>();
            }
        } catch (Exception e) {
            // Any parse failure is swallowed; the empty map is cached, so later calls do not retry
            // the parse.
            mMap = new HashMap<>();
        }
        return mMap;
    }

    public int getOpened() {
        return mOpened;
    }

    public long getTicketId() {
        return mTicketId;
    }

    @Override
    public String toString() {
        return "PushlistObject{" +
                "mTicketId='" + mTicketId + '\'' +
                ", mDate='" + mDate + '\'' +
                ", mOpened=" + mOpened +
                ", mXml='" + mXml + '\'' +
                '}';
    }
}
