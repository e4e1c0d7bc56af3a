/*
 * Replaces the held activity's questions with each list received. On error nothing changes, so
 * questions keeps its earlier value.
 */
package app.game;

import c.b.c.m.b_2;
import java.util.ArrayList;

public class QuestionListListener implements QuestionsCallback {
    public final GameActivityHolder host;

    public QuestionListListener(GameActivityHolder host) {
        this.host = host;
    }

    @Override
    public void onQuestions(ArrayList<Question> questions) {
        host.activity.questions = questions;
    }

    @Override
    public void onError(b_2 e) {
    }
}
