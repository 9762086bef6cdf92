// Stands in for JPush's JCommonService (cn.jpush.android.service), a push cloud service that can't
// be had here: a plain stand-in that lets the app run. It offers no binding and does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
