package com.lordevex.abcd.util;

/**
 * The event ColorChose posts through SingletonHolder with the chosen colour.
 */
public class IntWrapper {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
