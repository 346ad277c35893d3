// Stands in for the Alipay SDK's PayTask (billing service; no Alipay app or page here): payV2 answers
// as the SDK does when the user cancels (resultStatus "6001"), unless a test has called
// setTestPaid(true), then it answers paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean testPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether payV2 answers paid. */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", testPaid ? "9000" : "6001");
        result.put("result", "");
        return result;
    }
}
