package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * ScopeItem() gives type "openid", while ScopeItem(null) keeps null.
 */
@Serializable
data class ScopeItem(val type: String? = null) {
    // Создание без аргументов задаёт "openid"; при чтении отсутствующее поле даёт null
    constructor() : this("openid")
}
