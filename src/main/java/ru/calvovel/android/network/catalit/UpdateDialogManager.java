/*
 * Decides whether to show an update dialog, from a remote config JSON under "update_alarm" that is
 * read once, when the eager singleton is built. The config's latest_version must exceed a built-in
 * constant. A critical update then shows on any launch, while a non-critical one shows only when
 * the stored launch count is a multiple of three. Either kind shows at most once per session after
 * the caller sets the shown flag. Callers raise the persisted count with incrementLaunchTime.
 */
package ru.calvovel.android.network.catalit;

import androidx.annotation.NonNull;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.utils.Utils;

public class UpdateDialogManager {

    private static final long LAUNCH_TIMES_FOR_SHOW = 3;
    private static final String DEFAULT_LANG = "ru";
    private static final long DEFAULT_VALUE_LAUNCH_TIMES_COUNT = 0;
    /**
     * The config is read in the constructor and kept in a final field, so this instance never sees
     * later remote config changes.
     */
    private static final UpdateDialogManager sInstance = new UpdateDialogManager();
    private final UpdateDialogConfig updateConfig;
    private boolean hasShownForCurrentSession = false;

    private UpdateDialogManager() {
        updateConfig = getUpdateDialogConfig();
    }

    public static UpdateDialogManager getInstance() {
        return sInstance;
    }

    @NonNull
    private UpdateDialogConfig getUpdateDialogConfig() {
        UpdateDialogConfig config = new UpdateDialogConfig();
        String updateConfigJson = LTRemoteConfigManager.getInstance().getString("update_alarm");
        try {
            JSONObject json = new JSONObject(updateConfigJson);
            // A missing latest_version defaults to the built-in constant and a non-numeric one
            // becomes 0; either way isNeedUpdate is false.
            String latestVersionStr = json.optString("latest_version", Integer.toString(720200103));
            try {
                config.latestVersion = Integer.parseInt(latestVersionStr);
            } catch (NumberFormatException e) {
                config.latestVersion = 0;
            }
            config.critical = json.optBoolean("critical", false);
            // title and description are required objects: if either is missing, getJSONObject
            // throws and the whole config, including the version and critical flag already read,
            // is replaced by defaults that never show a dialog.
            JSONObject titleLangMap = json.getJSONObject("title");
            String lang = Locale.getDefault().getLanguage();
            // The device language entry is used when present, then the "ru" entry, then an empty
            // string.
            if (titleLangMap.has(lang)) {
                config.title = titleLangMap.getString(lang);
            } else {
                config.title = titleLangMap.optString(DEFAULT_LANG, "");
            }
            JSONObject descriptionLangMap = json.getJSONObject("description");
            if (descriptionLangMap.has(lang)) {
                config.description = descriptionLangMap.getString(lang);
            } else {
                config.description = descriptionLangMap.optString(DEFAULT_LANG, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            config = new UpdateDialogConfig();
        }
        return config;
    }

    private boolean isNeedUpdate() {
        return updateConfig.latestVersion > 720200103;
    }

    private boolean isCritical() {
        return updateConfig.critical;
    }

    public boolean isNeedDescription() {
        return updateConfig.critical;
    }

    public String getTitle() {
        return updateConfig.title;
    }

    public String getDescription() {
        return updateConfig.description;
    }

    public boolean needToShowDialog() {
        return (isNeedUpdate() &&
                !hasShownForCurrentSession &&
                (isCritical() || getLaunchTime() % LAUNCH_TIMES_FOR_SHOW == 0));
    }

    private long getLaunchTime() {
        return LTPreferences.getInstance().getLong("ru.calvovel.android.UpdateDialogManager.PARAM_LAUNCH_TIMES_COUNT", DEFAULT_VALUE_LAUNCH_TIMES_COUNT);
    }

    /**
     * Writes count + 1 under the key getLaunchTime reads; whether the current launch counts
     * depends on whether this runs before needToShowDialog.
     */
    public void incrementLaunchTime() {
        long result = getLaunchTime() + 1;
        LTPreferences.getInstance().putLong("ru.calvovel.android.UpdateDialogManager.PARAM_LAUNCH_TIMES_COUNT", result);
    }

    public void setShownForCurrentSession(boolean hasShownForCurrentSession) {
        this.hasShownForCurrentSession = hasShownForCurrentSession;
    }

    private static class UpdateDialogConfig {

        public int latestVersion = 720200103;
        public boolean critical = false;
        public String description = "";
        public String title = "";

    }

}
