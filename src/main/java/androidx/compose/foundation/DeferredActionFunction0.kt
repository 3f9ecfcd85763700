package androidx.compose.foundation

import android.content.Context
import androidx.compose.ui.node.requireDensity
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.toggle.DomainToggleViewModel
import ru.calvovel.android.strings.R

/**
 * Several no-argument lambdas sharing one class; [caseId] selects the lambda and
 * [target] and [argument] hold the values it closes over.
 */
internal class DeferredActionFunction0(
    val caseId: Int,
    val target: Any?,
    val argument: Any?
) : Function0<Any?> {

    /**
     * Each branch casts target and argument to the types it expects. A mismatched pair throws
     * ClassCastException.
     */
    override fun invoke(): Any? =
        when (caseId) {
            0 -> {
                val spacing = target as MarqueeSpacing
                val node = argument as MarqueeModifierNode
                with(spacing) {
                    // Spacing is computed at call time from the node's current density and widths,
                    // so it follows later layout changes.
                    node.requireDensity().calculateSpacing(
                        node.contentWidth.intValue,
                        node.containerWidth.intValue
                    )
                }
            }
            1 -> {
                val serializer = target as EnumSerializer<*>
                val serialName = argument as String
                // An overridden descriptor wins. Otherwise a new one is built on every call, with
                // one element per enum constant named by its name, in values order. For example,
                // three constants give three elements.
                serializer.overriddenDescriptor ?: run {
                    val values = serializer.values
                    val descriptor = EnumDescriptor(serialName, values.size)
                    for (value in values) {
                        descriptor.addElement(value.name)
                    }
                    descriptor
                }
            }
            2 -> {
                val navigator = target as ComposeFeatureNavigator
                val context = argument as Context
                // The label is read from the context on every call, so it follows the current
                // resources.
                navigator.show(ComposeScreen.Support(context.getString(R.string.change_pass_label)))
                Unit
            }
            3 -> {
                (target as PreorderArtsSliderViewModel).loadArts(argument as ContentBlockSoonInSalesArtSlider)
                Unit
            }
            else -> {
                (target as DomainToggleViewModel).changeDomain(SourceInternal.Main((argument as HomeTab).name))
                Unit
            }
        }
}
