/*
 * Stand-in for the app's Alipay result parser (part of the Alipay app-pay wrapper, which no registry
 * serves). Own code, written from its caller (own.money.ChargeMoneyActivity) and the raw result that
 * the Alipay stand-in answers: "resultStatus={...};memo={...};result={...}".
 */
package com.dranoto.pay.alipay;

public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            int eq = part.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1).replaceAll("^\\{|\\}$", "");
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
