/*
 * Runs ActivityMain under Robolectric against a local PostsServer holding 12 generated posts. It
 * checks the first page and its covers, paging at the bottom, error toasts and the taps that open
 * other screens. @Before writes the posts file, starts the server and points AppConfig.API_URL at
 * its port, and @After stops it. Replies are handled on the paused main looper, so every wait goes
 * through waitFor.
 */
package ru.obrano.kons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import postsapi.PostsServer;
import ru.obrano.kons.adapter.PostAdapter;
import ru.obrano.kons.data.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    private final String cover = "file://" + new File("src/test/resources/cover.png").getAbsolutePath();
    private HttpServer server;
    private RecyclerView list;

    @Before
    public void startServer() throws Exception {
        List<String> posts = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            String attachments = i == 2 ? "" : ",\"attachmentList\":[\"" + cover + "\"]";
            // The escaped break in the JSON makes each text "Post i", a line break and "more", so
            // its first line is "Post i"; post 2 has no attachmentList key at all.
            posts.add("{\"id\":" + i + ",\"text\":\"Post " + i + "\\nmore\"" + attachments + "}");
        }
        File file = File.createTempFile("posts", ".txt");
        Files.write(file.toPath(), posts);
        server = PostsServer.start(file.getPath());
        // This is set before any ActivityMain is built, since the activity creates its Request in
        // onCreate.
        AppConfig.API_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 100 rounds of a 30 ms sleep and 500 ms of looper time. It returns as soon
        // as the condition holds and never fails itself, so the assertion after it reports a
        // timeout.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private ActivityMain startFeed() throws InterruptedException {
        ActivityMain activity = Robolectric.setupActivity(ActivityMain.class);
        list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    private String rowText(int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void feedShowsFirstPageWithCovers() throws Exception {
        startFeed();
        assertEquals(AppConfig.API_POST_LIMIT, list.getAdapter().getItemCount());
        assertEquals("Post 1", rowText(0));
        ImageView image = list.getChildAt(0).findViewById(R.id.cover);
        waitFor(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());

        PostAdapter adapter = (PostAdapter) list.getAdapter();
        adapter.setOnItemClickListener(position -> { });
        // Row 0 recycled for post 2, which has no attachments: its cover must go.
        adapter.onBindViewHolder((PostAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0), 1);
        assertNull(image.getDrawable());
    }

    @Test
    public void bottomAppendsNextPageOnce() throws Exception {
        startFeed();
        // Row 9 is the last of a first page of 10, so showing it reports the bottom and asks for
        // offset 10.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // The last row is bound again before the page arrives: offset 10 must not be asked twice.
        list.getAdapter().notifyDataSetChanged();
        // Waiting for more than 12 lets a double request show: offset 10 asked twice would add
        // posts 11 and 12 twice, for 14 rows. With one request the wait runs out at 12.
        waitFor(() -> list.getAdapter().getItemCount() > 12);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Post 10", rowText(9));
    }

    @Test
    public void errorStatusOrUnreachableApiShowsMessage() throws Exception {
        // A 404 first, then no server at all.
        AppConfig.API_URL += "missing/";
        // The loop's update stops the server after the first round, so the second activity finds
        // nothing listening. The first activity's path under missing/ matches no server context
        // and gets HttpServer's 404.
        for (int toasts = 1; toasts <= 2; toasts++, server.stop(0)) {
            ActivityMain activity = Robolectric.setupActivity(ActivityMain.class);
            // The counter is copied because the lambda needs an effectively final value.
            int shown = toasts;
            // ShadowToast keeps counting through the whole test, so the second round waits for a
            // count of 2.
            waitFor(() -> ShadowToast.shownToastCount() == shown);
            assertEquals(activity.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void rowOpensPostAndButtonOpensFavorites() throws Exception {
        ActivityMain activity = startFeed();
        list.getChildAt(0).performClick();
        // The click on row 0 starts the detail screen with the full text, the int id as a string
        // and the first attachment as cover.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPostDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("Post 1\nmore", intent.getStringExtra("text"));
        assertEquals("1", intent.getStringExtra("postId"));
        assertEquals(cover, intent.getStringExtra("cover"));

        activity.findViewById(R.id.btn_favorites).performClick();
        assertEquals(ActivityFavorites.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
