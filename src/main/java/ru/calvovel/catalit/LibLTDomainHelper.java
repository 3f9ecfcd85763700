/*
 * Manages the API base URLs. The main and additional endpoints are fixed. One switchable endpoint
 * points at a saved library domain, else a saved user domain, else the base domain. A card payment
 * endpoint is set separately. Choices are kept in LTPreferences and restored by the constructor.
 * Changes to the switchable endpoint notify the DomainInterface. DynamicEndpoint turns a bare
 * domain into a URL with a scheme.
 */
package ru.calvovel.catalit;

import retrofit.Endpoint;

import ru.calvovel.catalit.libhelpers.DomainInterface;

class LibLTDomainHelper {

    private static final String PREF_DOMAIN = "ru.calvovel.android.domain";
    private static final String PREF_DOMAIN_LIBRARY = "ru.calvovel.android.domain.library";

    private final LTPreferences mPrefs;
    private final DomainInterface mDomainInterface;
    private final String mBaseDomain;
    private final String mAdditionalBaseDomain;
    private final String mPhotoSearchUrl;
    private final String mOldDomain;
    private final boolean mUseHttps;

    private DynamicEndpoint mMainEndPoint;
    private DynamicEndpoint mListenEndPoint;
    private DynamicEndpoint mDomainEndpoint;
    private DynamicEndpoint mCardPaymentEndpoint;
    private boolean mLibDomain = false;

    /**
     * Static, so each new helper replaces the photo search endpoint for all callers.
     */
    private static Endpoint mPhotoSearchEndpoint;

    public static Endpoint getPhotoSearchEndpoint() {
        return mPhotoSearchEndpoint;
    }

    public LibLTDomainHelper(String domain, String listenDomain, String photoSearch, String oldDomain,
                             DomainInterface domainInterface, boolean useHttps, LTPreferences prefs) {
        mUseHttps = useHttps;
        mPrefs = prefs;
        mBaseDomain = domain;
        mAdditionalBaseDomain = listenDomain;
        mPhotoSearchUrl = photoSearch;
        mOldDomain = oldDomain;

        mDomainInterface = domainInterface;

        mMainEndPoint = new DynamicEndpoint(mBaseDomain, mUseHttps);
        mListenEndPoint = new DynamicEndpoint(mAdditionalBaseDomain, mUseHttps);
        mDomainEndpoint = new DynamicEndpoint(mBaseDomain, mUseHttps);
        // The switchable and card payment endpoints both start at the base domain and are changed
        // separately later.
        mCardPaymentEndpoint = new DynamicEndpoint(mBaseDomain, mUseHttps);

        mPhotoSearchEndpoint = new Endpoint() {
            @Override
            public String getUrl() {
                return photoSearch;
            }

            @Override
            public String getName() {
                return "photoSearch";
            }
        };

        // A saved domain equal to the old domain is dropped before the choice below is made.
        if (mOldDomain.equals(getDomain())) {
            mPrefs.remove(PREF_DOMAIN);
        }

        // Priority: saved library domain first, then saved user domain, then base domain.
        String domainLib = mPrefs.getString(PREF_DOMAIN_LIBRARY, null);
        mLibDomain = (domainLib != null);
        if (mLibDomain) {
            setDomain(domainLib);
        } else  if (getDomain() != null) {
            setDomain(getDomain());
        }else {
            setDomain(mBaseDomain);
        }
    }

    public String getDomain() {
        return mPrefs.getString(PREF_DOMAIN, null);
    }

    /**
     * Changes only the switchable endpoint; the main, additional and card payment endpoints keep
     * their URLs.
     */
    private void setDomain(String domain) {
        mDomainEndpoint.setDomainOrUrl(domain, mUseHttps);
    }

    /**
     * Saves the user domain and applies it, but leaves the library flag and its saved value as
     * they are.
     */
    public void changeDomain(String domain) {
        mPrefs.putString(PREF_DOMAIN, domain);
        setDomain(domain);
        onDomainChanged();
    }

    private void onDomainChanged() {
        if (mDomainInterface != null) {
            mDomainInterface.onDomainChanged();
        }

    }

    public Endpoint getMainEndPoint() {
        return mMainEndPoint;
    }

    public Endpoint getAdditionalEndpoint() {
        return mListenEndPoint;
    }

    public boolean isLibDomain() {
        return mLibDomain;
    }

    /**
     * Skips saving and notifying when library mode is already on and the endpoint already shows
     * this domain.
     */
    public void setLibDomain(String libDomain) {
        if (!mLibDomain || !isChangedDomainEquals(libDomain)) {
            mPrefs.putString(PREF_DOMAIN_LIBRARY, libDomain);
            mLibDomain = true;
            setDomain(libDomain);
            onDomainChanged();
        }
    }

    private boolean isChangedDomainEquals(String libDomain) {
        if(getChangedEndpoint().getUrl().startsWith("https://")){
            return getChangedEndpoint().getUrl().equals("https://"+libDomain);
        }else{
            return getChangedEndpoint().getUrl().equals("http://"+libDomain);
        }
    }

    public Endpoint getChangedEndpoint() {
        return mDomainEndpoint;
    }

    /**
     * Library mode always counts as not changed; otherwise a saved domain counts as changed if it
     * differs from the base domain, ignoring case.
     */
    public boolean isDomainChanged() {
        if (mLibDomain) {
            return false;
        }
        String domainOrNull = mPrefs.getString(PREF_DOMAIN, null);
        return domainOrNull != null && !domainOrNull.equalsIgnoreCase(mBaseDomain);
    }

    /**
     * Acts only in library mode or when the endpoint already shows the saved user domain. It then
     * leaves library mode and moves to the saved domain, or to the base domain if none is saved.
     * It notifies only when the URL actually changes.
     */
    public void useDefaultDomain() {
        String domain = mPrefs.getString(PREF_DOMAIN, null);
        if (mLibDomain || isChangedDomainEquals(domain)) {
            mLibDomain = false;
            mPrefs.remove(PREF_DOMAIN_LIBRARY);
            if (domain != null) {
                if (!isChangedDomainEquals(domain)) {
                    setDomain(domain);
                    onDomainChanged();
                }
            } else if (!isChangedDomainEquals(mBaseDomain)){
                setBaseDomain();
                onDomainChanged();
            }
        }
    }

    /**
     * Clears both saved domains as well as the flag, so the next construction also starts on the
     * base domain.
     */
    private void setBaseDomain(){
        mLibDomain = false;
        mPrefs.remove(PREF_DOMAIN);
        mPrefs.remove(PREF_DOMAIN_LIBRARY);
        setDomain(mBaseDomain);
    }

    public String getBaseDomain() {
        return mBaseDomain;
    }

    public String getScheme(){
        return mUseHttps ? "https://" : "http://";
    }

    public String getAdditionalDomain(){
        return mAdditionalBaseDomain;
    }

    public String getBaseDomainUrl(){
        return mMainEndPoint.getUrl();
    }

    private final class DynamicEndpoint implements Endpoint {

        private String mName = "default";
        private String mUrl;

        public DynamicEndpoint(String url, boolean useHttps) {
            setDomainOrUrl(url,useHttps);
        }

        public DynamicEndpoint(String url) {
            this(url,false);
        }

        public void setDomainOrUrl(String url, boolean useHttps) {
            if(!url.startsWith("https://")){
                if(url.startsWith("http://") && useHttps){
                    url = url.replace("http://", "https://");
                }else if(useHttps){
                    url = String.format("%s%s","https://",url);
                }else if(!url.startsWith("http://")){
                    url = String.format("%s%s","http://",url);
                }
            }
            mUrl = url;
        }

        public void setDomainOrUrl(String url) {
            setDomainOrUrl(url,false);
        }

        @Override
        public String getUrl() {
            if (mUrl == null) {
                throw new IllegalStateException("Url not set.");
            }
            return mUrl;
        }

        @Override
        public String getName() {
            return mName;
        }
    }

    /**
     * Not saved and not reported to the DomainInterface, so it lasts only for this helper.
     */
    public void setCardPaymentDomain(String domain) {
        mCardPaymentEndpoint.setDomainOrUrl(domain, mUseHttps);
    }

    public Endpoint getCardPaymentEndPoint() {
        return mCardPaymentEndpoint;
    }
}
