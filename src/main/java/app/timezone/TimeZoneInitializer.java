/*
 * Zone rules initializer for ThreeTenBP that loads the tz database from an Android asset and
 * registers it as a rules provider when initialization runs.
 */
package app.timezone;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

public final class TimeZoneInitializer extends ZoneRulesInitializer {

    public final Context context;
    public final String assetName;

    public TimeZoneInitializer(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    public final void initializeProviders() {
        String str = this.assetName;
        InputStream inputStream = null;
        TzdbZoneRulesProvider tzdbZoneRulesProvider;
        try {
            inputStream = this.context.getAssets().open(str);
            tzdbZoneRulesProvider = new TzdbZoneRulesProvider(inputStream);
        } catch (IOException e) {
            // An IOException while opening or loading the asset becomes an unchecked exception
            // naming the asset, so the failure surfaces from initializeProviders.
            throw new IllegalStateException(str + " missing from assets", e);
        } finally {
            // The stream is closed on every path, including failure, before the provider is
            // registered.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused) {
                    // a failed close does not affect the loaded rules
                }
            }
        }
        ZoneRulesProvider.registerProvider(tzdbZoneRulesProvider);
    }
}
