/*
 * Turns push-list messages into News rows that are both Gson-mapped and stored through ORMLite in
 * the News table. extractNews keeps only messages whose nested "message" map has engine "push" and
 * engine_channel "android-push-read". For each kept message it fills the text, object id, raw type
 * and an optional url from whichever source_type branch matches, and it does this work lazily
 * inside an Observable. getType maps the stored one- or two-letter type code to the Type enum, and
 * that enum drives both the url choice here and which rows callers keep.
 */
package ru.calvovel.android.network.catalit;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.db.dao.SelectionDao;
import ru.calvovel.android.models.PushlistMessage;
import ru.calvovel.android.utils.Utils;

import rx.Observable;

import timber.log.Timber;

@DatabaseTable(daoClass = SelectionDao.class, tableName = News.TABLE_NAME)
public class News {

	/**
	 * Parsed view of the raw type string; UNKNOWN covers null and any code that getType does not
	 * recognise.
	 */
	public enum Type {
		BOOK,
		AUTHOR,
		COLLECTION,
		AD,
		UNKNOWN
	}

	public final static String TABLE_NAME = "News";
	public final static String COLUMN_NEWS_ID = "_id";
	public final static String COLUMN_TICKET_ID = "ticket_id";
	public final static String COLUMN_DATE = "date";
	public final static String COLUMN_TEXT = "text";
	public final static String COLUMN_TYPE = "type";
	public final static String COLUMN_OPENED = "opened";
	public final static String COLUMN_URL = "news_url";
	public static final String COLUMN_SPAM_PACK_ID = "spam_pack_id";
    @Deprecated
	public static final String COLUMN_SPECIAL = "special";

	/**
	 * Primary key of the table; extractNews fills it from the book or object id in the message, so
	 * two messages about the same object share one key.
	 */
	@SerializedName(value = "internal_id")
	@DatabaseField(columnName = COLUMN_NEWS_ID, id = true)
	String object_id;

	@SerializedName(value = "ticket_id")
	@DatabaseField(columnName = COLUMN_TICKET_ID)
	long ticketId;

	@SerializedName(value = "date")
	@DatabaseField(columnName = COLUMN_DATE)
	String date;

	@SerializedName(value = "text")
	@DatabaseField(columnName = COLUMN_TEXT)
	String text;

	@SerializedName(value = "type")
	@DatabaseField(columnName = COLUMN_TYPE)
	String type;

	@DatabaseField(columnName = COLUMN_URL)
	String url;

    @SerializedName(value = "spam_pack_id")
    @DatabaseField(columnName = COLUMN_SPAM_PACK_ID)
    String spamPackId;

	/**
	 * Stored as an int flag; isAlreadyViewed treats only 1 as viewed, so any other value reads as
	 * not viewed.
	 */
	@SerializedName(value = "opened")
	@DatabaseField(columnName = COLUMN_OPENED)
	private int alreadyViewed;

	/**
	 * The work runs only when the returned Observable is subscribed, on the subscriber's thread,
	 * and on success it emits one list, possibly empty. A message whose parsing throws, such as
	 * one with a missing nested map or a non-numeric release_file, is logged and left out while
	 * the others still go through.
	 */
	@WorkerThread
	public static Observable<List<News>> extractNews(final List<PushlistMessage> source) {
		return  Observable.fromCallable(new Callable<List<News>>() {
			@Override
			public List<News> call() throws Exception {
				List<News> news = new ArrayList<>();
				for (PushlistMessage message : source) {
					Map map = null;
					Map msg = message.getMap();
					if (msg.containsKey("message")) {
						map = (Map) msg.get("message");
					}
					String engine = null;
					if (map != null && map.containsKey("engine")) {
						engine = (String) map.get("engine");
					}

					String engineChannel = null;
					if (map != null && map.containsKey("engine_channel")) {
						engineChannel = (String) map.get("engine_channel");
					}

					// Passing this check implies map is non-null, because engine stays null
					// otherwise; the later map.containsKey calls rely on that.
					if (!TextUtils.equals(engine, "push") || !TextUtils.equals(engineChannel, "android-push-read")) {
						continue;
					}

					News singleNews;
					try {
						singleNews = new News();
						long ticket = message.getTicketId();
						String date = message.getDate();

						// The opened state comes from the source message; NewsManager later
						// overwrites it with the stored value for ids it already has.
						singleNews.alreadyViewed = message.getOpened();
						singleNews.date = date;
						singleNews.ticketId = ticket;
                        singleNews.spamPackId = map.containsKey("spam_pack_id") ? (String) map.get("spam_pack_id") : null;

						// Stays -1 unless a branch below parses a release_file; for books it only
						// decides whether a url is built.
						long releaseFile = -1;

						String sourceType = null;
						if (map.containsKey("source_type")) {
							sourceType = (String) map.get("source_type");
						}

						Map forceMap = null;
						if (map.containsKey("forced-message")) {
							forceMap = (Map) map.get("forced-message");
						}

						// Builds the forced text as the trimmed subject, a space, then the body
						// with HTML stripped. For example, subject " News " and body "<b>Hi</b>"
						// give "News Hi". A forced-message map with no "subject" entry throws here
						// and the message is dropped.
						if (forceMap != null){
							StringBuilder sb = new StringBuilder();
							Object subject = ((Map)forceMap.get("subject")).get("text");
							if (subject instanceof String){
								if (((String)subject).length() > 0){
									sb.append(((String) subject).trim());
									sb.append(" ");
								}
							}
							Object body = forceMap.get("text");
							String logVal = "";
							if (body instanceof Map){
								Object bodyVal = ((Map)body).get("text");
								if (bodyVal instanceof String){
									logVal = (String) bodyVal;
								}
							}

							String bodyString;
                            // From API 24 the flagged overload is used; older releases only have
                            // the single-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                bodyString = Html.fromHtml(logVal, Html.FROM_HTML_MODE_LEGACY).toString();
                            } else {
                                bodyString = Html.fromHtml(logVal).toString();
                            }
							if (bodyString.length() > 0){
								sb.append(bodyString);
							}
							singleNews.text = sb.toString();
						}

						// source_type is compared with three distinct literals, so at most one of
						// these branches runs for a message.
						if (TextUtils.equals(sourceType, "posrednik")){
                            StringBuilder sb = new StringBuilder();
                            Map arts = (Map) map.get("arts");
                            Map newBook = (Map) arts.get("new_book");
                            Object name = newBook.get("name");
                            Object objId = newBook.get("id");
                            String author = null;
                            if (newBook.containsKey("author-name-vinit")) {
                                author = (String) newBook.get("author-name-vinit");
                            }
                            Object file = newBook.get("release_file");
                            if (objId instanceof String && name instanceof String) {
                                singleNews.object_id = ((String)objId).trim();
                                singleNews.type = "b";
                                if (file instanceof String){
                                    releaseFile = Long.valueOf((String) file);
                                }
                                // Text from forced-message wins, and the read-prompt text is built
                                // only when none was set. For example, author "X" and name "Y"
                                // give the push_text_read string followed by " X «Y»".
                                if (TextUtils.isEmpty(singleNews.text)){
                                    if (!TextUtils.isEmpty(author)) {
                                        sb.append(LitresApp.getInstance().getString(R.string.push_text_read)).append(" ").append(author).append(" «").append(name).append("»");
                                    } else {
                                        sb.append(LitresApp.getInstance().getString(R.string.push_text_read)).append(" «").append(name).append("»");
                                    }
                                    singleNews.text = sb.toString();
                                }
                            }
                        }

                        if (TextUtils.equals(sourceType, "handmade")) {
                            Object objId = map.get("obj_id");

                            // obj_id must be a map holding both a "type" and a "text" string;
                            // otherwise the type stays null and the message ends up as UNKNOWN.
                            if (objId instanceof Map) {
                                Object type = ((Map)objId).get("type");
                                objId = ((Map) objId).get("text");
                                if (objId instanceof String && type instanceof String) {
                                    singleNews.type = ((String)type).trim();
                                    singleNews.object_id = ((String) objId).trim();
                                    // getType reflects the type just copied from the message, so
                                    // only a "b" code picks up release_file here.
                                    if (singleNews.getType() == Type.BOOK && ((Map)map.get("obj_id")).containsKey("release_file")) {
                                        Object file = ((Map)map.get("obj_id")).get("release_file");
                                        if (file instanceof String) {
                                            releaseFile = Long.valueOf(((String) file).trim());
                                        }
                                    }
                                }
                            }
                        }

						// Unlike the posrednik branch, this one always replaces any forced text
						// with the preorder format, passing an empty author when none is a string.
						if (TextUtils.equals(sourceType, "urgent_message") && forceMap != null && forceMap.containsKey("beginning-sales")) {
							StringBuilder sb = new StringBuilder();
							Map arts = (Map) map.get("arts");
							Map newBook = (Map) arts.get("new_book");
							Object name = newBook.get("name");
							Object objId = newBook.get("id");
							Object author = newBook.get("author-name-rodit");

							if (objId instanceof String && name instanceof String) {
								singleNews.object_id = ((String)objId).trim();
								singleNews.type = "b";

								if (newBook.containsKey("release_file")) {
									Object file = newBook.get("release_file");

									if (file instanceof String) {
										releaseFile = Long.valueOf(((String) file).trim());
									}
								}

								if (author instanceof String) {
									sb.append(String.format(Locale.getDefault(), LitresApp.getInstance().getString(R.string.push_text_for_preorder), name, author));
								} else {
									sb.append(String.format(Locale.getDefault(), LitresApp.getInstance().getString(R.string.push_text_for_preorder), name, ""));
								}

								singleNews.text = sb.toString();
							}
						}

						// COLLECTION, AD and UNKNOWN leave url null, and so does an author id that
						// is not a number.
						switch (singleNews.getType()) {
							case AUTHOR:
								try {
									singleNews.url = Utils.getAuthorCoverUrl(Long.valueOf(singleNews.object_id));
								} catch (NumberFormatException ignored) {
								}
								break;
							case BOOK:
								if (releaseFile != -1) {
									// The url id is the book id already parsed above for every
									// source type.
									Object objId = singleNews.object_id;
									if (objId instanceof String) {
										singleNews.url = LTBookDownloadManager.generateResourceUrl(Long.parseLong((String) objId),0);
									}
								}
								break;
						}

						news.add(singleNews);

					} catch (Exception e) {
						Timber.e(e, "Error ");
					}

				}

				return news;
			}
		});
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDate() {
		return date;
	}

	public String getRawType() {
		return type;
	}

	/**
	 * Matches "b", "a", "c" and "ad" exactly and case-sensitively; null and any other code give
	 * UNKNOWN.
	 */
	public Type getType() {
		if (type == null) {
			return Type.UNKNOWN;
		}

		switch (type) {
			case "b":
				return Type.BOOK;

			case "a":
				return Type.AUTHOR;

			case "c":
				return Type.COLLECTION;

			case "ad":
				return Type.AD;
		}

		return Type.UNKNOWN;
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

	public void setAlreadyViewed(int alreadyViewed) {
		this.alreadyViewed = alreadyViewed;
	}

	public String getId() {
		return object_id;
	}

	public String getSpamPackId() {
        return spamPackId;
    }
}
