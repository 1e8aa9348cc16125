/*
 * Holds a single Volley request queue and ImageLoader for the process, created on the first
 * getInstance call. Bitmaps are cached in memory by URL in a small LRU cache that ImageLoader
 * checks before it fetches.
 */
package imagecache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * One request queue and image loader for the application, with a small in-memory bitmap cache.
 */
public final class VolleySingleton {
    private static VolleySingleton instance;
    public final RequestQueue requestQueue;
    public final ImageLoader imageLoader;

    private VolleySingleton(Context context) {
        // The application context is used so the queue does not keep the first caller's activity
        // alive.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack());
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // With LruCache's default sizeOf of 1 per entry, this cache holds at most 20 bitmaps,
            // whatever their size. The least recently used bitmap is dropped first.
            private final LruCache<String, Bitmap> cache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * The method is synchronized so that concurrent first calls create a single instance. The
     * context given in later calls is ignored.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }
}
