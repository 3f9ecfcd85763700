// Stand-in for the Galvenor marketing SDK's Firebase push provider (see Galvenor.kt).
package cloud.galvenor.galvenor_firebase

import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService

object GalvenorFirebase : GalvenorPushService {
    override val tag: String = "FCM"
}
