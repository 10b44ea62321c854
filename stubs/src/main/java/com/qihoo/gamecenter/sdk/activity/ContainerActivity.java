package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

/** Stand-in for the 360 SDK's screen (can't be had here): a plain Activity. */
public class ContainerActivity extends Activity {
}
