/*
 * Starts a PostsServer on the file named by the posts system property and points AppConfig.API_URL
 * at it before ActivityMain is set up. It then pumps the main looper with FeedTest.waitFor until
 * rows exist and writes each laid-out row's short text to standard output.
 */
package ru.obrano.kons;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import postsapi.PostsServer;
import ru.obrano.kons.data.AppConfig;

/**
 * The README's start: the feed against the posts API stand-in on the file -Dposts; prints its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        int port = PostsServer.start(System.getProperty("posts")).getAddress().getPort();
        AppConfig.API_URL = "http://127.0.0.1:" + port + "/api/";
        ActivityMain activity = Robolectric.setupActivity(ActivityMain.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        FeedTest.waitFor(() -> list.getChildCount() > 0);
        // getChildCount covers only the rows laid out, not the whole page.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.text)).getText());
        }
    }
}
