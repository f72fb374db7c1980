/*
 * Stores favorite posts in a Realm table and reads them back. Adds assign the next free integer
 * id, reads copy every row into plain RealmFavorite objects, and deletes remove the rows that
 * match a post id. A single Realm instance, opened in the constructor, serves every call, so all
 * calls must run on the thread that built the controller.
 */
package ru.obrano.kons.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import ru.obrano.kons.model.PostFavModel;
import ru.obrano.kons.realm.table.RealmFavorite;
import ru.obrano.kons.utils.OnSaveListener;

public class RealmController {
    private Realm realm;
    private RealmResults<RealmFavorite> realmResult;
    public Context context;

    public RealmController(Context context) {
        this.realm = Realm.getInstance(context);
        this.context = context;
    }

    /**
     * For example, stored ids 0, 1 and 4 give 5. An empty table has no max, so the null result
     * gives 0.
     */
    public int getNextKey() {
        try {
            Number maxNumber = realm.where(RealmFavorite.class).max("id");
            return maxNumber != null ? maxNumber.intValue() + 1 : 0;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return 0;
    }

    /**
     * Each call adds a new row, so saving the same postId twice stores two rows with different
     * ids. The listener, if not null, runs after the commit.
     */
    public void addFavorite(String postId, String text, String attachment, OnSaveListener listener) {
        RealmFavorite realmFavorite = new RealmFavorite();
        realmFavorite.setId(getNextKey());
        realmFavorite.setPostId(postId);
        realmFavorite.setText(text);
        realmFavorite.setAttachment(attachment);
        realm.beginTransaction();
        realm.copyToRealm(realmFavorite);
        realm.commitTransaction();
        if (listener != null) {
            listener.action();
        }
    }

    public void addFavorite(PostFavModel post, OnSaveListener listener) {
        addFavorite(post.postId, post.text, post.attachment, listener);
    }

    /**
     * Ids grow by one per add, so descending id order lists newer favorites first. The returned
     * items are new objects built from each row's fields, not live rows.
     */
    public List<RealmFavorite> showAllFav() {

        String text;
        List<RealmFavorite> resultList = new ArrayList<>();
        realmResult = realm.where(RealmFavorite.class).findAll();
        realmResult.sort("id", Sort.DESCENDING);
        if (realmResult.size() > 0) {
            for (int i = 0; i < realmResult.size(); i++) {
                int id = realmResult.get(i).getId();
                text = realmResult.get(i).getText();
                String attachment = realmResult.get(i).getAttachment();
                String postId = realmResult.get(i).getPostId();
                resultList.add(new RealmFavorite(postId, id, text, attachment));
            }
        }
        return resultList;
    }

    /**
     * The removals run inside a single transaction and the listener runs after the commit. Here
     * the listener must not be null, because it is called without a check.
     */
    public void deleteData(String postid, OnSaveListener listener) {
        RealmResults<RealmFavorite> realmResultNum = realm.where(RealmFavorite.class).equalTo("postId", postid).findAll();
        realm.beginTransaction();
        if (realmResultNum.size() > 0) {
            realmResultNum.remove(0);
        }
        realmResultNum.removeLast();
        realmResultNum.clear();
        realm.commitTransaction();
        listener.action();
    }

}
