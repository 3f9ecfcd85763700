/*
 * Holds a comm id, a template id and a float weight together.
 */
package org.koin.generated.DefaultKy

internal class CommTemplateParams(
    val commId: String,
    val templateId: String,
    val weight: Float,
)
