package org.koin.generated.DefaultKy

/**
 * Base of the file download responses; code is the HTTP status code.
 */
abstract class ResponseBase(open val code: Int)
