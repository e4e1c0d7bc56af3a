// Stand-in for the image-loading library: one fetch action for the dispatcher.
package c.c.a;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class k {
    // memoryPolicy and tag are accepted but not used.
    final u a;
    final x b;
    final int d;
    final String f;
    final Object g;
    /** The view to fill; null for a prefetch that only warms the cache. */
    WeakReference<ImageView> target;

    public k(u loader, x request, int memoryPolicy, int networkPolicy, Object tag, String key, Object callback) {
        this.a = loader;
        this.b = request;
        this.d = networkPolicy;
        this.f = key;
        this.g = callback;
    }

    void complete(Bitmap bitmap, u.d_2 from) {
        ImageView view = target == null ? null : target.get();
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
        if (a.n) {
            g0.i("Main", "completed", b.d(), "from " + from);
        }
        if (g instanceof e_2) {
            ((e_2) g).b();
        }
    }

    void error() {
        if (g instanceof e_2) {
            ((e_2) g).a();
        }
    }
}
