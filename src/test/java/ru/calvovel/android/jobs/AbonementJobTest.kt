package ru.calvovel.android.jobs

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.calvovel.android.R
import ru.calvovel.android.belverex.fragments.subscription.BelverexFragment

/**
 * The abonement page: the profile's abonement row opens it (its presenter comes from the activity's scope, which
 * BaseActivity loads under the activity's class name).
 */
class AbonementJobTest : JobTest() {
    @Test
    fun theProfilesAbonementRowOpensTheAbonementPage() {
        start()
        navigation.selectedItemId = R.ViewIds.nav_profile
        idle()
        main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.profile.R.id.new_profile_belverex)!!.performClick()
        idle()
        save(name = "abonement")
        val page = shown { fragments().filterIsInstance<BelverexFragment>().singleOrNull() }
        assertTrue(page.isVisible)
    }
}
