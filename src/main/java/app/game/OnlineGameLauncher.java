/*
 * Starts GameActivity in online mode from the opponent screen. It passes whether this player owns
 * the game, plus the chosen opponent's id, name, photo, level and score, as intent extras. As a
 * Runnable it can be posted to run later.
 */
package app.game;

import android.content.Intent;

import net.androidgaming.millionaire2021.GameActivity;
import net.androidgaming.millionaire2021.OpponentActivity;

public class OnlineGameLauncher implements Runnable {
    public final OpponentActivity activity;
    public final boolean meOwner;
    public final UserInfo opponent;

    public OnlineGameLauncher(OpponentActivity activity, boolean meOwner, UserInfo opponent)
    {
        this.activity = activity;
        this.meOwner = meOwner;
        this.opponent = opponent;
    }

    @Override
    public void run()
    {
        // opponent must be non-null; its fields are read here, when the launcher runs, not when it
        // is built.
        Intent gameIntent = new Intent(activity, GameActivity.class);
        gameIntent.putExtra("mode", "online");
        gameIntent.putExtra("meOwner", meOwner);
        gameIntent.putExtra("opponentID", opponent.userId);
        gameIntent.putExtra("opponentName", opponent.userName);
        gameIntent.putExtra("opponentPhoto", opponent.userPhoto);
        gameIntent.putExtra("opponentLevel", opponent.userLevel);
        gameIntent.putExtra("opponentScore", opponent.userScore);
        activity.startActivity(gameIntent);
    }
}
