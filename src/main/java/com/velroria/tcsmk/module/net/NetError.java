package com.velroria.tcsmk.module.net;

/**
 * A failed call: a business answer whose result is not passed on (result_code is that result) or
 * a transport failure (result_code -1).
 */
public class NetError extends Exception {
    private final int result_code;

    public NetError(String message, int result_code) {
        super(message);
        this.result_code = result_code;
    }

    public int getResult_code() {
        return result_code;
    }

    @Override
    public String toString() {
        // Returns the message alone, without the class name.
        return getMessage();
    }
}
