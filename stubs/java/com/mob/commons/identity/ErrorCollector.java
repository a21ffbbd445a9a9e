package com.mob.commons.identity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MobSDK commons error collector (the SDK is not served): keeps every error it is
 * given.
 */
public class ErrorCollector {

    private static final ErrorCollector INSTANCE = new ErrorCollector();

    private final List<Throwable> errors = new ArrayList<>();

    public static ErrorCollector getInstance() {
        return INSTANCE;
    }

    public synchronized void collect(Throwable t) {
        errors.add(t);
    }
}
