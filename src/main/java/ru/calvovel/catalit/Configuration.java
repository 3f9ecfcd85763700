/*
 * Bundles the settings for the catalit client: app id and secret, Android context, currency,
 * callback interfaces, the main and additional endpoints with their aType values, a user-agent
 * generator, an OkHttpClient and an HTTPS flag. Instances are created only through the nested
 * Builder. newBuilder fixes the required values, the setters fill in optional ones, and build
 * copies everything into a new Configuration. Builder() goes the other way: it seeds a builder
 * from an existing configuration, so a changed copy can be built without touching the original.
 */
package ru.calvovel.catalit;

import android.content.Context;

import okhttp3.OkHttpClient;

import ru.calvovel.catalit.libhelpers.AccountActionsInterface;
import ru.calvovel.catalit.libhelpers.AdditionalActionsInterface;
import ru.calvovel.catalit.libhelpers.DomainInterface;
import ru.calvovel.catalit.utils.UserAgentGenerator;

public class Configuration {

    private final Context mContext;
    private final String mAppSecret;
    private final String mAppId;
    private final String mCurrency;
    private final AccountActionsInterface mAccountManagerInterface;
    private final AdditionalActionsInterface mAdditionalActionsInterface;
    private final DomainInterface mDomainInterface;
    private final UserAgentGenerator mGenerator;
    private final String mMainEndpoint;
    private final String mAdditionalEndpoint;
    private final int mAdditionalAType;
    /**
     * Unlike mAdditionalAType this field is not final, but nothing in this class changes it after
     * construction.
     */
    private int mMainAType;

    private boolean mUseHttps;
    private final OkHttpClient mClient;

    /**
     * Private, so Builder.build is the only way to create an instance. Arguments are stored as
     * given, with no null or format checks.
     */
    private Configuration(String appId, String appSecret,
                          Context context, String currency,
                          AccountActionsInterface accountCloseInterfaceInterface,
                          AdditionalActionsInterface additionalActionsInterface,
                          DomainInterface domainInterface, String mainEndpoint,
                          String additionalEndpoint, UserAgentGenerator generator,
                          OkHttpClient okHttpClient, int mainAType, int additionalAType,
                          boolean useHttps) {
        this.mAppId = appId;
        this.mAppSecret = appSecret;
        this.mContext = context;
        this.mCurrency = currency;
        this.mAccountManagerInterface = accountCloseInterfaceInterface;
        this.mAdditionalActionsInterface = additionalActionsInterface;
        this.mDomainInterface = domainInterface;
        this.mMainEndpoint = mainEndpoint;
        this.mGenerator = generator;
        mClient = okHttpClient;
        this.mMainAType = mainAType;
        this.mAdditionalAType = additionalAType;
        this.mAdditionalEndpoint = additionalEndpoint;
        this.mUseHttps = useHttps;
    }

    /**
     * Equivalent to the public Builder constructor. Currency starts as "RUB" and both aTypes as 0,
     * while the endpoints, interfaces and OkHttpClient start as null until set.
     */
    public static Builder newBuilder(Context context, String appID, String appSecret,
                                     UserAgentGenerator generator, boolean useHttps) {
        return new Builder(context, appID, appSecret, generator, useHttps);
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getAppSecret() {
        return mAppSecret;
    }

    public Context getContext() {
        return mContext;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public String getAdditionalEndpoint() {
        return mAdditionalEndpoint;
    }

    public AccountActionsInterface getAccountManagerInterface() {
        return mAccountManagerInterface;
    }

    public AdditionalActionsInterface getAdditionalActionsInterface() {
        return mAdditionalActionsInterface;
    }

    public DomainInterface getDomainInterface() {
        return mDomainInterface;
    }

    public String getMainEndpoint() {
        return mMainEndpoint;
    }

    public UserAgentGenerator getUserAgentGenerator() {
        return mGenerator;
    }

    public int getMainAType() {
        return mMainAType;
    }

    public int getAdditionalAType() {
        return mAdditionalAType;
    }

    public boolean useHttps() {
        return mUseHttps;
    }

    /**
     * Copies every field, including the currency and the same OkHttpClient reference, into a new
     * builder. Because the method shares the nested class's name, call it as config.Builder().
     */
    public Builder Builder() {
        return new Builder(mContext, mAppId, mAppSecret, mCurrency, mAccountManagerInterface, mAdditionalActionsInterface, mDomainInterface, mMainEndpoint, mAdditionalEndpoint, mGenerator, mClient, mMainAType, mAdditionalAType, mUseHttps);
    }

    /**
     * A mutable builder whose setters return the same instance for chaining. build can be called
     * more than once, and each call makes a new Configuration from the current values.
     */
    public static class Builder {

        private final Context mContext;
        private final String mAppSecret;
        private final String mAppId;
        private final UserAgentGenerator mGenerator;
        /**
         * The "RUB" default applies only with the public constructor. The copying constructor
         * overwrites it with the source's currency, even when that is null.
         */
        private String mCurrency = "RUB";
        private AccountActionsInterface mAccountManagerInterface;
        private AdditionalActionsInterface mAdditionalActionsInterface;
        private DomainInterface mDomainInterface;
        private String mMainEndpoint;
        private String mAdditionalEndpoint;

        private int mainAType;
        private int additionalAType;

        private OkHttpClient mClient;
        /**
         * The context, app id, secret, generator and HTTPS flag are final and have no setters, so
         * a builder keeps the values it was constructed with.
         */
        private final boolean mUseHttps;

        /**
         * Used only by Configuration.Builder() to reproduce an existing configuration field by
         * field.
         */
        private Builder(Context context, String appId, String appSecret, String currency,

                        AccountActionsInterface accountCloseInterfaceInterface, AdditionalActionsInterface additionalActionsInterface,
                        DomainInterface domainInterface, String mainEndpoint, String additionalEndpoint,
                        UserAgentGenerator generator, OkHttpClient okHttpClient, int mainAType, int additionalAType,
                        boolean useHttps) {
            mAppSecret = appSecret;
            mAppId = appId;
            mContext = context;
            mCurrency = currency;
            mAccountManagerInterface = accountCloseInterfaceInterface;
            mAdditionalActionsInterface = additionalActionsInterface;
            mDomainInterface = domainInterface;
            mMainEndpoint = mainEndpoint;
            this.mGenerator = generator;
            this.mainAType = mainAType;
            this.additionalAType = additionalAType;
            mAdditionalEndpoint = additionalEndpoint;
            this.mUseHttps = useHttps;
            mClient = okHttpClient;
        }

        /**
         * Takes only the required values. Everything else keeps its field default until a setter
         * is called.
         */
        public Builder(Context context, String appId, String appSecret, UserAgentGenerator generator, boolean useHttps) {
            this.mAppId = appId;
            this.mAppSecret = appSecret;
            this.mContext = context;
            this.mGenerator = generator;
            this.mUseHttps = useHttps;
        }

        public Builder setMainEndpoint(String mainEndpoint) {
            this.mMainEndpoint = mainEndpoint;
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient client) {
            this.mClient = client;
            return this;
        }

        public Builder setAdditionalEndpoint(String additionalEndpoint) {
            this.mAdditionalEndpoint = additionalEndpoint;
            return this;
        }

        public Builder setCurrency(String currency) {
            this.mCurrency = currency;
            return this;
        }

        public Builder setAccountManagerInterface(AccountActionsInterface accountActionsInterface) {
            this.mAccountManagerInterface = accountActionsInterface;
            return this;
        }

        public Builder setAdditionalActionsInterface(AdditionalActionsInterface actionsInterface) {
            this.mAdditionalActionsInterface = actionsInterface;
            return this;
        }

        public Builder setDomainInterface(DomainInterface domainInterface) {
            this.mDomainInterface = domainInterface;
            return this;
        }

        /**
         * The value is stored without any range check. If it is never set, the built configuration
         * gets 0.
         */
        public Builder setMainAType(int mainAType) {
            this.mainAType = mainAType;
            return this;
        }


        public Builder setAdditionalAType(int additionalAType) {
            this.additionalAType = additionalAType;
            return this;
        }

        /**
         * The arguments follow the constructor's parameter order. mainEndpoint and
         * additionalEndpoint are both Strings, so swapping them would still compile but would
         * silently mix up the endpoints.
         */
        public Configuration build() {
            return new Configuration(mAppId, mAppSecret, mContext, mCurrency, mAccountManagerInterface,
                    mAdditionalActionsInterface, mDomainInterface, mMainEndpoint,
                    mAdditionalEndpoint, mGenerator, mClient, mainAType, additionalAType, mUseHttps);
        }
    }
}
