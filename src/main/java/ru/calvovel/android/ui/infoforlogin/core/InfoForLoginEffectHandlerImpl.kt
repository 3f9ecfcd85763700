/*
 * Carries out the side effects of the login-info screen. Each effect is routed to a suspend
 * handler that calls account, social-network, one-time-code or phone use cases, and the outcome
 * goes back as a domain message through the supplied dispatch callback. Social-network rows are
 * built by buildSocnetItems from a user: on load that is the stored user, and after a successful
 * attach or detach it is the user the scenario returns. Navigation effects are switched onto the
 * UI dispatcher with withContext before reaching the navigator, and they dispatch nothing back.
 */
package ru.calvovel.android.ui.infoforlogin.core

import android.content.Context
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.domain.SocNetDomain
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.audio.R
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.authorization.domain.social.AttachSocnetScenario
import ru.calvovel.android.authorization.domain.social.DetachSocnetScenario
import ru.calvovel.android.authorization.domain.social.GetSocialNetworksUseCase
import ru.calvovel.android.authorization.presentation.getStringRes
import ru.calvovel.android.checkout.core.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.RalvaNoArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.domain.GetOneTimeCodeUseCase
import ru.calvovel.android.ui.infoforlogin.presentation.SocnetItem
import ru.calvovel.android.utils.ContentLanguageHelper

/**
 * Holds no mutable state of its own, so effects can be handled one after another without any
 * setup; everything comes from the injected use cases and the Context used for string resources.
 */
class InfoForLoginEffectHandlerImpl(
    private val accountProvider: AccountProvider,
    private val context: Context,
    private val getSocialNetworksUseCase: GetSocialNetworksUseCase,
    private val getOneTimeCodeUseCase: GetOneTimeCodeUseCase,
    private val attachSocnetScenario: AttachSocnetScenario,
    private val detachSocnetScenario: DetachSocnetScenario,
    internal val appNavigator: AppNavigator,
    private val formattedPhoneScenario: FormattedPhoneScenario,
    private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val contentLanguageHelper: ContentLanguageHelper
) : InfoForLoginEffectHandler {
    override suspend operator fun invoke(
        effect: InfoForLoginEffect,
        dispatch: suspend (InfoForLoginMsg) -> Unit
    ) {
        // Exhaustive over the effect types. LoadData, AttachSocNet, DetachSocNet and GetPinCode
        // report through dispatch, while the navigation and UnhandledCase branches return without
        // sending any message.
        when (effect) {
            is InfoForLoginEffect.LoadData -> loadData(dispatch)
            is InfoForLoginEffect.AttachSocNet -> attachSocNet(effect, dispatch)
            is InfoForLoginEffect.DetachSocNet -> detachSocNet(effect, dispatch)
            is InfoForLoginEffect.GetPinCode -> dispatch(getPinCode())
            is InfoForLoginEffect.StartAttachMail -> startAttachMail(effect.user, effect.isInvokedByUser)
            is InfoForLoginEffect.StartRalvaNo -> effect.user.startRalvaNo(effect.isInvokedByUser)
            is InfoForLoginEffect.UnhandledCase -> notifyUnhandledCaseUseCase(effect.state, effect.msg)
            is InfoForLoginEffect.ChangePassword -> changePassword(effect.user)
        }
    }

    internal suspend fun startAttachMail(user: User?, isInvokedByUser: Boolean) {
        // A null user makes this a silent no-op with no navigation and no message.
        user?.let {
            withContext(
                coroutineDispatcherProvider.ui(),
                InfoForLoginEffectHandlerImplStartAttachMailClosure2x1(this, it, isInvokedByUser)
            )
        }
    }

    internal suspend fun changePassword(user: User?) {
        // Unlike startAttachMail, the nullable user is passed on as is, so the UI-dispatcher block
        // runs even when user is null.
        withContext(
            coroutineDispatcherProvider.ui(),
            InfoForLoginEffectHandlerImplChangePasswordClosure2(this, user)
        )
    }

    private suspend fun attachSocNet(
        message: InfoForLoginEffect.AttachSocNet,
        dispatch: suspend (InfoForLoginMsg) -> Unit
    ) {
        val socNet = message.socNet
        val attachResult = attachSocnetScenario(socNet)
        // The scenario returns null when the user cancels, Left with an error, and Right with the
        // updated user. Null becomes Cancelled here so the screen can leave its pending state.
        val result = when (attachResult) {
            null -> InfoForLoginDomainMsg.SocialAttachResult.Cancelled
            is Either.Left -> InfoForLoginDomainMsg.SocialAttachResult.Failure(attachResult.value)
            is Either.Right -> {
                // The rows are rebuilt only for networks already shown on screen, keeping their
                // order, while the attached state comes from the user returned by the scenario.
                val socialItems = message.socials
                val user = attachResult.value
                InfoForLoginDomainMsg.SocialAttachResult.Success(
                    buildSocnetItems(socialItems.mapToSocNets(), user)
                )
            }
        }
        dispatch(result)
    }

    private suspend fun detachSocNet(
        message: InfoForLoginEffect.DetachSocNet,
        dispatch: suspend (InfoForLoginMsg) -> Unit
    ) {
        val socNet = message.socNet
        val detachResult = detachSocnetScenario(socNet)
        // A null result (cancelled detach) is dropped without dispatching, which differs from
        // attachSocNet where Cancelled is sent.
        when (detachResult) {
            null -> {
                // Do nothing
            }
            is Either.Left -> dispatch(
                InfoForLoginDomainMsg.SocialDetachResult.Failure(detachResult.value)
            )
            is Either.Right -> {
                val user = detachResult.value
                val result = InfoForLoginDomainMsg.SocialDetachResult.Success(
                    buildSocnetItems(message.socials.mapToSocNets(), user)
                )
                dispatch(result)
            }
        }
    }

    /**
     * On Left, the error is turned into a string resource by getStringRes and wrapped in
     * PinCodeFailure. On Right, the code value is passed through unchanged.
     */
    private suspend fun getPinCode() = when (val oneTimeCode = getOneTimeCodeUseCase.invoke()) {
        is Either.Left ->
            InfoForLoginDomainMsg.GetPinCodeResult.Failure(
                InfoForLoginState.Failure.PinCodeFailure(oneTimeCode.value.getStringRes())
            )

        is Either.Right -> InfoForLoginDomainMsg.GetPinCodeResult.Success(oneTimeCode.value)
    }

    private suspend fun loadData(dispatch: suspend (InfoForLoginMsg) -> Unit) {
        val user = accountProvider.getUser()
        // A missing or auto user stops loading here. UnRegUser carries the user, which may be
        // null, and no social networks are fetched.
        if (user == null || user.isAutoUser()) {
            dispatch(InfoForLoginDomainMsg.UnRegUser(user))
            return
        }

        // biblio type 2 has no social networks
        val socnetItems = when (user.biblioType) {
            // For biblioType 2 the network call is skipped entirely.
            2 -> emptyList<SocnetItem>()
            else -> getSocnetItems(user)
        }

        // The third argument is false for Polish or Hebrew content and true otherwise. The fourth
        // is false only for biblioType 2, so a type-2 user yields an empty list and false.
        val result = InfoForLoginDomainMsg.UserResult(
            user,
            socnetItems,
            !contentLanguageHelper.isPolandLang() && !contentLanguageHelper.isHebrewLang(),
            user.biblioType != 2
        )
        dispatch(result)
    }

    private suspend fun getSocnetItems(user: User): List<SocnetItem> =
        when (val result = getSocialNetworksUseCase()) {
            is Either.Left -> emptyList()
            is Either.Right -> buildSocnetItems(SocNetDomain.toSocNetList(result.value), user)
        }

    /**
     * Produces one row per input network in input order, and SocNet values outside the six handled
     * branches are dropped.
     */
    private fun buildSocnetItems(
        socNets: List<SocNet>,
        user: User
    ): ArrayList<SocnetItem> {
        val result = arrayListOf<SocnetItem>()
        socNets.forEach { socnet ->
            val socnetItem: SocnetItem? = when (socnet) {
                SocNet.VKONTAKTE -> {
                    // A network counts as attached when its id is non-null. Its stored name is
                    // shown only then, and if that name is null the localized label is used
                    // instead. For example, vkUserId set with a null vkUserName still shows
                    // attached with the VK label.
                    val isAttachedToAccount = user.vkUserId != null
                    val accountName = if (isAttachedToAccount) user.vkUserName else null
                    SocnetItem(
                        isAttachedToAccount,
                        accountName ?: context.resources.getString(R.string.enter_social_label_vk),
                        R.drawable.ic_vk_logo_32,
                        SocNet.VKONTAKTE.toString()
                    )
                }
                SocNet.OK -> {
                    val isAttachedToAccount = user.okUserId != null
                    val accountName = if (isAttachedToAccount) user.okUserName else null
                    SocnetItem(
                        isAttachedToAccount,
                        accountName
                            ?: context.resources.getString(R.string.signup_social_enter_using_ok_lower),
                        R.drawable.ic_ok_logo_32,
                        SocNet.OK.toString()
                    )
                }
                SocNet.GOOGLE_PLUS -> {
                    val isAttachedToAccount = user.gpUserId != null
                    val accountName = if (isAttachedToAccount) user.gpUserName else null
                    SocnetItem(
                        isAttachedToAccount,
                        accountName
                            ?: context.resources.getString(R.string.signup_social_enter_using_gp_lower),
                        R.drawable.ic_google_logo,
                        SocNet.GOOGLE_PLUS.toString()
                    )
                }
                SocNet.YANDEX -> {
                    val isAttachedToAccount = user.yaUserId != null
                    val accountName = if (isAttachedToAccount) user.yaUserName else null
                    SocnetItem(
                        isAttachedToAccount,
                        accountName ?: context.resources.getString(R.string.enter_social_label_yandex),
                        R.drawable.ic_yandex_logo_32,
                        SocNet.YANDEX.toString()
                    )
                }
                SocNet.SBERBANK -> {
                    val isAttachedToAccount = user.sberUserId != null
                    val accountName = if (isAttachedToAccount) user.sberUserName else null
                    SocnetItem(
                        isAttachedToAccount,
                        accountName ?: context.resources.getString(R.string.enter_social_label_sber),
                        R.drawable.ic_sber_logo_32,
                        SocNet.SBERBANK.toString()
                    )
                }
                SocNet.MAILRU -> {
                    val isAttachedToAccount = user.mlUserId != null
                    val accountName = if (isAttachedToAccount) user.mlUserName else null
                    SocnetItem(
                        isAttachedToAccount,
                        accountName ?: context.resources.getString(R.string.enter_social_label_mailru),
                        R.drawable.ic_mailru_logo_bg,
                        SocNet.MAILRU.toString()
                    )
                }
                else -> null
            }
            // Only non-null rows are added, which is how unsupported networks disappear from the
            // list.
            socnetItem?.let { result.add(it) }
        }
        return result
    }

    internal suspend fun User?.startRalvaNo(invokedByUser: Boolean) {
        val user = this
        // A phone is formatted only when both the country code and the number are non-null. A
        // formatting failure yields null, and navigation still happens, just without a prefilled
        // number.
        val phoneNumber = user?.phoneCountryCode?.let { phoneCode ->
            user.phone?.let { phone ->
                when (val result = formattedPhoneScenario(phoneCode, phone)) {
                    is Either.Right -> result.value
                    is Either.Left -> null
                }
            }
        }
        // Formatting finishes on the caller's dispatcher first, and only the navigator call is
        // moved onto the UI dispatcher.
        withContext(coroutineDispatcherProvider.ui()) {
            // isNumberChange is true only for a user whose phone is already confirmed, and it is
            // false for a null user or a null flag.
            appNavigator.startRalvaNo(
                RalvaNoArgs(
                    phoneNumber,
                    SourceInternal.Profile,
                    isNumberChange = user?.isPhoneConfirmed ?: false,
                    isInvokedByUser = invokedByUser
                )
            )
        }
    }

    /**
     * Looks up each row's shortName against SocNet toString values, silently dropping rows that
     * match none, so the rebuilt list keeps the on-screen order of the rows that do match.
     */
    private fun List<SocnetItem>.mapToSocNets() =
        mapNotNull { item -> SocNet.values().find { it.toString() == item.shortName } } as ArrayList

}
