// Stand-in for the Galvenor marketing SDK (see Galvenor.kt): the body of a customer operation.
package cloud.galvenor.mobile_sdk.models.operation.request

class OperationBodyRequest(val customer: CustomerRequest? = null)
