package com.ralrirel.masterly.app;

/**
 * Thrown when a value passed in matches none that the callee accepts.
 */
public class ParameterCheckFailException extends RuntimeException {

    public ParameterCheckFailException(String message) {
        super(message);
    }
}
