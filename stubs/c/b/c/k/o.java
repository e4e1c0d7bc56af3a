// Stand-in for the sign-in service and its signed-in user. It signs in the one account that the
// settings (system properties) signin.uid, signin.name and signin.photo name.
package c.b.c.k;

import android.net.Uri;

public class o {
    public final String uid;
    private final String name;
    private final String photo;

    private o(String uid, String name, String photo) {
        this.uid = uid;
        this.name = name;
        this.photo = photo;
    }

    /**
     * Signs in and returns the signed-in user.
     */
    public static o signIn() {
        return new o(System.getProperty("signin.uid", "player1"),
                System.getProperty("signin.name", "لاعب"),
                System.getProperty("signin.photo", "player"));
    }

    /**
     * The user's display name.
     */
    public String l() {
        return name;
    }

    /**
     * The link of the user's photo.
     */
    public Uri r() {
        return Uri.parse(photo);
    }
}
