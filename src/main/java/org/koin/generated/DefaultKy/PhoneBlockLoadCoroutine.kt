/*
 * Sends feedback with the request's commId and visibility id through wallcon, returning early when
 * commId is null.
 */
package org.koin.generated.DefaultKy

suspend fun PhoneBlockLoadCoroutine(blockClient: BlockClient, request : ELKOfferMedium) {
    val client = blockClient.wallcon
    val commId = request.commId ?: return
    val outlineId = request.visibility.id
    (client as ElkApiClient).sendFeedback(commId, outlineId)
}
