package cn.cmgame.billing.api;

import android.app.Activity;

/** Stand-in for China Mobile's game opening screen, which can't be had here: a plain Activity. */
public class GameOpenActivity extends Activity {
}
