package dorvonia;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

final class RegisterRequest extends com.android.volley.toolbox.StringRequest {
    RegisterRequest(int i, String str, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(i, str, responseListener, errorListener);
    }
    /**
     * Returns the four registration fields. fcmRegId is always empty, and deviceId must already be
     * set by registerUser.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("fcmRegId", "");
        hashMap.put("accountCode", "YOUR_ACCOUNT_CODE");
        hashMap.put("applicationCode", "YOUR_APPLICATION_CODE");
        hashMap.put("deviceId", AppHelper.deviceId);
        return hashMap;
    }
}
