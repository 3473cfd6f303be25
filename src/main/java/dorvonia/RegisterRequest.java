package dorvonia;

import b.a.a.r;

import java.util.HashMap;
import java.util.Map;

final class RegisterRequest extends b.a.a.a.m {
    RegisterRequest(int i, String str, r.b_2 responseListener, r.a_2 errorListener) {
        super(i, str, responseListener, errorListener);
    }
    /**
     * Returns the four registration fields. fcmRegId is always empty, and deviceId must already be
     * set by registerUser.
     */
    @Override
    protected Map<String, String> l() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("fcmRegId", "");
        hashMap.put("accountCode", "YOUR_ACCOUNT_CODE");
        hashMap.put("applicationCode", "YOUR_APPLICATION_CODE");
        hashMap.put("deviceId", AppHelper.deviceId);
        return hashMap;
    }
}
