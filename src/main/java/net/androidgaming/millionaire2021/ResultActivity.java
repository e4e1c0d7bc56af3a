/*
 * Fills the player's and the opponent's panels from the intent's extras and shows the player's new
 * total with R.string.score. Missing number extras show 0, and missing names or photos are passed
 * on as null.
 */
package net.androidgaming.millionaire2021;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.game.GameUtils;

/**
 * The end of a match: both sides' sets and match scores, and the player's new total.
 */
public class ResultActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        Intent intent = getIntent();
        showSide(findViewById(R.id.mySide), intent.getStringExtra("myName"), intent.getStringExtra("myPhoto"),
                intent.getIntExtra("mySets", 0), intent.getIntExtra("myScore", 0));
        showSide(findViewById(R.id.opponentSide), intent.getStringExtra("opponentName"), intent.getStringExtra("opponentPhoto"),
                intent.getIntExtra("opponentSets", 0), intent.getIntExtra("opponentScore", 0));
        ((TextView) findViewById(R.id.myNewScore)).setText(getString(R.string.score, intent.getIntExtra("myNewScore", 0)));
    }

    private void showSide(View side, String name, String photo, int sets, int score) {
        ((TextView) side.findViewById(R.id.name)).setText(name);
        GameUtils.loadImage(this, side.findViewById(R.id.photo), photo);
        ((TextView) side.findViewById(R.id.sets)).setText(String.valueOf(sets));
        // The side layout also has a set-points field, as in the game's match panel; it is hidden
        // here because only the final sets and score are shown.
        side.findViewById(R.id.setPoints).setVisibility(View.GONE);
        ((TextView) side.findViewById(R.id.score)).setText(String.valueOf(score));
    }
}
