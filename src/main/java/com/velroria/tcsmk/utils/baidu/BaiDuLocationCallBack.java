/*
 * Callback that receives one location result: coordinates on success, or an error message.
 */
package com.velroria.tcsmk.utils.baidu;

public interface BaiDuLocationCallBack {
    void locationOnSuccess(double latitude, double longitude);

    void locationOnFailure(String errorMsg);
}
