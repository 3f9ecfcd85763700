// Stand-in for the Galvenor marketing SDK (see Galvenor.kt): the customer part of an operation.
package cloud.galvenor.mobile_sdk.models.operation.request

import cloud.galvenor.mobile_sdk.models.operation.Ids

class CustomerRequest(val ids: Ids? = null)
