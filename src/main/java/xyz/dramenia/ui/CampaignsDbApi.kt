/*
 * Keeps the local CAMPAIGNS_LIST table in step with a campaign list from the network and reports
 * the result. It first snapshots the stored ids, deletes rows whose id is absent from the incoming
 * list, then writes each incoming campaign. Afterwards it reads the table back, logs one
 * CAMPAIGN_RESULT per row, and when any row remains logs READY and clears pending events through
 * the callbacks. The constructor's job map and coroutine scope are not touched by this method.
 */
package xyz.dramenia.ui

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Singleton
class CampaignsDbApi @Inject constructor(
    private val dbEngine: DbEngine,
    private val logEvents: EventLogger,
    private val feedbackEventsListener: EventCallbacks,
    @Named("StartCampaignJobs") private val startCampaignJobs: MutableMap<String, Job>,
    @Named("IO") private val coroutineScope : CoroutineScope
) {

    fun syncCampaigns(campaigns: List<feedback.shared.sdk.api.network.entities.CampaignRecord>) {
        // Snapshot taken before any delete or insert, so the priority-only branch below checks
        // against the ids stored when the sync began.
        val dbCampaignIds = mutableListOf<Int>()

        dbEngine.readableDatabase.query("CAMPAIGNS_LIST", arrayOf("CAMPAIGN_ID"), null, null, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                dbCampaignIds.add(cursor.getInt(0))
            }
        }

        // Example: stored ids 1, 2, 3 and incoming ids 2, 3, 4 delete only row 1.
        dbCampaignIds.forEach {
            if(!campaigns.map { it.campaignId }.contains(it)){
                dbEngine.writableDatabase.delete("CAMPAIGNS_LIST", "CAMPAIGN_ID=?", arrayOf(it.toString()))
            }
        }
        campaigns.forEach { campaign ->
            if (campaign.eventName!=null) {
                val values = ContentValues().apply {
                    put("CAMPAIGN_ID", campaign.campaignId)
                    put("CAMPAIGN_PRIORITY", campaign.priority)
                    put("CAMPAIGN_EVENT_NAME", campaign.eventName)
                    put("CAMPAIGN_DATA", campaign.data)
                }
                // CONFLICT_REPLACE swaps the whole row for an existing id, so priority, event name
                // and data all come from the incoming record.
                dbEngine.writableDatabase.insertWithOnConflict("CAMPAIGNS_LIST", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            // Without an event name only the priority is refreshed; the stored event name and data
            // stay. A new id without an event name is never inserted.
            if(campaign.eventName==null){
                val values = ContentValues().apply {
                    put("CAMPAIGN_PRIORITY", campaign.priority)
                }
                if(campaign.campaignId in dbCampaignIds){
                    dbEngine.writableDatabase.update("CAMPAIGNS_LIST", values,  "CAMPAIGN_ID=?", arrayOf(campaign.campaignId.toString()))
                }
            }
        }
        val campaigns = mutableListOf<Triple<Int,Int,String>>()

        dbEngine.readableDatabase.query("CAMPAIGNS_LIST", arrayOf("CAMPAIGN_ID", "CAMPAIGN_PRIORITY","CAMPAIGN_EVENT_NAME"), null, null, null, null, null).use { cursor ->
            while (cursor.moveToNext()) {
                campaigns.add(Triple(cursor.getInt(0),cursor.getInt(1),cursor.getString(2)))
            }
        }

        campaigns.forEach {
            logEvents.log(
                LogMessage.CAMPAIGN_RESULT,
                it.first.toString(), it.second.toString(),it.third
            )
        }

        // READY depends on rows left after the sync, not on the size of the incoming list.
        if(campaigns.isNotEmpty()){
            logEvents.log(LogMessage.READY)
            try {
                // Exceptions from clearEvents are caught and dropped, so syncCampaigns still
                // returns normally after logging.
                feedbackEventsListener.clearEvents()
            }catch(e: Exception){

            }

        }
    }
}
