/*
 * Sets up image loading once at process start. An OkHttp client with a ten-second connect timeout
 * and a disk cache in the app cache directory backs a Picasso instance that also keeps a memory
 * cache. That instance is then installed as the global Picasso singleton.
 */
package eu.evvenix.allianz.application;

import android.app.Application;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class AllianzApplication extends Application {

    /**
     * Byte limit shared by both the OkHttp disk cache and the Picasso memory cache.
     */
    private static int MAX_CACHE_SIZE = 20 * 1024 * 1024; // 20 MiB

    @Override
    public void onCreate() {
        super.onCreate();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.cache(new Cache(getCacheDir(), MAX_CACHE_SIZE));
        OkHttpClient client = builder.build();

        Picasso.Builder builderPicasso = new Picasso.Builder(this);
        builderPicasso.downloader(new OkHttp3Downloader(client));

        builderPicasso.memoryCache(new LruCache(MAX_CACHE_SIZE));


        Picasso picasso = builderPicasso.build();
        Picasso.setSingletonInstance(picasso);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
