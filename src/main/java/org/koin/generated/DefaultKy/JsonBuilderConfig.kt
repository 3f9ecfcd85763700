/*
 * Sets shared Json options: it writes default values, skips unknown keys and coerces invalid input
 * values to defaults.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.json.JsonBuilder

object JsonBuilderConfig : (JsonBuilder) -> Unit {

    override fun invoke(builder: JsonBuilder) {
        builder.encodeDefaults = true
        builder.ignoreUnknownKeys = true
        builder.coerceInputValues = true
    }
}
