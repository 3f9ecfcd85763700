/*
 * Gson-mapped push list entry with a ticket id, date, opened flag and an XML payload. getMap
 * parses the payload on its first call and caches the result.
 */
package ru.calvovel.android.models;

import android.text.TextUtils;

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

    private Map<String, Object> mParsedXml;

    public String getDate() {
        return mDate;
    }

    public int getOpened() {
        return mOpened;
    }

    public long getTicketId() {
        return mTicketId;
    }

    /**
     * The first call fills mParsedXml and every later call returns that cached map. Empty XML, a
     * null parse result and a parse exception each leave an empty map. A failed parse is not
     * retried, and the method never returns null.
     */
    @NonNull
    public Map<String, Object> getMap() {
        if (mParsedXml != null) {
            return mParsedXml;
        }
        mParsedXml = new HashMap<>();
        if (TextUtils.isEmpty(mXml)) {
            return mParsedXml;
        }

        ByteArrayInputStream inputStream = new ByteArrayInputStream(mXml.getBytes());
        try {
            InputSource is = new InputSource(inputStream);
            is.setEncoding("UTF-8");
            mParsedXml = XmlToMap.parse(is);
            if(mParsedXml == null){
                mParsedXml = new HashMap<>();
            }
        } catch (Exception e) {
            mParsedXml = new HashMap<>();
        }
        return mParsedXml;
    }

    /**
     * The output includes the raw XML payload.
     */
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
