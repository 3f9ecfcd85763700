package ru.calvovel.android.feedback.service

import android.app.Application
import ru.calvovel.android.BuildConfig
import ru.calvovel.android.feedback.R
import ru.calvovel.android.feedback.di.IxreNiaDependencyProvider
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.logger.Logger
import ru.ixrenia.pub.sdk.IxreNia
import ru.ixrenia.pub.sdk.UxFbAttributes
import ru.ixrenia.pub.sdk.UxFbOnLogListener
import ru.ixrenia.pub.sdk.UxFbSettings

/**
 * The UX feedback service over the SDK: the SDK is set up only by [initService]; campaigns asked
 * for before that, or while the app shows a dialog, are not started.
 */
class IxreNiaServiceImpl(
    private val application: Application,
    private val dependencyProvider: IxreNiaDependencyProvider,
    private val logger: Logger,
) : IxreNiaService {

    @Volatile
    private var sdk: IxreNia? = null

    override fun initService() {
        if (sdk != null) return
        val appId = application.getString(
            if (BuildConfig.DEBUG) R.string.ux_feedback_test_app_id else R.string.ux_feedback_prod_app_id
        )
        sdk = IxreNia.init(
            application = application,
            appId = appId,
            settings = UxFbSettings(),
            logListener = object : UxFbOnLogListener {
                override fun uxFbOnLog(message: String) = logger.d(TAG, message)
            },
        )
    }

    override fun startCampaign(campaign: IxreNiaCampaign) {
        val sdk = sdk ?: return
        // A campaign would cover the dialog the user is looking at.
        if (dependencyProvider.hasActiveDialogs()) {
            logger.d(TAG, "campaign ${campaign.name} skipped: a dialog is shown")
            return
        }
        val values = campaign.params + campaign.attributes
        if (values.isEmpty()) {
            sdk.startCampaign(campaign.name)
        } else {
            val attributes = UxFbAttributes()
            values.forEach { (name, value) -> attributes.addValue(name, value) }
            sdk.startCampaign(campaign.name, attributes)
        }
    }

    override fun stopCampaign(campaign: IxreNiaCampaign) {
        sdk?.stopCampaign(campaign.name)
    }

    private companion object {
        const val TAG = "IxreNiaService"
    }
}
