package androidx.compose.material3

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vk.id.internal.auth.app.SilentAuthServicesProvider
import com.vk.id.internal.auth.app.VkAuthProviderInfo
import kotlinx.coroutines.rx3.DispatcherScheduler
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.reader.ui.ReaderViewActivity
import ru.calvovel.android.reader.ui.popup.ReferenceBottomSheetDialog
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * a selects the branch, b is the captured value, and p1 is the call argument. Any a outside 0..6
 * runs the slider long-tap branch.
 */
class RailStateOrSilentAuthLambda(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    override fun invoke(
        p1: Any?,
    ): Any? {
        @Suppress("IMPLICIT_CAST_TO_ANY")
        val result = when (a) {
            0 ->
                {
                    @Suppress("UNCHECKED_CAST")
                    val animationSpec: AnimationSpec<Float> = b as AnimationSpec<Float>
                    val initialValue: WideNavigationRailValue = p1 as WideNavigationRailValue
                    // Each call builds a new state from the given initial value and the captured
                    // spec.
                    WideNavigationRailStateImpl(initialValue, animationSpec)
                }
            1 ->
                {
                    SilentAuthServicesProvider.b(b as SilentAuthServicesProvider, p1 as VkAuthProviderInfo)
                }
            2 ->
                {
                    @Suppress("UNCHECKED_CAST")
                    val fn: (Throwable) -> Throwable = b as (Throwable) -> Throwable
                    val cause: Throwable = p1 as Throwable
                    // The recreated exception is kept only if it still carries the original message.
                    kotlin.runCatching {
                        // Any throwable from fn yields null, and so does a message mismatch. With
                        // cause "IllegalStateException: boom", the result is kept if its message
                        // is "boom" or "java.lang.IllegalStateException: boom".
                        fn(cause)
                            .takeIf { cause.message == it.message || it.message == cause.toString() }
                    }
                        .getOrNull()
                }
            3 ->
                {
                    val dispatcherScheduler: DispatcherScheduler = b as DispatcherScheduler
                    @Suppress("UNCHECKED_CAST")
                    val action: (Any) -> Any = p1 as (Any) -> Any
                    kotlinx.coroutines.rx3.a_2(dispatcherScheduler, action)
                }
            4 ->
                {
                    // Nothing happens if the dialog's activity is not a ReaderViewActivity or if
                    // it has no sync helper.
                    val url: String = p1 as String
                    ((b as ReferenceBottomSheetDialog).activity as? ReaderViewActivity)
                        ?.readerSyncHelper
                        ?.runWebViewActivityWithLink(url)
                    Unit
                }
            5 ->
                {
                    @Suppress("UNCHECKED_CAST")
                    val width: MutableState<Dp> = b as MutableState<Dp>
                    // true gives 370 dp and false gives 212 dp.
                    width.value = if (p1 as Boolean) 370.dp else 212.dp
                    Unit
                }
            6 ->
                {
                    val finishTimeStamp: Int = p1 as Int
                    val presenter: ReaderPresenter = b as ReaderPresenter
                    val readerBook = presenter.readerBook
                    // Draft books are reported as DRAFT and all others as TEXT, with
                    // finishTimeStamp passed through unchanged.
                    presenter.consumptionAnalytics
                        .sendTimeSpentInReader(
                            readerBook.hubId,
                            finishTimeStamp,
                            if (readerBook.isDraft) AnalyticArtType.DRAFT else AnalyticArtType.TEXT
                        )
                    Unit
                }
            else ->
                {
                    // A long tap is forwarded with ContentType.NONE and a null third argument.
                    val item: ArtSliderTileItem = p1 as ArtSliderTileItem
                    ((b as SwitchableArtSliderViewHolder).viewModel as SwitchableArtSliderViewHolderViewModel)
                        .onLongTap(item, ContentType.NONE, null)
                    Unit
                }
        }
        return result
    }
}
