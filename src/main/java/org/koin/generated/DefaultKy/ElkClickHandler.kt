/*
 * Handles one screen action for the ELK view model according to the event's runtime type. The
 * first show starts async loading once. A load action sends a click to a single target and reports
 * it. A data click sends analytics and notifies the container. The screen-shown event is tracked
 * once, and a timer event restarts the banner timer. Shared state lives on the owner view model
 * and its interactors: the isReady and isShowSent flags and the banner timer job. Repeated events
 * depend on those flags and that job to avoid duplicate work. invokeSuspend is a plain function,
 * and only the show and timer work is launched in coroutines.
 */
package org.koin.generated.DefaultKy

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.webkit.URLUtil
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import sid.sdk.auth.utils.events.AuthEvents
import sid.sdk.elk.utils.events.ELKEvents
import sid.sdk.global.models.LinkInformation
import sid.sdk.global.models.SIDErrorTypes

/**
 * Pairs one event with the view model whose state, container and interactors it reads and changes.
 */
internal class ElkClickHandler(
    private val event: ScreenAction,
    private val owner: ELKViewModel,
) {

    /**
     * Chooses a branch by the runtime type of the event. PopupErrorEvent and any type not listed
     * pass through with no effect.
     */
    fun invokeSuspend() {
        with(event) {
            when (this) {
                is FirstShowEvent -> {
                    val data = elkData
                    // The flag is set before launching, so a second FirstShowEvent does not start
                    // another handleShowAsync, even if it arrives before loading finishes.
                    if (!owner.isReady) {
                        owner.isReady = true
                        owner.viewModelScope.launch {
                            handleShowAsync(
                                owner = owner,
                                elkData = data,
                            )
                        }
                    }
                }

                is ElkLoadAction -> {
                    // These locals bind to the event's properties, so the inner
                    // with(owner.clickInteractor) receiver cannot shadow them.
                    val data = data
                    val action = action
                    val activity = activity
                    (data as? ELKOfferMedium)?.let {
                        owner.elkContainer.loadPhoneBlocks(it)
                    }
                    // The checks below run in a fixed order: blank-text link, url, link, path,
                    // title, callback, then the fallback. The first one that applies returns, so a
                    // click is reported under a single element ID.
                    with(owner.clickInteractor) {
                        // Blank strings become null here and below, so an empty url, title, path
                        // or callback counts as absent.
                        val url = action?.url?.takeIf(String::isNotBlank)
                        val linkInfo = action?.linkInfo
                        // A link with blank text is not opened and is only reported under the
                        // element path. A null text fails this test and goes on to the link branch
                        // further down.
                        if (linkInfo != null && linkInfo.text?.isBlank() == true) {
                            eventsHandler.subscribeToBanner(data.widgetName ?: data.type)
                            handleElkClick(
                                analyticsStorage = analyticsStorage,
                                data = data,
                                elementID = ElementPathProvider.elementPath(action),
                                isLastElementInGroup = null,
                            )
                            return
                        }
                        val title = action?.title?.takeIf(String::isNotBlank)
                        val path = action?.path?.takeIf(String::isNotBlank)
                        val callback = action?.callbackName?.takeIf(String::isNotBlank)
                        val isLastElementInGroup = action?.isLastElementInGroup

                        if (url != null) {
                            // A non-blank url takes priority over every later field. It is shown
                            // in a native dialog, and the url itself is the reported element ID.
                            NativeDialogHelper.showNativeDialog(activity, data, url)
                            eventsHandler.subscribeToBanner(data.widgetName ?: data.type)
                            handleElkClick(
                                analyticsStorage,
                                data,
                                elementID = url,
                                isLastElementInGroup = isLastElementInGroup
                            )
                            return
                        }

                        if (linkInfo != null) {
                            // A null link text or any failure while building the link leaves
                            // invokeSuspend entirely. runCatching is inline, so the return is
                            // non-local, and neither navigation nor analytics happens.
                            val linkClick = runCatching {
                                // An unparsable color is caught by its own runCatching and becomes
                                // null, so a bad color alone does not drop the link.
                                LinkInformation(
                                    linkInfo.text ?: return,
                                    linkInfo.title,
                                    runCatching { linkInfo.color?.let { Color.parseColor(it) } }.getOrNull(),
                                    linkInfo.type
                                )
                            }.getOrNull() ?: return

                            // Lite ELK data with a webview link is not opened directly. The link
                            // is passed to startInfo and a lite re-login event is emitted instead.
                            if (data.isLiteELK && linkInfo.type == "webview") {
                                scopes.startInfo(linkClick)
                                loginEventsHandler.emitEvent(AuthEvents.ReLoginIsLite)
                            } else {
                                LinkOpener.open(activity, linkClick, LinkOpenMode.DEFAULT)
                            }

                            eventsHandler.subscribeToBanner(data.widgetName ?: data.type)
                            handleElkClick(
                                analyticsStorage,
                                data,
                                elementID = linkInfo.text ?: "",
                                isLastElementInGroup = isLastElementInGroup
                            )
                            return
                        }

                        if (path != null) {
                            // Only a successful start counts for a path. If startActivity throws,
                            // the error is logged and control falls through to the title and
                            // callback checks without reporting the path.
                            val canOpenPath = runCatching {
                                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(path))
                                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity.startActivity(browserIntent)
                            }
                                .onFailure { Log.e("ClickInteractor", it.message.toString()) }
                                .isSuccess

                            if (canOpenPath) {
                                eventsHandler.subscribeToBanner(data.widgetName ?: data.type)
                                handleElkClick(
                                    analyticsStorage,
                                    data,
                                    elementID = path,
                                    isLastElementInGroup = isLastElementInGroup
                                )
                                return
                            }
                        }

                        // A title is treated as a link only when it is a valid URL and
                        // UrlValidator accepts it. Unlike the path branch, the click is reported
                        // even when the browser fails to start.
                        if (title != null && URLUtil.isValidUrl(title) && UrlValidator.canOpen(title)) {
                            // Попытка открыть браузер.
                            // В случае ошибки ничего не делаем.
                            runCatching {
                                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(title))
                                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                activity.startActivity(browserIntent)
                            }.onFailure { Log.e("ClickInteractor", it.message.toString()) }

                            eventsHandler.subscribeToBanner(data.widgetName ?: data.type)
                            handleElkClick(
                                analyticsStorage,
                                data,
                                elementID = title,
                                isLastElementInGroup = isLastElementInGroup
                            )
                            return
                        }
                        if (callback != null) {
                            // The callback name is sent with the widget name, or an empty string
                            // when that is null, before the click is reported.
                            eventsHandler.invokeCallback(
                                callback,
                                data.widgetName.orEmpty()
                            )
                            eventsHandler.subscribeToBanner(data.widgetName ?: data.type)
                            handleElkClick(
                                analyticsStorage,
                                data,
                                elementID = callback,
                                isLastElementInGroup = isLastElementInGroup
                            )
                            return
                        }
                        // Fallback for when no field applies: the click is still reported, keyed
                        // by the action's element path. The action may be null here.
                        val isLastElement = action?.isLastElementInGroup
                        eventsHandler.subscribeToBanner(data.widgetName ?: data.type)
                        handleElkClick(
                            analyticsStorage,
                            data,
                            elementID = ElementPathProvider.elementPath(action),
                            isLastElementInGroup = isLastElement
                        )
                    }
                }

                is PopupErrorEvent -> {

                }

                is ElkDataClickEvent -> {
                    val data = data
                    with(owner.analyticsInteractor) {
                        if (data is ELKNavigationData) {
                            with(analyticsStorage) {
                                // Analytics depend on the position of the target in its enum
                                when (data.target.ordinal) {
                                    // The error-click event carries the name of the current ELK
                                    // error type, or null when the state holds none.
                                    0 -> {
                                        val elkErrorType: SIDErrorTypes? =
                                            elkState.currentState().errorInfo.elkErrorType
                                        tracker.track(
                                            ErrorClickAnalyticsEvent(
                                                "Click",
                                                elkErrorType?.named,
                                                appConfig.clientId,
                                                loginEventsHandler.sessionId,
                                                AnalyticsClock.currentTime(),
                                                appConfig.appName(),
                                            )
                                        )
                                    }

                                    // This sends a plain click event without error details.
                                    // Ordinals other than 0 and 1 send no analytics.
                                    1 -> {
                                        tracker.track(
                                            ClickAnalyticsEvent(
                                                "Click",
                                                appConfig.clientId,
                                                loginEventsHandler.sessionId,
                                                AnalyticsClock.currentTime(),
                                                appConfig.appName(),
                                            )
                                        )
                                    }
                                }
                            }
                            // Separately from the ordinal analytics, a navigation target of
                            // MAIN_SCREEN asks for an ELK reload.
                            if (data.target == TargetScreen.MAIN_SCREEN) {
                                eventsHandler.sendEvent(ELKEvents.ReloadELK)
                            }
                        }
                    }
                    // The container is notified for every data type, not only navigation data.
                    // Filled data goes to onFilledClick, and anything else is passed to
                    // onDataClick.
                    if (!data.isFill) {
                        owner.elkContainer.onDataClick(data)
                    } else {
                        owner.elkContainer.onFilledClick()
                    }
                }

                is ScreenShownEvent -> {
                    val analyticsInteractor = owner.analyticsInteractor
                    // The screen show is reported only once
                    if (!analyticsInteractor.isShowSent) {
                        // The flag is set before tracking, so if track throws, the show is still
                        // treated as sent and is not retried.
                        analyticsInteractor.isShowSent = true
                        with(analyticsInteractor.analyticsStorage) {
                            tracker.track(
                                ScreenShowAnalyticsEvent(
                                    "SID",
                                    "app",
                                    appConfig.clientId,
                                    loginEventsHandler.sessionId,
                                    AnalyticsClock.currentTime(),
                                    "android_1.8.17",
                                    appConfig.appName(),
                                    "ELK",
                                )
                            )
                        }
                    }
                }

                is ElkTimerEvent -> {
                    val data = data
                    val interval = interval
                    // Only offer-medium data drives the banner timer. Other data leaves any
                    // running timer untouched.
                    if (data is ELKOfferMedium) {
                        with(owner.elkContainer.bannerTimer) {
                            // Restart the timer, dropping the previous one
                            val currentJob = job
                            val scope = scopes.iOScope
                            currentJob?.cancel()
                            // Storing the new job lets the next ElkTimerEvent cancel it. tick runs
                            // on the IO scope with this event's interval and data.
                            job = scope.launch {
                                tick(interval, data)
                            }
                        }
                    }
                }

                else -> {

                }
            }
        }
    }
}
