/*
 * Returns either a fixed value or a newly built object, chosen by the integer type, and holds no
 * other state. The file-level suppression allows calls to internal declarations of the window and
 * serialization libraries, such as WindowAreaControllerImpl and createSimpleEnumSerializer. Types
 * 5, 8 and 9 and any unlisted code yield Unit. Type 1 always throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import android.os.Build
import android.util.Log
import androidx.window.area.EmptyWindowAreaControllerImpl
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.area.WindowAreaController
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.core.BuildConfig
import androidx.window.core.ExtensionsUtil
import androidx.window.core.VerificationMode
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import androidx.window.extensions.area.WindowAreaComponent
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain
import ru.calvovel.android.playerx.ui.player.compose.noOpAction15

// Returns the value selected by [type].
class IndexedSupplier(val type: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> true

            // This branch throws instead of returning, so any caller that invokes it gets the
            // missing-LifecycleOwner error.
            1 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")

            2 -> {
                var component: WindowAreaComponent? = null
                try {
                    val classLoader = WindowAreaController.Companion.javaClass.classLoader
                    if (classLoader != null) {
                        component = SafeWindowAreaComponentProvider(classLoader).windowAreaComponent
                    }
                } catch (e: Throwable) {
                    if (BuildConfig.verificationMode == VerificationMode.LOG) {
                        Log.d(WindowAreaController.TAG, "Failed to load WindowExtensions")
                    }
                }
                // The real controller needs API level 30 or above, a loaded component and vendor
                // API level 3 or higher; otherwise an empty controller is returned.
                if (Build.VERSION.SDK_INT > 29 && component != null &&
                    ExtensionsUtil.safeVendorApiLevel >= 3
                ) {
                    WindowAreaControllerImpl(component)
                } else {
                    EmptyWindowAreaControllerImpl()
                }
            }

            3 -> SafeActivityEmbeddingComponentProvider.createComponent()

            // This builds the serializer for the NoveltyPage object, with its full class name as
            // the serial name and no annotations.
            4 -> ObjectSerializer(
                "ru.calvovel.android.core.models.analytic.SourceInternal.NoveltyPage",
                SourceInternal.NoveltyPage,
                arrayOf<Annotation>()
            )

            5 -> Unit

            6 -> SourceInternal.serializer()

            7 -> createSimpleEnumSerializer(
                "ru.calvovel.android.core.models.domain.SubscriptionPlanTypeDomain",
                SubscriptionPlanTypeDomain.values()
            )

            8 -> Unit

            9 -> Unit

            10 -> noOpAction15()

            else -> Unit
        }
    }
}
