package ru.calvovel.catalit.models;

import com.google.b.a.c_2;

import java.util.Map;

public class CatalitPushlistMessage {

    @c_2(a = "opened")
    private int mOpened;

    @c_2(a = "xml")
    private String mXml;

    /**
     * Not filled anywhere in this class; it stays null.
     */
    private Map<String, Object> mParsedXml;

    @c_2(a = "ticket_id")
    private long mTicketId;

    @c_2(a = "date")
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
