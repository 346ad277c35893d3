// Stands in for the liveness SDK's STException (vendor Java class absent from the tree): an
// unchecked error with the SDK's result code.
package com.sensetime.ssidmobile.sdk;

public class STException extends RuntimeException {
    private final int code;

    public STException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
