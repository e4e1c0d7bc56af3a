// Stand-in for the image-loading library: the shared loader with its memory cache.
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.LruCache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class u {
    private static u instance;

    public final Dispatcher f;
    public boolean n = false;

    final LruCache<String, Bitmap> cache;
    final Handler main = new Handler(Looper.getMainLooper());

    private u() {
        int size = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        this.cache = new LruCache<String, Bitmap>(size) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        this.f = new Dispatcher(this);
    }

    /**
     * The context is ignored here, while the library's own singleton builds its downloader and
     * memory cache from the application context.
     */
    public static synchronized u f(Context context) {
        if (instance == null) {
            instance = new u();
        }
        return instance;
    }

    /** A request creator for a link; a null link gives an empty request. */
    public y d(String url) {
        // An empty or blank link is parsed as it stands in this stub, whereas the library's load
        // of a string throws an IllegalArgumentException.
        return new y(this, url == null ? null : Uri.parse(url), 0);
    }

    /** The memory-cache lookup, null on a miss. */
    public Bitmap e(String key) {
        return key == null ? null : cache.get(key);
    }

    public enum d_2 {
        MEMORY,
        NETWORK
    }

    public enum e_2 {
        LOW,
        NORMAL
    }

    /** Runs fetch actions (message 1) on its own thread. */
    public static final class Dispatcher {
        public final Handler i;
        private final u loader;

        Dispatcher(u loader) {
            this.loader = loader;
            HandlerThread thread = new HandlerThread("ImageLoader-Dispatcher", Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            this.i = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 1 && msg.obj instanceof k) {
                        fetch((k) msg.obj);
                    }
                }
            };
        }

        private void fetch(final k action) {
            Bitmap cached = loader.e(action.f);
            final d_2 from = cached != null ? d_2.MEMORY : d_2.NETWORK;
            Bitmap bitmap = cached;
            // Only the memory cache and one plain download are tried; the library also keeps a
            // disk cache and retries failed network fetches.
            if (bitmap == null && (action.d & r.OFFLINE.a) == 0) {
                bitmap = download(action.b.uri);
                if (bitmap != null) {
                    loader.cache.put(action.f, bitmap);
                }
            }
            final Bitmap result = bitmap;
            loader.main.post(new Runnable() {
                @Override
                public void run() {
                    if (result != null) {
                        action.complete(result, from);
                    } else {
                        action.error();
                    }
                }
            });
        }

        private Bitmap download(Uri uri) {
            if (uri == null) {
                return null;
            }
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(20000);
                if (connection.getResponseCode() >= 300) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
