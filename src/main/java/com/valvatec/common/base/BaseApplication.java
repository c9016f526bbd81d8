package com.valvatec.common.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.Utils;
import com.valvatec.common.R;
import com.valvatec.common.mqtt.MySSLSocketFactory;
import com.valvatec.db.AppDatabase;

import javax.net.ssl.HttpsURLConnection;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        //本地数据库
        AppDatabase.init(this);

        //APP 崩溃捕获
        CrashUtils.init();

        //录入 ARouter
        initARouter();

        // 解决 https连接问题
        handleSSLHandshake();
    }

    private void initARouter() {
        ARouter.init(this);
    }

    /***
     * 信任应用自带的 CA 证书
     */
    public static void handleSSLHandshake() {
        try {
            // Server certificates must chain to the CA the app ships (res/raw/ca), as on the MQTT
            // link, and host names are checked by the default verifier.
            MySSLSocketFactory.SocketFactoryOptions options = new MySSLSocketFactory.SocketFactoryOptions();
            options.withCaInputStream(Utils.getApp().getResources().openRawResource(R.raw.ca));
            HttpsURLConnection.setDefaultSSLSocketFactory(new MySSLSocketFactory(options));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
