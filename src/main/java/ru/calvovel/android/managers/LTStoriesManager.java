/*
 * Loads stories through an Observable built from StoriesLoader2 on the io scheduler and hands them
 * to StoriesLoadedAction or StoriesLoadErrorAction on the main thread. Those actions receive this
 * manager, and notifyStoriesLoaded ends the load and broadcasts. The stories list, the loading
 * flag and the delegates are shared state. Static helpers look up stories and story elements by
 * id, either in the database or in a given list. UpdateStoryReviewStatus is an AsyncTask that
 * writes a story element's reviewed flag to memory and the database, then reports it to the
 * server.
 */
package ru.calvovel.android.managers;

import android.os.AsyncTask;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import callbacks.app.android.managers.ReviewStatusCallback;
import callbacks.app.android.managers.ReviewStatusListenerHolder;
import callbacks.app.android.managers.StoriesLoadErrorAction;
import callbacks.app.android.managers.StoriesLoadedAction;
import callbacks.app.android.managers.StoriesLoadedNotifier;
import callbacks.app.android.managers.StoriesLoader2;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.Story;
import ru.calvovel.android.core.models.StoryElement;
import ru.calvovel.android.network.catalit.LTCatalitClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LTStoriesManager {

	//region Static fields and constants
	public static final LTStoriesManager instance = new LTStoriesManager();
	/**
	 * Ten minutes, which is 600,000 ms.
	 */
	public static final long cacheDuration = TimeUnit.MINUTES.toMillis(10);
	//endregion

	//region Fields
	public final ArrayList<Story> stories = new ArrayList<>();
	public DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();
	//endregion

	//region Primitives
	public boolean loading = false;
	//endregion


	//region Interfaces
	public interface Delegate {
		void onLoaded(ArrayList<Story> stories);
		void onEmpty();
	}
	//endregion

	//region Static methods
	public static LTStoriesManager getInstance() {
		return instance;
	}

	@Nullable
	public static Story getStoryById(String storyId) throws SQLException {
		// Queries the "story_id" column and returns the first match, or null when there is none;
		// an SQLException propagates to the caller.
		List<Story> list = DatabaseHelper.getInstance().getStoryDao().queryForEq("story_id", storyId);
		return list.size() > 0 ? list.get(0) : null;
	}

	@Nullable
	public static StoryElement getStoryElementById(String storyElementId) throws SQLException {
		List<StoryElement> list = DatabaseHelper.getInstance().getStoryElementDao().queryForEq("story_element_id", storyElementId);
		return list.size() > 0 ? list.get(0) : null;
	}

	@Nullable
	public static StoryElement getStoryElementById(String storyElementId, List<StoryElement> storyElements) {
		for (StoryElement storyElement : storyElements) {
			if (storyElement.id.equals(storyElementId)) {
				return storyElement;
			}
		}
		return null;
	}

	//endregion

	//region Notification methods
	@UiThread
	public final void notifyStoriesLoaded(ArrayList<Story> stories) {
		// The flag is reset before delegates run, so one of them may start a new load.
		loading = false;

		delegates.removeNulled();
		for (Story story : stories) {
			// Each story's storyElements is replaced with an ArrayList copy of itself before
			// delegates receive the list.
			story.storyElements = new ArrayList<>(story.storyElements);
		}
		delegates.forAllDo(new StoriesLoadedNotifier(stories));
	}
	//endregion

	//noinspection WeakerAccess
	public static class UpdateStoryReviewStatus extends AsyncTask<Void, Void, Void> {

		public static final int DEFAULT_RESULT;

		static {
			DEFAULT_RESULT = 0;
		}

		public final StoryElement storyElement;
		public final boolean reviewed;
		public final String reviewToken;

		public UpdateStoryReviewStatus(StoryElement storyElement, String reviewToken, boolean reviewed) {
			this.storyElement = storyElement;
			this.reviewed = reviewed;
			this.reviewToken = reviewToken;
		}


		@Nullable
		@Override
		public Void doInBackground(Void... params) {
			// Order matters: the in-memory flag is set first, then the database row matching
			// story_element_id is updated, and only then is the server call made with a
			// ReviewStatusCallback bound to this task. If the database update throws, the server
			// request is never sent and the in-memory flag is flipped back. A null storyElement
			// does nothing.
			try {
				if (storyElement != null) {
					storyElement.isReviewed = reviewed;
					UpdateBuilder<StoryElement, Long> updateBuilder = DatabaseHelper.getInstance()
							.getStoryElementDao().updateBuilder();
					updateBuilder.where().eq("story_element_id", storyElement.id);
					updateBuilder.updateColumnValue("is_reviewed", reviewed).update();
					LTCatalitClient.getInstance().markStoryElementAsReviewed(
							storyElement.id,
							reviewToken,
							ReviewStatusListenerHolder.INSTANCE,
							new ReviewStatusCallback(this)
					);
				}
			} catch (SQLException e) {
				storyElement.isReviewed = !reviewed;
				Timber.e(e, "Exception on review status update");
			}
			return null;
		}
	}

	//region Public methods
	public void addDelegate(Delegate delegate) {
		delegates.add(delegate);
	}

	public ArrayList<Story> getStories() {
		return stories;
	}

	public void loadStories() {
		// A second call while a load is running returns without starting another.
		if (loading) {
			return;
		}
		loading = true;

		Observable
				.create(new StoriesLoader2(this))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new StoriesLoadedAction(this), new StoriesLoadErrorAction(this));
	}

	public void removeDelegate(Delegate delegate) {
		delegates.remove(delegate);
	}
	//endregion

}
