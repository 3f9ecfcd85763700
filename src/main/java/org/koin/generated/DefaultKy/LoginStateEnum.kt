package org.koin.generated.DefaultKy

/**
 * State of the flip/login button: front side, reverse side, hidden, or done.
 */
enum class LoginStateEnum {
    FRONT,
    REVERSE,
    HIDE,
    SUCCESS,
}
