package ru.calvovel.plugin.compiler.openapi.validator.annotations

/**
 * Marks the data contract field as specific only for the app but not for the server.
 * If is not marked and not found in the backend contract,
 * then the appropriate error will be thrown during the build process.
 */
@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreOpenApi
