// Stand-in for the Mail.ru sign-in SDK's result callback (see MailRuAuthSdk).
package ru.mail.auth.sdk

interface MailRuCallback<R, E> {
    fun onResult(result: R)

    fun onError(error: E)
}
