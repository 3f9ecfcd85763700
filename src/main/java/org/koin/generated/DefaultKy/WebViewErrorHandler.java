package org.koin.generated.DefaultKy;

import android.net.Uri;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.ResultKt;

import sid.sdk.auth.utils.events.AuthEvents;

/**
 * Turns URIs from the auth web view into analytics reports and WebViewError events.
 */
public abstract class WebViewErrorHandler {

    /**
     * Both dependencies resolve on first use, guarded so that concurrent first calls share one
     * instance.
     */
    public static final Lazy analyticsReporter$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AnalyticsReporterProvider.create);
    public static final Lazy authStorage$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResolveDependencyAction2.Instance);

    /**
     * Returns FALSE when the URI is missing or not hierarchical, after reporting it, and null when
     * the caller should continue normally.
     */
    public static final Boolean handleUri(Uri uri) {
        // Trường hợp đặc biệt 1: Không có URI.
        if (uri == null) {
            // Both the analytics report and the emitted event carry the true flag only in this
            // null-URI case.
            AuthAnalyticsReporter.sendAuthCheck$default((AuthAnalyticsReporter) analyticsReporter$delegate.getValue(), null, true, 1);
            AuthStorage authStorage = (AuthStorage) authStorage$delegate.getValue();
            ((AuthStorageImpl) authStorage).emitEvent(new AuthEvents.WebViewError(null, true, 1, null));
            return Boolean.FALSE;
        }

        // Đối với các URI, kiểm tra xem có phải là phân cấp không. Nếu không, đây là một URI lỗi.
        if (!uri.isHierarchical()) {
            // Trích xuất tiền tố scheme://host; khi lỗi thì tiền tố là null.
            String urlPrefix = null;
            // The prefix is built inside a Result so that any throwable from the URI accessors
            // yields a null prefix instead of propagating.
            Result.Companion companion = Result.Companion;

            Object constructorImpl;
            try {
                String scheme = uri.getScheme();
                String host = uri.getHost();
                constructorImpl = Result.constructor_impl(scheme + "://" + host);
            } catch (Throwable e) {
                Result.Companion failureCompanion = Result.Companion;
                constructorImpl = Result.constructor_impl(ResultKt.createFailure(e));
            }

            if (!Result.isFailure_impl(constructorImpl)) {
                urlPrefix = (String)constructorImpl;
            }

            // The report and the event carry the same prefix, which may be null.
            AuthAnalyticsReporter.sendAuthCheck$default((AuthAnalyticsReporter) analyticsReporter$delegate.getValue(), urlPrefix, false, 2);
            AuthStorage authStorage = (AuthStorage) authStorage$delegate.getValue();
            ((AuthStorageImpl) authStorage).emitEvent(new AuthEvents.WebViewError(urlPrefix, false));
            return Boolean.FALSE;
        }
        // URI phân cấp: trả về null để tiếp tục.
        return null;
    }
}
