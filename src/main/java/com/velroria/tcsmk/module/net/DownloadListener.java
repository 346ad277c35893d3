/*
 * Callbacks for a file download; Api.getDownloadCall posts every callback except onStart to the
 * main thread.
 */
package com.velroria.tcsmk.module.net;

public interface DownloadListener {
    void onStart();

    void onProgress(int currentLength);

    void onFinish(boolean isChange, String path);

    void onFail(String errorInfo);
}
