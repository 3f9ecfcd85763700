package org.koin.generated.DefaultKy

class AuthLogoutHandler(
    private val authInteractor: AuthActionsCoordinator
) {
    /**
     * Only logAuthUid is called here. No token or state is cleared in this method.
     */
    fun logout() {
        authInteractor.logAuthUid()
    }
}
