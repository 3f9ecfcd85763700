package sid.sdk.ui.models.root

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import org.koin.generated.DefaultKy.ClickAction
import sid.sdk.ui.models.ELKColorModel
import sid.sdk.ui.models.SIDPartnerColors

/**
 * Represents a custom UI element with various properties and functionalities.
 *
 * This data class provides a generic structure for rendering custom UI elements within the SDK,
 * encompassing text, images, and other components. It offers flexibility through a generic type
 * parameter `T` and customizable rendering logic via the `content` and `shimmer` fields.
 *
 * The class heavily emphasizes customization and control over appearance and behavior,
 * including colors, dimensions, text, actions, and specialized layouts.
 *
 * @param T The type of data used for rendering the element's content.
 */
@Stable
data class ELKCustomElement<T>(
    val title: String? = null,
    val badge: String? = null,
    val initials: String? = null,
    val icon: String? = null,
    val iconSize: Int? = null,
    val value: String? = null,
    val description: String? = null,
    val titleIcon: String? = null,
    val picture: String? = null,
    val valueCurrency: String? = null,
    val currency: String? = null,
    val logos: List<String>? = null,
    val divider: String? = null,
    val isPaint: Boolean? = null,
    val space: Int? = null,
    val isShowClickable: Boolean? = null,
    val isSingleLine: Boolean? = null,
    val isIconTint: Boolean? = null,
    val subtype: String? = null,
    val height: Int? = null,
    val width: Int? = null,
    val templateId: String? = null,
    val adText: String? = null,
    val backTitle: String? = null,
    val backDescription: String? = null,
    val weight: Float? = null,
    val cardImageUrl: String? = null,
    val titleColor: ELKColorModel? = null,
    val descriptionColor: ELKColorModel? = null,
    val backgroundColor: ELKColorModel? = null,
    val adTextColor: ELKColorModel? = null,
    val adBackgroundColor: ELKColorModel? = null,
    val imageBackgroundColor: ELKColorModel? = null,
    val backTitleColor: ELKColorModel? = null,
    val dotsColor: ELKColorModel? = null,
    val backDescriptionColor: ELKColorModel? = null,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    val any1: String? = null,
    val any2: String? = null,
    val any3: String? = null,
    val any4: String? = null,
    val any5: String? = null,
    val any6: String? = null,
    val any7: String? = null,
    val any8: String? = null,
    val any9: String? = null,
    val any10: String? = null,
    val buttons: List<ELKData>? = emptyList(),
    override val widgets: List<ELKData>? = emptyList(),
    override val type: String,
    val converter: (ELKCustomElement<*>) -> T,
    val filterCondition: (T) -> Boolean,
    val shimmer: @Composable BoxScope.(Modifier) -> Unit,
    val content: @Composable BoxScope.(T, SIDPartnerColors, Modifier, () -> Unit) -> Unit,
) : ELKData {

    // Kept out of the constructor, so equals, hashCode and copy ignore it; two elements differing
    // only here compare equal and share one hashString.
    internal var click: ClickAction? = null
    internal var valueClick: ClickAction? = null

    // String form of hashCode(), derived from the element's state
    val hashString: String
        get() = hashCode().toString()

    // An element counts as filled only when converter turns it into T and filterCondition accepts
    // that value; the converter runs again on every call, nothing is cached.
    override val isFill: Boolean get() = filterCondition.invoke(converter.invoke(this))

    // Returns a new element with the given widgets while every other constructor field stays as it
    // was; passing null stores null rather than an empty list.
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        // copy() rebuilds only constructor parameters, so the body properties click and valueClick
        // would come back null; they are carried over by hand right after the copy.
        return copy(widgets = widgets).apply {
            click = this@ELKCustomElement.click
            // Skipping either assignment would leave the replaced element unable to react to its
            // click actions.
            valueClick = this@ELKCustomElement.valueClick
        }
    }
}
