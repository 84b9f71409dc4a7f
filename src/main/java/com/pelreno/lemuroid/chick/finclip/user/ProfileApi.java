/*
 * Answers the applet's getUserProfile call with a JSON object holding a fixed nickName value.
 * apis() lists the one name this handler accepts, and invoke returns without calling iCallback for
 * any other name.
 */
package com.pelreno.lemuroid.chick.finclip.user;

import com.syvonix.lib.applet.api.AbsApi;
import com.syvonix.lib.applet.interfaces.ICallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileApi extends AbsApi {

    private static final String API_NAME_GET_USER_PROFILE = "getUserProfile";

    @Override
    public String[] apis() {
        return new String[] { API_NAME_GET_USER_PROFILE };
    }

    @Override
    public void invoke(String s, JSONObject jsonObject, ICallback iCallback) {
        if (s.equals(API_NAME_GET_USER_PROFILE)) {
            JSONObject result = new JSONObject();
            try {
                result.put("nickName", "张三");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // If put threw, the error is only printed and onSuccess still runs, then with an empty
            // object.
            iCallback.onSuccess(result);
        }
    }
}
