/*
 * Base for an AB test manager: it builds the test Id lists for the current app configuration,
 * keeps the last assigned groups in abValues and the loading state in a state flow, and leaves the
 * lookup of a test's value to subclasses. isFeatureEnabled(ABTest) resolves the Id, checks its
 * default type in Debug, then calls the abstract Id overload. The instance registers itself for
 * user auth callbacks while it is being constructed.
 */
package ru.calvovel.android.abtesthub

import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.abtesthub.utils.filterDefined
import ru.calvovel.android.abtesthub.utils.filterDefinedToMap
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.network.foundation.models.user.AbTestGroup
import ru.calvovel.android.remoteconfig.RemoteConfig

public abstract class AbTestManager(
    public val appConfigurationProvider: AppConfigurationProvider,
    private val remoteConfig: RemoteConfig,
    userAuthObserver: UserAuthObserver
) : UserAuthCallback {

    public val appConfiguration: AppConfiguration = appConfigurationProvider.appConfiguration

    public var abValues: Map<ABTest.Id, ABTestFlag> = mapOf()

    public val abTestsForAppConfiguration: List<ABTest.Id> = ABTest.entries.filterDefined(appConfiguration)

    internal val abTestStateFlow: MutableStateFlow<AbTestState> = MutableStateFlow(AbTestState.Initial)
    public open val abTestIdsWholeApp: Map<ABTest.Id, ABTest> = ABTest.entries
        .filter { it.type == ABTest.Type.WholeApp }
        .filterDefinedToMap(appConfiguration)

    public open val abTestIdsScreen: Map<ABTest.Id, ABTest> = ABTest.entries
        .filter { it.type == ABTest.Type.Screen }
        .filterDefinedToMap(appConfiguration)

    /**
     * Lazy so the open maps are read on first use, after a subclass that overrides them has
     * finished initializing. The key sets are united first, so an Id in both maps appears once.
     */
    public val actualABTestIds: List<ABTest.Id> by lazy {
        (abTestIdsWholeApp.keys + abTestIdsScreen.keys).toList()
    }

    init {
        userAuthObserver.addUserAuthCallback(this)
    }

    /**
     * Verify if *feature* which linked with [abTest] is enabled or not.
     */
    public fun isFeatureEnabled(abTest: ABTest): Boolean {
        val abTestId = abTest.id(appConfiguration) ?: return false
        // Only in Debug builds, a test whose default is not a BooleanValue, such as a StringValue
        // one, makes require throw IllegalArgumentException; other builds go straight to the
        // overload.
        if (appConfigurationProvider.buildType() == BuildType.Debug) {
            require(abTestId.defaultValueForDebug is ABTestValue.BooleanValue) {
                "Wrong type default value for method isFeatureEnabled. Should be only boolean"
            }
        }

        return isFeatureEnabled(abTestId)
    }

    public abstract fun getFeatureValue(abTestId: ABTest.Id): ABTestValue?

    public abstract fun isFeatureEnabled(abTestId: ABTest.Id): Boolean

    public fun serverAbTestsConfig(): Map<String, AbTestGroup> {
        // Empty flags are dropped and each remaining Id's number becomes the key, e.g. Id "18"
        // with NotEmpty(group) gives "18" to group.
        return abValues.mapNotNull { (key, value) ->
            when (value) {
                is ABTestFlag.Empty -> null
                is ABTestFlag.NotEmpty -> key.number to value.group
            }
        }.toMap()
    }

    public fun updateAbTestState(state: AbTestState) {
        abTestStateFlow.value = state
    }

    override fun onUserLoginFailed(errorCode: Int, errorReason: String?) {}
}
