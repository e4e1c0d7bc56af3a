package c.a.a.a;

/**
 * Compiler-made string helpers.
 */
public final class a_2
{
    public static StringBuilder i(String s)
    {
        return new StringBuilder(s);
    }

    public static String d(String a, String b)
    {
        return a + b;
    }
}
