/*
 * Chooses the partner entry that applies to this device and acts on it. A background task
 * downloads a partner list into app storage. selectPartner either takes a partner stored in
 * preferences or matches the list's entries against the device model, brand and install type, and
 * the result is kept in the singleton's partner field. sendPartnerIdIfNeeded reports a referral
 * id, and activateCouponsIfNeeded redeems the partner's coupons and remembers redeemed codes in
 * preferences. init starts the download, registers auth delegates and makes a first selection;
 * when the download finishes, the partner is selected again from the fresh file.
 */
package ru.calvovel.android.partner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

import partnerauth.PartnerAuthDelegate;

import ru.calvovel.android.BuildConfig;
import ru.calvovel.android.LitresApp;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.di.app.AppConfiguration;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.coupons.domain.RedeemCouponUseCase;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCache;
import ru.calvovel.android.network.helper.LTDomainHelper;
import ru.calvovel.android.partner.repository.property.SystemPropertyRepository;
import ru.calvovel.android.partner.usecase.SetUserReferralUseCase;

import rx.Subscription;

public class PartnerHelper implements UserAuthDelegate {
    /**
     * Created lazily by getInstance; volatile makes the fully built helper visible to other
     * threads.
     */
    public static volatile PartnerHelper instance;
    /**
     * Coupon codes already redeemed, mirrored in preferences under the key that
     * activateCouponsIfNeeded reads; null until that method or saveActivatedCoupon first fills it.
     */
    @Nullable
    public HashSet<String> couponsActivated;

    public final Lazy<Logger> loggerLazy;
    public final Lazy<OkhttpCache> okhttpCacheLazy;
    public final Lazy<AuthProvider> authProviderLazy;
    public final Lazy<SetUserReferralUseCase> setUserReferralUseCaseLazy;
    public final Lazy<RedeemCouponUseCase> redeemCouponUseCaseLazy;
    /**
     * Resolved from Koin during class initialisation, before any instance exists.
     */
    public static final SystemPropertyRepository systemPropertyRepository = KoinJavaComponent.get(SystemPropertyRepository.class);

    /**
     * Starts as the default partner and is replaced by selectPartner in init, then again after the
     * download finishes.
     */
    public Partner partner;

    /**
     * A referral send is attempted only while this is null or unsubscribed, and release
     * unsubscribes it.
     */
    public Subscription subscription;

    /** The account manager holds its delegates weakly: the helper keeps the one that redeems its coupons on sign-in. */
    public final PartnerAuthDelegate partnerAuthDelegate = new PartnerAuthDelegate(this);

    /**
     * Only lazy handles are taken here, so no dependency is built until first used. A non-empty
     * preinstalled-partner JSON from the build config is written to preferences, where
     * selectPartner parses it and prefers it over the downloaded list.
     */
    public PartnerHelper() {
        loggerLazy = KoinJavaComponent.inject(Logger.class);
        okhttpCacheLazy = KoinJavaComponent.inject(OkhttpCache.class);
        authProviderLazy = KoinJavaComponent.inject(AuthProvider.class);
        setUserReferralUseCaseLazy = KoinJavaComponent.inject(SetUserReferralUseCase.class);
        redeemCouponUseCaseLazy = KoinJavaComponent.inject(RedeemCouponUseCase.class);

        String prepreinstallPartner = BuildConfig.PRE_INSTALLED_PARTNER;
        if (!TextUtils.isEmpty(prepreinstallPartner)) {
            LTPreferences.getInstance().putString("INSTALLED_BY_PARTNER", prepreinstallPartner);
        }

        partner = defaultPartner();
    }

    /**
     * The first, unlocked check skips the lock once the instance exists; the second check inside
     * the lock stops two threads from each building one.
     */
    public static PartnerHelper getInstance() {
        if (instance == null) {
            synchronized (PartnerHelper.class) {
                if (instance == null) {
                    instance = new PartnerHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Chooses in a fixed order: a partner JSON stored in preferences wins outright, then the first
     * entry of the saved list that fits the device, then the default partner. A missing file, a
     * read error or malformed JSON also yields the default partner.
     */
    public static Partner selectPartner(boolean isAppPreinstalled) {
        String model = Build.MODEL;
        String brand = Build.BRAND;

        LTPreferences preferences = LTPreferences.getInstance();
        Partner partner = null;

        String preinstalledPartnerString = preferences.getString("INSTALLED_BY_PARTNER", null);
        if (!TextUtils.isEmpty(preinstalledPartnerString)) {
            final Gson gson = new Gson();
            // A parse failure is only logged and reported, which leaves partner null so the saved
            // list is tried next.
            try {
                partner = gson.fromJson(preinstalledPartnerString, Partner.class);
            } catch (Exception e) {
                KoinJavaComponent.<Logger>get(Logger.class).e(e, "Error when parse partner");

                FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
                FirebaseCrashlytics.getInstance().recordException(
                        new JsonParseException("Couldn't parse preinstalled partner json: " + preinstalledPartnerString));
            }
        }

        // Read before the stored-partner return, so this lookup and its log happen even when the
        // stored partner is used.
        String systemPartner = systemPropertyRepository.getSystemProperty("ro.channel.ru.litres.android");
        if (systemPartner != null) {
            KoinJavaComponent.<Logger>get(Logger.class).i("logs4support::Realme preinstall. systemPartner: " + systemPartner);
        }
        // The substring test here is case-sensitive, while the name check below ignores case.
        final boolean isOppo = systemPartner != null && systemPartner.contains("oppo");

        // a partner stored in preferences is returned as is
        if (partner != null) {
            return partner;
        }

        try {
            final ArrayList<Partner> partners = readPartnersFromFile();

            // Entries are checked in file order and the first match wins, so earlier entries take
            // precedence.
            for (Partner partnerFromList : partners) {
                final boolean isCustomDevice = partnerFromList.getType() == Partner.TYPE_PREINSTALLED;
                if (isCustomDevice && !isAppPreinstalled) {
                    continue;
                }

                // When the system property contains the checked substring, the entry with this
                // name is taken without looking at models or brands.
                if (isOppo && partnerFromList.getName().equalsIgnoreCase("Realme")) {
                    KoinJavaComponent.<Logger>get(Logger.class).i("logs4support::Realme preinstall. Account: " + partnerFromList.getAccountId() + "GoogleId: " + partnerFromList.getGooglePlayId());
                    partner = partnerFromList;
                    break;
                }

                boolean partnerModelFound = false;
                if (model != null) {
                    for (String partnerModel : partnerFromList.getModels()) {
                        // String.matches needs the whole model to match the pattern: "SM-.*"
                        // matches "SM-G991B", but "SM" does not.
                        if (model.matches(partnerModel)) {
                            partnerModelFound = true;
                            break;
                        }
                    }
                }

                boolean partnerBrandFound = false;
                if (brand != null) {
                    for (String partnerBrand : partnerFromList.getBrands()) {
                        if (brand.matches(partnerBrand)) {
                            partnerBrandFound = true;
                            break;
                        }
                    }
                }

                // An entry matches when both lists match, or when one list is empty and the other
                // matches; if both lists are empty, nothing matches. Example: models empty, brands
                // ["x.*"] and device brand "xy" selects the entry.
                if ((partnerModelFound && partnerBrandFound)
                    || (partnerFromList.getModels().size() == 0 && partnerBrandFound)
                    || (partnerFromList.getBrands().size() == 0 && partnerModelFound)) {
                    partner = partnerFromList;
                    break;
                }
            }
        } catch (FileNotFoundException fileNotFound) {
            KoinJavaComponent.<Logger>get(Logger.class).w(fileNotFound, "file with partners is not found");
            return defaultPartner();
        } catch (IOException e) {
            FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
            FirebaseCrashlytics.getInstance().recordException(e);
            return defaultPartner();
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
            FirebaseCrashlytics.getInstance().recordException(e);
            return defaultPartner();
        }
        // Ids missing from the entry still hold VALUE_NOT_SETTED and are replaced by the default
        // partner's -1, so later checks only compare against -1.
        if (partner != null) {
            if (partner.getAccountId() == Partner.VALUE_NOT_SETTED) {
                partner.setAccountId(defaultPartner().getAccountId());
            }
            if (partner.getGooglePlayId() == Partner.VALUE_NOT_SETTED) {
                partner.setGooglePlayId(defaultPartner().getGooglePlayId());
            }
        } else {
            partner = defaultPartner();
        }

        return partner;
    }

    /**
     * Returns a fresh object on each call, so callers may change it; both ids are -1, which
     * sendPartnerIdIfNeeded treats as no id to send.
     */
    public static Partner defaultPartner() {
        return new Partner("Litres", Partner.TYPE_ALL, -1, -1);
    }

    /**
     * Gives true only when the FLAG_SYSTEM bit is set in this app's own ApplicationInfo; if the
     * package lookup fails, it gives false.
     */
    public static boolean isAppPreInstalled(Context context) {
        try {
            final PackageManager pm = context.getPackageManager();
            final ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return false;
    }

    /**
     * Detaches the singleton from the auth provider and ends a running subscription; it reads
     * instance directly, so getInstance must have run before.
     */
    public static void release() {
        KoinJavaComponent.<AuthProvider>get(AuthProvider.class).removeDelegate(instance);

        if (instance.subscription != null && !instance.subscription.isUnsubscribed()) {
            instance.subscription.unsubscribe();
        }
    }

    /**
     * Parses the partners.json that PartnersDownloadTask writes into the app's files directory,
     * giving Partner objects in file order. Throws FileNotFoundException when no download has been
     * stored yet.
     */
    public static ArrayList<Partner> readPartnersFromFile() throws IOException, JSONException {
        final ArrayList<Partner> partners = new ArrayList<>();

        final Context context = LitresApp.getInstance();
        final File fileDir = context.getFilesDir();
        final String fileName = "partners.json";
        final File file = new File(fileDir, fileName);

        if (!file.exists()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }

        FileInputStream fileInputStream = new FileInputStream(file);
        InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        StringBuilder sb = new StringBuilder();
        String line;
        // Lines are joined with newlines, which rebuilds the text for the JSON parser and for the
        // error report.
        while ((line = bufferedReader.readLine()) != null) {
            sb.append(line).append('\n');
        }
        try {
            bufferedReader.close();
        } catch (IOException ignored) {
        }
        try {
            final JSONArray array = new JSONArray(sb.toString());

            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                Partner partner = new Partner();
                // partner_name is required: a missing name throws JSONException and aborts the
                // whole list, not just this entry.
                partner.setName(obj.getString("partner_name"));
                partner.setType(obj.optInt("type", Partner.TYPE_ALL));

                if (obj.has("partner_id")) {
                    JSONObject partnerIds = obj.getJSONObject("partner_id");
                    // Ids absent from partner_id keep VALUE_NOT_SETTED so that selectPartner can
                    // fill them from the default partner.
                    partner.setAccountId(partnerIds.optInt("account", Partner.VALUE_NOT_SETTED));
                    partner.setGooglePlayId(partnerIds.optInt("google_play", Partner.VALUE_NOT_SETTED));
                }

                if (obj.has("models")) {
                    JSONArray models = obj.getJSONArray("models");

                    for (int j = 0; j < models.length(); j++) {
                        partner.addModel(models.getString(j));
                    }
                }

                if (obj.has("brand")) {
                    JSONArray brands = obj.getJSONArray("brand");

                    for (int j = 0; j < brands.length(); j++) {
                        partner.addBrand(brands.getString(j));
                    }
                }

                // A single coupon_code is added first, and codes from coupon_codes are added only
                // if not already present, so a code given in both places appears once.
                if (obj.has("coupon_code")) {
                    partner.addCouponCode(obj.optString("coupon_code"));
                }

                if (obj.has("coupon_codes")) {
                    JSONArray coupon_codes = obj.getJSONArray("coupon_codes");

                    for (int j = 0; j < coupon_codes.length(); j++) {
                        String couponCode = coupon_codes.getString(j);
                        if (!partner.getCouponCodes().contains(couponCode)) {
                            partner.addCouponCode(couponCode);
                        }
                    }
                }

                partner.setGooglePlayDisabled(obj.optBoolean("google_play_disabled", false));

                if (obj.has("collection")) { // parse collection
                    JSONObject collection = obj.getJSONObject("collection");
                    // Once a collection is present, its id, name and limited fields are required;
                    // a missing one aborts parsing.
                    int id = collection.getInt("id");
                    String name = collection.getString("name");
                    PartnerCollection partnerCollection = new PartnerCollection(id, name);
                    partnerCollection.setLimited(collection.getBoolean("limited"));

                    if (collection.has("color")) {
                        JSONObject color = collection.getJSONObject("color");
                        int normalColor = color.optInt("normal", Color.BLACK);
                        // The selected color serves both the pressed and the checked states.
                        int disabledColor = color.optInt("selected", Color.BLACK);
                        // prepare a text color state list
                        final int[] colors = {
                                disabledColor,
                                disabledColor,
                                normalColor
                        };
                        // ColorStateList uses the first state set that matches, so the empty set
                        // must come last as the fallback: pressed or checked gives the selected
                        // color, anything else the normal one.
                        final int[][] states = {
                                {android.R.attr.state_pressed},
                                {android.R.attr.state_checked},
                                new int[0]
                        };
                        ColorStateList colorStates = new ColorStateList(states, colors);
                        partnerCollection.setTextColor(colorStates);
                    }

                    if (collection.has("banners")) {
                        JSONObject banners = collection.getJSONObject("banners");
                        // Missing sizes become empty strings rather than null.
                        String mobileBannerUrl = banners.optString("640_200", "");
                        String tabletBannerUrl = banners.optString("960_200", "");
                        partnerCollection.setDefaultMobileBannerUrl(mobileBannerUrl);
                        partnerCollection.setDefaultTabletBannerUrl(tabletBannerUrl);
                    }

                    if (collection.has("localized_names")) { // parse localized titles
                        JSONObject localizedNames = collection.getJSONObject("localized_names");
                        // Each key of localized_names is a locale, mapped to that locale's title.
                        Iterator<String> localeIterator = localizedNames.keys();
                        while (localeIterator.hasNext()) {
                            String locale = localeIterator.next();
                            String localizedName = localizedNames.getString(locale);
                            partnerCollection.addLocalizedTitle(locale, localizedName);
                        }
                    }

                    if (collection.has("localized_banners")) {
                        JSONObject localizedBanners = collection.getJSONObject("localized_banners");
                        Iterator<String> localeIterator = localizedBanners.keys();
                        while (localeIterator.hasNext()) {
                            String locale = localeIterator.next();
                            JSONObject localizedBanner = localizedBanners.getJSONObject(locale);

                            // Each localized banner size is optional and is added only when
                            // present.
                            if (localizedBanner.has("640_200")) {
                                String localizedMobileBannerUrl = localizedBanner.getString("640_200");
                                partnerCollection.addLocalizedMobileBannerUrl(locale, localizedMobileBannerUrl);
                            }
                            if (localizedBanner.has("960_200")) {
                                String localizedTabletBannerUrl = localizedBanner.getString("960_200");
                                partnerCollection.addLocalizedTabletBannerUrl(locale, localizedTabletBannerUrl);
                            }
                        }
                    }
                    // put collection to the partner
                    partner.setCollection(partnerCollection);
                }

                partners.add(partner);
            }

        } catch (JSONException e) {
            // The raw body is attached to the report, and info tags it by substrings found in the
            // body. The exception is then rethrown to selectPartner, which falls back to the
            // default partner.
            String info = "other";
            if (sb.toString().contains("DDoS-Guard")) {
                info = "DDoS-Guard".toLowerCase();
            }
            if (sb.toString().contains("http://balance.beeline.ru/")) {
                info = "beeline";
            }
            FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
            FirebaseCrashlytics.getInstance().setCustomKey("current_host", LTDomainHelper.getInstance().getCurrentHost());
            FirebaseCrashlytics.getInstance().setCustomKey("info", info);
            FirebaseCrashlytics.getInstance().recordException(
                new IllegalStateException("Wrong json format. Result: " + sb.toString(), e));

            throw e;
        }

        return partners;
    }

    /**
     * Sends a referral id through SetUserReferralUseCase in two cases: a referral stored by
     * changeUserRef whose setup deadline has not passed, or a partner with an id whose first-start
     * send has not yet succeeded. Both cases require no active subscription.
     */
    public final void sendPartnerIdIfNeeded() {
        long foundPartnerId = LTPreferences.getInstance().getLong("ru.calvovel.android.partners.ref", -1);
        final String foundPartnerIdPin = LTPreferences.getInstance().getString("ru.calvovel.android.partners.ref.pin", null);
        final long foundPartnerSetup = LTPreferences.getInstance().getLong("ru.calvovel.android.partners.ref.setup", -1);
        final boolean wasFirstStartPartnerIdSend = LTPreferences.getInstance().getBoolean("LitresApp.FIRST_START_PARTNER_ID_SEND", false);

        // The stored setup time is a deadline: changeUserRef sets it three hours ahead, so the
        // stored id is sent again only within that window.
        final boolean needSend1 = foundPartnerId != -1 && foundPartnerSetup >= LTTimeUtils.getCurrentTime() &&
                (subscription == null || subscription.isUnsubscribed());

        boolean needSend2 = (partner.getGooglePlayId() > -1 || partner.getAccountId() > -1)
                && !wasFirstStartPartnerIdSend && (subscription == null || subscription.isUnsubscribed());

        if (needSend1 || needSend2) {
            long partnerId = foundPartnerId;
            // With no stored referral, the partner's account id is preferred, otherwise its store
            // id is used; for example, account -1 and store id 42 sends 42.
            if (foundPartnerId <= -1) {
                partnerId = partner.getAccountId() > -1 ? partner.getAccountId() : partner.getGooglePlayId();
            }

            setUserReferralUseCaseLazy.getValue().invokeInJava(partnerId, foundPartnerIdPin,
                    () -> {
                        LTPreferences.getInstance().putBoolean("LitresApp.FIRST_START_PARTNER_ID_SEND", true);
                        final AuthProvider authProvider = authProviderLazy.getValue();
                        authProvider.addDelegate(new PartnerAuthDelegate(this));
                        LTPreferences.getInstance().remove(LitresApp.FIRST_START_PARTNER_ID);
                        LTPreferences.getInstance().remove(LitresApp.FIRST_START_PARTNER_ID_PASS);
                        try {
                            okhttpCacheLazy.getValue().getUserIndependentCache().evictAll();
                        } catch (IOException e) {
                            loggerLazy.getValue().e(e, "Error when clear user independent cache");
                        }
                        authProvider.addDelegate(new PartnerAuthDelegate(PartnerHelper.this));
                        return Unit.INSTANCE;
                    },
                    errorCode -> {
                        // On failure the flag stays unset, so a later call tries the first-start
                        // send again.
                        authProviderLazy.getValue().addDelegate(new PartnerAuthDelegate(this));
                        return Unit.INSTANCE;
                    });

        }
    }

    /**
     * Redeems partner coupons only when there are some, the configuration is not read-free and a
     * user is signed in. Codes already recorded in preferences are skipped. Each success is
     * recorded by saveActivatedCoupon and failures are dropped, so a failed code is tried again on
     * the next call.
     */
    public void activateCouponsIfNeeded() {
        final AppConfiguration appConfiguration = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getAppConfiguration();
        if (!partner.getCouponCodes().isEmpty() && !appConfiguration.isReadFree() && authProviderLazy.getValue().isAuthorized()) {
            loggerLazy.getValue().d("Activating partner coupons.");

            try {
                // Any exception while reading the stored set clears that key and starts with an
                // empty set, so every partner coupon is redeemed again.
                couponsActivated = new HashSet<>(LTPreferences.getInstance().getStringSet("partner_coupon_activated"));
            } catch (Exception e) {
                loggerLazy.getValue().d(e, "Old preferences for coupons found. Clearing...");
                LTPreferences.getInstance().remove("partner_coupon_activated");
                couponsActivated = new HashSet<>();
            }

            for (String coupon : partner.getCouponCodes()) {
                final boolean needToActivateCoupon = couponsActivated == null || !couponsActivated.contains(coupon);
                if (needToActivateCoupon) {
                    redeemCouponUseCaseLazy.getValue().invokeJava(
                            coupon,
                            couponDomain -> {
                                saveActivatedCoupon(coupon);
                                return Unit.INSTANCE;
                            },
                            failure -> Unit.INSTANCE);
                }
            }
        }
    }

    /**
     * Stores a referral id, an optional pin and a setup deadline of now plus three hours
     * (10,800,000 ms), then sends at once. The deadline keeps needSend1 true for later calls
     * within those three hours. A null pin leaves any earlier pin in place.
     */
    public void changeUserRef(long partnerId, String partnerIdPin) {
        LTPreferences.getInstance().putLong("ru.calvovel.android.partners.ref", partnerId);
        if (partnerIdPin != null) {
            LTPreferences.getInstance().putString("ru.calvovel.android.partners.ref.pin", partnerIdPin);
        }
        long currentTime = LTTimeUtils.getCurrentTime();
        long setupTime = currentTime + TimeUnit.MILLISECONDS.convert(3, TimeUnit.HOURS);
        LTPreferences.getInstance().putLong("ru.calvovel.android.partners.ref.setup", setupTime);

        sendPartnerIdIfNeeded();
    }

    /**
     * Adds the code to the in-memory set and persists the whole set; a code already present
     * changes nothing and writes nothing. The separate coupon_code preference is removed for each
     * new code.
     */
    public final void saveActivatedCoupon(String couponCode) {
        if (couponsActivated == null) {
            couponsActivated = new HashSet<>();
        }
        if (!couponsActivated.contains(couponCode)) {
            couponsActivated.add(couponCode);

            // remove coupon code for next activations
            LTPreferences.getInstance().remove("coupon_code");
            LTPreferences.getInstance().putStringSet("partner_coupon_activated", couponsActivated);
        }
    }

    public Partner getPartner() {
        return partner;
    }

    /**
     * The download starts first but runs in the background, so selectPartner here reads whatever
     * partners.json is already on disk, and the task selects again when it finishes. Coupons are
     * activated against this first selection.
     */
    public void init() {
        loadPartners();

        authProviderLazy.getValue().addDelegate(this);

        String model = Build.MODEL;
        String brand = Build.BRAND;
        boolean isAppPreinstalled = isAppPreInstalled(LitresApp.getInstance());
        partner = selectPartner(isAppPreinstalled);
        authProviderLazy.getValue().addDelegate(partnerAuthDelegate);
        activateCouponsIfNeeded();
    }

    /**
     * Runs on the thread-pool executor, so the download can overlap other AsyncTasks instead of
     * queuing behind them.
     */
    public void loadPartners() {
        PartnersDownloadTask connectionTask2 = new PartnersDownloadTask();
        connectionTask2.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void userDidLogin() {
        release();
        getInstance();
    }

    @Override
    public void didFailToLogin(String error, int code, String errorCode) {

    }

    @Override
    public void userDidLogout(@Nullable User loginUser) {
        // Logout is handled the same way as login.
        userDidLogin();
    }

    /**
     * Downloads the partner list into the app's partners.json, then selects the partner again from
     * that file once the background work is done.
     */
    public final class PartnersDownloadTask extends android.os.AsyncTask<Void, Void, Void> {
        /**
         * Built when the task is created, using the host that is current at that moment.
         */
        public final String url = "https://www." + LTDomainHelper.getInstance().getCurrentHost() + "/static/mobile_apps/android_read/partners.json";

        @Override
        protected Void doInBackground(Void... params) {
            final Response response;
            final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
            // Uses the user-independent cache, the same one that sendPartnerIdIfNeeded evicts, so
            // the response may come from that cache.
            builder.setCache$okhttp(okhttpCacheLazy.getValue().getUserIndependentCache());

            final okhttp3.OkHttpClient httpclient = builder.build();
            final okhttp3.Request httpRequest = new okhttp3.Request.Builder()
                    .get()
                    .url(url)
                    .build();

            final Call call = httpclient.newCall(httpRequest);

            try {
                response = call.execute();
                try {
                    // A non-success response leaves any existing file untouched.
                    if (!response.isSuccessful()) {
                        return null;
                    }
                    InputStream inputStream = response.body().byteStream();

                    // MODE_PRIVATE replaces any earlier file of this name, which is the file that
                    // readPartnersFromFile reads.
                    FileOutputStream fileOutputStream = LitresApp.getInstance().openFileOutput("partners.json", Context.MODE_PRIVATE);
                    OutputStream outputStream = new BufferedOutputStream(fileOutputStream);

                    byte data[] = new byte[1024];
                    int count;

                    try {
                        // Copies the body in chunks of up to 1024 bytes, writing only the count
                        // that each read returned.
                        while ((count = inputStream.read(data)) != -1) {
                            outputStream.write(data, 0, count);
                        }

                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                    inputStream.close();
                } finally {
                    response.close();
                }

            } catch (IOException e) {
                // Network or write errors are only printed; onPostExecute still runs and selects
                // from whatever file exists.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Detaches the singleton from the auth provider before the fresh selection; coupons
            // are not activated again here.
            PartnerHelper.release();

            final String model = android.os.Build.MODEL;
            final String brand = android.os.Build.BRAND;

            boolean isAppPreinstalled = PartnerHelper.isAppPreInstalled(LitresApp.getInstance());
            // Writes the outer helper's partner field, replacing the selection made in init.
            partner = selectPartner(isAppPreinstalled);
        }
    }
}
