// Stand-in for the Galvenor marketing SDK (see Galvenor.kt): a customer's ids, by id system name.
package cloud.galvenor.mobile_sdk.models.operation

class Ids(vararg ids: Pair<String, String?>) {
    val values: Map<String, String?> = ids.toMap()
}
