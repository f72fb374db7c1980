/*
 * Checks the application start and the favourites flow under Robolectric, through the
 * RealmController got from ThisApplication. It covers the detail screen's toggle and the
 * favourites list built from it, then the controller's keys, newest-first order and deletes. It
 * also checks the first-line rule that PostFavAdapter and PostModel share. save adds favourites
 * with the text "Text " plus the id and no attachment.
 */
package ru.obrano.kons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.obrano.kons.adapter.PostFavAdapter;
import ru.obrano.kons.data.ThisApplication;
import ru.obrano.kons.model.PostModel;
import ru.obrano.kons.realm.RealmController;
import ru.obrano.kons.realm.table.RealmFavorite;

@RunWith(RobolectricTestRunner.class)
public class StartAndFavoritesTest {
    private final RealmController controller = ThisApplication.getInstance().getRealmController();

    private List<String> savedPostIds() {
        return controller.showAllFav().stream().map(RealmFavorite::getPostId).collect(Collectors.toList());
    }

    private void save(String... postIds) {
        for (String postId : postIds) {
            controller.addFavorite(postId, "Text " + postId, null, null);
        }
    }

    @Test
    public void startRunsOnCreateAndHandsOnItsController() {
        assertSame(RuntimeEnvironment.getApplication(), ThisApplication.getInstance());
        assertTrue(ImageLoader.getInstance().isInited());
        // The third argument is kept as the attachment.
        controller.addFavorite("5", "Text", "file:///cover.png", null);
        assertEquals("file:///cover.png", controller.showAllFav().get(0).getAttachment());
    }

    @Test
    public void saveListOpenAndRemoveFromScreens() {
        // A favourite for post 3 is saved first, so the list later holds two rows and the new one
        // must come first.
        save("3");
        Intent intent = new Intent().putExtra("text", "Saved post\nbody").putExtra("postId", "7");
        ActivityPostDetail detail = Robolectric.buildActivity(ActivityPostDetail.class, intent).setup().get();
        assertEquals("Saved post\nbody", ((TextView) detail.findViewById(R.id.text)).getText().toString());
        Button button = detail.findViewById(R.id.btn_favorite);
        assertEquals(detail.getString(R.string.add_favorite), button.getText().toString());
        // The click adds post 7, and the label, reread from the store, turns to remove.
        button.performClick();
        assertEquals(detail.getString(R.string.remove_favorite), button.getText().toString());

        ActivityController<ActivityFavorites> favorites = Robolectric.buildActivity(ActivityFavorites.class).setup();
        RecyclerView list = favorites.get().findViewById(R.id.recyclerView);
        ((PostFavAdapter) list.getAdapter()).setOnItemClickListener(position -> { });
        // The list holds posts 7 and 3, with the newer 7 on top and its text cut to "Saved post".
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Saved post", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("7", shadowOf(favorites.get()).getNextStartedActivity().getStringExtra("postId"));

        // Removing 7 leaves the favourites screen's adapter as it was; pause and resume build a
        // new one that holds only post 3.
        button.performClick();
        assertEquals(detail.getString(R.string.add_favorite), button.getText().toString());
        favorites.pause().resume();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void keysGrowPastGapsAndNewestComesFirst() {
        // getNextKey is 0 on an empty store.
        assertEquals(0, controller.getNextKey());
        save("a", "b", "c");
        // Newest comes first, because c was saved last.
        assertEquals("[c, b, a]", savedPostIds().toString());
        controller.deleteData("b", () -> { });
        // Three saves and one delete leave two rows, yet the next key is 3. It follows the highest
        // key given, not the row count, so the gap left by b is not reused.
        assertEquals(3, controller.getNextKey());
    }

    @Test
    public void deleteDataRemovesEveryFavoriteOfOnePost() {
        save("1", "2", "3", "2", "3", "4", "3");
        int[] calls = new int[1];
        controller.deleteData("3", () -> calls[0]++);
        // Of seven favourites, three are for post 3: one call removes all three and keeps the rest
        // newest first.
        assertEquals("[4, 2, 2, 1]", savedPostIds().toString());
        controller.deleteData("2", () -> calls[0]++);
        controller.deleteData("1", () -> calls[0]++);
        // A second delete of 1 finds nothing, yet still calls back, so four deletes give four
        // calls.
        controller.deleteData("1", () -> calls[0]++);
        assertEquals("[4]", savedPostIds().toString());
        assertEquals(4, calls[0]);
    }

    @Test
    public void shortTextIsFirstLine() {
        PostFavAdapter adapter = new PostFavAdapter(ThisApplication.getInstance(), new ArrayList<>());
        PostModel post = new PostModel();
        // The third case keeps its text whole, because a break at index 0 doesn't count.
        String[][] cases = {{"first\nsecond\nthird", "first"}, {"one line", "one line"}, {"\nstarts with a break", "\nstarts with a break"}};
        for (String[] textAndShort : cases) {
            post.text = textAndShort[0];
            assertEquals(textAndShort[1], adapter.getShortText(post.text));
            assertEquals(textAndShort[1], post.getShortText());
        }
    }
}
