/*
 * Wraps a fixed ELKCustomElement as a function that always returns that same element.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement

class CustomElementProvider(private val element: ELKCustomElement) : () -> ELKCustomElement {
    override fun invoke(): ELKCustomElement = element
}
