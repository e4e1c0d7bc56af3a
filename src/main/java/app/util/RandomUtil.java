package app.util;

import java.util.Random;

public final class RandomUtil
{
    private static final Random random = new Random();

    /**
     * A random whole number from min to max, both included.
     */
    public static int randomInt(int max, int min)
    {
        return min + random.nextInt(max - min + 1);
    }
}
