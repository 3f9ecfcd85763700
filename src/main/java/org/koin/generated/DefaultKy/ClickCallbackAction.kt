/*
 * Turns a nullable click callback into a no-argument function that passes the element and its
 * click value; a null callback makes invoking it do nothing.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement

internal class ClickCallbackAction(
    private val onClick: ((ELKCustomElement, Any?) -> Unit)?,
    private val element: ELKCustomElement
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke(element, element.click)
    }
}
