// Stand-in for the image-loading library: the load callback.
package c.c.a;

public interface e_2 {
    /** Called on the main thread when the load fails. */
    void a();

    /** Called on the main thread when the image is set. */
    void b();
}
