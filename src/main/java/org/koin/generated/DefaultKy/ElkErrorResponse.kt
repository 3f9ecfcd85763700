package org.koin.generated.DefaultKy

class ElkErrorResponse(
    val errorMessage: String,
    private val status: Int,
    val details: String?) : ElkResponse(status) {
    /**
     * The error code is the same status passed to the parent response.
     */
    override fun errorCode(): Int {
        return status
    }
}
