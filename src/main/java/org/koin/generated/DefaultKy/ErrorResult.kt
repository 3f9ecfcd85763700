/*
 * Holds an error message and code as a ResponseBase built with 0, with value equality over code,
 * message and partnerCode.
 */
package org.koin.generated.DefaultKy

class ErrorResult(
    val errorMessage: String,
    val code: Int
) : ResponseBase(0) {

    /**
     * Always null in this class, so equals and hashCode in effect compare only code and
     * errorMessage.
     */
    val partnerCode: String? = null

    override fun hashCode(): Int {
        val result = (code.hashCode() * 31 + errorMessage.hashCode()) * 31
        return result + (partnerCode?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ErrorFileResponse(code=$code, errorMessage=$errorMessage, partnerCode=$partnerCode)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false
        if (code != other.code) return false
        if (errorMessage != other.errorMessage) return false
        if (partnerCode != other.partnerCode) return false
        return true
    }
}
