/*
 * Builds one game's question set from the full pool. Each child becomes a Question and goes into
 * the easy, medium, hard or expert list by its Level string "0" to "3". fillQuestions then draws
 * 3, 3, 5 and 4 of them, 15 in all, into allQuestions and stores them under gameId. The callback
 * gets allQuestions on success, or the error otherwise. The level lists belong to the caller and
 * are appended to, not cleared.
 */
package app.game;

import android.util.Log;

import c.b.c.m.a_2;
import c.b.c.m.b_2;
import c.b.c.m.o;

import java.util.ArrayList;
import java.util.Iterator;

public class QuestionLoader implements o
{
    public final ArrayList<Question> allQuestions;
    public final ArrayList<Question> easyQuestions;
    public final ArrayList<Question> mediumQuestions;
    public final ArrayList<Question> hardQuestions;
    public final ArrayList<Question> expertQuestions;
    public final String gameId;
    public final GameUtils utils;
    public final QuestionsCallback callback;
    
    
    public QuestionLoader(GameUtils utils, ArrayList<Question> easyQuestions, ArrayList<Question> mediumQuestions, ArrayList<Question> hardQuestions, ArrayList<Question> expertQuestions, String gameId, ArrayList<Question> allQuestions, QuestionsCallback callback)
    {
        this.utils = utils;
        this.easyQuestions = easyQuestions;
        this.mediumQuestions = mediumQuestions;
        this.hardQuestions = hardQuestions;
        this.expertQuestions = expertQuestions;
        this.gameId = gameId;
        this.allQuestions = allQuestions;
        this.callback = callback;
    }

    @Override
    public void b(a_2 result)
    {
        Iterator<a_2> iterator = result.b().iterator();
        Log.d("TestFirebase", "Result count : " + result.c());
        // The loop is bounded by result.c() rather than hasNext, so that count must match the
        // number of children.
        for (int count = 0; count < result.c(); ++count)
        {
            Question record = new Question();
            a_2 question = iterator.next();
            record.question = question.a("Q").e().toString();
            record.rightAnswer = question.a("R").e().toString();
            record.wrongAnswer1 = question.a("W1").e().toString();
            record.wrongAnswer2 = question.a("W2").e().toString();
            record.wrongAnswer3 = question.a("W3").e().toString();
            record.level = question.a("Level").e().toString();

            ArrayList<Question> target = null;

            // Sort by level; unknown levels are skipped
            switch (record.level)
            {
                case "0":
                    target = easyQuestions;
                    break;
                case "1":
                    target = mediumQuestions;
                    break;
                case "2":
                    target = hardQuestions;
                    break;
                case "3":
                    target = expertQuestions;
                    break;
                default:
                    // continue skips target.add, so target is never null when add is reached.
                    continue;
            }
            target.add(record);
        }
        // Resetting here makes this game's stored keys start at 1.
        this.utils.counter = 0;
        // Each level list must hold at least as many questions as drawn here, or fillQuestions
        // never finishes or throws on an empty list.
        GameUtils.fillQuestions(utils, gameId, allQuestions, easyQuestions, 3);
        GameUtils.fillQuestions(utils, gameId, allQuestions, mediumQuestions, 3);
        GameUtils.fillQuestions(utils, gameId, allQuestions, hardQuestions, 5);
        GameUtils.fillQuestions(utils, gameId, allQuestions, expertQuestions, 4);
        callback.onQuestions(allQuestions);
    }

    @Override
    public void a(b_2 error)
    {
        callback.onError(error);
    }
}
