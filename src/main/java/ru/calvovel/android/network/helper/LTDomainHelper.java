/*
 * Works out which API host the app talks to and keeps two Retrofit endpoints in step with it. From
 * one host it builds the base domain for the current build and a set of partner subscription
 * domains. A debug host, when enabled in a non-release build, replaces all of them. The
 * constructor picks the starting domain from stored preferences: first the library domain, then
 * the stored domain, then the base domain. Later calls move the changed endpoint, save the choice
 * and notify registered delegates through CoreUtilsKt.runUi. getInstance creates one shared
 * instance on first use, and the preferences are read again on each call.
 */
package ru.calvovel.android.network.helper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.commons.helpers.DelegatesHolder;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.network.models.DomainConfig;
import ru.calvovel.android.network.observer.domain.DomainChangeObserver;
import ru.calvovel.android.network.util.SubscriptionDomainKt;
import ru.calvovel.android.remoteconfig.RemoteConfig;

import retrofit.Endpoint;

/**
 * The derived domain strings are public mutable fields. buildHostDomains and applyHost rewrite
 * them together, so readers see whichever host was applied last.
 */
public class LTDomainHelper {
    public static final String UI_TEST_DOMAIN = "http://localhost:8080";
    /**
     * Host that buildHostDomains starts from. replaceHost also swaps this substring out of
     * endpoint URLs when remote config gives no other variant.
     */
    public static final String DEFAULT_HOST = "calvovel.ru";

    /**
     * One of three base prefixes chosen by buildHostDomains: PART_BASE_AUDIO for listen builds,
     * PART_FREE_READ_DOMAIN for read-free builds, and this one otherwise.
     */
    public static final String PART_BASE_DOMAIN = "android";
    /**
     * Prefixes of domains the constructor treats as outdated. A stored domain equal to
     * ebookDomainOld is discarded, and so is one equal to ebookCat2Domain outside the read-free
     * build.
     */
    public static final String PART_BASE_DOMAIN_OLD = "android-ebook";
    public static final String PART_BASE_READ_DOMAIN = "android-ebook-cat2";
    public static final String PART_FREE_READ_DOMAIN = "android-free";
    public static final String PART_BASE_AUDIO = "android-audio";
    /**
     * Puts the prefix before the host, so a prefix "p" and host "h" give "p.h".
     */
    public static final String HOST_PATTERN = "%s.%s";
    public static final String PART_WEB = "https://www";
    /**
     * Partner prefixes. Each one gives one field below through buildHostDomains, and
     * isSubscriptionDomain checks those fields.
     */
    public static final String PART_MEGAFON = "megafon";
    public static final String PART_AUDIO_MEGAFON = "audiomegafon";
    public static final String PART_ROSTELECOM = "read";
    public static final String PART_AUDIO_ROSTELECOM = "listen";
    public static final String PART_PREMIUM_ROSTELECOM = "premium";
    public static final String PART_HYBRID_ROSTELECOM = "all";
    public static final String PART_HYBRID_MEGAFON = "allmegafon";
    public static final String PART_ROSTELECOM_GENRE = "readgenre";
    public static final String PART_YOTA = "yotaread";
    public static final String PART_YOTA_AUDIO = "yotalisten";
    public static final String PART_AONE = "a1read";
    public static final String PART_AONE_PREMIUM = "a1premium";
    public static final String PART_AONE_PREMIUM_ALL = "a1all";
    public static final String PART_KCELL = "kcellread";
    public static final String PART_TINKOFF = "tinkoffread";
    public static final String PART_LITRES_SUBSCRIPTION = "subscription";
    public static final String PART_INLAB = "inlab";
    public static final String PART_LIFEBEL = "lifebelread";
    public static final String PART_AZERCELL_EBOOK = "azercellread";
    public static final String PART_AZERCELL_AUDIO = "azercelllisten";
    public static final String PART_BEELINE = "beelinerusread";
    public static final String PART_BEELINE_AUDIO = "beelineruslisten";
    public static final String PART_BEELINE_PREMIUM = "beelineruspremium";
    public static final String PART_BEELINE_HYBRID = "beelinerusall";
    public static final String PART_TELE2KZ = "tele2kzread";
    public static final String PART_TELE2KZ_HYBRID = "tele2kzall";
    public static final String PART_TELE2KZ_AUDIO = "tele2kzlisten";
    public static final String PART_MEGAFON_PLUS_PREMIUM = "megafonpluspremium";
    public static final String PART_TELE2_RUS = "tele2rusread";
    public static final String PART_TELE2_RUS_HYBRID = "tele2rusall";
    public static final String PART_TELE2_RUS_AUDIO = "tele2ruslisten";
    public static final String PART_TELE2_RUS_PREMIUM = "tele2ruspremium";
    public static final String PART_SBER_PRIME_KZ = "sbprimekzread";

    /** for migration */
    public static final String MEGAFON_DEFAULT_HOST_FOR_MIGRATION = "megafon.calvovel.ru";

    /**
     * The fields below hold full host names without a scheme, except webDomain, which has a scheme
     * and a trailing slash. In debug mode every one of them except webDomain holds the raw debug
     * address.
     */
    public String webDomain;
    public String baseDomain;
    public String megafonDomain;
    public String audioMegafonDomain;
    public String readDomain;
    public String listenDomain;
    public String premiumDomain;
    public String allDomain;
    public String allMegafonDomain;
    public String readGenreDomain;
    public String yotaReadDomain;
    public String yotaListenDomain;
    public String ebookDomainOld;
    public String ebookCat2Domain;
    public String aOneReadDomain;
    public String aOnePremiumDomain;
    public String aOneAllDomain;
    public String kcellDomain;
    public String tinkoffDomain;
    public String subscriptionDomain;
    public String inlabDomain;
    public String lifebelDomain;
    public String azercellDomain;
    public String azercellAudioDomain;
    public String beelineDomain;
    public String beelineAudioDomain;
    public String beelinePremiumDomain;
    public String beelineHybridDomain;
    public String tele2KzDomain;
    public String tele2KzHybridDomain;
    public String tele2KzAudioDomain;
    public String megafonPlusPremiumDomain;
    public String tele2RusDomain;
    public String tele2RusHybridDomain;
    public String tele2RusAudioDomain;
    public String tele2RusPremiumDomain;

    /**
     * True while the changed endpoint should serve the stored library domain. The constructor and
     * setLibDomain set it; setBaseDomainLitres and useDefaultDomain clear it.
     */
    public boolean libDomain = false;

    /**
     * Listeners for domain events. The notify methods prune them with removeNulled and call each
     * one according to its interface type.
     */
    public final DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();

    /**
     * Host last passed to buildHostDomains or applyHost. In debug mode it is the raw debug
     * address, which is why getCurrentImageHost does not use it then.
     */
    public String currentHost;
    /**
     * Starts at baseDomain. Afterwards it only has its host swapped or is set to the debug
     * address; domain switches never move it.
     */
    public final DomainEndpoint mainEndpoint;
    /**
     * Follows the selected domain. updateEndpoint sets it, and isChangedDomainEquals compares
     * against its URL.
     */
    public final DomainEndpoint changedEndpoint;

    public final AppConfiguration appConfiguration;

    /**
     * Set by the first getInstance call and reused after that.
     */
    public static LTDomainHelper instance;

    /**
     * These Koin lazies are field initialisers, so they exist before the constructor body runs.
     * The constructor can then run removeDomainMigrate, and replaceHost can read remote config.
     */
    public final Lazy<RemoteConfig> remoteConfig = KoinJavaComponent.inject(RemoteConfig.class);
    public final Lazy<RemoveDomainMigrate> removeDomainMigrate = KoinJavaComponent.inject(RemoveDomainMigrate.class);

    /**
     * Marker type accepted by addDelegate. Only its sub-interfaces receive callbacks.
     */
    public interface Delegate {

    }

    /**
     * Callbacks come through CoreUtilsKt.runUi, after DomainChangeObserver has already been told.
     */
    public interface DomainDelegate extends Delegate {
        /**
         * вызывается при смене домена
         */
        void onDomainChanged();
    }

    /**
     * Because it extends DomainDelegate, an implementer gets onDomainChanged on changes as well as
     * onDomainNotChanged from notifyDomainNotChanged.
     */
    public interface AllStatesDomainDelegate extends DomainDelegate {
        /**
         * вызывается всегда, когда домен не был изменен
         */
        void onDomainNotChanged();
    }

    public LTDomainHelper() {
        // Must be set before buildHostDomains, which reads the listen and read-free flags from it.
        appConfiguration = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();
        // Runs the injected migration before any stored domain is read below.
        removeDomainMigrate.getValue().invoke();
        // Debug path. applyHost runs while both final endpoints are still null, so its null checks
        // skip them; the endpoints are then built from the debug address that is now in
        // baseDomain.
        if (isDebugHostEnabled()) {
            applyHost(LTPreferences.getInstance().getString("ru.calvovel.android.PREF_CATALIT_DEBUG_HOST_ADDR", null));
            mainEndpoint = new DomainEndpoint(baseDomain);
            changedEndpoint = new DomainEndpoint(baseDomain);
            mainEndpoint.setUrl(baseDomain, /* isChanged */false);
            changedEndpoint.setUrl(baseDomain, /* isChanged */false);
            // Skips the choice from stored domains. updateEndpoint would ignore it in debug mode
            // anyway.
            return;
        }
        // The endpoints are still null here, so only currentHost and the domain fields are set.
        buildHostDomains(DEFAULT_HOST);
        mainEndpoint = new DomainEndpoint(baseDomain);
        changedEndpoint = new DomainEndpoint(baseDomain);
        // getDomain may rewrite and save the stored value before it is checked here.
        String domain = getDomain();
        // A stored legacy domain is dropped. The cat2 domain is also dropped unless this is the
        // free-read build. The preference is removed and the local "domain" is cleared, so the
        // endpoint choice below does not use it.
        if (ebookDomainOld.equals(domain) || (!appConfiguration.isReadFree() && ebookCat2Domain.equals(domain))) {
            LTPreferences.getInstance().remove("ru.calvovel.android.domain");
            domain = null;
        }

        // A stored library domain counts only when a user exists and its biblio type is not 1.
        // Otherwise the flag stays false, and the stored value is ignored but not removed.
        String libDomain = LTPreferences.getInstance().getString("ru.calvovel.android.domain.library", null);
        if (libDomain != null) {
            User user = CoreDependencyStorage.INSTANCE.getCoreDependency().getAccountProvider().getUser();
            this.libDomain = user != null && user.getBiblioType() != 1;
        } else {
            this.libDomain = false;
        }

        if (this.libDomain) {
            updateEndpoint(libDomain);
        } else if (domain != null) {
            updateEndpoint(domain);
        } else {
            updateEndpoint(baseDomain);
        }
    }

    /**
     * Every endpoint, baseDomain and the partner domains are rebuilt as "<prefix>.<host>". For
     * example, host "calvovel.ru" in the listen build gives baseDomain "android-audio.calvovel.ru".
     * Existing endpoint URLs have only their host substring swapped.
     */
    public final void buildHostDomains(String host) {
        currentHost = host;
        // These null checks matter because the constructor calls this method before the final
        // endpoint fields are assigned.
        if (mainEndpoint != null) {
            // Only the host substring changes. The scheme and the prefix stay, so an endpoint on a
            // partner domain stays on that partner's domain under the new host.
            mainEndpoint.replaceHost(host);
        }
        if (changedEndpoint != null) {
            changedEndpoint.replaceHost(host);
        }
        // Example: a read-free build with host H gives "android-free.H". If both flags are set,
        // the listen flag wins and gives "android-audio.H".
        baseDomain = String.format(HOST_PATTERN, appConfiguration.isListen() ?
                PART_BASE_AUDIO : (appConfiguration.isReadFree() ? PART_FREE_READ_DOMAIN : PART_BASE_DOMAIN), host);
        megafonDomain = String.format(HOST_PATTERN, PART_MEGAFON, host);
        audioMegafonDomain = String.format(HOST_PATTERN, PART_AUDIO_MEGAFON, host);
        readDomain = String.format(HOST_PATTERN, PART_ROSTELECOM, host);
        allDomain = String.format(HOST_PATTERN, PART_HYBRID_ROSTELECOM, host);
        premiumDomain = String.format(HOST_PATTERN, PART_PREMIUM_ROSTELECOM, host);
        listenDomain = String.format(HOST_PATTERN, PART_AUDIO_ROSTELECOM, host);
        allMegafonDomain = String.format(HOST_PATTERN, PART_HYBRID_MEGAFON, host);
        yotaReadDomain = String.format(HOST_PATTERN, PART_YOTA, host);
        yotaListenDomain = String.format(HOST_PATTERN, PART_YOTA_AUDIO, host);
        aOneReadDomain = String.format(HOST_PATTERN, PART_AONE, host);
        aOnePremiumDomain = String.format(HOST_PATTERN, PART_AONE_PREMIUM, host);
        aOneAllDomain = String.format(HOST_PATTERN, PART_AONE_PREMIUM_ALL, host);
        kcellDomain = String.format(HOST_PATTERN, PART_KCELL, host);
        tinkoffDomain = String.format(HOST_PATTERN, PART_TINKOFF, host);
        inlabDomain = String.format(HOST_PATTERN, PART_INLAB, host);
        lifebelDomain = String.format(HOST_PATTERN, PART_LIFEBEL, host);
        azercellDomain = String.format(HOST_PATTERN, PART_AZERCELL_EBOOK, host);
        azercellAudioDomain = String.format(HOST_PATTERN, PART_AZERCELL_AUDIO, host);
        beelineDomain = String.format(HOST_PATTERN, PART_BEELINE, host);
        beelineAudioDomain = String.format(HOST_PATTERN, PART_BEELINE_AUDIO, host);
        beelinePremiumDomain = String.format(HOST_PATTERN, PART_BEELINE_PREMIUM, host);
        beelineHybridDomain = String.format(HOST_PATTERN, PART_BEELINE_HYBRID, host);
        subscriptionDomain = String.format(HOST_PATTERN, PART_LITRES_SUBSCRIPTION, host);
        tele2KzDomain = String.format(HOST_PATTERN, PART_TELE2KZ, host);
        tele2KzAudioDomain = String.format(HOST_PATTERN, PART_TELE2KZ_AUDIO, host);
        tele2KzHybridDomain = String.format(HOST_PATTERN, PART_TELE2KZ_HYBRID, host);
        megafonPlusPremiumDomain = String.format(HOST_PATTERN, PART_MEGAFON_PLUS_PREMIUM, host);
        tele2RusDomain = String.format(HOST_PATTERN, PART_TELE2_RUS, host);
        tele2RusAudioDomain = String.format(HOST_PATTERN, PART_TELE2_RUS_AUDIO, host);
        tele2RusHybridDomain = String.format(HOST_PATTERN, PART_TELE2_RUS_HYBRID, host);
        tele2RusPremiumDomain = String.format(HOST_PATTERN, PART_TELE2_RUS_PREMIUM, host);
        readGenreDomain = String.format(HOST_PATTERN, PART_ROSTELECOM_GENRE, host);
        ebookDomainOld = String.format(HOST_PATTERN, PART_BASE_DOMAIN_OLD, host);
        ebookCat2Domain = String.format(HOST_PATTERN, PART_BASE_READ_DOMAIN, host);
        // Unlike the other fields, this one carries a scheme and a trailing slash.
        webDomain = String.format("%s.%s/", PART_WEB, host);
    }

    /**
     * Lazy creation with no locking. The first call runs the constructor, which reads preferences
     * and may remove or rewrite them.
     */
    public static LTDomainHelper getInstance() {
        if (instance == null) {
            instance = new LTDomainHelper();
        }

        return instance;
    }

    public String getCurrentHost() {
        return currentHost;
    }

    /**
     * In debug mode currentHost is the debug address, so image hosts fall back to DEFAULT_HOST.
     */
    public String getCurrentImageHost() {
        if (isDebugHostEnabled()) {
            return DEFAULT_HOST;
        }
        return currentHost;
    }

    public String getBaseDomain(){
        return baseDomain;
    }

    /**
     * Returns the main endpoint URL with its scheme, while getBaseDomain returns the bare host
     * name.
     */
    public String getBaseDomainUrl() {
        return mainEndpoint.getUrl();
    }

    /**
     * True when host equals a partner domain exactly, with no scheme. It is also true when the
     * changed endpoint already points at a partner domain, whatever host is. readGenreDomain is
     * matched only through the changed endpoint. baseDomain, the old ebook domains and the library
     * domain never match. In debug mode every partner field equals the debug address, so that
     * address matches.
     */
    public boolean isSubscriptionDomain(@NonNull String host) {
        return host.equals(audioMegafonDomain)
            || host.equals(megafonDomain)
            || host.equals(readDomain)
            || host.equals(listenDomain)
            || host.equals(premiumDomain)
            || host.equals(allDomain)
            || host.equals(allMegafonDomain)
            || host.equals(yotaListenDomain) || host.equals(yotaReadDomain)
            || host.equals(aOneReadDomain) || host.equals(aOnePremiumDomain) || host.equals(aOneAllDomain)
            || host.equals(kcellDomain)
            || host.equals(tinkoffDomain)
            || host.equals(inlabDomain)
            || host.equals(lifebelDomain)
            || host.equals(azercellDomain) || host.equals(azercellAudioDomain)
            || host.equals(beelineDomain) || host.equals(beelineAudioDomain)
            || host.equals(beelineHybridDomain) || host.equals(beelinePremiumDomain)
            || host.equals(subscriptionDomain)
            || host.equals(tele2KzDomain) || host.equals(tele2KzAudioDomain)
            || host.equals(tele2KzHybridDomain) || host.equals(megafonPlusPremiumDomain)
            || host.equals(tele2RusDomain) || host.equals(tele2RusAudioDomain)
            || host.equals(tele2RusHybridDomain) || host.equals(tele2RusPremiumDomain)
            || isChangedDomainEquals(audioMegafonDomain)
            || isChangedDomainEquals(megafonDomain)
            || isChangedDomainEquals(readDomain)
            || isChangedDomainEquals(listenDomain)
            || isChangedDomainEquals(allDomain)
            || isChangedDomainEquals(premiumDomain)
            || isChangedDomainEquals(allMegafonDomain)
            || isChangedDomainEquals(yotaListenDomain) || isChangedDomainEquals(yotaReadDomain)
            || isChangedDomainEquals(aOneReadDomain) || isChangedDomainEquals(aOnePremiumDomain) || isChangedDomainEquals(aOneAllDomain)
            || isChangedDomainEquals(kcellDomain)
            || isChangedDomainEquals(tinkoffDomain)
            || isChangedDomainEquals(inlabDomain)
            || isChangedDomainEquals(lifebelDomain)
            || isChangedDomainEquals(azercellDomain) || isChangedDomainEquals(azercellAudioDomain)
            || isChangedDomainEquals(beelineDomain) || isChangedDomainEquals(beelineAudioDomain)
            || isChangedDomainEquals(beelineHybridDomain) || isChangedDomainEquals(beelinePremiumDomain)
            || isChangedDomainEquals(subscriptionDomain)
            || isChangedDomainEquals(tele2KzDomain) || isChangedDomainEquals(tele2KzAudioDomain)
            || isChangedDomainEquals(tele2KzHybridDomain) || isChangedDomainEquals(megafonPlusPremiumDomain)
            || isChangedDomainEquals(tele2RusDomain) || isChangedDomainEquals(tele2RusAudioDomain)
            || isChangedDomainEquals(tele2RusHybridDomain) || isChangedDomainEquals(tele2RusPremiumDomain)
            || isChangedDomainEquals(readGenreDomain);
    }

    public final void updateEndpoint(String url) {
        if(!isDebugHostEnabled()) {
            changedEndpoint.setUrl(url, /* isChanged */ true);
        }
    }

    /**
     * All three must hold: a non-release build, the staging flag on, and a stored debug address.
     * The preferences are read on every call, but the domain fields change only when applyHost
     * runs.
     */
    public static boolean isDebugHostEnabled() {
        String debugHostAddress = LTPreferences.getInstance().getString("ru.calvovel.android.PREF_CATALIT_DEBUG_HOST_ADDR", null);
        boolean debugHostEnabled = LTPreferences.getInstance().getBoolean("ru.calvovel.android.PREF_STAGING_SERVER_ENABLE", false);
        return !CoreUtilsKt.isReleaseBuildType() && debugHostEnabled && debugHostAddress != null;
    }

    public final void applyHost(@NonNull String debugHostAddress) {
        currentHost = debugHostAddress;
        if (mainEndpoint != null) {
            mainEndpoint.setUrl(debugHostAddress, /* isChanged */false);
        }
        if (changedEndpoint != null) {
            changedEndpoint.setUrl(debugHostAddress, /* isChanged */false);
        }

        baseDomain = debugHostAddress;
        megafonDomain = debugHostAddress;
        audioMegafonDomain = debugHostAddress;
        readDomain = debugHostAddress;
        listenDomain = debugHostAddress;
        allDomain = debugHostAddress;
        premiumDomain = debugHostAddress;
        allMegafonDomain = debugHostAddress;
        yotaReadDomain = debugHostAddress;
        yotaListenDomain = debugHostAddress;
        aOneReadDomain = debugHostAddress;
        aOnePremiumDomain = debugHostAddress;
        aOneAllDomain = debugHostAddress;
        kcellDomain = debugHostAddress;
        tinkoffDomain = debugHostAddress;
        inlabDomain = debugHostAddress;
        lifebelDomain = debugHostAddress;
        azercellDomain = debugHostAddress;
        azercellAudioDomain = debugHostAddress;
        beelineDomain = debugHostAddress;
        beelineAudioDomain = debugHostAddress;
        beelinePremiumDomain = debugHostAddress;
        beelineHybridDomain = debugHostAddress;
        subscriptionDomain = debugHostAddress;
        tele2KzDomain = debugHostAddress;
        tele2KzAudioDomain = debugHostAddress;
        tele2KzHybridDomain = debugHostAddress;
        megafonPlusPremiumDomain = debugHostAddress;
        tele2RusDomain = debugHostAddress;
        tele2RusAudioDomain = debugHostAddress;
        tele2RusHybridDomain = debugHostAddress;
        tele2RusPremiumDomain = debugHostAddress;
        ebookDomainOld = debugHostAddress;
        ebookCat2Domain = debugHostAddress;
        // Only webDomain keeps a fixed value here instead of the debug address.
        webDomain = "https://www.calvovel.ru/";
    }

    /**
     * Fixed value, separate from the http or https choice each endpoint makes in setUrl.
     */
    public String getScheme(){
        return "https://";
    }

    public boolean isChangedDomainEquals(String url) {
        String changedUrl = getChangedEndpoint().getUrl();
        if (changedUrl.startsWith("https://")) {
            return changedUrl.equals("https://" + url);
        }
        return changedUrl.equals("http://" + url);
    }

    public Endpoint getChangedEndpoint() {
        return changedEndpoint;
    }

    /**
     * The domain is saved even in debug mode, where the endpoint stays put, and delegates are
     * notified either way. The saved value is what the constructor picks on the next start, unless
     * a library domain takes priority.
     */
    public void changeDomain(String newDomain) {
        LTPreferences.getInstance().putString("ru.calvovel.android.domain", newDomain);
        if(!isDebugHostEnabled()) {
            updateEndpoint(newDomain);
        }
        notifyDomainChangedUi();
    }

    public String getDomain() {
        String domain = LTPreferences.getInstance().getString("ru.calvovel.android.domain", null);
        // Applies only to the build flagged by appConfiguration, and only to a stored value in an
        // old form: the listed prefix, or a value containing "android-ebook" or "android-audio".
        if (appConfiguration.isLitres() && domain != null && (domain.startsWith("mob.litres") || domain.contains("android-ebook") || domain.contains("android-audio"))) {
            // The rewrite happens only when ContentLanguageHelper.domainContainsAudio() is true;
            // otherwise the old value is returned as stored.
            if (ContentLanguageHelper.domainContainsAudio()) {
                DomainConfig config = ContentLanguageHelper.getDomainConfig(ContentLanguageHelper.getContentLanguage());
                if (config != null) {
                    domain = config.getDomain();
                } else {
                    domain = getBaseDomain();
                }
                // Saving the new value means later calls enter this block again only if it also
                // matches the old forms.
                LTPreferences.getInstance().putString("ru.calvovel.android.domain", domain);
            }
        }
        return domain;
    }

    public String getWebDomain() {
        return webDomain;
    }

    public boolean isLibDomain() {
        return libDomain;
    }

    public Endpoint getMainEndPoint() {
        return mainEndpoint;
    }

    /**
     * A debug address wins over the given host; otherwise all domains are rebuilt for host. No
     * delegate is notified and the stored domain is not changed.
     */
    public void setAnotherHost(String host) {
        String debugHostAddress = LTPreferences.getInstance().getString("ru.calvovel.android.PREF_CATALIT_DEBUG_HOST_ADDR", null);
        if (isDebugHostEnabled() && debugHostAddress != null) {
            applyHost(debugHostAddress);
        } else {
            buildHostDomains(host);
        }
    }

    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        delegates.remove(delegate);
    }

    /**
     * Returns early in debug mode, and when library mode is already on with the endpoint at this
     * domain. Saving the domain first lets the constructor restore it on the next start, subject
     * to the user check there.
     */
    public void setLibDomain(String domain) {
        if (isDebugHostEnabled()) {
            return;
        }
        if (libDomain && isChangedDomainEquals(domain)) {
            return;
        }
        LTPreferences.getInstance().putString("ru.calvovel.android.domain.library", domain);
        libDomain = true;
        updateEndpoint(domain);
        notifyDomainChangedUi();
    }

    /**
     * Does nothing when the endpoint is already there. Unlike setLibDomain it does not check debug
     * mode: changeDomain still saves the value and notifies, but leaves the endpoint alone.
     */
    public void setSubscriptionDomain(@NonNull String domain) {
        if (isChangedDomainEquals(domain)) {
            return;
        }
        changeDomain(domain);
    }

    /**
     * A language change reuses the domain-changed notification, so DomainChangeObserver and
     * DomainDelegate listeners react in the same way.
     */
    public void notifyContentLanguageChanged() {
        notifyDomainChangedUi();
    }

    /**
     * Only AllStatesDomainDelegate listeners are called; plain DomainDelegate listeners get
     * nothing.
     */
    public void notifyDomainNotChanged() {
        delegates.removeNulled();
        CoreUtilsKt.runUi(() -> delegates.forAllDo(delegate -> {
            if (delegate instanceof AllStatesDomainDelegate) {
                ((AllStatesDomainDelegate) delegate).onDomainNotChanged();
            }
        }));
    }

    /**
     * DomainChangeObserver is told directly on the calling thread, while the delegate callbacks go
     * through CoreUtilsKt.runUi.
     */
    public final void notifyDomainChangedUi() {
        delegates.removeNulled();
        DomainChangeObserver.INSTANCE.notifyDomainChanged();
        CoreUtilsKt.runUi(() -> delegates.forAllDo(delegate -> {
            if (delegate instanceof DomainDelegate) {
                ((DomainDelegate) delegate).onDomainChanged();
            }
        }));
    }

    /**
     * Acts only while a subscription domain is in use. It clears the partner and library
     * preferences and leaves library mode, then switches to the language's domain config. It uses
     * baseDomain instead in read-free builds or when there is no config. changeDomain saves the
     * result and notifies.
     */
    public void setBaseDomainLitres() {
        String currentDomain = LTPreferences.getInstance().getString("ru.calvovel.android.domain", null);
        if (SubscriptionDomainKt.isSubscriptionDomain() || (currentDomain != null && LTDomainHelper.getInstance().isSubscriptionDomain(currentDomain))) {
            LTPreferences.getInstance().remove("ru.calvovel.android.domain.megafon");
            LTPreferences.getInstance().remove("ru.calvovel.android.domain.megafon.PREF_LAST_DOMAIN_SUBSCRIPTION");
            libDomain = false;
            LTPreferences.getInstance().remove("ru.calvovel.android.domain");
            LTPreferences.getInstance().remove("ru.calvovel.android.domain.library");
            DomainConfig domainConfig = ContentLanguageHelper.getDomainConfig(ContentLanguageHelper.getContentLanguage());
            String domain;
            if (domainConfig!=null && !appConfiguration.isReadFree()) {
                domain = domainConfig.getDomain();
            } else {
                domain = getBaseDomain();
            }
            changeDomain(domain);
        }
    }

    public void useDefaultDomain() {
        String prefDomain = LTPreferences.getInstance().getString("ru.calvovel.android.domain", null);
        // Runs only in library mode, or when the changed endpoint is already at the stored domain.
        // In that second case with a stored domain, the inner check finds nothing to change, so
        // only the library state is cleared and nobody is notified.
        if (libDomain || isChangedDomainEquals(prefDomain)) {
            libDomain = false;
            LTPreferences.getInstance().remove("ru.calvovel.android.domain.library");

            // With a stored domain, the endpoint moves to it if it is not there already.
            if (prefDomain != null) {
                if (!isChangedDomainEquals(prefDomain)) {
                    updateEndpoint(prefDomain);
                    notifyDomainChangedUi();
                }
            } else {
                // With no stored domain, the helper returns to baseDomain only if it is not
                // already there, and clears the related preferences first.
                if (!isChangedDomainEquals(baseDomain)) {
                    LTPreferences.getInstance().remove("ru.calvovel.android.domain.megafon");
                    libDomain = false;
                    LTPreferences.getInstance().remove("ru.calvovel.android.domain");
                    LTPreferences.getInstance().remove("ru.calvovel.android.domain.library");
                    updateEndpoint(baseDomain);
                    notifyDomainChangedUi();
                }
            }
        }
    }

    /**
     * Endpoint whose URL can change, read through getUrl, so one instance can follow domain
     * switches and host swaps.
     */
    public final class DomainEndpoint implements Endpoint {

        public String url;

        public DomainEndpoint(final String url) {
            setUrl(url, /* isChanged */true);
        }

        public final void setUrl(final String url, boolean isChanged) {
            this.url = url;
            if(!url.startsWith("http://") && !url.startsWith("https://")) {
                if (isChanged) {
                    this.url = "https://" + this.url;
                } else {
                    this.url = "http://" + this.url;
                }
            }
        }

        /**
         * Does nothing before a URL is set. Otherwise it swaps either the remote-config variant or
         * DEFAULT_HOST for host, never both.
         */
        public final void replaceHost(final String host) {
            if (url != null) {

                String anotherHost = remoteConfig.getValue().getString("another_host_variant");

                // если в удалённом конфиге задан другой хост, заменяем его, иначе стандартный
                if (!TextUtils.equals(host, anotherHost) && !TextUtils.isEmpty(anotherHost)) {
                    // Only the variant is replaced, so a URL that holds DEFAULT_HOST instead keeps
                    // it.
                    url = url.replace(anotherHost, host);
                    return;
                }
                // Reached when the variant is empty or equals host. String.replace swaps every
                // occurrence of DEFAULT_HOST.
                url = url.replace(DEFAULT_HOST, host);
            }
        }

        @Override
        public final String getName() {
            // Same fixed name for every instance.
            return "default";
        }

        @Override
        public final String getUrl() {
            // Guards the public url field. The constructor always sets it through setUrl.
            if(url == null) {
                throw new IllegalStateException("Url not set.");
            }
            return url;
        }
    }
}
