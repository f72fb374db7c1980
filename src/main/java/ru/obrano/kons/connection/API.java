/*
 * Declares the Retrofit GET endpoint that fetches posts by API key, limit and offset.
 */
package ru.obrano.kons.connection;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.obrano.kons.connection.responses.ResponsePosts;

public interface API {

@GET("get-posts")
    Call<ResponsePosts> getPosts(@Query("apiKey") String key,@Query("limit") int limit,@Query("offset") int offset );



}
