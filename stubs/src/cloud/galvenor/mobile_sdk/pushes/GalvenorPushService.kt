// Stand-in for the Galvenor marketing SDK (see Galvenor.kt): a push provider the SDK gets its tokens from.
package cloud.galvenor.mobile_sdk.pushes

interface GalvenorPushService {
    val tag: String
}
