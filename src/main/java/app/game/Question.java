package app.game;

/**
 * One question: its text, the right answer, three wrong answers and its level ("0" to "3").
 */
public class Question {
    public String question;
    public String rightAnswer;
    public String wrongAnswer1;
    public String wrongAnswer2;
    public String wrongAnswer3;
    public String level;
}
