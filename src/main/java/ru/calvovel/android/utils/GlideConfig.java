/*
 * Configures the app-wide Glide instance. Glide's own disk cache is off by default, and network
 * loads go through an OkHttp client with a Koin-provided cache and Brotli decoding. A global
 * failure listener evicts matching entries from that OkHttp cache, using modelUrl to turn the
 * failed model into a URL string. String models are routed through HeaderLoader, which adds a
 * User-Agent header, and SVG streams are decoded and turned into PictureDrawable.
 */
package ru.calvovel.android.utils;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.caverock.androidsvg.SVG;

import java.io.File;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;

import kotlin.Lazy;
import kotlin.Unit;

import okhttp3.OkHttpClient;
import okhttp3.brotli.BrotliInterceptor;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.image.svg.SvgDecoder;
import ru.calvovel.android.core.image.svg.SvgDrawableTranscoder;
import ru.calvovel.android.network.base.UtilKt;
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCache;
import ru.calvovel.android.remoteconfig.RemoteConfig;

@GlideModule
public class GlideConfig extends AppGlideModule {

    public final Lazy<RemoteConfig> remoteConfig = KoinJavaComponent.inject(RemoteConfig.class);
    /**
     * Resolved on first getValue, so Koin must be started before Glide initializes this module.
     */
    public final Lazy<OkhttpCache> okhttpCache = KoinJavaComponent.inject(OkhttpCache.class);

    @Override
    public void applyOptions(@NonNull Context context,
                             @NonNull GlideBuilder builder) {
        // NONE becomes the default disk strategy for every request, leaving caching of fetched
        // bytes to the OkHttp cache set up in registerComponents.
        builder.setDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE));
        builder.addGlobalRequestListener(new RequestListener<Object>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e,
                                        @Nullable Object model,
                                        @NonNull Target<Object> target,
                                        boolean isFirstResource) {

                if (model != null) {
                    // Drops cached responses whose URL contains the model's URL text, so a later
                    // load of that model is not served from those entries. The second lambda
                    // returns Unit as the Kotlin callback type requires.
                    okhttpCache.getValue().removeCacheJavaIf(url -> url.contains(modelUrl(model)), () -> Unit.INSTANCE);
                }
                // Returning false lets Glide go on to notify the target of the failure, so error
                // handling on the request still runs.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Object resource,
                                           @NonNull Object model,
                                           Target<Object> target,
                                           @NonNull DataSource dataSource,
                                           boolean isFirstResource) {
                // false leaves normal delivery of the resource to the target unchanged.
                return false;
            }
        });
    }

    @Override
    public void registerComponents(@NonNull Context context,
                                   @NonNull Glide glide,
                                   @NonNull Registry registry) {

        OkHttpClient.Builder client = new OkHttpClient.Builder();

        // The same OkhttpCache instance backs this client and the eviction in the failure
        // listener, which is why that eviction reaches these responses.
        client.cache(okhttpCache.getValue().getCache());

        client.addInterceptor(BrotliInterceptor.INSTANCE);

        OkHttpClient client1 = client.build();

        // replace drops Glide's default loaders for a type pair before adding the new one, while
        // append adds the SVG decoder after the existing InputStream decoders. HeaderLoader builds
        // on the GlideUrl loader replaced here, so every String load also uses this OkHttp client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client1))
                .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder())
                .replace(String.class, InputStream.class, new HeaderLoader.Factory());
    }

    public static final class HeaderLoader extends BaseGlideUrlLoader<String> {
        public HeaderLoader(ModelLoader<GlideUrl, InputStream> concreteLoader,
                            ModelCache<String, GlideUrl>       modelCache) {
            super(concreteLoader, modelCache);
        }

        /**
         * Claims every String model, including ones that are not web URLs, and getUrl passes the
         * string through unchanged.
         */
        @Override public final boolean handles(@NonNull String model) {
            return true;
        }

        @Override public final String getUrl(String model, int width, int height, Options options) {
            return model;
        }

        @Override
        public final Headers getHeaders(String model,
                                        int width,
                                        int height,
                                        Options options) {
            return defaultHeaders;
        }

        /**
         * Built once when the class initializes, so the app configuration provider must be ready
         * by then. Every request shares these headers whatever its model or size.
         */
        public static final LazyHeaders defaultHeaders = new LazyHeaders.Builder()
                .addHeader("User-Agent", UtilKt.userAgent(
                        CoreDependencyStorage.INSTANCE.getCoreDependency().getAppConfigurationProvider())
                )
                .build();

        public static class Factory implements ModelLoaderFactory<String, InputStream> {
            /**
             * One cache of up to 500 entries per factory, shared by every HeaderLoader it builds,
             * so repeated strings reuse their GlideUrl.
             */
            public final ModelCache<String, GlideUrl>       modelCache = new ModelCache<>(500L);
            @NonNull @Override
            public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                ModelLoader<GlideUrl, InputStream> concreteLoader = multiFactory.build(GlideUrl.class, InputStream.class);
                return new HeaderLoader(concreteLoader, modelCache);
            }

            @Override public void teardown() {}
        }
    }
    /**
     * The model as a URL string that cached request URLs are matched against.
     */
    private static String modelUrl(Object model) {
        // A File at /data/a.png becomes file:/data/a.png. A URL that is not a valid URI falls back
        // to toString, as does any model of another type.
        if (model instanceof Uri) {
            return model.toString();
        } else if (model instanceof File) {
            return ((File) model).toURI().toString();
        } else if (model instanceof GlideUrl) {
            return ((GlideUrl) model).toStringUrl();
        } else if (model instanceof String) {
            return (String) model;
        } else if (model instanceof URL) {
            try {
                return ((URL) model).toURI().toString();
            } catch (URISyntaxException e) {
                return model.toString();
            }
        }
        return model.toString();
    }
}
