package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * What a click on a widget does: open [url], show [linkInfo], go to [path], open the screen titled
 * [title], or call the partner's [callbackName]. The click handler tries them in that order.
 */
@Serializable
data class ClickAction(
    val url: String? = null,
    val linkInfo: ClickLinkInfo? = null,
    val path: String? = null,
    val title: String? = null,
    val callbackName: String? = null,
    val clickType: String? = null,
    val isLastElementInGroup: Boolean? = null,
) {
    /** A copy whose flag reports the state of the element that was clicked (e.g. a checkbox). */
    fun withFlag(flag: Boolean): ClickAction = copy(isLastElementInGroup = flag)
}

/** A link shown in a dialog or web view: its text, title, colour (#RRGGBB) and where it opens. */
@Serializable
data class ClickLinkInfo(
    val text: String? = null,
    val title: String? = null,
    val color: String? = null,
    val type: String? = null,
)

/** The widget models name the click action under this name too. */
typealias ClickAction2 = ClickAction

internal val ClickActionSerializer = ClickAction.serializer()
