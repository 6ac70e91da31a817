package com.lordevex.abcd.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the app's one event bus.
 */
public class SingletonHolder {
    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
