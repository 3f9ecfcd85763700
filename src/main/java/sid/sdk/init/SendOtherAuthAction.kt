/*
 * Builds a single OtherAuth analytics event and sends it through the chosen logger's
 * analyticCollector. The event combines the caller's service name and flags with values read
 * through that logger. The stand id and stand text come from its StandStorage, the session id from
 * its AuthStateHolder, and the app id from AppInfo. Apart from the logger choice, the only branch
 * picks nameType by whether SidLoginIntents.canOpenSidLogin() returns true.
 */
package sid.sdk.init

import org.koin.generated.DefaultKy.AppInfo
import org.koin.generated.DefaultKy.AuthController
import org.koin.generated.DefaultKy.AuthStateHolder
import org.koin.generated.DefaultKy.OtherAuth
import org.koin.generated.DefaultKy.SidLoginIntents
import org.koin.generated.DefaultKy.StandStorage
import org.koin.generated.DefaultKy.decodeBase64OrEmpty

/**
 * Исполнитель `sendOtherAuth`.
 *
 * Ветвление по `SID.Login.isNewAuth()` выбирает только логгер: новый путь берёт его у контроллера
 * `sendOtherAuthUseCase`, legacy — у менеджера. Событие [OtherAuth] собирается и отправляется одинаково.
 */
internal class SendOtherAuthAction(
    private val nameAuthService: String,
    private val flag: Boolean,
    private val optional: Boolean?,
) : () -> Unit {
    override fun invoke() {
        val logger = if (SID.Login.isNewAuth()) {
            (SID.Login.authInitializer.authActions.sendOtherAuthUseCase.controller as AuthController).loginLogger
        } else {
            SID.Login.manager.loginLogger
        }

        val standStorage = logger.standStorage as StandStorage
        val sidOid = standStorage.oidcStandId
        val appId = AppInfo.appId
        val typeDevice = (logger.authStateHolder as AuthStateHolder).sessionId
        // nameType is one of two fixed encoded strings decoded at runtime, chosen by whether SID
        // login can be opened.
        val nameType = if (SidLoginIntents.canOpenSidLogin()) {
            "63324a7662413d3d".decodeBase64OrEmpty()
        } else {
            "626d39755a513d3d".decodeBase64OrEmpty()
        }
        val standText = standStorage.standText

        // flag is sent as "true" or "false", optional becomes null rather than a string when no
        // value was passed, and status is fixed to AUTH.
        val otherAuth = OtherAuth(
            version = "android_1.8.17",
            sidOid = sidOid,
            appId = appId,
            typeDevice = typeDevice,
            nameType = nameType,
            standText = standText,
            nameAuthService = nameAuthService,
            flag = flag.toString(),
            optional = optional?.toString(),
            status = "AUTH"
        )

        logger.analyticCollector.send(otherAuth)
    }
}
