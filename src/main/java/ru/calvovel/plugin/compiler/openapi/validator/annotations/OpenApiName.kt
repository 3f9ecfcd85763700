package ru.calvovel.plugin.compiler.openapi.validator.annotations

/**
 * Marks the data contract class to validate and it's name to find in specification
 *
 * @param value schema name
 */

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class OpenApiName(
    val value: String
)
