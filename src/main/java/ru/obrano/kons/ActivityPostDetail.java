/*
 * Fills a PostFavModel from the intent extras text, postId and cover, then shows the text and,
 * when one is given, the cover through Universal Image Loader. The button toggles the post in the
 * store: isSaved scans all favourites for the postId, and the click deletes or adds the post. Both
 * the controller's callback and onCreate call showFavoriteState, which relabels the button from
 * the store.
 */
package ru.obrano.kons;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import ru.obrano.kons.data.ThisApplication;
import ru.obrano.kons.model.PostFavModel;
import ru.obrano.kons.realm.RealmController;
import ru.obrano.kons.realm.table.RealmFavorite;

/**
 * Shows one post and saves it to, or removes it from, the favourites.
 */
public class ActivityPostDetail extends Activity {
    private RealmController realmController;
    private PostFavModel post = new PostFavModel();
    private Button btnFavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        realmController = ThisApplication.getInstance().getRealmController();
        post.text = getIntent().getStringExtra("text");
        post.postId = getIntent().getStringExtra("postId");
        post.attachment = getIntent().getStringExtra("cover");

        ((TextView) findViewById(R.id.text)).setText(post.text);
        if (post.attachment != null) {
            ImageLoader.getInstance().displayImage(post.attachment, (ImageView) findViewById(R.id.cover));
        }
        btnFavorite = findViewById(R.id.btn_favorite);
        btnFavorite.setOnClickListener(view -> {
            if (isSaved()) {
                // deleteData removes every favourite with this postId, duplicates included, before
                // it calls back.
                realmController.deleteData(post.postId, this::showFavoriteState);
            } else {
                realmController.addFavorite(post, this::showFavoriteState);
            }
        });
        showFavoriteState();
    }

    private boolean isSaved() {
        // The scan is linear over all favourites, and the first match ends it.
        for (RealmFavorite favorite : realmController.showAllFav()) {
            if (favorite.getPostId().equals(post.postId)) {
                return true;
            }
        }
        return false;
    }

    private void showFavoriteState() {
        // The label is read from the store rather than flipped, so it follows what the add or
        // delete actually left.
        btnFavorite.setText(isSaved() ? R.string.remove_favorite : R.string.add_favorite);
    }
}
