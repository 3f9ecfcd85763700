/*
 * Holds the rebill list that GetRebilsRequest builds from the response.
 */
package ru.calvovel.android.network.request.rebils

class GetRebilsResponse(val cards: List<Rebill>)
