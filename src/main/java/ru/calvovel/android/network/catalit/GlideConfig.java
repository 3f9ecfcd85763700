/*
 * Configures Glide so every String image model is loaded through HeaderLoader, which sends each
 * request with the app's User-Agent header. registerComponents prepends the factory for String to
 * InputStream, so it is tried before Glide's default String loaders. The factory wraps Glide's
 * GlideUrl loader and shares one cache of built URLs.
 */
package ru.calvovel.android.network.catalit;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

@GlideModule
public class GlideConfig extends AppGlideModule {
    /**
     * Left empty, so the builder keeps Glide's default options.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.prepend(String.class, InputStream.class, new HeaderLoader.Factory());
    }

    private static final class HeaderLoader extends BaseGlideUrlLoader<String> {
        /**
         * Built once when the class is initialized; the same headers object is attached to every
         * request.
         */
        public static final Headers HEADERS = new LazyHeaders.Builder().addHeader("User-Agent", LTRestServiceGenerator.getUserAgent()).build();

        public HeaderLoader(ModelLoader<GlideUrl, InputStream> concreteLoader, @Nullable ModelCache<String, GlideUrl> modelCache) {
            super(concreteLoader, modelCache);
        }

        @Override
        protected String getUrl(String model, int width, int height, Options options) {
            // The model string is used as the URL unchanged, so String models are expected to be
            // full URLs.
            return model;
        }

        @Override
        protected Headers getHeaders(String model, int width, int height, Options options) {
            return HEADERS;
        }

        @Override
        public boolean handles(@NonNull String model) {
            // Claims every String, so this loader is chosen for all String models ahead of the
            // defaults.
            return true;
        }

        public static class Factory implements ModelLoaderFactory<String, InputStream> {
            /**
             * Holds up to 500 model-to-GlideUrl entries and is shared by every loader this factory
             * builds.
             */
            private final ModelCache<String, GlideUrl> modelCache = new ModelCache<>(500);

            @NonNull
            @Override
            public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                // Hands the actual network fetch to whichever loader Glide has registered for
                // GlideUrl.
                ModelLoader<GlideUrl, InputStream> concreteLoader = multiFactory.build(GlideUrl.class, InputStream.class);
                return new HeaderLoader(concreteLoader, modelCache);
            }

            @Override
            public void teardown() {
            }
        }
    }
}
