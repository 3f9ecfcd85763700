/*
 * Supplies fixed Tracer identification values: the namespace is BuildConfig's library package
 * name, the app token and version are placeholder strings, and no build UUID is given.
 */
package com.vk.id.tracking.tracer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.ok.tracer.manifest.TracerLiteManifest;

public final class TracerLibraryManifest implements TracerLiteManifest {

    @Override
    @NonNull
    public String namespace() {
        return BuildConfig.LIBRARY_PACKAGE_NAME;
    }

    @Override
    @NonNull
    public String appToken() {
        return "YOUR_TRACER_APP_TOKEN";
    }

    @Override
    @NonNull
    public String versionName() {
        return "unspecified";
    }

    @Nullable
    @Override
    public String buildUuid() {
        // The result is null, which the interface allows because buildUuid is marked nullable.
        return null;
    }
}
