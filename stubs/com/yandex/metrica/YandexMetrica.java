/*
 * Stand-in for Yandex Metrica: the analytics service is not part of this build.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public class YandexMetrica {
    /**
     * Does nothing here, whereas Yandex Metrica starts reporting with the given config.
     */
    public static void activate(Context context, YandexMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }
}
