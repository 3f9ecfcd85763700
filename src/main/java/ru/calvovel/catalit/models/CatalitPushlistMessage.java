/*
 * A Gson model of a message entry. The opened flag, ticket id and date come from JSON and have
 * getters; the xml text is read as well, but nothing here exposes it.
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class CatalitPushlistMessage {

    @SerializedName("opened")
    private int mOpened;

    @SerializedName("xml")
    private String mXml;

    private Map<String, Object> mParsedXml;

    @SerializedName("ticket_id")
    private long mTicketId;

    @SerializedName("date")
    private String mDate;

    public String getDate() {
        return mDate;
    }

    public int getOpened() {
        return mOpened;
    }

    public long getTicketId() {
        return mTicketId;
    }

}
