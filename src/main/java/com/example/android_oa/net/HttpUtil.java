/*
 * Sends requests to the app host through two shared AsyncHttpClient instances, each created on
 * first use: one with a 60-second timeout for ordinary GET and POST calls, and one with four times
 * that for file uploads. Each call appends the path to AppContext.getHostUrl() and sets the token
 * and userId headers from Infos just before sending, so every request carries the current login
 * values.
 */
package com.example.android_oa.net;

import android.content.Context;

import com.example.android_oa.Info.Infos;
import com.example.android_oa.Utils.AppContext;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.HttpEntity;

public class HttpUtil {
  /**
   * Created by whichever of mPost, mGet or Post runs first, then shared; headers set on it apply
   * to all later requests on this client.
   */
  private static AsyncHttpClient client=null;
  private static  AsyncHttpClient clientSendFile=null;
  private  static int Timeout=60000;
  /**
   * Four times Timeout, which is 240000 ms, for uploads that may take longer.
   */
  private  static int TimeoutBig=4*Timeout;

  public static void mPost(Context ctx,String url, HttpEntity entity, String contentType, AsyncHttpResponseHandler responseHandler) {
    if (client==null) {
      client = new AsyncHttpClient();
      client.setTimeout(Timeout);
    }
    client.addHeader("token", Infos.token);
    client.addHeader("userId", Infos.userId);
    client.post(ctx,AppContext.getHostUrl() +url, entity, contentType, responseHandler);
  }

  public static void mGet(Context ctx,String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
    if (client==null) {
      client = new AsyncHttpClient();
      client.setTimeout(Timeout);
    }
    client.addHeader("token",Infos.token);
    client.addHeader("userId",Infos.userId);
    client.get(ctx,AppContext.getHostUrl() + url, params, responseHandler);
  }



  /**
   * Behaves the same as mPost and uses the same client.
   */
  public static void Post(Context ctx,String url, HttpEntity entity, String contentType, AsyncHttpResponseHandler responseHandler) {
    if (client==null) {
      client = new AsyncHttpClient();
      client.setTimeout(Timeout);
    }
    client.addHeader("token", Infos.token);
    client.addHeader("userId", Infos.userId);
    client.post(ctx,AppContext.getHostUrl() + url, entity, contentType, responseHandler);
  }

  public static void SendFile(Context ctx,String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
    if (clientSendFile==null) {
      clientSendFile = new AsyncHttpClient();
      clientSendFile.setTimeout(TimeoutBig);
    }
    clientSendFile.addHeader("token",Infos.token);
    clientSendFile.addHeader("userId",Infos.userId);
    clientSendFile.post(ctx,AppContext.getHostUrl() + url, params, responseHandler);
  }
}
