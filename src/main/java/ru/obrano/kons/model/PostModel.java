/*
 * Gson target for one post, filled by field name from the JSON; getShortText derives the first
 * line of text.
 */
package ru.obrano.kons.model;

import java.io.Serializable;
import java.util.List;

/**
 * One post of the API's page, read by Gson.
 */
public class PostModel implements Serializable {
    public int id;
    public String text;
    public List<String> attachmentList;

    public List<String> getAttachmentList() {
        return attachmentList;
    }

    // Returns the first line of the text, by the same rule as PostFavAdapter.getShortText
    public String getShortText() {
        // For "a\nb\nc" the '.' stops at each break, so "\n.*" removes "\nb" and "\nc" and leaves
        // "a". A text that starts with a break has indexOf 0 and comes back whole.
        return text.indexOf("\n") > 0 ? text.replaceAll("\n.*", "") : text;
    }
}
