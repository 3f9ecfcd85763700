/*
 * Drives the loyalty bonus screen by exposing a screen state flow and a one-shot action flow. The
 * init block watches the current account and, for each new user, loads bonuses or shows the locked
 * loyalty levels. The connect button leads to one of three outcomes: going home for a loyalty
 * member, registering and reloading bonuses for a user with a confirmed phone, or starting phone
 * confirmation while listening for auth updates. FAQ screens wrap the previous state so that back
 * can restore it.
 */
package ru.calvovel.android.bonusannounce.presentation.score

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.bonusannounce.presentation.creator.LoyaltyLevelCreator
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqType
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.models.auth.RalvaNoSource
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.user.loyalty.domain.usecase.GetLoyaltyUserBonusesUseCase
import ru.calvovel.android.user.loyalty.domain.usecase.RegisterUserInLoyaltyProgramUseCase

class BonusScoreViewModel(
    private val appNavigator: AppNavigator,
    private val authProvider: AuthProvider,
    private val requiredGetUserUseCase: RequiredGetUserUseCase,
    private val getAccountInfoUseCase: GetAccountInfoUseCase,
    private val formattedPhoneScenario: FormattedPhoneScenario,
    private val registerUserInLoyaltyProgramUseCase: RegisterUserInLoyaltyProgramUseCase,
    private val getLoyaltyUserBonusesUseCase: GetLoyaltyUserBonusesUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val refreshUserScenario: RefreshUserScenario,
    private val loyaltyLevelCreator: LoyaltyLevelCreator,
) : ViewModel(), AccountManager.UpdateUserDelegate {
    /**
     * The StateFlow keeps the last action until resetAction sets it back to None, so the UI must
     * call resetAction after handling Close or the action stays pending.
     */
    private val mutableUiAction = MutableStateFlow<BonusScoreUiAction>(BonusScoreUiAction.None)
    val uiActionFlow = mutableUiAction.asStateFlow()

    /**
     * BonusScore is only the initial placeholder until the account collector in init emits its
     * first state.
     */
    private val mutableUiState = MutableStateFlow<BonusScoreUiState>(BonusScoreUiState.BonusScore)
    val uiStateFlow = mutableUiState.asStateFlow()

    /**
     * Built once with one locked item for every LoyaltyLevel entry. The not-in-program, connecting
     * and error states all share this list.
     */
    private val pagerItems: ImmutableList<LoyaltyPagerItem> = LoyaltyLevel.entries
        .map { LoyaltyLevel.toLockedPagerItem(it) }
        .toImmutableList()

    init {
        // Collection runs on the io dispatcher. distinctUntilChanged skips equal consecutive
        // users, and collectLatest cancels an unfinished bonus load when a newer user arrives. A
        // null user is shown as not in the program.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            getAccountInfoUseCase()
                .distinctUntilChanged()
                .collectLatest { user ->
                    if (user != null && user.isLoyaltyUser()) {
                        updateUserBonuses()
                    } else {
                        mutableUiState.value = BonusScoreUiState.NotInLoyaltyProgram(pagerItems)
                    }
                }
        }
    }

    /**
     * Suspends on the bonus request. If it returns null, every bonus field is null and the level
     * creator also receives nulls. Null levels returned by the creator are dropped before the
     * state is published.
     */
    private suspend fun updateUserBonuses() {
        val bonuses = getLoyaltyUserBonusesUseCase()
        mutableUiState.value = BonusScoreUiState.AlreadyInLoyaltyProgram(
            availableBonuses = bonuses?.availableBonuses,
            expirationBonuses = bonuses?.expirationBonuses,
            expiredAt = bonuses?.expiredAt,
            levelsOfLoyalty = loyaltyLevelCreator.create(
                currentSpent = bonuses?.currentSumStartLoyalty,
                nextLevelThreshold = bonuses?.nextSumThresholdLoyalty,
                purchaseAmountForNextLevel = bonuses?.purchaseAmountForNextLevel
            )
                .filterNotNull()
                .toImmutableList()
        )
    }
    /**
     * Обработчик нажатия на кнопку "Подключить программу лояльности"
     */
    fun onActionButtonClick() {
        // The click is ignored when there is no user.
        val user = requiredGetUserUseCase() ?: return
        if (user.isLoyaltyUser()) {
            appNavigator.openHomepageIfOnMainActivity()
            return
        }

        // The connecting state is set before registration starts. On Left the screen shows the
        // error state. On Right the user is refreshed first and then bonuses are reloaded; the
        // init collector may also react to the refreshed user.
        if (user.isPhoneConfirmed) {
            mutableUiState.value = BonusScoreUiState.ConnectingLoyaltyProgram(pagerItems)
            viewModelScope.launch(coroutineDispatcherProvider.io()) {
                registerUserInLoyaltyProgramUseCase().fold(
                    ifLeft = {
                        mutableUiState.value =
                            BonusScoreUiState.ErrorDuringConnectionLoyaltyProgram(pagerItems)
                    },
                    ifRight = {
                        refreshUserScenario.invoke()
                        updateUserBonuses()
                    }
                )
            }
        } else {
            // Registering as a delegate lets userDidUpdate unregister this view model after
            // confirmation. onCleared also removes it if the screen closes first.
            authProvider.addDelegate(this)

            // A number is passed only when both the country code and the phone are present and
            // formatting returns Right; otherwise null is sent.
            val userPhoneNumber = user.phoneCountryCode?.let { countryCode ->
                user.phone?.let { phone ->
                    formattedPhoneScenario(countryCode, phone).rightOrNull()
                }
            }

            appNavigator.startRalvaNo(
                RalvaNoArgs(
                    userPhoneNumber = userPhoneNumber,
                    sourceInternal = SourceInternal.Profile,
                    ralvaNoSource = RalvaNoSource.LOYALTY,
                )
            )
        }
    }

    fun onBackClick() {
        // Back from a FAQ restores the state saved when it opened, and every other state emits
        // Close. The when lists every state, so adding a state requires handling it here.
        when (val curState = uiStateFlow.value) {
            is BonusScoreUiState.BonusFaq -> {
                mutableUiState.value = curState.bonusSavedState
            }

            BonusScoreUiState.BonusScore,
            is BonusScoreUiState.AlreadyInLoyaltyProgram,
            is BonusScoreUiState.NotInLoyaltyProgram,
            is BonusScoreUiState.ConnectingLoyaltyProgram,
            is BonusScoreUiState.ErrorDuringConnectionLoyaltyProgram -> {
                mutableUiAction.value = BonusScoreUiAction.Close
            }
        }
    }

    /**
     * Only this callback unregisters the delegate; the other three do nothing.
     */
    override fun userDidUpdate() {
        authProvider.removeDelegate(this)
    }

    override fun didFailToLogin(login: String, errorCode: Int, reason: String) = Unit

    override fun userDidLogout(loginUser: User?) = Unit

    override fun userDidLogin() = Unit

    override fun onCleared() {
        super.onCleared()
        authProvider.removeDelegate(this)
    }

    fun onCloseClick() {
        mutableUiAction.value = BonusScoreUiAction.Close
    }

    fun onSupportClick() {
        appNavigator.openSupportFragment()
    }

    fun onHomepageClick() {
        appNavigator.openHomepageIfOnMainActivity()
    }

    fun onFullBonusRulesClick(url: String) {
        appNavigator.openUrlInOtherApp(url)
    }

    fun onFaqClick(faqType: BonusFaqType) {
        // The current state is wrapped as is, so opening a FAQ from a FAQ nests them, and each
        // back press restores one level.
        val savedState = mutableUiState.value
        mutableUiState.value = BonusScoreUiState.BonusFaq(
            bonusFaqType = faqType,
            bonusSavedState = savedState
        )
    }

    /**
     * Clears a consumed action so that the same action can be emitted again later.
     */
    fun resetAction() {
        mutableUiAction.value = BonusScoreUiAction.None
    }
}
