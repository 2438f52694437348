/*
 * Fetches one URL asynchronously and forwards the handler's callbacks to an OnDownLoadListener.
 * The listener gets progress as a whole percentage, success with the whole body as a byte array,
 * or one failure call with no detail.
 */
package com.dranoto.utils;

import android.content.Context;

import com.dranoto.intf.OnDownLoadListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.BinaryHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 下载文件：只接受 allowedContentTypes 中的类型，成功时把整个文件交给 OnSuccess
 */
public class DownLoadFile {

    public static void downloadFile(Context context, String url, String[] allowedContentTypes,
                                    final OnDownLoadListener listener) {
        AsyncHttpClient client = new AsyncHttpClient();
        // A response whose content type is not in allowedContentTypes ends in onFailure, not
        // onSuccess.
        client.get(context, url, new BinaryHttpResponseHandler(allowedContentTypes) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                listener.OnSuccess(binaryData);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                listener.onFailure();
            }

            // Progress uses long arithmetic and multiplies before dividing, so 3 of 8 bytes gives
            // 300 / 8 = 37 percent.
            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // 百分比；总长度未知时为 0
                listener.onProgress(totalSize > 0 ? (int) (bytesWritten * 100 / totalSize) : 0);
            }
        });
    }
}
