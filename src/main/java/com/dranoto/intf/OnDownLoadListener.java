/*
 * Download callbacks: an int progress value, body bytes on success, and a failure with no details.
 */
package com.dranoto.intf;

/**
 * 网络请求回调接口封装
 */
public interface OnDownLoadListener {
    void onProgress(int current);

    void OnSuccess(byte[] body);

    void onFailure();
}
