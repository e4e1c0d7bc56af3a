package app.game;

import c.b.c.m.b_2;

import java.util.ArrayList;

/**
 * Receives a loaded question list, or the error that stopped loading.
 */
public interface QuestionsCallback
{
    void onQuestions(ArrayList<Question> questions);
    void onError(b_2 error);
}
