/*
 * News item stored in an ORMLite table, filled either from JSON through the Gson names or from
 * push-list messages by extractNews. Stored fields keep raw values: type is a short code that
 * getType maps to the Type enum, and opened is an int read as a flag. extractNews returns an
 * Observable whose callable walks the messages on subscription, keeps those on the push engine's
 * listen channel and builds one News from each. Text comes first from forced-message; source_type
 * may then replace id, type and text; last, a cover URL is chosen from the type. A message whose
 * parsing throws is logged, reported to Crashlytics and left out, while the rest go on.
 */
package ru.calvovel.android.models;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import timber.log.Timber;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.utils.Utils;

/**
 * News entity
 */
@DatabaseTable(tableName = News.TABLE_NAME)
public class News {
    public static final String TABLE_NAME = "News";
    public static final String COLUMN_NEWS_ID = "_id";
    public static final String COLUMN_TICKET_ID = "ticket_id";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_TEXT = "text";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_URL = "news_url";
    @Deprecated
    public static final String COLUMN_SPECIAL = "special";
    public static final String COLUMN_OPENED = "opened";
    public static final String COLUMN_SPAM_PACK_ID = "spam_pack_id";

    /**
     * UNKNOWN covers null and every code that getType does not recognise.
     */
    public enum Type {
        BOOK,
        AUTHOR,
        COLLECTION,
        AD,
        UNKNOWN
    }    

    /**
     * Has no JSON name; extractNews fills it with a cover URL for author and book items.
     */
    @DatabaseField(columnName = COLUMN_URL)
    String url;

    /**
     * Primary key column of the table; for push items it holds the id of the book or author the
     * item points to.
     */
    @SerializedName("internal_id")
    @DatabaseField(columnName = COLUMN_NEWS_ID, id = true)
    String objectId;

    @SerializedName("date")
    @DatabaseField(columnName = COLUMN_DATE)
    String date;

    @SerializedName("text")
    @DatabaseField(columnName = COLUMN_TEXT)
    String text;

    /**
     * Raw code kept as received; read through getType.
     */
    @SerializedName("type")
    @DatabaseField(columnName = COLUMN_TYPE)
    String type;

    @SerializedName("spam_pack_id")
    @DatabaseField(columnName = COLUMN_SPAM_PACK_ID)
    String spamPackId;

    @SerializedName("ticket_id")
    @DatabaseField(columnName = COLUMN_TICKET_ID)
    long ticketId;

    /**
     * Stored as an int; only the value 1 counts as viewed.
     */
    @SerializedName("opened")
    @DatabaseField(columnName = COLUMN_OPENED)
    private int alreadyViewed;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    /**
     * Case-sensitive match on the raw code: a gives AUTHOR, b BOOK, c COLLECTION, ad AD; null, A
     * or any other string gives UNKNOWN.
     */
    public Type getType() {
        if (type == null) {
            return Type.UNKNOWN;
        }
        switch (type) {
            case "a":
                return Type.AUTHOR;
            case "b":
                return Type.BOOK;
            case "c":
                return Type.COLLECTION;
            case "ad":
                return Type.AD;
            default:
                return Type.UNKNOWN;
        }
    }

    public String getRawType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public long getTicketId() {
        return ticketId;
    }

    public boolean isAlreadyViewed() {
        return alreadyViewed == 1;
    }

    public void setAlreadyViewed(int noticed) {
        this.alreadyViewed = noticed;
    }

    public String getId() {
        return objectId;
    }

    public String getSpamPackId() {
        return spamPackId;
    }

    public static Observable<List<News>> extractNews(final List<PushlistMessage> messages) {
        // fromCallable defers the loop until subscription, so the messages list is read then
        // rather than when this method is called.
        return Observable.fromCallable(new Callable<List<News>>() {
            @Override
            public List<News> call() {
                List<News> newsList = new ArrayList<>();
                for (PushlistMessage message : messages) {
                    Map<String, Object> messageBody = null;
                    // Each optional key is checked before the cast, so a missing key leaves the
                    // value null instead of failing.
                    if (message.getMap().containsKey("message")) {
                        messageBody = (Map<String, Object>) message.getMap().get("message");
                    }
                    String engine = null;
                    if (messageBody != null && messageBody.containsKey("engine")) {
                        engine = (String) messageBody.get("engine");
                    }
                    String engineChannel = null;
                    if (messageBody != null && messageBody.containsKey("engine_channel")) {
                        engineChannel = (String) messageBody.get("engine_channel");
                    }
                    // Only bodies with engine push and engine_channel android-push-listen go on; a
                    // message with no body has a null engine and is skipped, so messageBody is
                    // non-null from here on.
                    if (!TextUtils.equals(engine, "push") || !TextUtils.equals(engineChannel, "android-push-listen")) {
                        continue;
                    }
                    // Everything up to the catch is per message: an exception drops only this one.
                    try {
                        News news = new News();
                        long ticketId = message.getTicketId();
                        String date = message.getDate();
                        // Ticket id, date and opened flag come from the message itself, not from
                        // its body.
                        news.alreadyViewed = message.getOpened();
                        news.date = date;
                        news.ticketId = ticketId;
                        // A missing spam_pack_id stays null.
                        news.spamPackId = messageBody.containsKey("spam_pack_id") ? (String) messageBody.get("spam_pack_id") : null;
                        String source_type = null;

                        if (messageBody.containsKey("source_type")) {
                            source_type = (String) messageBody.get("source_type");
                        }
                        Map<String, Object> forcedMessage = null;
                        if (messageBody.containsKey("forced-message")) {
                            forcedMessage = (Map<String, Object>) messageBody.get("forced-message");
                        }

                        // Text is subject plus paragraph text: subject " Sale " with paragraphs A
                        // and B gives "Sale AB". A list of paragraphs is appended untrimmed, a
                        // single paragraph map trimmed. A missing subject or text map throws and
                        // drops the message.
                        if (forcedMessage != null) {
                            StringBuilder text = new StringBuilder();
                            // An empty or non-string subject adds nothing, not even the trailing
                            // space.
                            Object maybeSubject = ((Map) forcedMessage.get("subject")).get("text");
                            if (maybeSubject instanceof String && ((String) maybeSubject).length() > 0) {
                                text.append(((String) maybeSubject).trim());
                                text.append(" ");
                            }

                            StringBuilder temp = new StringBuilder();
                            Object p = ((Map) forcedMessage.get("text")).get("p");
                            if (p instanceof List) {
                                for (Map pObject : (List<Map>) p) {
                                    Object maybeText = pObject.get("text");
                                    if (maybeText instanceof String) {
                                        temp.append(maybeText);
                                    }
                                }
                            } else if (p instanceof Map) {
                                Map pObject = (Map)p;
                                Object maybeText = pObject.get("text");
                                if (pObject.containsKey("text") && maybeText instanceof String) {
                                    temp.append(((String) maybeText).trim());
                                }
                            }
                            if (temp.length() > 0) {
                                text.append(temp);
                            }

                            news.text = text.toString();
                        }

                        // -1 marks no release file; only a parsed number lets a book get a cover
                        // URL at the end.
                        long url = -1;
                        // posrednik items become books, and the text built here replaces any
                        // forced-message text. With forced-message present it is the
                        // push_text_read string, the author name in « » and then the book name;
                        // without it, the book name in « ».
                        if (TextUtils.equals(source_type, "posrednik")) {
                            StringBuilder text = new StringBuilder();
                            // arts and new_book are cast without checks; if either is missing, the
                            // exception drops the message.
                            Map arts = (Map) messageBody.get("arts");
                            Map new_book = (Map) arts.get("new_book");
                            Object maybebookName = new_book.get("name");
                            Object maybeId = new_book.get("id");
                            Object maybeAuthorName = new_book.get("author-name-vinit");
                            Object maybeUrl = new_book.get("release_file");
                            // Both id and name must be strings; otherwise id, type and text keep
                            // their earlier values.
                            if (maybeId instanceof String && maybebookName instanceof String) {
                                news.objectId = ((String) maybeId).trim();
                                news.type = "b";

                                // A non-numeric release_file throws NumberFormatException, which
                                // drops the whole message.
                                url = maybeUrl instanceof String ? Long.parseLong((String) maybeUrl) : -1;
                                if (forcedMessage != null) {
                                    text.append(LitresApp.getInstance().getString(R.string.push_text_read)).append(" «").append(maybeAuthorName).append("» ").append(maybebookName);
                                } else {
                                    text.append(LitresApp.getInstance().getString(R.string.push_text_read)).append(" «").append(maybebookName).append("»");
                                }
                                news.text = text.toString();
                            }
                        }

                        // handmade items take type and id, trimmed, from the obj_id map; a release
                        // file is read only when that type maps to BOOK.
                        if (TextUtils.equals(source_type, "handmade")) {
                            Object objectTag = messageBody.get("obj_id");
                            if (objectTag instanceof Map) {
                                Object maybeType = ((Map) objectTag).get("type");
                                Object objId = ((Map) objectTag).get("text");

                                if (objId instanceof String && maybeType instanceof String) {
                                    news.type = ((String) maybeType).trim();
                                    news.objectId = ((String) objId).trim();

                                    if (news.getType() == Type.BOOK && ((Map) objectTag).containsKey("release_file")) {
                                        Object releaseFile = ((Map) objectTag).get("release_file");
                                        if (releaseFile instanceof String) {
                                            url = Long.parseLong(((String) releaseFile).trim());
                                        }
                                    }
                                }
                            }
                        }

                        // Urgent message announcing the start of sales of a book
                        if (TextUtils.equals(source_type, "urgent_message") && forcedMessage != null && forcedMessage.containsKey("beginning-sales")) {
                            // The text comes from the push_text_for_preorder format with the book
                            // name and the author name, or an empty string when no author name
                            // string is present.
                            Map arts = (Map) messageBody.get("arts");
                            Map new_book = (Map) arts.get("new_book");
                            Object maybebookName = new_book.get("name");
                            Object maybeId = new_book.get("id");
                            Object maybeAuthorName = new_book.get("author-name-rodit");
                            if (maybeId instanceof String && maybebookName instanceof String) {
                                news.objectId = ((String) maybeId).trim();
                                news.type = "b";
                                if (new_book.containsKey("release_file")) {
                                    Object releaseFile = new_book.get("release_file");
                                    if (releaseFile instanceof String) {
                                        url = Long.parseLong(((String) releaseFile).trim());
                                    }
                                }

                                if (maybeAuthorName instanceof String) {
                                    news.text = String.format(Locale.getDefault(), LitresApp.getInstance().getString(R.string.push_text_for_preorder), maybebookName, maybeAuthorName);
                                } else {
                                    news.text = String.format(Locale.getDefault(), LitresApp.getInstance().getString(R.string.push_text_for_preorder), maybebookName, "");
                                }
                            }
                        }

                        // An author's cover uses its object id parsed as a number; a non-numeric
                        // or null id is only logged, leaving url unset. A book needs a release
                        // file number, and other types get no URL.
                        if (news.getType() == Type.AUTHOR) {
                            try {
                                news.url = Utils.getAuthorCoverUrl(Long.valueOf(news.objectId));
                            } catch (NumberFormatException nfe) {
                                Timber.d(nfe.getMessage());
                            }

                        } else if (news.getType() == Type.BOOK && url != -1) {
                            news.url = Utils.getBookCoverUrl(url);
                        }
                        // Added even when no source_type branch matched, so id and type may still
                        // be null.
                        newsList.add(news);
                    } catch (Exception e) {
                        Timber.d(e, "Error ");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                return newsList;
            }
        });
    }
}
