/*
 * Gson target for a response that carries a sid with a city, currency, country and region, all as
 * strings. Only the constructor or Gson sets the fields, and there are no setters, so after
 * parsing the object is only read.
 */
package ru.calvovel.android.models;

import com.google.gson.annotations.SerializedName;

public class SidResponse {

    @SerializedName("sid")
    private String  sid;

    @SerializedName("city")
    private String  city;

    @SerializedName("currency")
    private String  currency;

    @SerializedName("country")
    private String  country;

    @SerializedName("region")
    private String  region;

    public SidResponse(String sid, String city, String currency, String country, String region) {
        this.sid = sid;
        this.city = city;
        this.currency = currency;
        this.country = country;
        this.region = region;
    }

    public String getSid() {
        return sid;
    }

    public String getCity() {
        return city;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }
}
