/*
 * Keeps one shared MQTT v5 async client for the app. Each subscribe or publish request runs on a
 * cached background thread that first calls connect() and then performs its single operation.
 * connect() rebuilds the client when MqttConfig reports a new server URL, returns early when
 * already connected, and otherwise blocks the worker until the connect attempt finishes. The
 * callback's connectComplete resubscribes the public, notification, user and role topics after
 * every connect and automatic reconnect. Incoming JSON payloads are parsed into BaseMqttBean and
 * posted on EventBus as responses or alarm events, while kick-outs and invalid tokens open a
 * logout dialog and tear the connection down.
 */
package com.valvatec.common.mqtt

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.valvatec.common.R
import com.valvatec.common.base.BaseMqttBean
import com.valvatec.common.config.MqttConfig
import com.valvatec.common.config.RouterPath
import com.valvatec.common.manager.AppSettingManager
import com.valvatec.common.model.Event
import com.valvatec.common.mqtt.bean.AlarmEventBean
import com.valvatec.common.mqtt.bean.PushDataBean
import com.valvatec.common.utils.NotificationUtils
import org.eclipse.paho.mqttv5.client.IMqttToken
import org.eclipse.paho.mqttv5.client.MqttActionListener
import org.eclipse.paho.mqttv5.client.MqttAsyncClient
import org.eclipse.paho.mqttv5.client.MqttCallback
import org.eclipse.paho.mqttv5.client.MqttConnectionOptions
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse
import org.eclipse.paho.mqttv5.client.TimerPingSender
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence
import org.eclipse.paho.mqttv5.common.MqttException
import org.eclipse.paho.mqttv5.common.MqttMessage
import org.eclipse.paho.mqttv5.common.packet.MqttProperties
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 使用MQTT协议来与服务器通信
 */
class MqttHelper {

    /**
     * Server URL the current client was built for; connect compares it with MqttConfig's current
     * value to decide whether the client must be rebuilt.
     */
    private var mServerUrl: String = MqttConfig.getServerUrl()
    /**
     * Null until buildMqttClient runs and again, under the lock, after a server change; the !!
     * uses below rely on connect having built it first.
     */
    private var mMqttClient: MqttAsyncClient? = null
    private var mClientId: String? = null
    /**
     * The same QoS 2 is used for every subscription and every published message.
     */
    private val mQos = 2

    /**
     * 取消订阅并断开mqtt
     */
    fun unSubscribeAndDisconnect() {
        // Runs off the caller's thread because disconnect waits for completion; the unsubscribes
        // come first since unSubscribe does nothing once the client is no longer connected.
        ThreadUtils.getCachedPool().execute {
            unSubscribe(MqttConfig.SubscribeTopic.MS_PUBLIC)
            unSubscribe(MqttConfig.SubscribeTopic.MS_NOTIFICATION)
            // Placeholder replaced case-sensitively (ignoreCase false) with the stored user name,
            // giving the same topic string subscribeUserTopic subscribed.
            unSubscribe(
                MqttConfig.SubscribeTopic.MS_CLIENTID_NOTIFICATION.replace(
                    "{clientid}",
                    AppSettingManager.getUserName(),
                    false
                )
            )
            unSubscribe(
                MqttConfig.SubscribeTopic.MS_ROLEID_NOTIFICATION.replace(
                    "{roleid}",
                    AppSettingManager.getRoleId(),
                    false
                )
            )
            disconnect()
        }
    }

    /**
     * 订阅用户topic
     */
    fun subscribeUserTopic() {
        // An empty user name or role id skips that topic, so no template with an empty placeholder
        // is subscribed; each subscribe call queues its own background task.
        if (!StringUtils.isEmpty(AppSettingManager.getUserName())) {
            subscribe(
                MqttConfig.SubscribeTopic.MS_CLIENTID_NOTIFICATION.replace(
                    "{clientid}",
                    AppSettingManager.getUserName(),
                    false
                )
            )
        }
        if (!StringUtils.isEmpty(AppSettingManager.getRoleId())) {
            subscribe(
                MqttConfig.SubscribeTopic.MS_ROLEID_NOTIFICATION.replace(
                    "{roleid}",
                    AppSettingManager.getRoleId(),
                    false
                )
            )
        }
    }

    /**
     * 连接服务器
     */
    @Synchronized
    fun connect() {
        //服务端地址变化时断开并重建客户端
        val serverUrl = MqttConfig.getServerUrl()
        // Example: if the stored URL changes from a tcp address to an ssl address, the old client
        // is disconnected and dropped so buildMqttClient creates a new one bound to the new URL;
        // with an unchanged URL and a live connection the method returns without touching the
        // client.
        if (serverUrl != mServerUrl) {
            Log.w(TAG, "服务端地址变化 $mServerUrl >>> $serverUrl")
            disconnect()
            mServerUrl = serverUrl
            mMqttClient = null
        } else if (isConnected()) {
            return
        }
        // Creates a client only when mMqttClient is null; otherwise the existing client is reused
        // for the new connect attempt.
        buildMqttClient()
        // The connect below ends with waitForCompletion, so this thread blocks until the attempt
        // succeeds or fails before subscribeOnly or publishOnly run. @Synchronized serialises
        // concurrent connect calls from pool threads and the client's uses, so no use sees the
        // client null while another connect rebuilds it. A MqttException is printed and
        // swallowed, so callers go on with a client that may be disconnected.
        try {
            val options = MqttConnectionOptions().apply {
                /** cleanStart为false时，断开后订阅的主题还存在，重新开始接收消息
                 * cleanStart为true时，断开后订阅的主题不存在，重新开始时即使之前有订阅这样的主题，也收不到消息
                 */
                isCleanStart = true
                //设置链接超时,单位：秒
                connectionTimeout = 15
                /** 心跳包发送间隔，单位：秒
                 * Sets the "keep alive" interval.
                 * This value, measured in seconds, defines the maximum time interval between messages sent or received.
                 */
                keepAliveInterval = 30
                // 自动重连
                isAutomaticReconnect = true
                // 自动重连1～60s
                setAutomaticReconnectDelay(1, 60)
                userName = MqttConfig.USER_NAME
                password = "YOUR_MQTT_PASSWORD".toByteArray()
            }

            // TLS is selected by a substring check on the URL, and the CA certificate bundled as
            // R.raw.ca is loaded into MySSLSocketFactory; if that throws, the error is only
            // printed and the connect proceeds without the custom socket factory.
            if (mServerUrl.contains("ssl")) {
                val socketFactoryOptions = MySSLSocketFactory.SocketFactoryOptions()
                try {
                    socketFactoryOptions.withCaInputStream(Utils.getApp().resources.openRawResource(R.raw.ca))
                    options.socketFactory = MySSLSocketFactory(socketFactoryOptions)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 建立连接
            mMqttClient!!.connect(options, null, object : MqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.i(TAG, "客户端连接成功")
                }

                // Failure posts Event code 505 on EventBus; success only logs, because
                // subscriptions are started by connectComplete in mMqttCallback.
                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.w(TAG, "客户端连接失败")
                    EventBus.getDefault().post(Event<Any>(MqttConfig.MQTT_CONNECT_FAIL))
                }
            }).waitForCompletion()
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * 创建客户端连接
     */
    private fun buildMqttClient() {
        if (mMqttClient == null) {
            // Prefers the device's unique id; when that is empty or "unknown" it falls back to a
            // fixed prefix plus the user name.
            mClientId = DeviceUtils.getUniqueDeviceId()
            if (StringUtils.isEmpty(mClientId) || "unknown" == mClientId)
                mClientId = "IRCP_ANDROID_APP" + AppSettingManager.getUserName()
            // MemoryPersistence keeps in-flight QoS state only in memory; the callback is attached
            // before any connect so connectComplete and messageArrived fire from the first
            // session.
            mMqttClient = MqttAsyncClient(
                mServerUrl,
                mClientId,
                MemoryPersistence(),
                TimerPingSender(null),
                null
            ).apply {
                setCallback(mMqttCallback)
            }
            Log.d(TAG, "创建MqttClient clientId:$mClientId, ${mMqttClient?.hashCode() ?: 0}")
        }
    }

    /**
     * 断开连接
     */
    fun disconnect() {
        try {
            // Waits synchronously for the disconnect; a null or already disconnected client is
            // left alone, and the client object is kept for reuse.
            if (mMqttClient != null && mMqttClient!!.isConnected) {
                mMqttClient!!.disconnect().waitForCompletion()
            }
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * 订阅
     */
    fun subscribe(topic: String) {
        // connect runs first on the same worker so the client exists before subscribeOnly
        // dereferences it.
        ThreadUtils.getCachedPool().execute {
            connect()
            subscribeOnly(topic)
        }
    }

    @Synchronized
    private fun subscribeOnly(topic: String) {
        try {
            // The result is only logged and a failure is not retried here; the next
            // connectComplete subscribes every fixed topic again.
            mMqttClient!!.subscribe(topic, mQos, null, object : MqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.v(TAG, "订阅成功: $topic")
                }

                override fun onFailure(
                    asyncActionToken: IMqttToken?,
                    exception: Throwable?
                ) {
                    Log.w(TAG, "订阅失败: $topic")
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun unSubscribe(topic: String) {
        // Returns silently when not connected, so nothing is unsubscribed while the link is down.
        if (!isConnected()) return
        try {
            mMqttClient!!.unsubscribe(topic, null, object : MqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.v(TAG, "Unsubscribed to $topic")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.w(TAG, "Failed to unsubscribe $topic", exception)
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * 发布
     */
    fun publish(topic: String, bean: BaseMqttBean) {
        // Same pattern as subscribe: connect on the worker thread, then publish once the connect
        // attempt has finished.
        ThreadUtils.getCachedPool().execute {
            connect()
            publishOnly(topic, bean)
        }
    }

    @Synchronized
    private fun publishOnly(topic: String, bean: BaseMqttBean) {
        // The whole bean is serialised by Gson and sent as UTF-8 bytes.
        val msg = GsonUtils.toJson(bean)
        val message = MqttMessage().apply {
            payload = msg.toByteArray()
            /** 0：消息最多传送一次。如果当时客户端不可用，则会丢失该消息。
             * 1：消息传送至少 1 次。如果客户端没有收到该消息，它将再次发送，因此客户端可能会收到多次该消息。
             * 2：消息只传送一次。消息丢失或重复都不可接受时使用。此为最高 QoS 等级，伴随而来的是更高的网络利用率。
             */
            qos = mQos
            //该标志告诉服务器在客户端验证订阅后为此主题保留最后一条消息
            isRetained = false
        }
        try {
            Log.d(TAG, "发布主题：$topic msg:$msg")
            mMqttClient!!.publish(topic, message, null, object : MqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.v(TAG, "发布成功：$topic")
                    // Only for cmdtype 70002 whose message parses as PushDataBean with is_push "0"
                    // does a successful publish post Event 507 carrying the cmdtype; other
                    // publishes post nothing on success.
                    if (bean.cmdtype == MqttConfig.AskCode.PUSH_BIND && StringUtils.equals(
                            GsonUtils.fromJson(
                                bean.message,
                                PushDataBean::class.java
                            ).is_push, "0"
                        )
                    )
                        EventBus.getDefault().post(Event(MqttConfig.MQTT_PUBLISH_LOG_OUT, bean.cmdtype))
                }

                override fun onFailure(
                    asyncActionToken: IMqttToken?,
                    exception: Throwable?
                ) {
                    Log.w(TAG, "发布失败：$topic fail msg: $msg", exception)
                }
            })
        } catch (e: MqttException) {
            // An exception thrown by publish itself posts Event 506, except for cmdtype 70002,
            // which posts it only when is_push is "0"; the stack trace is printed only in the
            // non-70002 branch.
            Log.w(TAG, "发布异常，客户机未连接：${bean.cmdtype}")
            if (bean.cmdtype == MqttConfig.AskCode.PUSH_BIND) {
                if (StringUtils.equals(
                        GsonUtils.fromJson(
                            bean.message,
                            PushDataBean::class.java
                        ).is_push, "0"
                    )
                )
                    EventBus.getDefault().post(Event(MqttConfig.MQTT_PUBLISH_FAIL, bean.cmdtype))
            } else {
                EventBus.getDefault().post(Event(MqttConfig.MQTT_PUBLISH_FAIL, bean.cmdtype))
                e.printStackTrace()
            }
        }
    }

    private fun isConnected(): Boolean {
        return mMqttClient != null && mMqttClient!!.isConnected
    }

    private val mMqttCallback: MqttCallback = object : MqttCallback {
        // Posts Event 404 and then starts the teardown; because the link is already down, the
        // unsubscribes inside unSubscribeAndDisconnect return at once.
        override fun disconnected(disconnectResponse: MqttDisconnectResponse?) {
            Log.w(TAG, "连接丢失", disconnectResponse?.exception)
            EventBus.getDefault().post(Event<Any>(MqttConfig.MQTT_CONNECT_LOST))
            unSubscribeAndDisconnect()
        }

        override fun mqttErrorOccurred(exception: MqttException?) {
            Log.w(TAG, "mqttErrorOccurred", exception)
        }

        override fun messageArrived(topic: String?, message: MqttMessage?) {
            Log.i(TAG, "MessageArrived topic:$topic msg:$message，sequenc:${MqttConfig.getCurSequence()}")
            try {
                // Every listed key is required: a missing field throws a JSONException, caught
                // below, so the message is dropped with only a printed stack trace.
                val jsonObject = JSONObject(String(message!!.payload))
                val baseMqttBean = BaseMqttBean().apply {
                    action = jsonObject.getString("action")
                    cmdtype = jsonObject.getInt("cmdtype")
                    sequence = jsonObject.getInt("sequence")
                    from = jsonObject.getString("from")
                    to = jsonObject.getString("to")
                    this.message = jsonObject.getString("message")
                    retcode = jsonObject.getInt("retcode")
                }
                if (baseMqttBean.isResponse) {//订阅 MS_PUBLIC 后收到10001，是当前登陆同一账号顶了自身
                    // Applies only once a current sequence has been set (non-zero). Example:
                    // current sequence 5 and a successful 10001 arrives with sequence 8 → logout
                    // dialog; with sequence 5 it is treated as this client's own response and
                    // posted normally.
                    if (baseMqttBean.cmdtype == MqttConfig.AskCode.LOGIN && MqttConfig.getCurSequence() != 0 && baseMqttBean.sequence != MqttConfig.getCurSequence() && baseMqttBean.isSuccess) {
                        showLogoutDialog()
                        return
                    }
                    // Every other response is posted with its cmdtype as the event code before any
                    // error handling, so subscribers also receive failed responses.
                    EventBus.getDefault().post(Event(baseMqttBean.cmdtype, baseMqttBean))
                    if (!baseMqttBean.isSuccess) {
                        if (baseMqttBean.isTokenInvalid) {
                            showLogoutDialog()
                            return
                        }
                        // Error text found by naming convention: retcode 3 maps to the string
                        // resource mqtt_tip_3; when no such resource exists (identifier 0) only
                        // retmsg is logged, and a missing retmsg throws into the catch below.
                        val identifier =
                            Utils.getApp().resources.getIdentifier("mqtt_tip_" + baseMqttBean.retcode, "string", Utils.getApp().packageName)
                        if (identifier > 0)
                            ToastUtils.showShort(identifier)
                        else
                            Log.w(TAG, "retmsg:" + jsonObject.getString("retmsg"))
                    }
                } else if (baseMqttBean.isNotify) {//收到服务端通知
                    when (baseMqttBean.cmdtype) {
                        MqttConfig.AskCode.ALARM_INFO_NOTIFICATION -> {//收到10009，是告警信息推送
                            // Alarm pushes are dropped when the push switch is off; otherwise
                            // notifyId is set to the message sequence, the notification count goes
                            // up by one, and the AlarmEventBean itself is posted.
                            if (AppSettingManager.isPushSwitch()) {
                                val alarmEvent = GsonUtils.fromJson(
                                    baseMqttBean.message,//String转Gson对象
                                    AlarmEventBean::class.java
                                ).apply { notifyId = baseMqttBean.sequence }
                                //以序列号来区分每一个告警通知
                                NotificationUtils.plusNoticeNum(1)
                                EventBus.getDefault().post(alarmEvent)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun deliveryComplete(token: IMqttToken) {
            Log.d(TAG, "主题发布完成")
        }

        // Called for the first connect and for automatic reconnects; because isCleanStart is true
        // the server keeps no subscriptions, so all topics are subscribed again here, and each
        // subscribe's connect returns early because the client is already connected.
        override fun connectComplete(reconnect: Boolean, serverURI: String?) {
            Log.i(TAG, "连接完成. Reconnected: $reconnect, serverUri: $serverURI")
            //订阅主题
            subscribe(MqttConfig.SubscribeTopic.MS_PUBLIC)
            subscribe(MqttConfig.SubscribeTopic.MS_NOTIFICATION)
            subscribeUserTopic()
        }

        override fun authPacketArrived(reasonCode: Int, properties: MqttProperties?) {
            Log.w(TAG, "authPacketArrived$reasonCode")
        }
    }

    private fun showLogoutDialog() {
        // Opens the session-invalid dialog by its ARouter path, then unsubscribes and disconnects
        // in the background.
        ARouter.getInstance().build(RouterPath.LOGIN_SESSION_ACTIVITY).navigation()
        unSubscribeAndDisconnect()
    }

    /**
     * 订阅和发布
     */
    fun subscribeAndPublish(subTopic: String, topic: String, bean: BaseMqttBean) {
        // The subscribe is issued before the publish on the same worker; subscribeOnly does not
        // wait for the subscription to be acknowledged.
        ThreadUtils.getCachedPool().execute {
            connect()
            subscribeOnly(subTopic)
            publishOnly(topic, bean)
        }
    }

    companion object {
        private const val TAG = "MqttService"

        @Volatile
        private var sMqttHelper: MqttHelper? = null

        @Synchronized
        fun init(): MqttHelper {
            if (sMqttHelper == null) {
                sMqttHelper = MqttHelper()
            }
            return sMqttHelper!!
        }
    }

}
