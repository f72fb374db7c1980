/*
 * Static settings: the server base URL, the API key, the posts page size, the metrics key and the
 * ad switches.
 */
package ru.obrano.kons.data;

public class AppConfig {
    public static String API_URL = "http://api.posts-service.example/api/";
    public static String API_KEY = "YOUR_API_KEY";
    /**
     * Sent as the limit query parameter with every posts request.
     */
    public static int API_POST_LIMIT = 10;
    public static String YANDEX_METRICA_API_KEY = "YOUR_YANDEX_METRICA_API_KEY";

    //Усановка рекламы
    public static final boolean ADS_ENABLE=true;
    public static final boolean ADS_MAIN_BANNER=true;

    public  static final boolean ADS_INTERSTITIAL=false;
    public static final int INTERSTITIAL_SHOW_INTERVALE=6;

}
