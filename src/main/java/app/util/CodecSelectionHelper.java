/*
 * Puts three single-method callbacks on one stateless object: marking a retryable hint for retry,
 * reading a value from a UiModeManager through a helper, and scoring a media codec. concat is a
 * separate static string helper.
 */
package app.util;

import android.app.UiModeManager;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.T7;
import io.sentry.hints.Retryable;
import io.sentry.util.HintUtils;

import java.util.HashMap;

public final class CodecSelectionHelper implements MediaCodecUtil.c, FunctionWithThrowable, HintUtils.SentryConsumer {
    public CodecSelectionHelper() {
    }

    @Override
    public void accept(Object retryable) {
        ((Retryable) retryable).setRetry(true);
    }

    @Override
    public Object apply(Object uiModeManager) {
        return T7.a((UiModeManager) uiModeManager);
    }

    // Scores a codec: software-only codecs get 2, non-vendor codecs get 1 more.
    @Override
    public int b(Object codecInfo) {
        MediaCodecInfo info = (MediaCodecInfo) codecInfo;
        HashMap hashMap = MediaCodecUtil.a;
        // Scores run from 0 to 3: a software-only vendor codec scores 2, a hardware non-vendor
        // codec scores 1, and a hardware vendor codec scores 0.
        return (info.softwareOnly ? 2 : 0) + (!info.vendor ? 1 : 0);
    }

    public static String concat(String str, String suffix) {
        StringBuilder builder = new StringBuilder(str);
        // Neither argument is checked: a null suffix appends the text "null", while a null str
        // makes the constructor throw NullPointerException.
        builder.append(suffix);
        return builder.toString();
    }
}
