package net.androidgaming.millionaire2021;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.game.GameUtils;
import c.b.c.m.a_2;
import c.b.c.m.b_2;
import c.b.c.m.e_2;
import c.b.c.m.o;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: sounds that play, a clean request list, the signed-in player and
 * the database read as a test reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void setUpHost() {
        // Frames do not move the clock themselves: the looping animations would keep it going.
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
        GameUtils.database.g("Users").g("Requests").i();
        GameUtils.database.g("temp").i();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    static void signedIn(String id, int level, int score) {
        prefs().edit()
                .putString("userID", id).putString("userName", "سامي").putString("userPhoto", "player")
                .putInt("userLevel", level).putInt("userScore", score).commit();
    }

    /**
     * Moves the clock a frame (16 ms) at a time: frames, and so the layouts that hold back the
     * app's own posts, run between the steps.
     */
    static void idle(long millis) {
        for (long step = 0; step < millis; step += 16)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - step)));
    }

    static e_2 ref(String... path) {
        e_2 ref = GameUtils.database;
        for (String part : path)
            ref = ref.g(part);
        return ref;
    }

    static a_2 read(String... path) {
        a_2[] result = new a_2[1];
        ref(path).b(new o() {
            @Override
            public void b(a_2 snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void a(b_2 error) {
            }
        });
        idle(50);
        return result[0];
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++)
            idle(100);
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Waits for the question's answers, then taps the right one or a wrong one.
     */
    static void answer(GameActivity activity, int question, boolean right) {
        waitFor(() -> activity.questionIndex == question && activity.answersRevealed);
        for (TextView answer : activity.answerViews)
            if (answer.getTag().equals(right ? "1" : "0")) {
                ((View) answer.getParent()).performClick();
                return;
            }
    }
}
