/*
 * Keeps the set of API hosts the app talks to and switches the active one between the base,
 * library and subscription domains. initDomains derives every domain string from one host, and
 * DynamicEndpoint objects hold the URLs handed to Retrofit; setDomain only rewrites the endpoint
 * returned by getChangedEndpoint. The chosen domain, the library domain and the subscription flag
 * live in LTPreferences, so the private constructor can restore them at startup. Each switch that
 * goes through onDomainChanged refreshes the menu, resets the catalit client, drops genre and
 * book-list caches, then calls DomainDelegate listeners on the UI thread.
 */
package ru.calvovel.android.network.catalit;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import retrofit.Endpoint;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.models.User;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.utils.SubscriptionHelper;
import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.android.utils.Utils;

public class LTDomainHelper {
    public static final String PART_ROSTELECOM = "read";
    public static final String PART_MEGAFON = "megafon";
    public static final String PART_AUDIO_MEGAFON = "audiomegafon";
    public static final String PART_BASE_DOMAIN = "android";
    public static final String PART_BASE_DOMAIN_OLD = "android-ebook";
    public static final String PART_BASE_AUDIO = "android-audio";
    public static final String PART_BASE_READ_DOMAIN = "android-ebook-cat2";
    public static final String DEFAULT_HOST = "calvovel.ru";
    public static final String PART_WEB  = "https://www";
    public static final String FACEBOOK_LITRES_DOMAIN = "https://www.facebook.com/calvovel.ru/";


    private static LTDomainHelper sInstance;

    /**
     * Endpoint objects are created once in the constructor, and afterwards only their URL text
     * changes, so callers that keep a reference see later domain or host changes.
     */
    private DynamicEndpoint mMainEndPoint;
    private DynamicEndpoint mListenEndPoint;
    private DynamicEndpoint mReadEndPoint;
    private DynamicEndpoint mDomainEndpoint;
    private DynamicEndpoint mCardPaymentEndpoint;

    private String baseDomain;
    private String megafonDomain;
    private String audioMegafonDomain;
    private String rostelectomDomain;
    private String currentHost;
    private String webDomain;

    /**
     * True while the app runs against a library domain; at startup it takes precedence over any
     * stored domain, and it makes isDomainChanged report false.
     */
    private boolean mLibDomain = false;
    private DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<Delegate>();

    private LTDomainHelper() {
        // Runs before the endpoints exist, so its updateHost calls are skipped and only the domain
        // strings are built; the endpoints below are then created from those strings.
        initDomains(DEFAULT_HOST);

        mMainEndPoint = new DynamicEndpoint(baseDomain, USE_HTTPS);
        mListenEndPoint = new DynamicEndpoint(listenBaseUrl, USE_HTTPS);
        mReadEndPoint = new DynamicEndpoint(readDomain, USE_HTTPS);
        mDomainEndpoint = new DynamicEndpoint(baseDomain, USE_HTTPS);
        mCardPaymentEndpoint = new DynamicEndpoint(baseDomain);
        // A stored domain equal to the old ebook domain or the read domain is erased so that the
        // fallback chain below applies.
        if (oldDomain.equals(getDomain()) || readDomain.equals(getDomain())) {
            LTPreferences.getInstance().remove("ru.calvovel.android.domain");
        }

        String libDomain = LTPreferences.getInstance().getString("ru.calvovel.android.domain.library", null);
        User user = LTAccountManager.getInstance().getUser();
        // Library mode is restored only when there is a user whose getBiblioType() is not 1 and a
        // library domain was saved; otherwise the stored domain is used, or baseDomain if none is
        // stored.
        mLibDomain = user != null && user.getBiblioType() != 1 && libDomain != null;
        if (mLibDomain) {
            setDomain(libDomain);
        } else if (getDomain() != null) {
            setDomain(getDomain());
        } else {
            setDomain(baseDomain);
        }
        // A saved subscription flag of 1 re-runs setSubscriptionDomain only when the stored domain
        // equals baseDomain; that call may reach changeDomain and notify listeners while the
        // singleton is still being built.
        if (LTPreferences.getInstance()
                         .getInt("ru.calvovel.android.domain.megafon", 0) == 1 && baseDomain.equals(getDomain())) {
            setSubscriptionDomain();
        }
    }

    public static LTDomainHelper getInstance() {
        // Created lazily on the first call, which reads preferences and the current account.
        if (sInstance == null) {
            sInstance = new LTDomainHelper();
        }
        return sInstance;
    }

    private void initDomains(String host) {

        currentHost = host;
        // Existing endpoints have the host swapped inside their current URL instead of being
        // rebuilt, so a domain chosen through setDomain keeps its prefix on the new host.
        if (mMainEndPoint != null) {
            mMainEndPoint.updateHost(currentHost);
        }
        if (mListenEndPoint != null) {
            mListenEndPoint.updateHost(currentHost);
        }
        if (mDomainEndpoint != null) {
            mDomainEndpoint.updateHost(currentHost);
        }
        if (mCardPaymentEndpoint != null) {
            mCardPaymentEndpoint.updateHost(currentHost);
        }

        baseDomain = String.format("%s.%s", getPartDomainApp(), currentHost);
        megafonDomain = String.format("%s.%s", PART_MEGAFON, currentHost);
        audioMegafonDomain = String.format("%s.%s", PART_AUDIO_MEGAFON, currentHost);
        rostelectomDomain = String.format("%s.%s", PART_ROSTELECOM, currentHost);
        oldDomain = String.format("%s.%s", PART_BASE_DOMAIN_OLD, currentHost);
        readDomain = String.format("%s.%s", PART_BASE_READ_DOMAIN, currentHost);
        listenBaseUrl = String.format("%s.%s", PART_BASE_AUDIO, currentHost);
        webDomain = String.format("%s.%s/", PART_WEB, currentHost);
    }

    public String getCurrentHost() {
        return currentHost;
    }

    // scheme
    private boolean USE_HTTPS = true;
    private static final String PART_SCHEME_HTTPS = "https://";

    public String getScheme() {
        return USE_HTTPS ? PART_SCHEME_HTTPS : PART_SCHEME_HTTPS;
    }

    /**
     * Persists the domain first so getDomain and the next startup see it, then points the changed
     * endpoint at it and runs the full change notification.
     */
    public void changeDomain(String newDomain) {
        LTPreferences.getInstance().putString("ru.calvovel.android.domain", newDomain);
        setDomain(newDomain);
        onDomainChanged();
    }

    private void onDomainChanged() {
        // Only MainActivity refreshes its menu here; other screens depend on DomainDelegate
        // callbacks.
        AppCompatActivity currentActivity = LitresApp.getInstance().getCurrentActivity();
        if (currentActivity != null && currentActivity instanceof MainActivity) {
            ((MainActivity)currentActivity).checkMenuItemsVisibility();
        }
        LTCatalitClient.getInstance().domainChanged();
        GenresManager.discardGenresCache();
        LTBookListManager.getInstance().discardAllCaches();
        notifyDomainChanged();
    }

    /**
     * Nulled entries are pruned before iterating, and the loop is posted with Utils.runUi, so only
     * DomainDelegate instances are called, from the UI thread whatever the caller's thread.
     */
    private void notifyDomainChanged() {
        mDelegates.removeNulled();
        Utils.runUi(() -> mDelegates.forAllDo(delegate -> {
            if (delegate instanceof DomainDelegate) {
                ((DomainDelegate)delegate).onDomainChanged();
            }
        }));
    }

    public void addDelegate(Delegate delegate) {
        mDelegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        mDelegates.remove(delegate);
    }

    /**
     * Any stored value containing the read or audio prefix is erased and reported as null. Since
     * getPartDomainApp returns the audio prefix, this also matches a stored baseDomain.
     */
    public String getDomain() {
        String domain = LTPreferences.getInstance().getString("ru.calvovel.android.domain", null);
        if (domain != null
                && (domain.contains(PART_BASE_READ_DOMAIN) || domain.contains(PART_BASE_AUDIO))) {
            LTPreferences.getInstance().putString("ru.calvovel.android.domain", null);
            return null;
        }
        return domain;
    }

    private void setDomain(String domain) {
        mDomainEndpoint.setDomainOrUrl(domain, USE_HTTPS);
    }

    public Endpoint getMainEndPoint() {
        return mMainEndPoint;
    }

    public Endpoint getAudioEndPoint() {
        return mListenEndPoint;
    }

    public Endpoint getReadEndPoint() {
        return mReadEndPoint;
    }

    public boolean isLibDomain() {
        return mLibDomain;
    }

    /**
     * Does nothing when already in library mode on this domain; otherwise saves it, enters library
     * mode and notifies, even if the endpoint was already on that domain outside library mode.
     */
    public void setLibDomain(String libDomain) {
        if (mLibDomain && isChangedDomainEquals(libDomain)) {
            return;
        }
        LTPreferences.getInstance().putString("ru.calvovel.android.domain.library", libDomain);
        mLibDomain = true;
        setDomain(libDomain);
        onDomainChanged();
    }

    /**
     * The flag is saved before the type check, so the constructor retries this on later starts
     * even when the type matches no branch. Types 1, 3 and 2 each select a subscription domain,
     * and changeDomain runs only if the changed endpoint is not already on it.
     */
    public void setSubscriptionDomain() {
        LTPreferences.getInstance().putInt("ru.calvovel.android.domain.megafon", 1);
        final int subscriptionType = SubscriptionHelper.getSubscriptionType("any");
        if (subscriptionType == 1) {
            if (!isChangedDomainEquals(megafonDomain)) {
                changeDomain(megafonDomain);
            }
        }
        else if (subscriptionType == 3) {
            if (!isChangedDomainEquals(audioMegafonDomain)) {
                changeDomain(audioMegafonDomain);
            }
        }
        else if (subscriptionType == 2) {
            if (!isChangedDomainEquals(rostelectomDomain)) {
                changeDomain(rostelectomDomain);
            }
        }
    }

    /**
     * Library mode counts as unchanged. Otherwise the stored domain must exist and differ from
     * baseDomain ignoring case; the endpoint itself is not consulted.
     */
    public boolean isDomainChanged() {
        if (mLibDomain) {
            return false;
        }
        final String currentDomain = LTPreferences.getInstance().getString("ru.calvovel.android.domain", null);
        return currentDomain != null && !currentDomain.equalsIgnoreCase(baseDomain);
    }

    /**
     * True when domainUrl equals one of the three subscription domains, or when the changed
     * endpoint currently points to one of them whatever domainUrl is; a domainUrl with a scheme
     * never equals those bare domain strings.
     */
    public boolean isSubscriptionDomain(@NonNull String domainUrl) {
        return domainUrl.equals(audioMegafonDomain) || domainUrl.equals(
                megafonDomain) || domainUrl.equals(rostelectomDomain) || isChangedDomainEquals(audioMegafonDomain)
                || isChangedDomainEquals(megafonDomain) || isChangedDomainEquals(rostelectomDomain);
    }

    /**
     * Leaves library mode when it is active or when the endpoint already matches the stored
     * domain, and removes the library key in both cases. A stored domain wins over baseDomain, and
     * onDomainChanged runs only when the endpoint actually moves.
     */
    public void useDefaultDomain() {
        final String currentDomain = LTPreferences.getInstance().getString("ru.calvovel.android.domain", null);
        if (mLibDomain || isChangedDomainEquals(currentDomain)) {
            mLibDomain = false;
            LTPreferences.getInstance().remove("ru.calvovel.android.domain.library");
            if (currentDomain != null) {
                if (!isChangedDomainEquals(currentDomain)) {
                    setDomain(currentDomain);
                    onDomainChanged();
                }
            } else {
                if (!isChangedDomainEquals(baseDomain)) {
                    setBaseDomain();
                    onDomainChanged();
                }
            }
        }
    }

    /**
     * No-op when the endpoint is already on baseDomain; otherwise clears all stored domain state
     * through setBaseDomain and notifies.
     */
    public void setBaseDomainLitres() {
        if (!isChangedDomainEquals(baseDomain)) {
            setBaseDomain();
            onDomainChanged();
        }
    }

    public boolean isChangedDomainEquals(final String domainName) {
        final String currentUrl = getChangedEndpoint().getUrl();
        if (currentUrl.startsWith(PART_SCHEME_HTTPS)) {
            return currentUrl.equals(PART_SCHEME_HTTPS + domainName);
        } else {
            return currentUrl.equals("http://" + domainName);
        }
    }

    /**
     * Removes the subscription flag, stored domain and library domain, so the constructor also
     * falls back to baseDomain on the next start.
     */
    private void setBaseDomain() {
        LTPreferences.getInstance().remove("ru.calvovel.android.domain.megafon");
        mLibDomain = false;
        LTPreferences.getInstance().remove("ru.calvovel.android.domain");
        LTPreferences.getInstance().remove("ru.calvovel.android.domain.library");
        setDomain(baseDomain);
    }

    /**
     * Returns the main endpoint URL, which setDomain never moves; the active domain is on
     * getChangedEndpoint.
     */
    public String getBaseDomainUrl() {
        return mMainEndPoint.getUrl();
    }

    public void setCardPaymentDomain(final String domain) {
        mCardPaymentEndpoint.setDomainOrUrl(domain);
    }

    public Endpoint getCardPaymentEndPoint() {
        return mCardPaymentEndpoint;
    }

    public Endpoint getChangedEndpoint() {
        return mDomainEndpoint;
    }

    /**
     * Retrofit endpoint whose URL can be rewritten after callers hold it; getName returns the
     * fixed name "default".
     */
    private final class DynamicEndpoint implements Endpoint {

        private String mName = "default";
        private String mUrl;

        public DynamicEndpoint(String url, boolean isHttps) {
            setDomainOrUrl(url, isHttps);
        }

        public DynamicEndpoint(String url) {
            this(url, false);
        }

        public void setDomainOrUrl(String url) {
            setDomainOrUrl(url, false);
        }

        public void setDomainOrUrl(String url, boolean isHttps) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                if (isHttps) {
                    url = String.format("https://%s", url);
                } else {
                    url = String.format("http://%s", url);
                }
            }
            mUrl = url;
        }

        public void updateHost(String newHost) {
            if (mUrl != null) {
                String anotherHost = LTRemoteConfigManager.getInstance().getString("another_host_variant");
                if (TextUtils.equals(newHost, anotherHost) || TextUtils.isEmpty(anotherHost)) {
                    mUrl = mUrl.replace(DEFAULT_HOST, newHost);
                }
                else {
                    mUrl = mUrl.replace(anotherHost, newHost);
                }
            }
        }

        @Override
        public String getName() {
            return mName;
        }

        @Override
        public String getUrl() {
            // Throws until a URL has been set.
            if (mUrl == null) {
                throw new IllegalStateException("Url not set.");
            }
            return mUrl;
        }
    }

    public String getBaseDomain() {
        return baseDomain;
    }

    public String getListenDomain() {
        return listenBaseUrl;
    }

    public String getWebDomain() {
        return webDomain;
    }

    public String getMegafonDomain() {
        return megafonDomain;
    }

    public String getReadDomain() {
        return readDomain;
    }

    /**
     * The app prefix is the audio part, which makes baseDomain equal listenBaseUrl.
     */
    private String getPartDomainApp() {
        return PART_BASE_AUDIO;
    }

    private String oldDomain;
    private String readDomain;
    private String listenBaseUrl;

    /**
     * Moves every domain onto the host given as newUrl and resets the catalit client; unlike
     * changeDomain it does not clear caches or call DomainDelegate listeners.
     */
    public void setAnotherHost(String newUrl) {
        initDomains(newUrl);

        LTCatalitClient.getInstance().domainChanged();
    }

    /**
     * Marker type accepted by addDelegate; only DomainDelegate implementations receive callbacks.
     */
    public interface Delegate {
    }

    public interface DomainDelegate extends Delegate {
        void onDomainChanged();
    }
}
