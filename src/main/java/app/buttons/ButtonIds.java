/*
 * Holds a fixed array of eight integer ids in one static field.
 */
package app.buttons;

public final class ButtonIds
{
    public static final int[] ids = new int[] {
        2130837809, 2130837882, 2130837883, 2130837884, 2130837910, 2130837935, 2130837938, 2130837940
    };
}
