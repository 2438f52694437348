/*
 * Calls Api.getAppConfig against the ApiStandIn server, with a reply put for this test, and checks
 * both sides. Answer must receive the code and parsed JSON of that reply, and the recorded request
 * must carry the os and soft_ver fields.
 */
package com.dranoto.utils;

import com.alibaba.fastjson.JSONObject;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.testsupport.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiStandIn;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    /**
     * Keeps the values of the last callback. A failure sets code and error and leaves json null,
     * so the json check would then throw NullPointerException.
     */
    static class Answer implements OnRequestDataListener {
        int code;
        JSONObject json;
        String error;

        @Override
        public void requestSuccess(int code, JSONObject json) {
            this.code = code;
            this.json = json;
        }

        @Override
        public void requestFailure(int code, String error) {
            this.code = code;
            this.error = error;
        }
    }

    @Test
    public void getAppConfigReceivesTheDecryptedReplyOfItsSignedRequest() {
        StandIn.put("{\"Api/Appconfig/getAPPConfig\": {\"code\": 200, \"data\": {\"app_e\": {\"13\": \"0\"}}}}");
        Answer answer = new Answer();

        Api.getAppConfig(RuntimeEnvironment.getApplication(), new JSONObject(), answer);
        StandIn.awaitRequests();

        assertEquals(200, answer.code);
        assertEquals("0", answer.json.getJSONObject("data").getJSONObject("app_e").getString("13"));
        ApiStandIn.Request request = StandIn.lastRequest("Api/Appconfig/getAPPConfig");
        assertEquals("android", request.fields.get("os"));
        assertEquals(Api.APP_VERSION, request.fields.get("soft_ver"));
    }
}
