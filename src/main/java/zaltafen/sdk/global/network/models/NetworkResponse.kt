/*
 * Wraps a request outcome with its status code: a typed body or an error message.
 */
package zaltafen.sdk.global.network.models

sealed class NetworkResponse<T>(open val code: Int) {
    class Success<T>(override val code: Int, val body: T) : NetworkResponse<T>(code)
    class Error(override val code: Int, val errorMessage: String) : NetworkResponse<Nothing>(code)
}
