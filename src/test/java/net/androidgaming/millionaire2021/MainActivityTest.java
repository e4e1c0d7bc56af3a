/*
 * Walks the home screen through one lifecycle for a signed-in player marked active. It checks the
 * name, level, score and photo shown, then the blink and the animations on both side images. It
 * checks that the solo and online buttons open GameActivity and OpponentActivity. With the active
 * network removed, the online button shows the offline toast and starts nothing. After the
 * activity is destroyed, the player's Users/Active entry is gone.
 */
package net.androidgaming.millionaire2021;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    @Test
    public void homeShowsThePlayerAndStartsBothGames() {
        signedIn("home-player", 2, 1500000);
        ref("Users", "Active", "home-player").j(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals("سامي", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.level)).getText().toString().contains("2"));
        assertTrue(((TextView) activity.findViewById(R.id.score)).getText().toString().contains("1500000"));
        assertNotNull(((ImageView) activity.findViewById(R.id.photo)).getDrawable());

        // The blink shows for 50 ms after BlinkScheduler starts it, and the images swing.
        idle(20);
        assertEquals(View.VISIBLE, activity.blinkView.getVisibility());
        idle(100);
        assertEquals(View.INVISIBLE, activity.blinkView.getVisibility());
        assertNotNull(activity.findViewById(R.id.leftImage).getAnimation());
        assertNotNull(activity.findViewById(R.id.rightImage).getAnimation());

        activity.findViewById(R.id.solo).performClick();
        // getNextStartedActivity removes the intent it returns, so the next check sees only the
        // screen opened by the online button.
        assertEquals(GameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.online).performClick();
        assertEquals(OpponentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With null as the active network info, the connectivity service reports no connection,
        // which is what makes the online button refuse to start OpponentActivity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.online).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.offline), ShadowToast.getTextOfLatestToast());

        // pause, stop and destroy run in the order of a real exit; afterwards the player's Active
        // entry reads as null, so one of these steps clears it.
        controller.pause().stop().destroy();
        idle(10);
        assertNull(read("Users", "Active", "home-player").e());
    }
}
