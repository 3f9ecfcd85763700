package androidx.compose.foundation.layout

import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformFontLoader
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceResult
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.RawWorkInfoDao_Impl
import androidx.collection.ArrayMap
import ru.calvovel.android.auth.presentation.start.tabauth.TabAuthViewModel
import ru.calvovel.android.core.di.CoreDependencyProvider
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks
import ru.calvovel.android.subscription.management.presentation.compose.ManagementOptionsBottomSheetItem

// One-argument callback; [a] selects the behaviour, [b] and [c] are the captured values it works on.
class InsetsAccessorsCaseFunction1(
    val a: Int,
    val b: Any?,
    val c: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> {
            val holder = b as WindowInsetsHolder
            val view = c as View
            val scope = p1 as DisposableEffectScope
            // Every increment is paired with a decrement in onDispose, so the count is restored
            // when the effect leaves composition.
            holder.incrementAccessors(view)
            // The branch returns the DisposableEffectResult from onDispose.
            scope.onDispose { holder.decrementAccessors(view) }
        }
        1 -> {
            val impl = b as FontFamilyResolverImpl
            val request = c as TypefaceRequest
            val onAsyncCompletion = p1 as (Any?) -> Unit
            // Both resolvers get the same request, loader, callback and factory. If both return
            // null, IllegalStateException is thrown.
            val listAdapter: FontListFontFamilyTypefaceAdapter = impl.d
            val fontLoader: PlatformFontLoader = impl.a
            val typefaceFactory = impl.f
            // Try the font-list adapter first, then the platform adapter.
            val result: TypefaceResult =
                listAdapter.resolve(request, fontLoader, onAsyncCompletion, typefaceFactory)
                    ?: impl.e.resolve(request, fontLoader, onAsyncCompletion, typefaceFactory)
                    ?: throw IllegalStateException("Could not load font")
            result
        }
        // The DAO call's return value is discarded, and the branch returns Unit.
        2 -> {
            (b as RawWorkInfoDao_Impl).a(c as SQLiteConnection, p1 as ArrayMap<String, ArrayList<String>>)
            Unit
        }
        3 -> {
            val provider = b as CoreDependencyProvider
            val viewModel = c as TabAuthViewModel
            val url = p1 as String
            with(provider) {
                // A matching URL gets its specific call and then onTermsClick. Any other URL gets
                // only onTermsClick.
                when (url) {
                    ofertaUrl -> viewModel.onPublicOfferClick()
                    privacyPolicyUrl -> viewModel.onPersonalDataClick()
                }
            }
            viewModel.onTermsClick(url)
            Unit
        }
        // This returns whatever onSliderValueChangeStarted returns.
        4 -> onSliderValueChangeStarted(
            b as MutableState<Boolean>,
            c as MutableFloatState,
            p1 as Float,
        )
        else -> {
            p1 as ManagementOptionsBottomSheetItem
            b as MutableState<Boolean>
            c as LitresSubscriptionManagementCallbacks
            // The flag is cleared before dispatching, so the sheet closes whichever item was
            // chosen.
            b.value = false
            // Five subtypes are handled, and anything else throws NoWhenBranchMatchedException.
            when (p1) {
                is ManagementOptionsBottomSheetItem.CancelAutoRenewal -> c.onCancelAutoRenewalButtonClick()
                is ManagementOptionsBottomSheetItem.EnableAutoRenewal -> c.onEnableAutoRenewalButtonClick()
                is ManagementOptionsBottomSheetItem.CancelPlanChange -> c.onCancelSubscriptionPlanChangeClick()
                is ManagementOptionsBottomSheetItem.ChangePlan -> c.onChangeSubscriptionPlanClick()
                is ManagementOptionsBottomSheetItem.ChangePaymentMethod -> c.onChangePaymentMethodClick()
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
    }
}

private fun FontFamilyResolverImpl.field(name: String): Any? =
    FontFamilyResolverImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** FontFamilyResolverImpl's private font-list adapter, by reflection. */
private val FontFamilyResolverImpl.d: FontListFontFamilyTypefaceAdapter
    get() = field("fontListFontFamilyTypefaceAdapter") as FontListFontFamilyTypefaceAdapter

/** FontFamilyResolverImpl's private platform font loader, by reflection. */
private val FontFamilyResolverImpl.a: PlatformFontLoader
    get() = field("platformFontLoader") as PlatformFontLoader

/** FontFamilyResolverImpl's private default typeface factory, by reflection. */
@Suppress("UNCHECKED_CAST")
private val FontFamilyResolverImpl.f: (TypefaceRequest) -> Any
    get() = field("createDefaultTypeface") as (TypefaceRequest) -> Any

/** FontFamilyResolverImpl's private platform family adapter, by reflection. */
private val FontFamilyResolverImpl.e: PlatformFontFamilyTypefaceAdapter
    get() = field("platformFamilyTypefaceAdapter") as PlatformFontFamilyTypefaceAdapter

/** RawWorkInfoDao_Impl's private work-tag relationship loader, by reflection. */
private fun RawWorkInfoDao_Impl.a(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<String>>) {
    RawWorkInfoDao_Impl::class.java.getDeclaredMethod("__fetchRelationshipWorkTagAsjavaLangString", SQLiteConnection::class.java, ArrayMap::class.java)
        .apply { isAccessible = true }.invoke(this, connection, map)
}

/** PlayerSlider's onValueChange (PlayerSeekBar.kt): marks the user as dragging and keeps the dragged value locally. */
private fun onSliderValueChangeStarted(isUserInteracting: MutableState<Boolean>, currentProgress: MutableFloatState, value: Float) {
    isUserInteracting.value = true
    currentProgress.floatValue = value
}
