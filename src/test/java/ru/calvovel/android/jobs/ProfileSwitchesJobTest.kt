package ru.calvovel.android.jobs

import android.os.Environment
import android.widget.CompoundButton
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Requirements
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowEnvironment
import ru.calvovel.android.R
import ru.calvovel.android.downloader.helpers.LtDownloadHelper
import ru.calvovel.android.playerx.downloader.service.AudioDownloadService
import java.io.File

/**
 * The profile's download switches, on a device with an SD card: Wi-Fi only (on at first) and auto-load turned off, and
 * the SD card's storage turned on (the audiobooks' folder moves there), are kept where the downloads read them (the
 * download service gets the new requirements) and show so when the profile opens again.
 */
@Config(shadows = [ProfileSwitchesJobTest.WithSdCard::class])
class ProfileSwitchesJobTest : JobTest() {
    /** The device's part: a second external storage, the SD card (Robolectric's device has the primary one only). */
    @Implements(className = "android.app.ContextImpl")
    class WithSdCard : ShadowContextImpl() {
        @Implementation
        override fun getExternalFilesDirs(type: String?): Array<File> = arrayOf(getExternalFilesDir(type), sdCard(getExternalFilesDir(type)))
    }

    @Test
    fun switchesAreKept() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        start()
        tab(R.ViewIds.nav_profile)
        fun switch(text: String) = profileRow(text) as CompoundButton
        assertTrue(switch("Setting wifi only").isChecked)
        assertTrue(switch("Setting auto load").isChecked)
        assertFalse(switch("Setting sd card").isChecked)
        for (row in listOf("Setting wifi only", "Setting auto load", "Setting sd card")) tapProfileRow(row)
        assertFalse(LtDownloadHelper.isDownloadOverWifi())
        assertFalse(LtDownloadHelper.isAutoDownload())
        assertTrue(LtDownloadHelper.isDownloadOnSdCard())
        val app = RuntimeEnvironment.getApplication()
        assertTrue(File(sdCard(app.getExternalFilesDir(null)!!), "litres-audiobook").isDirectory)
        val sent = generateSequence { shadowOf(app).nextStartedService }.last { it.component?.className == AudioDownloadService::class.java.name }
        assertEquals(DownloadService.ACTION_SET_REQUIREMENTS, sent.action)
        @Suppress("DEPRECATION")
        assertFalse(sent.getParcelableExtra<Requirements>(DownloadService.KEY_REQUIREMENTS)!!.isUnmeteredNetworkRequired)
        // the profile opens again
        tab(R.ViewIds.nav_store)
        tab(R.ViewIds.nav_profile)
        assertFalse(switch("Setting wifi only").isChecked)
        assertFalse(switch("Setting auto load").isChecked)
        assertTrue(switch("Setting sd card").isChecked)
        save(name = "profile_switches")
    }
}

private fun sdCard(primary: File) = File(primary.parentFile, "sdcard").apply { mkdirs() }
