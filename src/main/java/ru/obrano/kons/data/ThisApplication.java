/*
 * Sets up app-wide services once, when the process starts: ads, the Realm database, metrics and
 * the image loader. It keeps a static reference to itself, so other code can reach the shared
 * RealmController. The adapters' ImageLoader.getInstance().displayImage calls depend on the
 * ImageLoader init at the end of onCreate having run.
 */
package ru.obrano.kons.data;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import ru.obrano.kons.R;
import ru.obrano.kons.realm.RealmController;

public class ThisApplication extends Application {
    private static ThisApplication mInstance;
    private RealmController realmController;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

//+++++++++++++++++++++++++ADS+++++++++++++++++++++++++++++++++++++++++
        MobileAds.initialize(this, getString(R.string.ADS_APP_ID));
        //++++++++++++++++++++++REALM+++++++++++++++++++++++++++++++++++++++++++++++++
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(this).name(getString(R.string.app_alias) + ".realm").schemaVersion(1).deleteRealmIfMigrationNeeded().build());
        // Because of deleteRealmIfMigrationNeeded, a schema change wipes all stored favorites
        // instead of migrating them. The controller opens its Realm on the main thread here, and
        // Realm instances are tied to the thread that opened them, so its methods must be called
        // from the main thread.
        realmController = new RealmController(this);

        //=====================YANDEX METRICA=====================
        YandexMetricaConfig.Builder builder = YandexMetricaConfig.newConfigBuilder(AppConfig.YANDEX_METRICA_API_KEY);
        YandexMetrica.activate(getApplicationContext(),builder.build());
        YandexMetrica.enableActivityAutoTracking(this);

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public RealmController getRealmController() {
        return realmController;
    }


    /**
     * Returns null until onCreate has run.
     */
    public static synchronized ThisApplication getInstance() {

        return mInstance;
    }

}
