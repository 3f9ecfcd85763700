/*
 * Decides whether to prompt for an app update, from the remote config string "update_alarm" parsed
 * as JSON. The constructor starts from defaults: the installed version code, not critical, and
 * empty texts. It then reads the target version, the critical flag, and a title and description
 * chosen by device language with "ru" as the fallback. Any JSON error restores all defaults.
 * needToShowDialog requires a remote version above the installed one and no showing in this
 * session. It also requires either a critical update or a launch count divisible by 3.
 */
package ru.calvovel.android.managers;

import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ru.calvovel.android.commons.di.CommonDependencyStorage;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.network.manager.LTRemoteConfigManager;

public class UpdateDialogManager {
    private static final String PARAM_LAUNCH_TIMES_COUNT = "ru.calvovel.android.UpdateDialogManager.PARAM_LAUNCH_TIMES_COUNT";
    public static final UpdateDialogManager INSTANCE = new UpdateDialogManager();
    public final UpdateDialogConfig config;
    public boolean shownForCurrentSession;

    public UpdateDialogManager() {
        UpdateDialogConfig uDConfig = new UpdateDialogConfig();
        CommonDependencyStorage.INSTANCE.getCommonDependencyProvider().provideExtendedUi();

        String configString = LTRemoteConfigManager.getInstance().getString("update_alarm");
        if (TextUtils.isEmpty(configString)) {
            // The defaults use the installed version code, so with no remote string
            // needToShowDialog is always false.
            uDConfig = new UpdateDialogConfig();
        } else {
            try {
                JSONObject jsonObjectConfig = new JSONObject(configString);

                // A missing key falls back to the installed version. A non-numeric value becomes
                // 0, which does not exceed a positive installed version.
                String s = jsonObjectConfig.optString("latest_version", Integer.toString(CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getVersionCode()));
                try {
                    uDConfig.versionCode = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    uDConfig.versionCode = 0;
                }
                uDConfig.critical = jsonObjectConfig.optBoolean("critical", false);

                // getJSONObject throws when "title" or "description" is missing, which discards
                // the version and critical values already parsed.
                JSONObject jsonTitle = jsonObjectConfig.getJSONObject("title");
                // Only the language code is matched, for example "en"; a missing entry uses "ru",
                // or an empty string.
                String lan = Locale.getDefault().getLanguage();
                if (jsonTitle.has(lan)) {
                    uDConfig.title = jsonTitle.getString(lan);
                } else {
                    uDConfig.title = jsonTitle.optString("ru", "");
                }

                JSONObject jsonDescription = jsonObjectConfig.getJSONObject("description");
                if (jsonDescription.has(lan)) {
                    uDConfig.description = jsonDescription.getString(lan);
                } else {
                    uDConfig.description = jsonDescription.optString("ru", "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                uDConfig = new UpdateDialogConfig();
            }
        }
        config = uDConfig;
        shownForCurrentSession = false;
    }

    public static UpdateDialogManager getInstance() {
        return INSTANCE;
    }

    public String getDescription() {
        return config.description;
    }

    public String getTitle() {
        return config.title;
    }

    public void incrementLaunchTime() {
        // The counter only grows and is never reset.
        long launchTimeCount = LTPreferences.getInstance().getLong(PARAM_LAUNCH_TIMES_COUNT, 0L) + 1;
        LTPreferences.getInstance().putLong(PARAM_LAUNCH_TIMES_COUNT, launchTimeCount);
    }

    public boolean isNeedDescription() {
        return config.critical;
    }


    public boolean needToShowDialog() {
        boolean needShowByVC = config.versionCode > CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getVersionCode();
        return needShowByVC &&
                !shownForCurrentSession
                && (config.critical || LTPreferences.getInstance().getLong(PARAM_LAUNCH_TIMES_COUNT, 0L) % 3 == 0);
    }

    public void setShownForCurrentSession(boolean shownForCurrentSession) {
        this.shownForCurrentSession = shownForCurrentSession;
    }

    public static class UpdateDialogConfig {
        public int versionCode;
        public boolean critical;
        public String description;
        public String title;

        /**
         * Defaults that make needToShowDialog false, because the version equals the installed one.
         */
        UpdateDialogConfig() {
            versionCode = CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider().getVersionCode();
            critical = false;
            description = "";
            title = "";
        }
    }
}
