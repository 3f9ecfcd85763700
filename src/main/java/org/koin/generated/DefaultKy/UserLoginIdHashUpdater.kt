/*
 * Keeps the clickstream tracker's user login hash in step with the given environment and login id,
 * rebuilding dependencies when the environment changes.
 */
package org.koin.generated.DefaultKy

class UserLoginIdHashUpdater(
    private val owner: ClickstreamManager
) {
    suspend operator fun invoke(settings: EnvironmentType, userLoginId: String) {
        if (owner.settings != settings) {
            owner.settings = settings
            owner.stateHolder = owner.createDependencies(settings)
        }

        // Blank ids are stored and pushed unhashed.
        if (userLoginId.isBlank()) {
            owner.pendingUserLoginIdHash = userLoginId
            owner.stateHolder?.tracker?.let {
                (it as LanguageProvider2).userLoginIdHash = userLoginId
            }
            return
        }

        if (userLoginId.isBlank()) {
            return
        }

        val hashed =  owner.hash(userLoginId)
        // An unchanged hash skips the tracker update, so repeat calls with the same id do nothing.
        if (owner.pendingUserLoginIdHash != hashed) {
            owner.pendingUserLoginIdHash = hashed
            owner.stateHolder?.tracker?.let {
                (it as LanguageProvider2).userLoginIdHash = hashed
            }
        }
    }
}
