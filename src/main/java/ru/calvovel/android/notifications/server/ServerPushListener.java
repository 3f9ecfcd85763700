/*
 * Receives Firebase data messages and turns each supported one into a system notification that
 * opens SplashActivity with a redirect bundle. The "act" field picks a NotificationType, and its
 * id serves as both the PendingIntent request code and the notification id, so a newer push of one
 * type replaces the older one. When an "icon" URL is present, a cover_200 variant of the image is
 * tried first and the full image second. Book pushes with a loaded image get custom small and
 * large layouts with more and postpone buttons; other types get a layout with a blurred background
 * that differs before and after Android N. Delivery is tracked only when both pack and ticket are
 * present, and new tokens go to ServerPushHelper.
 */
package ru.calvovel.android.notifications.server;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.android.notifications.NotificationChannelManager;
import ru.calvovel.android.splash.SplashActivity;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase;
import ru.calvovel.android.firebasepushes.NotificationBundleCreator;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class ServerPushListener extends FirebaseMessagingService {

    public static final String ACTION_NOTIFICATION_DISMISSED = "ru.calvovel.android.notifications.action.notifaction_dismissed";
    public static final String URL = "url";

    public static final String AD = "ad";
    public static final String BOOK = "book";
    public static final String AUTHOR = "author";
    public static final String COLLECTION = "collection";
    public static final String SEQUENCE = "sequence";

    public static final String EXTRA_KEY_ACT = "act";

    public static final String EXTRA_KEY_TICKET_ID = "EXTRA_KEY_TICKET_ID";

    public static final String EXTRA_KEY_PACK = "pack";

    @Nullable
    public final Bitmap downloadBitmap(String url) {
        try {
            URL imageUrl = new URL(url);
            // Opens the stream like URL.openStream, and the Firebase Performance wrapper also
            // records the request as network traffic.
            InputStream in = FirebasePerfUrlConnection.openStream(imageUrl);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDeletedMessages() {
        Timber.d("onDeletedMessages");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        String from = remoteMessage.getFrom();
        Map<String, String> data = remoteMessage.getData();
        Timber.d("onMessageReceived from %s with data %s", from, data);

        // A message without "act" produces neither a notification nor delivery tracking.
        String act = data.get(EXTRA_KEY_ACT);
        if (act == null) {
            Timber.w("Message doesn't contains action! Ignore this push");
            return;
        }

        NotificationType type = NotificationType.fromAction(act);
        if (type == null) {
            Timber.d("Action \"%s\" not supported", act);
            return;
        }

        // Unsupported actions are already dropped above. Here, supported messages are dropped
        // without a notification in car UI mode or when pushes are disabled.
        if (!Utils.isCarUiMode(this)
                && LTPreferences.getInstance().getBoolean("RegistrationIntentService.PUSH_ENABLED", true)) {

            // This resolves the same "act" value as type above, so it is non-null on this path.
            NotificationType notificationType = NotificationType.fromAction(data.get("act"));
            String id = data.get("id");
            String title = data.get("title");
            String description = data.get("description");
            String icon = data.get("icon");
            String pack = data.get(EXTRA_KEY_PACK);
            String ticket = data.get("ticket");

            Bitmap largeIcon = null;

            NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            Intent notificationIntent = new Intent(this, SplashActivity.class);
            Bundle message = NotificationBundleCreator.INSTANCE.getNotificationBundle(notificationType.getAction(), title, id, pack, ticket,
                    KoinJavaComponent.get(SendNonFatalUseCase.class));
            notificationIntent.putExtra("redirect_message", message);
            notificationIntent.putExtra("ru.calvovel.android.FROM", "ru.calvovel.android.FROM_PUSH");
            notificationIntent.putExtra("open_push", true);
            // Using the type id as the request code gives each type its own pending intent;
            // FLAG_CANCEL_CURRENT swaps in the newest extras for that type.
            PendingIntent intent = PendingIntent.getActivity(this, NotificationType.idOf(notificationType), notificationIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT);

            NotificationCompat.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new NotificationCompat.Builder(this,
                        NotificationChannelManager.getDefaultChannel(mNotifyMgr).getId());
            } else {
                //noinspection deprecation
                builder = new NotificationCompat.Builder(this);
            }
            // This plain title, text and big-text setup is what gets posted when there is no icon
            // or no image loads.
            builder.setSmallIcon(R.drawable.ic_notification_sm)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                    .setContentTitle(title)
                    .setContentText(description)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(description))
                    .setAutoCancel(true);

            if (!TextUtils.isEmpty(icon)) {

                // try to load little cover
                if (icon.contains("cover_")) {
                    StringBuilder sb = new StringBuilder();
                    // Everything before the first "cover_" is kept, and the segment from "cover_"
                    // up to the first dot or slash is replaced by "cover_200".
                    sb.append(icon, 0, icon.indexOf("cover_"));

                    String toReplace = icon.substring(icon.indexOf("cover_"));
                    sb.append("cover_200");

                    // For "a/cover_415.jpg" the tail is "cover_415.jpg": the dot is at 9 and there
                    // is no slash, so ".jpg" is appended and the result is "a/cover_200.jpg".
                    int dotIndex = toReplace.indexOf(".");
                    int slashIndex = toReplace.indexOf("/");
                    // When the part after "cover_" has no dot and no slash, nothing is appended
                    // after "cover_200".
                    if (slashIndex >= 0 && (dotIndex < 0 || dotIndex >= slashIndex)) {
                        // For "a/cover_415/img.jpg" the tail is "cover_415/img.jpg": the slash at
                        // 9 comes before the dot at 13, so "/img.jpg" is kept and the result is
                        // "a/cover_200/img.jpg".
                        sb.append(toReplace, slashIndex, toReplace.length());
                    } else if (dotIndex >= 0) {
                        sb.append(toReplace, dotIndex, toReplace.length());
                    }
                    largeIcon = downloadBitmap(sb.toString());
                }

                // no little cover, try to load large image
                if (largeIcon == null) {
                    // This runs both when the cover_200 request fails and when the URL has no
                    // "cover_" part.
                    largeIcon = downloadBitmap(icon);
                }

                // When neither download yields a bitmap, the notification keeps the text-only
                // setup.
                if (largeIcon != null) {
                    switch (notificationType) {
                        case BOOK: {
                            // book pushes get their own layouts with "more" and "postpone" buttons
                            String packageName = getPackageName();
                            RemoteViews smallView = new RemoteViews(packageName, R.layout.custom_notification_layout_small);
                            smallView.setTextViewText(R.id.push_title, title);
                            smallView.setTextViewText(R.id.push_desc, description);
                            smallView.setImageViewBitmap(R.id.cover_image, largeIcon);

                            RemoteViews largeView = new RemoteViews(packageName, R.layout.custom_notification_layout_large);
                            largeView.setTextViewText(R.id.push_title, title);
                            largeView.setTextViewText(R.id.push_desc, description);
                            largeView.setImageViewBitmap(R.id.cover_image, largeIcon);
                            // The "more" button fires the same pending intent as tapping the
                            // notification.
                            largeView.setOnClickPendingIntent(R.id.push_more, intent);
                            // Postpone gets its own pending intent from PostponeService, built
                            // from the type id and the push "id" field.
                            largeView.setOnClickPendingIntent(R.id.push_postpone,
                                    PostponeService.intent(this, NotificationType.idOf(notificationType), id));

                            // Below Android M the BigTextStyle set earlier stays in place while
                            // the custom views are applied.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                            }
                            builder.setCustomContentView(smallView);
                            builder.setCustomBigContentView(largeView);
                            break;
                        }
                        case AUTHOR:
                        case SEQUENCE:
                        case COLLECTION:
                        case LINK:
                        default:
                            final int currentApiVersion = Build.VERSION.SDK_INT;
                            // The scale makes the shorter side equal the system large-icon width.
                            // With a width of 64 px and a 200×300 bitmap, height ≥ width gives
                            // scale 200/64 = 3.125, and the icon becomes 64×96.
                            if (currentApiVersion < Build.VERSION_CODES.N) {
                                // scale so that the shorter side matches the large icon width
                                float iconWidth = getResources().getDimension(
                                        android.R.dimen.notification_large_icon_width);
                                float height = largeIcon.getHeight();
                                float realWidth = largeIcon.getWidth();
                                float scale;
                                if (height >= realWidth) {
                                    scale = realWidth / iconWidth;
                                } else {
                                    scale = height / iconWidth;
                                }
                                builder.setLargeIcon(Bitmap.createScaledBitmap(largeIcon, (int) (realWidth / scale),
                                        (int) (height / scale), true));
                            } else if (currentApiVersion >= Build.VERSION_CODES.N) {
                                Bitmap background = Utils.makeBackgroundForLargePush(largeIcon);
                                builder.setLargeIcon(background);
                            }

                            int layout;
                            if (currentApiVersion < Build.VERSION_CODES.N) {
                                layout = R.layout.custom_notification_preonoughat;
                            } else {
                                layout = R.layout.custom_notification_noughat;
                            }

                            RemoteViews contentView =
                                    new RemoteViews(getPackageName(), layout);
                            contentView.setTextViewText(R.id.pust_title, title);
                            contentView.setTextViewText(R.id.push_desc, description);
                            contentView.setImageViewBitmap(R.id.cover_image, largeIcon);
                            // A blurred copy of the image fills the background view behind the
                            // sharp cover.
                            Bitmap bk = Utils.fastBlur(largeIcon, 1, 6);
                            contentView.setImageViewBitmap(R.id.cover_image_background, bk);

                            // A timestamp text is only filled in on the pre-N layout.
                            if (currentApiVersion < Build.VERSION_CODES.N) {
                                String dateTime = DateUtils.formatDateTime(this,
                                        System.currentTimeMillis(),
                                        DateUtils.FORMAT_SHOW_TIME);
                                contentView.setTextViewText(R.id.timestamp, dateTime);
                            }

                            contentView.setViewVisibility(R.id.push_background, View.VISIBLE);

                            // Only the expanded view is custom; the collapsed view keeps the
                            // standard title and text.
                            builder.setCustomBigContentView(contentView)
                                    .setStyle(new NotificationCompat.BigTextStyle()
                                            .bigText(description));
                            break;
                    }
                }
            }
            builder.setContentIntent(intent);
            // Posting under the type id means, for example, that every book push uses id 1, so a
            // new book push replaces the previous one.
            mNotifyMgr.notify(NotificationType.idOf(notificationType), builder.build());

            // Delivery is reported to both the catalit client and analytics only when pack and
            // ticket are both non-empty.
            if (!TextUtils.isEmpty(pack) && !TextUtils.isEmpty(ticket)) {
                LTCatalitClient.getInstance().trackNotificationReceived(pack, ticket);
                Analytics.INSTANCE.getAppAnalytics().trackServerPushReceived(pack, ticket);
            } else {
                Timber.w("trackNotificationReceived hasn't been sent, ticket or packId is null");
            }

            Timber.d("Notification \"%s\" sent.", type);
        }
    }

    @Override
    public void onMessageSent(String s) {
        Timber.d("onMessageSent");
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        // ServerPushHelper is looked up from Koin each time a new token arrives, and the token is
        // passed to it for its server check.
        ServerPushHelper serverPushHelper = KoinJavaComponent.get(ServerPushHelper.class);
        serverPushHelper.checkIfTokenSendToServer(s);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);

        Timber.w("onSendError " + s + " " + e);
    }

    /**
     * Each type pairs a numeric id, used for notification and pending-intent ids, with the short
     * action code matched against the push "act" field; LINK's code is AD, that is "ad".
     */
    public enum NotificationType {
        BOOK(1, "b", "book"),
        AUTHOR(2, "a", "author"),
        COLLECTION(3, "c", "collection"),
        LINK(4, AD, URL),
        SEQUENCE(5, "s", "sequence");

        private final int mId;
        private final String mAction;
        private String mCommandCode;

        NotificationType(int id, String action, String commandCode) {
            this.mId = id;
            this.mAction = action;
            this.mCommandCode = commandCode;
        }

        /**
         * A linear scan over values() that matches only the action code; null input or an unknown
         * code gives null, which onMessageReceived treats as unsupported.
         */
        public static NotificationType fromAction(String action) {
            if (action == null) {
                return null;
            }

            for (NotificationType type : values()) {
                if (type.mAction.equals(action)) {
                    return type;
                }
            }

            return null;
        }

        /**
         * The type must be non-null; onMessageReceived only calls this after fromAction has
         * returned a type.
         */
        public static int idOf(NotificationType type) {
            return type.getId();
        }

        public String getAction() {
            return mAction;
        }

        public int getId() {
            return mId;
        }

    }
}
