/*
 * Supplies a DeviceInfo built from Build constants, the default locale, the API key in settings
 * and four values read through the context. App name, total storage, CPU ABI and screen size are
 * each computed at most once, on the first read of their Lazy; later getDeviceInfo calls reuse the
 * cached strings.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.os.Build
import android.os.StatFs

import java.util.Locale

import kotlin.Lazy

class DeviceInfoProvider2 : DeviceInfoProvider
{
	@JvmField val context: Context
	@JvmField val settings: ApiClientConfig
	@JvmField val appName: Lazy<String>
	@JvmField val storageTotal: Lazy<String>
	@JvmField val cpuAbi: Lazy<String>
	@JvmField val screenResolution: Lazy<String>
	constructor(context: Context,
		settings: ApiClientConfig) {
		this.context = context
		this.settings = settings
		this.appName = lazy { appName() }
		this.storageTotal = lazy { storageTotal() }
		this.cpuAbi = lazy { cpuAbi() }
		this.screenResolution = lazy { screenResolution() }
	}
	fun storageTotal(): String {
		return try {
			val totalBytes = StatFs(context.getExternalFilesDir(null)?.path).totalBytes
			// A negative total is reported as "UNKNOWN", and so is any exception thrown while
			// resolving the directory or querying it.
			if (totalBytes <= -1L) {
				"UNKNOWN"
			} else {
				totalBytes.toString()
			}
		} catch (e: Exception) {
			"UNKNOWN"
		}
	}
	fun appName(): String {
		val applicationInfo = context.applicationInfo
		val labelRes = applicationInfo.labelRes
		// A zero labelRes means there is no label resource, so the literal nonLocalizedLabel is
		// used instead.
		if (labelRes == 0) {
			return applicationInfo.nonLocalizedLabel.toString()
		}
		return context.getString(labelRes)
	}
	fun cpuAbi(): String {
		// Takes the first ABI the platform lists; a null or empty array gives "UNKNOWN".
		val abis = Build.SUPPORTED_ABIS
		if (abis != null && abis.isNotEmpty()) {
			return abis[0]
		}
		return "UNKNOWN"
	}
	fun screenResolution(): String {
		val dm = context.resources.displayMetrics
		// Height comes first, so a screen 1080 pixels wide and 2400 high reports "2400x1080".
		return "${dm.heightPixels}x${dm.widthPixels}"
	}
	override fun getDeviceInfo(): DeviceInfo {
		// Reading each Lazy's value here triggers its computation on the first call only.
		return DeviceInfo(
			id = settings.apiKey,
			type = "MOBILE",
			deviceType = "Android",
			os = "Android",
			vendor = Build.VERSION.SDK_INT.toString(),
			version = Locale.getDefault().toString(),
			vendorInfo = Build.MANUFACTURER,
			deviceInfo = Build.MODEL,
			appName = appName.value,
			osInfo = storageTotal.value,
			browserInfo = cpuAbi.value,
			deviceParams = screenResolution.value,
			ipAddress = formatIsoTimestamp(),)
	}
}
