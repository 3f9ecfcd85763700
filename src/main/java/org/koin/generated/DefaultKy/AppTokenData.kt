package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Модель данных для передачи параметров авторизации
 */
@Serializable
data class AppTokenData(
    val code: String? = null,
    val state: String? = null,
    val token: String? = null,
)
