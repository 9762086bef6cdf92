/*
 * A JSON response handler that checks each successful response before passing it to the subclass
 * through onSuccessAfterFilter.
 */
package com.example.android_oa.net;

import com.example.android_oa.Info.Infos;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public abstract class MyAsyncHttpResponseHandler extends JsonHttpResponseHandler {

    private Object object;

    // 构造器, 保存调用方传入的对象
    public MyAsyncHttpResponseHandler(Object object) {
        this.object = object;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        //拦截响应并尝试解密数据
        boolean pass;
        // A response is dropped only when data decrypts and code differs from Infos.Success; the
        // decrypted text is not kept, and a missing field or a failed decryption lets the response
        // through.
        try {
            AESUtils.decry(response.getString("data"));
            pass = response.get("code").equals(Infos.Success);
        } catch (Exception e) {
            // 数据缺失或无法解密时，直接交给子类处理
            pass = true;
        }
        if (pass) {
            onSuccessAfterFilter(statusCode, headers, response);
        }
    }


    public abstract void onSuccessAfterFilter(int statusCode, Header[] headers, JSONObject response);
}
