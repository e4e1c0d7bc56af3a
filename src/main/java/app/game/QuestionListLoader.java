/*
 * Turns each child of a result into a Question by reading the Q, R, W1, W2, W3 and Level entries
 * as strings. It appends them to the given list and passes that list to onQuestions; an error goes
 * to onError instead. The list is appended to, not replaced, so anything already in it stays ahead
 * of the loaded questions.
 */
package app.game;

import c.b.c.m.a_2;
import c.b.c.m.b_2;
import c.b.c.m.o;

import java.util.ArrayList;
import java.util.Iterator;

public class QuestionListLoader implements o
{
    public final ArrayList<Question> questions;
    public final QuestionsCallback callback;

    public QuestionListLoader(GameUtils utils, ArrayList<Question> questions, QuestionsCallback callback)
    {
        this.questions = questions;
        this.callback = callback;
    }

    @Override
    public void b(a_2 result)
    {
        Iterator<a_2> iterator = result.b().iterator();
        while (iterator.hasNext())
        {
            a_2 question = iterator.next();
            Question record = new Question();
            record.question = question.a("Q").e().toString();
            record.rightAnswer = question.a("R").e().toString();
            record.wrongAnswer1 = question.a("W1").e().toString();
            record.wrongAnswer2 = question.a("W2").e().toString();
            record.wrongAnswer3 = question.a("W3").e().toString();
            record.level = question.a("Level").e().toString();
            // Questions are appended in the result's iteration order, which fixes their order in
            // the list.
            this.questions.add(record);
        }
        callback.onQuestions(this.questions);
    }

    @Override
    public void a(b_2 error)
    {
        callback.onError(error);
    }
}
