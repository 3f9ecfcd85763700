package org.koin.generated.DefaultKy

/**
 * Base of the ELK responses; status is the HTTP status the response came with.
 */
abstract class ElkResponse(private val status: Int) {
    open fun errorCode(): Int = status
}
