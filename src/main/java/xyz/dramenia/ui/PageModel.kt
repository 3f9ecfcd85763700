/*
 * Adapts a network Page into an item source: fields are listed first, then buttons, and the page
 * id serves as the title.
 */
package xyz.dramenia.ui

import feedback.shared.sdk.api.network.entities.Page

class PageModel(val page: Page) : ItemsSource {
	override fun getItems(): List<Item> = page.fields.map(::FieldItem) + page.buttons.map(::ButtonItem)
	override fun getTitle(): String = page.id
}
