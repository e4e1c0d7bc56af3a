// Stand-in for the image-loading library: the request creator.
package c.c.a;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class y {
    public final u a;
    public final x.b_2 b;
    /** Network policy bits (see r). */
    public int c_4;

    public y(u loader, Uri uri, int resourceId) {
        this.a = loader;
        this.b = new x.b_2(uri, resourceId);
    }

    public y c(r policy) {
        c_4 |= policy.a;
        return this;
    }

    public x a(long startedNanos) {
        return new x(b.a, b.b, b.f != null ? b.f : u.e_2.NORMAL, startedNanos);
    }

    /** Loads into target; call on the main thread. callback may be null. */
    public void b(ImageView target, e_2 callback) {
        // No main-thread check is made; the library's into throws when called off the main thread.
        if (b.b != 0) {
            target.setImageResource(b.b);
            if (callback != null) {
                callback.b();
            }
            return;
        }
        // The library invokes no callback for an empty request; it cancels the view's pending load
        // instead.
        if (b.a == null) {
            if (callback != null) {
                callback.a();
            }
            return;
        }
        x request = a(System.nanoTime());
        String key = g0.e(request, new StringBuilder());
        Bitmap bitmap = a.e(key);
        if (bitmap != null) {
            target.setImageBitmap(bitmap);
            if (a.n) {
                g0.i("Main", "completed", request.d(), "from " + u.d_2.MEMORY);
            }
            if (callback != null) {
                callback.b();
            }
            return;
        }
        if ((c_4 & r.OFFLINE.a) != 0) {
            if (callback != null) {
                callback.a();
            }
            return;
        }
        k action = new k(a, request, 0, c_4, null, key, callback);
        action.target = new WeakReference<>(target);
        a.f.i.sendMessage(a.f.i.obtainMessage(1, action));
    }
}
