/*
 * Holds the list of posts parsed from a get-posts response; Request reads result.
 */
package ru.obrano.kons.connection.responses;

import java.io.Serializable;
import java.util.List;

import ru.obrano.kons.model.PostModel;

public class ResponsePosts implements Serializable {

    public List<PostModel> result;

}
