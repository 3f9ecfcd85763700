/*
 * Keeps a process-wide list of stories. It reads the list from the local database while the stored
 * refresh time is under ten minutes old, and otherwise fetches it from the server through
 * LTCatalitClient. loadStories does this work on an io thread and reports the result on the main
 * thread to registered Delegate listeners, through notifyStoriesLoaded or notifyStoriesEmpty. A
 * fresh server list replaces the stored rows in updateStories, which keeps locally set review
 * flags and records the refresh time. The shared inProgress flag lets only one load run at a time.
 */
package ru.calvovel.android.network.catalit;

import androidx.annotation.Nullable;

import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.models.Story;
import ru.calvovel.android.models.StoryElement;
import ru.calvovel.android.ui.fragments.StoryItemFragment;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.LTTimeUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LTStoriesManager {
    /**
     * Preference key holding the time of the last server refresh. loadStories reads it, and the
     * last step of updateStories writes it.
     */
    private static final String STORIES_CACHE_TIME = LTStoriesManager.class.getName() + ".STORIES_CACHE_TIME";

    private static final LTStoriesManager sInstance = new LTStoriesManager();
    /**
     * Ten minutes is 600000 ms. Cached stories are served only while the current time minus the
     * stored refresh time is below this.
     */
    private final static long CACHE_TIME = TimeUnit.MINUTES.toMillis(10);

    private DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();
    /**
     * Shared list that each load refills from the database. It is also the fallback result when
     * the server returns null or fails.
     */
    private final ArrayList<Story> stories = new ArrayList<>();
    /**
     * Set when a load starts and cleared by the notify methods or by a null server reply. A
     * loadStories call made while it is set returns at once.
     */
    private boolean inProgress = false;

    private LTStoriesManager(){};

    public static LTStoriesManager getInstance() {
        return sInstance;
    }

    /**
     * Any database failure yields an empty list, which makes loadStories ask the server.
     */
    private static ArrayList<Story> getCacheStories() {
        try {
            return new ArrayList<>(DatabaseHelper.getInstance().getStoryDao().queryForAll());
        } catch (Exception exc) {
            return new ArrayList<>();
        }
    }

    @Nullable
    public static Story getStoryById(String id) throws SQLException {
        // Returns the first matching row, or null when no row matches.
        List<Story> stories = DatabaseHelper.getInstance().getStoryDao().queryForEq("story_id", id);

        return stories.size() > 0 ? stories.get(0) : null;
    }

    @Nullable
    public static StoryElement getStoryElementById(String id) throws SQLException {
        List<StoryElement> storyElements = DatabaseHelper.getInstance().getStoryElementDao().queryForEq("story_element_id", id);

        return storyElements.size() > 0 ? storyElements.get(0) : null;
    }

    @Nullable
    public static StoryElement getStoryElementById(String id, List<StoryElement> elements) {
        for (StoryElement element: elements) {
            if (element.id.equals(id)) {
                return element;
            }
        }

        return null;
    }

    public void addDelegate(Delegate delegate) {
        delegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        delegates.remove(delegate);
    }

    public void loadStories() {
        if (inProgress) {
            return;
        }
        inProgress = true;

        // The cache is reloaded and sorted before the freshness check, so the error path can fall
        // back to these stories.
        Observable.create(subscriber -> {
            stories.clear();
            stories.addAll(getCacheStories());

            long lastUpdateTime = LTPreferences.getInstance().getLong(STORIES_CACHE_TIME, 0L);

            sortStoriesByReviewStatus(stories);

            // Example: with stories cached and a refresh 4 minutes ago, 240000 < 600000, so the
            // cache is emitted. With nothing cached, or with the default of 0 stored as the last
            // time, the server is asked.
            if (!stories.isEmpty() && LTTimeUtils.getCurrentTime() - lastUpdateTime < CACHE_TIME) {
                subscriber.onNext(stories);
                subscriber.onCompleted();
            } else {
                // A server error reaches the subscriber's error handler below, which shows the
                // cached stories or reports empty.
                LTCatalitClient.getInstance().requestStories(loadedStories -> {
                    // A null reply emits the cached list and leaves the refresh time unchanged, so
                    // the next call asks the server again.
                    if (loadedStories == null) {
                        inProgress = false;

                        subscriber.onNext(stories);
                    } else {
                        // The database is rewritten before sorting. The sort only orders the
                        // emitted list.
                        updateStories(loadedStories);
                        sortStoriesByReviewStatus(loadedStories);
                        subscriber.onNext(loadedStories);
                    }

                    subscriber.onCompleted();
                }, (errorCode, errorMessage) -> subscriber.onError(new Error("Error " + errorCode + " errorMessage " + errorMessage)));
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(result -> {
            // The cast holds because every onNext above emits a List<Story>. Delegates receive a
            // copy, not the shared list.
            notifyStoriesLoaded(new ArrayList<>((List<Story>) result));
        }, error -> {
            // On error, the stories cached at the start of this load are shown if there are any.
            // Otherwise delegates get onEmpty.
            if (stories.isEmpty()) {
                notifyStoriesEmpty();
            } else {
                notifyStoriesLoaded(new ArrayList<>(stories));
            }
        });
    }

    private void sortStoriesByReviewStatus(List<Story> items) {
        // Puts unreviewed stories first. Collections.sort is stable, so order within each group is
        // kept; for example, [R1, U1, R2, U2] becomes [U1, U2, R1, R2].
        Collections.sort(items, (o1, o2) -> {
            if (o1.isReviewed() == o2.isReviewed()) {
                return 0;
            } else {
                return o1.isReviewed() ? 1 : -1;
            }
        });
    }

    /**
     * Makes the stored stories and elements match the given server list. Each step's SQL failure
     * is only logged, so later steps still run.
     */
    private void updateStories(List<Story> stories) {
        List<String> storiesActualIds = new ArrayList<>();
        for (int i = 0; i < stories.size(); i++) {
            storiesActualIds.add(stories.get(i).storyId);
        }

        try {
            DeleteBuilder<Story, Long> deleteBuilder = DatabaseHelper.getInstance().getStoryDao().deleteBuilder();
            // Deletes stories whose id is not in the new list. The next delete removes elements
            // whose story_id column is not in the list.
            deleteBuilder.where().notIn("story_id", storiesActualIds);
            deleteBuilder.delete();

            DeleteBuilder<StoryElement, Long> elementDeleteBuilder = DatabaseHelper.getInstance().getStoryElementDao().deleteBuilder();
            elementDeleteBuilder.where().notIn("story_id", storiesActualIds);
            elementDeleteBuilder.delete();
        } catch (SQLException e) {
            Timber.e(e, "Error on clearing database from old stories.");
        }

        List<StoryElement> storyElements = new ArrayList<>();
        try {
            // This snapshot is taken before any story is saved, so the review flags checked below
            // are the ones stored before this refresh.
            storyElements = DatabaseHelper.getInstance().getStoryElementDao().queryForAll();
        } catch (SQLException e) {
            Timber.e(e, "Error on getting all story elements");
        }

        for (int i = 0; i < stories.size(); i++) {
            Story story = stories.get(i);
            List<String> storyElementActualIds = new ArrayList<>();
            for (StoryElement element : story.storyElements) {
                storyElementActualIds.add(element.id);
            }

            try {
                DeleteBuilder<StoryElement, Long> deleteBuilder = DatabaseHelper.getInstance().getStoryElementDao().deleteBuilder();
                // Within a story that is kept, removes stored elements that the server no longer
                // lists.
                deleteBuilder.where().eq("story_item_id", story.storyId).and().notIn("story_element_id", storyElementActualIds);
                deleteBuilder.delete();
            } catch (SQLException e) {
                Timber.e(e, "Error on clearing database from story elements. Story id %s", story.storyId);
            }

            for (StoryElement element : story.getStoryElements()) {
                StoryElement currentElement = getStoryElementById(element.id, storyElements);
                // An element reviewed locally but reported unreviewed by the server keeps its
                // flag, and the review is sent to the server again.
                if (currentElement != null && currentElement.isReviewed && !element.isReviewed) {
                    element.isReviewed = true;
                    new StoryItemFragment.UpdateStoryReviewStatus(element.id, "view", true).execute();
                }
                element.setStory(story);

                try {
                    DatabaseHelper.getInstance().getStoryElementDao().createOrUpdate(element);
                } catch (SQLException e) {
                    Timber.e(e, "Error on saving story element. Story element id %s", element.id);
                }
            }

            try {
                DatabaseHelper.getInstance().getStoryDao().createOrUpdate(story);
            } catch (SQLException e) {
                Timber.e(e, "Error on saving story item. Story id %s", story.storyId);
            }
        }

        // Written even if database steps above failed, so the cache counts as fresh for the next
        // ten minutes.
        LTPreferences.getInstance().putLong(STORIES_CACHE_TIME, LTTimeUtils.getCurrentTime());
    }

    private void notifyStoriesLoaded(ArrayList<Story> stories) {
        // Clearing the flag here lets the next loadStories call start.
        inProgress = false;
        delegates.removeNulled();

        for (Story story: stories) {
            // Each story gets its own copy of its element list before delegates see it.
            story.storyElements = new ArrayList<>(story.storyElements);
        }

        delegates.forAllDo(delegate -> delegate.onLoaded(stories));
    }

    private void notifyStoriesEmpty() {
        inProgress = false;
        delegates.removeNulled();

        delegates.forAllDo(Delegate::onEmpty);
    }

    /**
     * Both callbacks run on the main thread because of observeOn in loadStories.
     */
    public interface Delegate {
        void onLoaded(ArrayList<Story> stories);
        void onEmpty();
    }
}
