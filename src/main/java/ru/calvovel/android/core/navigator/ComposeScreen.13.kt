package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.subscription.freeze.FreezeSubscriptionArgs

@Serializable
@Parcelize
public sealed class ComposeScreen(
    public val showBottomNavBar: Boolean,
    public val usableUnderProxy: Boolean = false
) : Parcelable, NavKey {

  @Serializable
  @Parcelize
  public class Follows : ComposeScreen(showBottomNavBar = true)

  @Serializable
  @Parcelize
  public class FreePeriodAlreadyActivated : ComposeScreen(showBottomNavBar = true)

  @Serializable
  @Parcelize
  public data class FreezeSubscription(val args: FreezeSubscriptionArgs) : ComposeScreen(showBottomNavBar = true)
}
