package ru.calvovel.android.checkout.customerinfo.presentation

import android.os.Parcelable

import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

/**
 * @param fullName полное имя пользователя.
 * @param email электронная почта пользователя.
 * @param phone номер телефона пользователя.
 * @param fullNameErrorRes ресурс строкового сообщения об ошибке полного имени пользователя.
 * @param emailErrorRes ресурс строкового сообщения об ошибке электронной почты пользователя.
 */
@Parcelize
data class CustomerInfoUiState(
    val fullName: String,
    val email: String,
    val phone: String,
    @StringRes val fullNameErrorRes: Int?,
    @StringRes val emailErrorRes: Int?
) : Parcelable
