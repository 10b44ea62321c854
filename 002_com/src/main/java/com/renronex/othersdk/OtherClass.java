/*
 * Wraps a third-party operate-center SDK for a game. init stores the context and activity, then
 * calls initSDK, which builds a landscape configuration and registers a recharge listener. pay
 * starts a recharge, and the listener reports the result to the callback that pay received.
 * otherExit shows a confirm dialog on the UI thread, and onDestroy releases the SDK. All state
 * lives in static fields, so init must run before pay, otherExit or onDestroy.
 */
package com.renronex.othersdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.util.Log;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

public class OtherClass {

    private static OtherClass instance;
    private static Context mContext;
    private static Activity mActivity;
    OperateCenterConfig mOpeConfig;
    static SingleOperateCenter mOpeCenter;
    /**
     * Each pay call replaces this callback, and the recharge listener reads it when the SDK
     * answers, so only the latest caller hears the result.
     */
    private static RenroNexOtherCallback payCallback;

    public static OtherClass getInstance() {
        if (instance == null) {
            synchronized (OtherClass.class) {
                instance = new OtherClass();
            }
        }
        return instance;
    }

    /**
     * 第一个初始化方法
     */
    public void init(Context context, Activity activity) {
        this.mContext = context;
        this.mActivity = activity;
        initSDK();
    }

    public void init(Application application) {

    }

    /**
     * 第二个初始化方法
     */
    public void initSDK() {
        mOpeCenter = SingleOperateCenter.getInstance();

        new OperateCenterConfig.Builder(this.mActivity)
                .setDebugEnabled(false)
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                .setSupportExcess(true)
                .setGameKey("114801")
                .setGameName("超级飞侠环球大冒险")
                .build();

        SingleOperateCenter.SingleRechargeListener rechargeListener = new SingleOperateCenter.SingleRechargeListener() {

            @Override
            public boolean notifyDeliverGoods(boolean isRechargeSuccess, RechargeOrder order) {
                // The value returned to the SDK always equals isRechargeSuccess: true after
                // paySusses is called, false after payFaild.
                boolean isGiveProduct = false;
                if (isRechargeSuccess) {
                    isGiveProduct = true;
                    payCallback.paySusses();

                } else {

                    isGiveProduct=false;
                    payCallback.payFaild("购买失败!");
                }
                return isGiveProduct;
            }

            @Override
            public void onRechargeFinished(boolean isRechargeSuccess, String msg) {
                // The finish message is only printed; callers hear about results solely through
                // notifyDeliverGoods.
                System.out.println(msg);
            }
        };

        mOpeCenter.init(this.mActivity, rechargeListener);
    }

    public void pay(String productName, String price, RenroNexOtherCallback respCallback) {
        Log.i("OtherClass","productName:"+productName+",price:"+price);
        payCallback = respCallback;
        // The price is truncated to whole units, not rounded. For example, "6.99" becomes 6.99f,
        // then (int) gives 6, which is sent as "6". Text that is not a number makes Float.valueOf
        // throw NumberFormatException.
        float f_price = Float.valueOf(price);
        String m_price = String.valueOf((int)f_price);
        mOpeCenter.recharge(this.mActivity,m_price,productName);
    }

    //游戏退出按钮回调
    private static RenroNexOtherExitCallback callback;
    public void otherExit(final RenroNexOtherExitCallback Exitcallback) {
        callback = Exitcallback;
        // The dialog is built and shown on the UI thread through mActivity, using the mContext
        // that init stored.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog alertDialog = new AlertDialog.Builder(mContext)
                        .setMessage("是否确定退出游戏")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the confirm button triggers the exit callback; cancel just
                                // closes the dialog.
                                callback.AlsaTraExit();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).create();  //创建AlertDialog对象
                alertDialog.show();
            }
        });
    }

    public void onResume() {
    }

    public void onPuase() {
    }

    public void onDestroy() {
        // mOpeCenter is set in initSDK, so this needs init to have run first.
        mOpeCenter.destroy();
    }


    public OtherClass() {

    }
}
