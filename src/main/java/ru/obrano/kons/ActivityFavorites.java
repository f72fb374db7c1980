/*
 * Shows the favourites store in a vertical RecyclerView through PostFavAdapter: onCreate sets the
 * layout manager once, and onResume gives the list a new adapter over the controller's current
 * favourites.
 */
package ru.obrano.kons;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import ru.obrano.kons.adapter.PostFavAdapter;
import ru.obrano.kons.data.ThisApplication;

/**
 * Lists the saved favourites, newest first, as they are each time the screen comes back.
 */
public class ActivityFavorites extends Activity {
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter is built on every resume, so a favourite added or removed on
        // ActivityPostDetail shows here when the user comes back.
        recyclerView.setAdapter(new PostFavAdapter(this,
                ThisApplication.getInstance().getRealmController().showAllFav()));
    }
}
