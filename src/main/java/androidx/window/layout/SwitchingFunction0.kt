/*
 * Builds a fresh value for the chosen component on each call, with nothing cached. Branch 0 probes
 * the window extensions and returns a backend or null. Other branches return serializers, a new
 * boolean state, null, or Unit for any unmatched component.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.window.layout

import androidx.compose.runtime.mutableStateOf
import androidx.window.core.ConsumerAdapter
import androidx.window.layout.adapter.WindowBackend
import androidx.window.layout.adapter.extensions.ExtensionWindowBackend
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentFailure
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthDefaultState

/**
 * Initializers selected by [component].
 */
class SwitchingFunction0(
    @JvmField val component: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (component) {
            0 -> {
                // The backend stays null unless every step succeeds. Any Throwable is swallowed,
                // so callers get null rather than an exception.
                var backend: WindowBackend? = null
                try {
                    val classLoader = WindowInfoTracker::class.java.classLoader
                    // A null class loader means the backend lookup is skipped.
                    if (classLoader != null) {
                        // The provider and the backend each get their own ConsumerAdapter built on
                        // the same class loader.
                        val provider = SafeWindowLayoutComponentProvider(classLoader, ConsumerAdapter(classLoader))
                        val windowLayoutComponent = provider.windowLayoutComponent
                        // A null component means the device offers no layout component, so no
                        // backend is created.
                        if (windowLayoutComponent != null) {
                            backend = ExtensionWindowBackend.newInstance(
                                windowLayoutComponent,
                                ConsumerAdapter(classLoader)
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // Window extensions are unavailable; no backend is used.
                }
                backend
            }
            1 -> GooglePlayPaymentFailure.serializer()
            2 -> ListSerializer(Int.serializer())
            3 -> SourceInternal.Quotes.serializer()
            // Yields null, which callers cannot tell apart from a failed branch 0.
            4 -> null
            5 -> AuthDefaultState.serializer()
            6 -> ListSerializer(String.serializer())
            // Each call returns a new, unshared state that starts as false.
            7 -> mutableStateOf(false)
            else -> Unit
        }
    }
}
