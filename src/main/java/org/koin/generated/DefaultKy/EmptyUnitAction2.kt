package org.koin.generated.DefaultKy

/**
 * Пустое действие с получателем: ничего не делает.
 */
internal val emptyReceiverAction: Any.() -> Unit = {}
