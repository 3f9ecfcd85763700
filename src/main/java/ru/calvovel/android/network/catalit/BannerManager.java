/*
 * Serves the banner list from a static in-memory cache backed by preferences. It goes to the
 * server when the stored timestamp is older than ten minutes or when the cache is empty. The cache
 * is filled from the stored JSON when the class loads. A network result is saved with a fresh
 * timestamp on an io thread, then handed to the caller and copied into the cache on the main
 * thread.
 */
package ru.calvovel.android.network.catalit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.models.Banner;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BannerManager {

    /**
     * Ten minutes in milliseconds, which is 600000.
     */
    private final static long UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(10);

    private static final List<Banner> sBanners = new ArrayList<>();
    private static final Gson gson = new Gson();

    static {
        _readBanners();
    }

    public static void requestBanners(boolean refresh, @NonNull final LTCatalitClient.SuccessHandlerData<List<Banner>> handler, @Nullable LTCatalitClient.ErrorHandler errorHandler) {
        long bannersUpdateDate = LTPreferences.getInstance().getLong("LTPurchaseManager.banners_date.key", 0L);
        // Both conditions are needed: a fresh timestamp with an empty list, for example after
        // clearBannersCache, still goes to the network.
        if ( LTTimeUtils.getCurrentTime() - bannersUpdateDate < UPDATE_INTERVAL && !sBanners.isEmpty()) {
            handler.handleSuccess(sBanners);
        } else {
            LTCatalitClient.getInstance().requestBannersV2(refresh, banners -> Observable.create(subscriber -> {
                _saveBanners(banners);
                subscriber.onNext(banners);
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        handler.handleSuccess((List<Banner>) res);
                        sBanners.clear();
                        sBanners.addAll((List<Banner>) res);
                    }), (statusCode, errorMessage) -> {
                // If the request fails with nothing cached, the handler still receives the empty
                // list as a success. The error handler runs only when cached banners exist.
                if (sBanners.isEmpty())
                    handler.handleSuccess(sBanners);
                else if (errorHandler != null)
                    errorHandler.handleError(statusCode, errorMessage);
            });
        }
    }

    public static List<Banner> getBanners() {
        return sBanners;
    }

    private static void _saveBanners(List<Banner> banners) {
        Gson gson = new GsonBuilder().create();
        String bannersJson = gson.toJson(banners);

        LTPreferences prefs = LTPreferences.getInstance();
        prefs.putString("LTPurchaseManager.banners_key", bannersJson);
        prefs.putLong("LTPurchaseManager.banners_date.key", LTTimeUtils.getCurrentTime());
    }

    private static void _readBanners() {
        // Fills the list only when it is empty, so stored banners are never appended to ones
        // already loaded.
        if (sBanners.isEmpty()) {
            String bannersJson = LTPreferences.getInstance().getString("LTPurchaseManager.banners_key", null);
            if (bannersJson != null) {
                Type bannersType = new TypeToken<ArrayList<Banner>>() {
                }.getType();
                sBanners.addAll(gson.fromJson(bannersJson, bannersType));
            }
        }
    }

    /**
     * Clears memory only and leaves the stored JSON and timestamp in place. The next request still
     * fetches, because the list is empty.
     */
    public static void clearBannersCache() {
        sBanners.clear();
    }
}
