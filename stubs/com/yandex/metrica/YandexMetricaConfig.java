/*
 * Stand-in for Yandex Metrica's configuration.
 */
package com.yandex.metrica;

public class YandexMetricaConfig {

    /**
     * The API key is ignored here, whereas Yandex Metrica's built config carries it.
     */
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static class Builder {

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig();
        }
    }
}
