/*
 * After a player lookup, stores the player in the "UserInfo" preferences, and first writes a new
 * Registered record to the database when the lookup returned null. It then marks the id active and
 * opens MainActivity as a fresh task. onPlayer is the only callback with a body.
 */
package app.game;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import net.androidgaming.millionaire2021.LoginActivity;
import net.androidgaming.millionaire2021.MainActivity;

public class RegisterUserCallback implements
        PlayerFetchCallback {
    public final LoginActivity activity;
    public final String userId;
    public final c.b.c.m.e_2 database;
    public final c.b.c.k.o profile;

    public RegisterUserCallback(LoginActivity activity, String userId, c.b.c.k.o profile, c.b.c.m.e_2 database) {
        this.activity = activity;
        this.userId = userId;
        this.profile = profile;
        this.database = database;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPlayer(UserInfo user) {
        SharedPreferences.Editor e = activity.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit();
        if (user != null) {
            e.putString("userID", user.userId);
            e.putString("userName", user.userName);
            e.putString("userPhoto", user.userPhoto);
            e.putInt("userLevel", user.userLevel);
            e.putInt("userScore", user.userScore);
        } else {

            // A null user is treated as new. The id comes from the constructor, and the name and
            // photo come from profile. Level 1 and score 0 are written both to preferences and to
            // the database.
            e.putString("userID", userId);
            e.putString("userName", profile.l());
            e.putString("userPhoto", profile.r().toString());
            e.putInt("userLevel", 1);
            e.putInt("userScore", 0);

            c.b.c.m.e_2 player = database.g("Registered").g(userId);
            player.g("Name").j(profile.l());
            player.g("Level").j(1);
            player.g("Score").j(0);
            player.g("Photo").j(profile.r().toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // MainActivity can read them immediately.
        e.apply();

        //Mark the user as active
        // Runs for new and existing users alike.
        database.g("Active").g(userId).j(true);

        //Go to home screen
        Intent toHome = new Intent(activity, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops the login screen from the back stack.
        toHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(toHome);
    }

    @Override
    public void onError(c.b.c.m.b_2 error) {
    }
}
