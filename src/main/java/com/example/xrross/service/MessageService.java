/*
 * Started service that polls the pending-matters count for the logged-in user and mirrors it into
 * the app badge, an optional notification and an EventBus event. onCreate registers a notification
 * channel on Android 8.0 and above. Each onStartCommand checks the stored login flag and, if it is
 * set, sends one request whose onFinish asks ServiceScheduler to start the service again. The last
 * seen total is kept in ConfigPrefs under messageTotalKey, and each response is compared against
 * it.
 */
package com.example.xrross.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.example.xrross.bean.OrderMessageCountBean;
import com.example.xrross.event.MessageCount;
import com.example.xrross.util.AppSession;
import com.example.xrross.util.JsonUtils;
import com.example.xrross.util.ApiResponse;
import com.example.xrross.util.ServiceScheduler;
import com.example.xrross.util.HttpApi;
import com.example.xrross.util.ConfigPrefs;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class MessageService extends Service {


    /**
     * Assigned on every API level in createNotificationChannel, so it is set once onCreate has
     * run.
     */
    NotificationManager notificationManager;
    String channelId = "myChannelId";
    String channelName = "myChannelName";
    String channelDescription = "this is myChannel's description";

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //创建通知渠道
        createNotificationChannel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean isLogin = ConfigPrefs.loadBoolean(this, "login_status", false);
        if (isLogin) {
            fetchMessageCount();
        }
        // When the login flag is false no request is sent, so onFinish never runs and this call
        // schedules no next run.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 创建通知渠道
     */
    private void createNotificationChannel() {
        // 判断当前系统版本是否不低于安卓8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // 向系统注册渠道并创建
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
    }

    /**
     * 消息角标接口
     */
    public void fetchMessageCount() {
        HttpParams params = new HttpParams();
        // A missing user_id falls back to 0 and is still sent as managerId.
        params.put("managerId", ConfigPrefs.loadInt(this, "user_id", 0));
        HttpApi.listPartnerPendingMatters(this, this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ApiResponse apiResponse = new ApiResponse(response.body());
                if (apiResponse.isSuccess()) {
                    OrderMessageCountBean orderMessageCountBean = JsonUtils.fromJson(apiResponse.getData(), OrderMessageCountBean.class);
                    if (null != orderMessageCountBean) {
                        int messageTotal = ConfigPrefs.loadInt(MessageService.this, "messageTotalKey", 0);
                        // Trace: stored 3, fetched 5 goes to the else-if branch, saves 5, sets the
                        // badge to 5 and shows a notification; stored 0, fetched 4 takes this
                        // branch, saves 4 and sets the badge with no notification because the
                        // stored value is not above 0; stored 5, fetched 5 changes nothing.
                        if (messageTotal == 0 && messageTotal != orderMessageCountBean.getTotal()) {
                            ConfigPrefs.saveInt(MessageService.this, "messageTotalKey", orderMessageCountBean.getTotal());
                            AppSession.updateBadge(orderMessageCountBean.getTotal(), MessageService.this);
                            if (messageTotal > 0) {
                                AppSession.showNotification(orderMessageCountBean.getTotal(), MessageService.this);
                            }
                        } else if (messageTotal != orderMessageCountBean.getTotal()) {
                            ConfigPrefs.saveInt(MessageService.this, "messageTotalKey", orderMessageCountBean.getTotal());
                            AppSession.updateBadge(orderMessageCountBean.getTotal(), MessageService.this);
                            if (messageTotal > 0) {
                                AppSession.showNotification(orderMessageCountBean.getTotal(), MessageService.this);
                            }
                        }
                        // Posted for every parsed response, whether or not the total changed,
                        // carrying the per-category counts and the total.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageCount(orderMessageCountBean.getSo(), orderMessageCountBean.getPr(), orderMessageCountBean.getBusiness(), orderMessageCountBean.getInvest(), orderMessageCountBean.getTotal()));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                // Because rescheduling happens in onFinish, the next run is requested after both
                // successful and failed responses.
                super.onFinish();
                //调度下次执行
                ServiceScheduler.scheduleService(MessageService.this,5,MessageService.class,"com.example.xrross.service.MessageService");
            }
        });
    }
}
