package org.koin.generated.DefaultKy

/**
 * An ELK element that carries a click action; [click] is null when the element does nothing on
 * click.
 */
interface ELKOfferBase {
    val click: ClickAction?
}
