package top.defaults.colorpicker;

/**
 * Stand-in for the colour picker library's observable (the library is not served): the current
 * colour, and unsubscribing (i) and subscribing (m) an observer.
 */
public interface c_2 {
    int getColor();

    void i(e_2 observer);

    void m(e_2 observer);
}
