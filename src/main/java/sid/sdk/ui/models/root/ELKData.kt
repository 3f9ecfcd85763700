/*
 * Stable contract for block data with load strings, type, nested widgets, flags, and widget
 * replacement.
 */
package sid.sdk.ui.models.root

import androidx.compose.runtime.Stable

/**
 * Base Interface
 * */

@Stable
interface ELKData {
	val load: String?
	val loadLite: String?
	val type: String?
	val widgetName: String?
	val widgets: List<*>?
	val isFill: Boolean
	val isLiteELK: Boolean
	fun replaceWidgets(widgets: List<ELKData>?): ELKData
}
