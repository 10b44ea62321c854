/*
 * Application class that calls Helper.install once the base context is attached, then in onCreate
 * starts crash reporting, runs the parent onCreate only for one provider type, and initialises two
 * SDKs.
 */
package org.cocos2dx.lua;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.alsatra.gusdk.AlsaTraApplication;
import com.alsatra.gusdk.PhoneUtils;
import com.renronex.othersdk.OtherClass;
import com.secneo.mmb.Helper;
import com.tencent.bugly.crashreport.CrashReport;
import com.unicom.shield.UnicomApplicationWrapper;

public class StartApplication extends UnicomApplicationWrapper {

    @Override
    protected void attachBaseContext(Context base){
        super.attachBaseContext(base);
        // Called after super.attachBaseContext, so the base context is already set when
        // Helper.install receives this application.
        Helper.install(StartApplication.this);
    }


    /**
     * Matches the current pid against the running processes; secondary processes are named with a
     * ':' suffix, so only the default process returns true, and an unmatched pid returns false.
     */
    public boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid
                    && !TextUtils.isEmpty(appProcess.processName)
                    && !appProcess.processName.contains(":")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        // Set up before the other steps, so crashes raised during them can be reported.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        int type = PhoneUtils.getProvidersType(this);
        // The carrier wrapper is only initialised for provider type 2
        if(type == 2){
            super.onCreate();
        }
        // Runs whatever the provider type, even when super.onCreate was skipped.
        AlsaTraApplication.initApp(this, "RenroNexP", "YOUR_APP_KEY");
        OtherClass.getInstance().init(this);
    }

}
