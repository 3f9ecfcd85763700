/*
 * Keeps one shared in-memory banner list and serves it to callers of requestBanners while it is
 * fresh. The list is restored from a JSON string in preferences when the class loads. When the
 * list is empty or the stored update time is older than the timeout, the request goes to the
 * catalog client instead, with the caller's handlers wrapped in the loaded and error handler
 * types.
 */
package ru.calvovel.android.managers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.lambda.managers.BannerListTypeToken;
import app.common.lambda.managers.BannersErrorHandler;
import app.common.lambda.managers.BannersLoadedHandler;

import ru.calvovel.android.core.models.Banner;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Loads banners and caches them for a short time.
 */
public class BannerManager {
    /**
     * Ten minutes, 600,000 ms: with a stored update time of 1,000,000, the cached list is served
     * until the current time reaches 1,600,000.
     */
    public static final long cacheTimeout = TimeUnit.MINUTES.toMillis(10);
    public static final List<Banner> banners = new ArrayList<>();
    public static final Gson gson = new Gson();

    static {
        if (banners.isEmpty()) {
            final String bannersFromDBString = LTPreferences.getInstance().getString("LTPurchaseManager.banners_key", null);
            if (bannersFromDBString != null) {
                // The type token supplies the generic list type that Gson needs to build Banner
                // objects from the stored JSON array.
                banners.addAll((Collection<Banner>) gson.fromJson(bannersFromDBString, new BannerListTypeToken().getType()));
            }
        }
    }

    public static void clearBannersCache() {
        banners.clear();
        // Null is written under the same key the static block reads, so that block has no string
        // to parse.
        LTPreferences.getInstance().putString("LTPurchaseManager.banners_key", null);
    }

    public static List<Banner> getBanners() {
        return banners;
    }

    public static void requestBanners(boolean isPromoChecked, @NonNull LTCatalitClient.SuccessHandlerData<List<Banner>> handler,
                                      @Nullable LTCatalitClient.ErrorHandler errorHandler) {
        long lastUpdate = LTPreferences.getInstance().getLong("LTPurchaseManager.banners_date.key", 0);
        // A missing date reads as 0, so the elapsed time exceeds the timeout and a network request
        // is made; an empty list also forces a request even within the timeout.
        if (LTTimeUtils.getCurrentTime() - lastUpdate < cacheTimeout && !banners.isEmpty()) {
            handler.handleSuccess(banners);
        } else {
            LTCatalitClient.getInstance().requestBannersV2(isPromoChecked, new BannersLoadedHandler(handler),
                    new BannersErrorHandler(handler, errorHandler));
        }
    }
}
