/*
 * Calls a preview composable by class and method name, feeding it the arguments produced for the
 * given provider class and index. It runs under the composer captured at construction. On failure
 * it stores the deepest non-reflective cause through adapter.j and rethrows.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.tooling.ComposableInvoker;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.tooling.PreviewUtils_androidKt;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewInvoker implements Function0 {
    public final String className;
    public final String methodName;
    public final Composer composer;
    public final Class previewClass;
    public final int previewIndex;
    public final ComposeViewAdapter adapter;

    public PreviewInvoker(String className, String methodName, Composer composer, Class previewClass, int previewIndex, ComposeViewAdapter adapter) {
        super();
        this.className = className;
        this.methodName = methodName;
        this.composer = composer;
        this.previewClass = previewClass;
        this.previewIndex = previewIndex;
        this.adapter = adapter;
    }

    @Override
    public final Unit invoke() {
        try {
            ComposableInvoker composableInvoker = ComposableInvoker.INSTANCE;
            String name = className;
            String method = methodName;
            Composer composer = this.composer;
            Class providerClass = previewClass;
            int providerIndex = previewIndex;

            Object[] previewProviderParameters = PreviewUtils_androidKt.getPreviewProviderParameters(providerClass, providerIndex);
            // This is a same-length copy, so invokeComposable gets a separate array from the one
            // getPreviewProviderParameters returned. The elements themselves are shared, not
            // copied.
            Object[] arguments = Arrays.copyOf(previewProviderParameters, previewProviderParameters.length);

            composableInvoker.invokeComposable(name, method, composer, arguments);
            return Unit.INSTANCE;
        } catch (Throwable exception) {
            // Unwrap reflection wrappers to record the underlying failure
            Throwable rootCause = exception;
            // For example, an InvocationTargetException wrapping an IllegalStateException yields
            // the IllegalStateException. A reflective wrapper with no cause is kept as the root
            // itself.
            while (rootCause instanceof ReflectiveOperationException) {
                Throwable parent = rootCause.getCause();
                if (parent == null) {
                    break;
                }
                rootCause = parent;
            }

            adapter.j.set(rootCause);
            // The original throwable, wrapper included, is rethrown, so callers still see the
            // failure after its cause has been stored.
            throw exception;
        }
    }
}
