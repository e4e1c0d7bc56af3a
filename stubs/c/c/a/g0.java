// Stand-in for the image-loading library: small helpers.
package c.c.a;

import android.util.Log;

public final class g0 {
    private g0() {
    }

    /** The memory-cache key of a request; sb is cleared and reused. */
    public static String e(x request, StringBuilder sb) {
        sb.setLength(0);
        if (request.uri != null) {
            sb.append(request.uri.toString());
        } else {
            sb.append("res:").append(request.resourceId);
        }
        return sb.toString();
    }

    /** One log line: thread, verb, request id, extra text. */
    public static void i(String a, String b, String c, String d) {
        Log.d("ImageLoader", String.format("%1$-11s %2$-12s %3$s %4$s", a, b, c, d));
    }
}
