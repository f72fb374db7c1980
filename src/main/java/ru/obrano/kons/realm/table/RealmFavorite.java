/*
 * One saved favourite as a Realm row: a numeric id, the post's postId, its text and an attachment
 * URL, kept in private fields behind getters and setters.
 */
package ru.obrano.kons.realm.table;

import io.realm.RealmObject;

public class RealmFavorite extends RealmObject {
    private int id;
    private String postId;
    private String text;
    private String attachment;

    /**
     * Realm builds rows through this no-argument constructor, so it must stay.
     */
    public RealmFavorite() {
    }

    /**
     * This constructor takes postId before id, not in field order.
     */
    public RealmFavorite(String postId, int id, String text, String attachment) {
        this.postId = postId;
        this.id = id;
        this.text = text;
        this.attachment = attachment;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
