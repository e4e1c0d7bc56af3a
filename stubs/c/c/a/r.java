// Stand-in for the image-loading library: the network policy.
package c.c.a;

public enum r {
    /** Use the memory cache only, never fetch. */
    OFFLINE(1);

    final int a;

    r(int bit) {
        this.a = bit;
    }
}
