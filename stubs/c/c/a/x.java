// Stand-in for the image-loading library: an immutable load request.
package c.c.a;

import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

public final class x {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    final int id;
    final long started;
    final Uri uri;
    final int resourceId;
    final u.e_2 priority;

    /**
     * Unlike the library's request, no resize, crop or transformation settings are kept.
     */
    x(Uri uri, int resourceId, u.e_2 priority, long started) {
        this.id = NEXT_ID.incrementAndGet();
        this.uri = uri;
        this.resourceId = resourceId;
        this.priority = priority;
        this.started = started;
    }

    /** A short id for log lines. */
    public String d() {
        return "[R" + id + "]";
    }

    public static final class b_2 {
        public Uri a;
        public int b;
        public u.e_2 f;

        b_2(Uri uri, int resourceId) {
            this.a = uri;
            this.b = resourceId;
        }
    }
}
