/*
 * Fetches one page of posts asynchronously through the Retrofit API and reports the outcome to a
 * CallbackPosts. A missing body or a network failure calls onFailed. A non-empty page reaches
 * onComplete two seconds later through a Handler. An empty page calls neither callback.
 */
package ru.obrano.kons.connection;

import android.os.Handler;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.obrano.kons.connection.callback.CallbackPosts;
import ru.obrano.kons.connection.responses.ResponsePosts;
import ru.obrano.kons.data.AppConfig;

public class Request extends RestBuilder {
    private static final String TAG = "Request";
    String proverka = "";
    /**
     * new Handler() binds to the Looper of the thread that constructs Request, so Request must be
     * built on a thread that has a Looper. The delayed runnables run on that thread.
     */
    Handler handler = new Handler();

    //ПОСТЫ
    public void getPosts(Integer offset, CallbackPosts listener) {
        // offset is unboxed to int for the API call, so a null offset throws NullPointerException
        // before any request is sent.
        request.getPosts(AppConfig.API_KEY, AppConfig.API_POST_LIMIT, offset).enqueue(new Callback<ResponsePosts>() {
            @Override
            public void onResponse(Call<ResponsePosts> call, final Response<ResponsePosts> response) {
                // An error status or an empty body comes with no body.
                if (response.body() == null) {
                    listener.onFailed();
                    return;
                }
                Log.d(TAG,"111111111111        body:  111111111          :"+response.body().result.toString());
                Log.d(TAG,"toString: "+response.toString());


                // An empty result list calls neither onComplete nor onFailed; it only logs, after
                // a 200000 ms delay.
                if(response.body().result.isEmpty()){
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG,"111111111111        body:  111111111          !!!!!!!!!!!!!!!!!!1111111!!!!!:"+response.body().result);


                        }
                    }, 200000);
                }else {
                    // The page is handed to onComplete only after 2000 ms, on the Handler's
                    // thread.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onComplete(response.body());
                        }
                    }, 2000);

                    // proverka keeps the string form of the last non-empty body.
                    proverka = response.body().toString();
                }
            }

            @Override
            public void onFailure(Call<ResponsePosts> call, Throwable t) {
                Log.e("onFailure", String.valueOf(t.getMessage()));
                listener.onFailed();
            }
        });
    }


}
