/*
 * Carries a code and an untyped body, passing 0 to ResponseBase.
 */
package org.koin.generated.DefaultKy

data class SuccessFileResponse(
    override val code: Int,
    val body: Any?
): ResponseBase(0)
