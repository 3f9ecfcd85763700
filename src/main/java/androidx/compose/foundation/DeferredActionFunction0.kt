/*
 * Five deferred, argument-free actions sit behind one Function0; the case number picks which runs,
 * and the two stored values are cast to the types that case needs. Cases 0 and 1 compute values
 * from private fields of library objects by reflection, and cases 2 and 3 call navigation or a
 * view model and return Unit. Any other number runs the domain change.
 */
package androidx.compose.foundation

import android.content.Context
import androidx.compose.ui.node.requireDensity
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.node.DelegatableNode
import kotlinx.serialization.descriptors.SerialDescriptor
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

    override fun invoke(): Any? =
        when (caseId) {
            0 -> {
                val spacing = target as MarqueeSpacing
                // MarqueeModifierNode is private in the served foundation; its width states are read by field.
                val node = Class.forName("androidx.compose.foundation.MarqueeModifierNode").cast(argument) as DelegatableNode
                with(spacing) {
                    // Spacing is computed from the content width and then the container width,
                    // both at the node's current density.
                    node.requireDensity().calculateSpacing(
                        (privateField(node, "contentWidth\$delegate") as MutableIntState).intValue,
                        (privateField(node, "containerWidth\$delegate") as MutableIntState).intValue
                    )
                }
            }
            1 -> {
                // EnumSerializer and EnumDescriptor are internal to kotlinx-serialization: fields and constructor by reflection.
                val serializer = Class.forName("kotlinx.serialization.internal.EnumSerializer").cast(target)!!
                val serialName = argument as String
                // A descriptor already stored on the serializer is returned as is; a new one is
                // built only when that field is null.
                privateField(serializer, "overriddenDescriptor") as SerialDescriptor? ?: run {
                    val values = privateField(serializer, "values") as Array<out Enum<*>>
                    // The constructor's element count equals values.size, so one addElement per
                    // constant fills it exactly; for example, three constants give a descriptor
                    // with three elements.
                    val descriptor = Class.forName("kotlinx.serialization.internal.EnumDescriptor")
                        .getConstructor(String::class.java, Int::class.javaPrimitiveType).newInstance(serialName, values.size) as SerialDescriptor
                    for (value in values) {
                        // Each element is added in array order under the constant's name, with
                        // false as its second argument.
                        descriptor.javaClass.getMethod("addElement", String::class.java, Boolean::class.javaPrimitiveType)
                            .invoke(descriptor, value.name, false)
                    }
                    descriptor
                }
            }
            2 -> {
                val navigator = target as ComposeFeatureNavigator
                val context = argument as Context
                // The support screen is titled with the localized change-password label, so the
                // context must resolve that string resource.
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

    /** Reads a private field declared by the runtime class of [owner]. */
    private fun privateField(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
