/*
 * Each call logs a debug message, then looks up the AuthService binding in the given container and
 * wraps it in a new AuthServiceHolder.
 */
package org.koin.generated.DefaultKy

class ResolveDependencyLambda4(
    private val scope: DependencyContainer
) : () -> AuthServiceHolder {

    override fun invoke(): AuthServiceHolder {
        logDiDebug {
            "Запрошена зависимость с добавлением в контейнер - ${AuthService::class}"
        }
        val service = scope.findBinding<AuthService>()
        return AuthServiceHolder(service)
    }

}
