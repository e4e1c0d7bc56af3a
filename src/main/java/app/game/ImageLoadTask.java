/*
 * Loads an image url into an ImageView through the c.c.a chain. With cacheFirst false it issues
 * one plain load. With cacheFirst true it may first queue a separate request, then loads with
 * r.OFFLINE set, and if that load's callback a() runs, it repeats the plain load into the same
 * view.
 */
package app.game;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

public final class ImageLoadTask implements c.c.a.e_2 {
    public final boolean cacheFirst;
    public final Context context;
    public final String url;
    public final ImageView target;

    public ImageLoadTask(boolean cacheFirst, Context context, String url, ImageView target) {
        this.cacheFirst = cacheFirst;
        this.context = context;
        this.url = url;
        this.target = target;
    }

    @Override
    public void a() {
        if (cacheFirst) {
            // Fetch the image into the memory cache at low priority
            c.c.a.y creatorCached = c.c.a.u.f(context).d(url);

            long started = System.nanoTime();
            c.c.a.x.b_2 data = creatorCached.b;
            // When a is null and b is 0, nothing is queued here and control goes straight to the
            // offline load.
            if (!(data.a == null && data.b == 0)) {
                // A priority already set on the builder is kept; LOW is only filled in when none
                // is set.
                if (data.f == null) {
                    data.f = c.c.a.u.e_2.LOW;
                }
                c.c.a.x request = creatorCached.a(started);
                String requestKey = c.c.a.g0.e(request, new StringBuilder());
                // A non-null result for the key means no action is queued; the branch only logs,
                // and only when the n flag is on.
                if (creatorCached.a.e(requestKey) != null) {
                    if (creatorCached.a.n) {
                        c.c.a.g0.i("Main", "completed", request.d(),
                                "from " + c.c.a.u.d_2.MEMORY);
                    }
                } else {
                    c.c.a.k action = new c.c.a.k(creatorCached.a, request, 0, creatorCached.c_4, null, requestKey, null);
                    Handler handler = creatorCached.a.f.i;
                    handler.sendMessage(handler.obtainMessage(1, action));
                }
            }

            c.c.a.y creator = c.c.a.u.f(context).d(url);
            creator.c(c.c.a.r.OFFLINE);
            creator.b(target, new c.c.a.e_2() {
                @Override
                public void a() {
                    // This is a fresh chain with no OFFLINE setting and a null callback, so this
                    // retry cannot start another one.
                    c.c.a.u.f(context).d(url).b(target, null);
                }

                @Override
                public void b() {}
            });
        }
        else {
            c.c.a.u.f(context).d(url).b(target, null);
        }
    }


    @Override
    public void b() {
    }
}
