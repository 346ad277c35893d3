package com.velroria.tcsmk.base;

import java.io.Serializable;

/**
 * Common part of every answer: result "0" is success, msg the server's text.
 */
public class BaseModel implements Serializable {
    /**
     * result is a string, so success is the text "0", not a number.
     */
    public String result;
    public String msg;

    public String getResultCode() {
        return result;
    }

    public String getErrorMsg() {
        return msg;
    }
}
