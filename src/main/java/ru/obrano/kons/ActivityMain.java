/*
 * Feeds posts page by page into a RecyclerView: onCreate builds PostAdapter over the shared
 * postList, wires the favourites button and loads offset 0. When the adapter reports the last row
 * shown, the next offset is the list's current size. loadPosts drops offsets it has already
 * passed, appends each reply to postList and hands the list to the adapter, and shows a toast on
 * failure.
 */
package ru.obrano.kons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ru.obrano.kons.adapter.PostAdapter;
import ru.obrano.kons.connection.Request;
import ru.obrano.kons.connection.callback.CallbackPosts;
import ru.obrano.kons.connection.responses.ResponsePosts;
import ru.obrano.kons.model.PostModel;

/**
 * The feed: pages posts from the API into PostAdapter, the next page when the last row is shown.
 */
public class ActivityMain extends Activity {
    private Request request;
    private List<PostModel> postList = new ArrayList<>();
    private PostAdapter mAdapter;
    // The last offset asked for, so a bottom reported again asks for no page twice.
    private int lastOffset = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The bottom callback ignores its position and asks for postList.size(), so after a first
        // page of 10 posts the next request is for offset 10.
        mAdapter = new PostAdapter(this, postList, position -> loadPosts(postList.size()));
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.btn_favorites).setOnClickListener(
                view -> startActivity(new Intent(this, ActivityFavorites.class)));

        request = new Request();
        loadPosts(0);
    }

    private void loadPosts(int offset) {
        // Offsets only grow, so a bottom reported twice for the same size (10 after lastOffset 10)
        // stops here; the starting -1 lets offset 0 through.
        if (offset <= lastOffset) {
            return;
        }
        // This is set before the request, so a repeat that comes while the page is still on its
        // way is blocked too.
        lastOffset = offset;
        request.getPosts(offset, new CallbackPosts() {
            @Override
            public void onComplete(ResponsePosts result) {
                postList.addAll(result.result);
                mAdapter.updateData(postList);
            }

            @Override
            public void onFailed() {
                Toast.makeText(ActivityMain.this, R.string.load_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
