/*
 * Plain holder of favorite fields; addFavorite copies them into a new Realm row.
 */
package ru.obrano.kons.model;

public class PostFavModel {
    public String text;
    public int id;
    public String attachment;
    public String postId;
}
