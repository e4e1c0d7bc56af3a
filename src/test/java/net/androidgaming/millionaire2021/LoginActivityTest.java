/*
 * Checks the sign-in path of LoginActivity. signIn puts the account into the signin.uid and
 * signin.name system properties, which the sign-in stub reads, taps the sign-in button and returns
 * the screen started after 100 ms. A new account gets a Registered record with level 1, score 0
 * and photo "player". A known account keeps its stored name, level and score, and these are copied
 * into the UserInfo preferences. In both cases the player is set to true under Users/Active.
 */
package net.androidgaming.millionaire2021;

import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {
    /**
     * Without this, the next test would sign in with this account instead of the stub's default
     * one.
     */
    @After
    public void signOut() {
        System.clearProperty("signin.uid");
        System.clearProperty("signin.name");
    }

    private Intent signIn(String uid, String name) {
        System.setProperty("signin.uid", uid);
        System.setProperty("signin.name", name);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.signIn).performClick();
        idle(100);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstSignInRegistersThePlayerAndAKnownOneKeepsItsRecord() {
        Intent home = signIn("new-player", "هدى");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("هدى", read("Users", "Registered", "new-player", "Name").e());
        assertEquals(1L, read("Users", "Registered", "new-player", "Level").e());
        assertEquals(0L, read("Users", "Registered", "new-player", "Score").e());
        assertEquals("player", read("Users", "Registered", "new-player", "Photo").e());
        assertEquals(true, read("Users", "Active", "new-player").e());

        // The known record is written first, and then the player signs in under a different
        // display name; the checks show that the stored name wins, both in preferences and in the
        // database.
        ref("Users", "Registered", "known").j(Map.of("Name", "منى", "Photo", "player", "Level", 3, "Score", 4000000));
        home = signIn("known", "اسم آخر");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        SharedPreferences info = prefs();
        assertEquals("known", info.getString("userID", ""));
        assertEquals("منى", info.getString("userName", ""));
        assertEquals(3, info.getInt("userLevel", 0));
        assertEquals(4000000, info.getInt("userScore", 0));
        assertEquals("منى", read("Users", "Registered", "known", "Name").e());
        assertEquals(true, read("Users", "Active", "known").e());
    }
}
