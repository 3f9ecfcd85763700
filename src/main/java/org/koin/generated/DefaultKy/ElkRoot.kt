package org.koin.generated.DefaultKy

import androidx.compose.runtime.Stable
import kotlinx.serialization.Serializable
import sid.sdk.ui.models.root.ELKData

/**
 * Root data container for an ELK screen.
 *
 * An [ElkRoot] holds optional partner and version data, optional [load] and
 * [loadLite] values, the optional [widgetName], an [isLiteELK] flag, the list
 * of contained [ELKData] [widgets] and the [rootType]. It implements [ELKData]
 * and [StringStore].
 *
 * [replaceWidgets] returns a copy rather than changing this root.
 *
 * @see ELKData
 * @see StringStore
 */
@Stable
@Serializable
class ElkRoot(
    val partnerProperty: PartnerProperty? = null,
    val versionPart: String? = null,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData> = emptyList(),
    val rootType: ContainerKind
) : ELKData, StringStore {

    /**
     * Fixed discriminator for this root; it is never taken from constructor input.
     */
    override val type = "Root"

    /**
     * A root counts as filled only when it holds at least one widget, so an empty list reads as
     * not filled.
     */
    override val isFill: Boolean get() = widgets.isNotEmpty()

    /**
     * The token and id fields are mutable and outside the constructor, so replaceWidgets, equals,
     * hashCode and toString all leave them out.
     */
    private var accessToken: String? = null
    private var deviceId: String? = null
    private var userId: String? = null
    private var refreshToken: String? = null

    override fun getAccessToken(): String? = accessToken
    override fun setAccessToken(value: String?) { accessToken = value }
    override fun getDeviceId(): String? = deviceId
    override fun setDeviceId(value: String?) { deviceId = value }
    override fun getUserId(): String? = userId
    override fun setUserId(value: String?) { userId = value }
    override fun getRefreshToken(): String? = refreshToken
    override fun setRefreshToken(value: String?) { refreshToken = value }

    /**
     * Returns this root with its [widgets] replaced by the supplied [widgets], or
     * by this root's current widget list when [widgets] is `null`.
     *
     * @param widgets the new list of widgets; `null` keeps the current widgets.
     * @return a new [ElkRoot] with substituted widgets (all other fields copied).
     *
     * @see ELKData.replaceWidgets
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        // The copy starts with null accessToken, deviceId, userId and refreshToken, because only
        // constructor fields are carried over.
        return ElkRoot(
            partnerProperty = partnerProperty,
            versionPart = versionPart,
            load = load,
            loadLite = loadLite,
            widgetName = widgetName,
            isLiteELK = isLiteELK,
            widgets = widgets ?: this.widgets,
            rootType = rootType
        )
    }

    /**
     * Returns a developer-readable representation of all root fields.
     *
     * @return a string describing this [ElkRoot] and its contents.
     */
    override fun toString(): String {
        // Prints the class as ELKRoot and leaves out the token and id fields.
        return "ELKRoot(" +
                "partnerProperty=$partnerProperty, " +
                "versionPart=$versionPart, " +
                "load=$load, " +
                "loadLite=$loadLite, " +
                "widgetName=$widgetName, " +
                "isLiteELK=$isLiteELK, " +
                "widgets=$widgets, " +
                "rootType=$rootType" +
                ")"
    }

    /**
     * Uses the same fields as equals, so equal roots always share a hash; null fields count as 0
     * and isLiteELK as 1 or 0.
     */
    override fun hashCode(): Int {
        var result = partnerProperty?.hashCode() ?: 0
        result = 31 * result + (versionPart?.hashCode() ?: 0)
        result = 31 * result + (load?.hashCode() ?: 0)
        result = 31 * result + (loadLite?.hashCode() ?: 0)
        result = 31 * result + (widgetName?.hashCode() ?: 0)
        result = 31 * result + (if (isLiteELK) 1 else 0)
        result = 31 * result + widgets.hashCode()
        result = 31 * result + rootType.hashCode()
        return result
    }

    /**
     * Compares constructor fields only; two roots that differ just in their tokens or ids are
     * still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElkRoot) return false

        if (partnerProperty != other.partnerProperty) return false
        if (versionPart != other.versionPart) return false
        if (load != other.load) return false
        if (loadLite != other.loadLite) return false
        if (widgetName != other.widgetName) return false
        if (isLiteELK != other.isLiteELK) return false
        if (widgets != other.widgets) return false
        if (rootType != other.rootType) return false

        return true
    }

}
