package app.icons;

/**
 * Holds a fixed array of four integer ids in one static field.
 */
public final class IconIds
{
    public static final int[] ids = new int[] {
        2130837592, 2130837593, 2130837594, 2130837595
    };
}
