package ru.calvovel.android.checkout.customerinfo.presentation

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.account.domain.user.UserState
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.authorization.domain.scenario.GetUserFormattedPhoneScenario
import ru.calvovel.android.authorization.domain.usecase.FormatPhoneNumberUseCase
import ru.calvovel.android.authorization.domain.usecase.ValidatePhoneUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.paper.data.PaperAnalyticsEventsProviderImpl

@RunWith(RobolectricTestRunner::class)
class CustomerInfoViewModelTest {

    @Test
    fun savedStateIsRestoredAfterProcessDeath() {
        val saved = CustomerInfoUiState("Ivan Petrov", "ivan@", "", null, null)
        val users = object : UserDbRepository {
            override val userStateFlow = MutableStateFlow<UserState>(UserState.Ready(null))
            override suspend fun getCurrentUser(): User? = null
            override suspend fun remove(userId: Long) {}
            override suspend fun removeAllUsers() {}
            override suspend fun fullUpdateUser(user: User) {}
        }
        val getUser = RequiredGetUserUseCase(users)
        val phones = PhoneNumberUtil.createInstance(RuntimeEnvironment.getApplication())
        val viewModel = CustomerInfoViewModel(
            args = null,
            savedStateHandle = SavedStateHandle(mapOf("customer_info_ui_state" to saved)),
            formattedPhoneScenario = GetUserFormattedPhoneScenario(
                getUser,
                FormattedPhoneScenario(ValidatePhoneUseCase(phones), FormatPhoneNumberUseCase(phones)),
            ),
            requiredUserUseCase = getUser,
            analyticsEventsProvider = PaperAnalyticsEventsProviderImpl(),
            dispatcherProvider = object : CoroutineDispatcherProvider {
                override fun io() = Dispatchers.Unconfined
                override fun ui() = Dispatchers.Unconfined
            },
        )
        shadowOf(Looper.getMainLooper()).idle()
        // the user's unsaved edits come back, not a state rebuilt from the profile
        assertEquals(saved, viewModel.uiState.value)
    }
}
