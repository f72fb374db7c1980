/*
 * Receives the result of a posts request: the parsed response, or a failure.
 */
package ru.obrano.kons.connection.callback;

import ru.obrano.kons.connection.responses.ResponsePosts;

public interface CallbackPosts {
    void onComplete(ResponsePosts result);
    void onFailed();
}
