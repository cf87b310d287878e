package com.windmill.sdk;

/**
 * Stand-in for the WindMill ad SDK's error: a code and a message.
 */
public class WindMillError {
    public static final int ERROR_NOT_STARTED = 1;
    public static final int ERROR_PLACEMENT = 2;
    public static final int ERROR_NETWORK = 3;
    public static final int ERROR_NOT_READY = 4;

    private final int code;
    private final String message;

    public WindMillError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "WindMillError{code=" + code + ", message=" + message + "}";
    }
}
