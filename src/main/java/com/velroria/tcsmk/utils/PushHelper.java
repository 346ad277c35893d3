/*
 * Declares an empty helper class with no fields or methods.
 */
package com.velroria.tcsmk.utils;

public class PushHelper {
}
