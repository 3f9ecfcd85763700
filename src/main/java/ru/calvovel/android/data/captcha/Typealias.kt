/*
 * Names a Result holding either a reCAPTCHA client or its failure.
 */
package ru.calvovel.android.data.captcha

import com.google.android.recaptcha.RecaptchaClient

typealias CaptchaClientResult = Result<RecaptchaClient>
