/*
 * Holds one config resource as two strings, its type and value.
 */
package com.yandex.varioqub.config.model

class VarioqubResource(
    val type: String,
    val value: String
)
