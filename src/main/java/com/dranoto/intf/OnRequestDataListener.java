/*
 * Request callbacks: success brings a code and a parsed fastjson object, and failure brings a code
 * and the error text.
 */
package com.dranoto.intf;

import com.alibaba.fastjson.JSONObject;

/**
 * Api网络请求Activity界面回调接收接口
 */
public interface OnRequestDataListener {
    void requestSuccess(int code, JSONObject json);

    void requestFailure(int code, String error);
}
