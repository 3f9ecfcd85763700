/*
 * Checks whether WebView can be used by first loading the WebView class and then building and
 * destroying a throwaway instance with a lazily resolved Context. Each step runs inside a Kotlin
 * Result, so any Throwable turns into false instead of propagating.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.webkit.WebView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public abstract class WebViewAvailability {
    /**
     * Resolved once, under a lock, by ContextResolverLambda and then reused by every availability
     * check.
     */
    public static final Lazy context = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ContextResolverLambda.INSTANCE);

    // The WebView class must be present and an instance must be creatable.
    public static boolean isWebViewAvailable() {
        Object classResult;
        Object webViewResult;
        try {
            Result.Companion companion = Result.Companion;
            classResult = Result.constructor_impl(Class.forName("android.webkit.WebView"));
        } catch (Throwable error) {
            Result.Companion companion = Result.Companion;
            classResult = Result.constructor_impl(ResultKt.createFailure(error));
        }
        if (Result.isSuccess_impl(classResult)) {
            try {
                // Building an instance tests more than the class lookup does, and a failure to
                // resolve the Context is also caught here; destroy() frees the view right away.
                new WebView((Context) context.getValue()).destroy();
                webViewResult = Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable error) {
                Result.Companion companion = Result.Companion;
                webViewResult = Result.constructor_impl(ResultKt.createFailure(error));
            }
            // A success holds Unit, which is non-null, so true is returned only when construction
            // succeeded.
            if ((Result.isFailure_impl(webViewResult) ? null : webViewResult) != null) {
                return true;
            }
        }
        return false;
    }
}
