/*
 * When signIn is tapped, the uid from o.signIn goes to GameUtils.fetchPlayer, together with a
 * RegisterUserCallback that holds this screen, that uid, the object o.signIn returned and the
 * "Users" reference.
 */
package net.androidgaming.millionaire2021;

import android.app.Activity;
import android.os.Bundle;

import app.game.GameUtils;
import app.game.RegisterUserCallback;
import c.b.c.k.o;

/**
 * The launcher: signs the player in and opens the home screen.
 */
public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.signIn).setOnClickListener(v -> {
            o user = o.signIn();
            new GameUtils().fetchPlayer(user.uid, new RegisterUserCallback(this, user.uid, user, GameUtils.database.g("Users")));
        });
    }
}
