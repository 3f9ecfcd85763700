/*
 * Immutable holder for a session id together with the client's city, currency, country and region.
 * All five values are set once in the constructor and only read afterwards.
 */
package ru.calvovel.catalit.models;

public class CatalitSidResponse {

    private String sid;
    private String city;
    private String currency;
    private String country;
    private String region;

    public CatalitSidResponse(String sid, String city, String currency, String country, String region) {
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
