/*
 * Models a session response deserialized by Gson, with each field bound to its JSON key through
 * `@SerializedName`. The object is read-only after construction: five getters return the session
 * id and the city, currency, country and region values.
 */
package ru.calvovel.android.network.response;

import com.google.gson.annotations.SerializedName;

public class SidResponse {

    @SerializedName("sid")
    private String sid;
    @SerializedName("city")
    private String city;
    @SerializedName("currency")
    private String currency;
    @SerializedName("country")
    private String country;
    @SerializedName("region")
    private String region;
    /**
     * Skipped by Gson; no constructor argument or getter exposes it.
     */
    @SerializedName("status")
    private transient String status;

    /**
     * Fills every field except `status`; Gson can also build the object without this constructor
     * when deserializing.
     */
    public SidResponse(String sid,
                       String city,
                       String currency,
                       String country,
                       String region) {
        this.sid = sid;
        this.city = city;
        this.currency = currency;
        this.country = country;
        this.region = region;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrency() {
        return currency;
    }

    public String getRegion() {
        return region;
    }

    public String getSid() {
        return sid;
    }
}
