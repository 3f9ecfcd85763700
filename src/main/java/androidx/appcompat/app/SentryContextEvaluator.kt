/*
 * Acts as a DRM session reference whose release does nothing, and as a lazy evaluator that passes
 * the given context to ContextUtils.a.
 */
package androidx.appcompat.app

import android.content.Context
import androidx.media3.exoplayer.drm.DrmSessionManager
import io.sentry.android.core.ContextUtils
import io.sentry.android.core.util.AndroidLazyEvaluator

class SentryContextEvaluator : DrmSessionManager.DrmSessionReference, AndroidLazyEvaluator.AndroidEvaluator<Any?> {
    override fun evaluate(context: Context): Any? = ContextUtils.a(context)
    override fun release() {
        // no-op
    }
}
