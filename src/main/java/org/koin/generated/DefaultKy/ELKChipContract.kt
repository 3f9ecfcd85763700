package org.koin.generated.DefaultKy

/**
 * A chip-like ELK widget that carries the action run when it is tapped.
 */
interface ELKChipContract {
    fun clickAction(): ClickAction?
}
