/*
 * Shared parent of the answer types; adds nothing to BaseModel.
 */
package com.velroria.tcsmk.base;

public class BaseResp extends BaseModel {
}
