/*
 * Empty Serializable base for request objects; it declares no fields of its own.
 */
package com.velroria.tcsmk.net;

import java.io.Serializable;

public class BaseReq implements Serializable {
}
