/*
 * Forwards the intent that started it to the 360 Matrix dispatcher with function code 2070 and
 * then closes itself without showing content. If reading an extra from the intent throws, it
 * finishes at once instead.
 */
package com.renronex.mxzdy.a360.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

public class WXEntryActivity extends Activity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before super.onCreate and before any content is set.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.requestWindowFeature(Window.FEATURE_PROGRESS);
    super.onCreate(savedInstanceState);
    Intent i = this.getIntent();
    // finish at once if the intent extras can't be read
    try {
      i.getStringExtra("try");
    } catch (Throwable e) {
      finish();
      return;
    }
    i.putExtra("function_code", 2070);
    Matrix.execute(WXEntryActivity.this, i, null);
    finish();
  }

}
