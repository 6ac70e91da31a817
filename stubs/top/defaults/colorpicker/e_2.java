package top.defaults.colorpicker;

/**
 * Stand-in for the colour picker library's observer (the library is not served): told the colour,
 * whether the user picked it, and whether to pass it on.
 */
public interface e_2 {
    void a(int color, boolean fromUser, boolean shouldPropagate);
}
