/*
 * Holds one partner entry: a name, regex patterns for device models and brands, account and store
 * ids, coupon codes, a store-disabled flag, a type and an optional collection. PartnerHelper fills
 * it from the downloaded list or from stored JSON, then matches it against the device.
 */
package ru.calvovel.android.partner;

import java.util.ArrayList;
import java.util.List;

public class Partner {
    /**
     * Marks an id that the source data left out, which is distinct from the default partner's -1,
     * so selectPartner can fill it in afterwards.
     */
    public static final int VALUE_NOT_SETTED = -99999999;
    public static final int TYPE_ALL = 0;
    /**
     * Entries of this type are eligible only when the app is installed as a system app.
     */
    public static final int TYPE_PREINSTALLED = 1;

    public String name;
    /**
     * Each pattern is a regular expression that must match the whole device model; if one of the
     * model or brand lists is empty, the other list decides alone.
     */
    public final ArrayList<String> models = new ArrayList<>();
    public final ArrayList<String> brands = new ArrayList<>();
    public int accountId = VALUE_NOT_SETTED;
    public int googlePlayId = VALUE_NOT_SETTED;
    /**
     * setCoupons replaces this list reference, so later addCouponCode calls add to whatever list
     * was passed in.
     */
    public List<String> couponCodes = new ArrayList<>();
    public boolean googlePlayDisabled;
    public int type;
    public PartnerCollection collection;

    public Partner(String name, int type, int accountId, int googlePlayId) {
        this.name = name;
        this.type = type;
        this.accountId = accountId;
        this.googlePlayId = googlePlayId;
    }

    /**
     * Fields left unset keep their initial values: both ids VALUE_NOT_SETTED, type 0 (TYPE_ALL),
     * empty lists and no collection.
     */
    public Partner() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getModels() {
        return models;
    }

    public List<String> getBrands() {
        return brands;
    }

    public void addModel(String model) {
        models.add(model);
    }

    public void addBrand(String brand) {
        brands.add(brand);
    }

    public void setGooglePlayId(int googlePlayId) {
        this.googlePlayId = googlePlayId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void addCouponCode(String couponCode) {
        couponCodes.add(couponCode);
    }

    public void setCoupons(List<String> coupons) {
        this.couponCodes = coupons;
    }

    public void setCollection(PartnerCollection collection) {
        this.collection = collection;
    }

    public void setGooglePlayDisabled(boolean googlePlayDisabled) {
        this.googlePlayDisabled = googlePlayDisabled;
    }

    public int getAccountId() {
        return accountId;
    }

    public int getGooglePlayId() {
        return googlePlayId;
    }

    public List<String> getCouponCodes() {
        return couponCodes;
    }

    public boolean isGooglePlayDisabled() {
        return googlePlayDisabled;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PartnerCollection getCollection() {
        return collection;
    }

    public boolean hasCollection() {
        return collection != null;
    }

    /**
     * Gives false when there is no collection.
     */
    public boolean isCollectionLimited() {
        return hasCollection() && collection.isLimited();
    }

    @Override
    public String toString() {
        return "Partner [" + "name=" + name + "]";
    }
}
