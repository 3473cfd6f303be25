/*
 * Volley string request for user registration. Its form body carries four fields: an FCM ID, the
 * account and application codes, and AppHelper.deviceId. deviceId is read when Volley builds the
 * body, so registerUser sets it before queuing the request.
 */
package dorvonia;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

final class RegisterRequest extends StringRequest {
    RegisterRequest(int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
    }
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("fcmRegId", "");
        params.put("accountCode", "YOUR_ACCOUNT_CODE");
        params.put("applicationCode", "YOUR_APPLICATION_CODE");
        params.put("deviceId", AppHelper.deviceId);
        return params;
    }
}
