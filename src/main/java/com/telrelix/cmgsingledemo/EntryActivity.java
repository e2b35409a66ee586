/*
 * Demo screen that ties nine buttons to a payment SDK and reports charge results. onCreate builds
 * a full-screen layout, sets this activity as the click listener on every button, then hands the
 * activity to PaymentJoy.onCreate. onStart, onStop and onDestroy then pass each lifecycle step on
 * to the SDK. Buttons one to seven each start a charge, button eight opens a more-games menu when
 * one exists, and button nine or the Back key starts the exit flow. PaymentResult, the PaymentCb
 * callback, logs each outcome and shows a toast.
 */
package com.telrelix.cmgsingledemo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.telrelix.PaymentSdkV2.PaymentCb;
import com.telrelix.PaymentSdkV2.PaymentJoy;
import com.telrelix.PaymentSdkV2.PaymentParam;
import com.u3dgames.rocks.R;

public class EntryActivity extends Activity implements PaymentCb, View.OnClickListener{
	private static String TAG = "EntryActivity";

    @Override
	public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws when the feature
        // is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_entry);

    	// One local variable is reused for all nine buttons, and each shares this activity as its
    	// listener, so onClick must tell them apart by view id.
    	Button btn = findViewById(com.joym.xiongdakuaipao.R.id.button1);
    	btn.setOnClickListener(this);
    	
    	btn = findViewById(com.joym.xiongdakuaipao.R.id.button2);
    	btn.setOnClickListener(this);
    	btn = findViewById(com.joym.xiongdakuaipao.R.id.button3);
    	btn.setOnClickListener(this);
    	btn = findViewById(com.joym.xiongdakuaipao.R.id.button4);
    	btn.setOnClickListener(this);
    	btn = findViewById(com.joym.xiongdakuaipao.R.id.button5);
    	btn.setOnClickListener(this);
    	btn = findViewById(com.joym.xiongdakuaipao.R.id.button6);
    	btn.setOnClickListener(this);
    	btn = findViewById(com.joym.xiongdakuaipao.R.id.button7);
    	btn.setOnClickListener(this);

		btn = findViewById(com.joym.xiongdakuaipao.R.id.button8);
		btn.setOnClickListener(this);

		btn = findViewById(com.joym.xiongdakuaipao.R.id.button9);
		btn.setOnClickListener(this);
    	
        // The SDK is set up only after all listeners are registered, and later calls reach it
        // through getInstance with this same activity.
        PaymentJoy.onCreate(EntryActivity.this);
    }

    // result = 1 success, 2 fail, 4 userCancel, anything else unknown
    @Override
    public void PaymentResult(int result, final String[] cbParam) {
		Log.e("EntryActivity", "result + " + result);
    	// On success cbParam[1] goes into the toast text, so the array needs at least two entries.
    	// For example, cbParam {"a", "6"} shows 6 as the amount.
    	if(result == 1) {
			// A toast needs a thread that has a Looper, so each branch prepares one on a new
			// thread before calling show and then enters its loop. The callback thread is not
			// assumed to be the UI thread.
			new Thread() {
				public void run() {
					Looper.prepare();
					Toast.makeText(EntryActivity.this,
							"计费成功！！！ 浪费" + cbParam[1] + "块钱", Toast.LENGTH_SHORT).show();
					Looper.loop();
				}
			}.start();
			Log.i("EntryActivity", "计费成功！！！");
		}
		else if(result == 2) {
			// Failure logs cbParam[1] but toasts cbParam[0], so both entries must exist here too.
			Log.i("EntryActivity", "计费失败！！！ 错误"+ cbParam[1]);
    		new Thread() {
    			public void run() {
    				Looper.prepare();
    				Toast.makeText(EntryActivity.this,
    						"计费失败 " + cbParam[0], Toast.LENGTH_SHORT)
    						.show();
    				Looper.loop();
    			}
    		}.start();
    	}
		else if(result == 4) {
    		// The cancel and unknown branches read only cbParam[0], so a one-entry array is enough
    		// for them.
    		new Thread() {
    			public void run() {
    				Looper.prepare();
    				Toast.makeText(EntryActivity.this,
    						"用户取消" + cbParam[0], Toast.LENGTH_SHORT).show();
    				Looper.loop();
    			}
    		}.start();
			Log.i("EntryActivity", "用户取消");
		} else {
			new Thread() {
				public void run() {
					Looper.prepare();
					Toast.makeText(EntryActivity.this,
							"未知错误" + cbParam[0], Toast.LENGTH_SHORT).show();
					Looper.loop();
				}
			}.start();
			Log.i("EntryActivity", "未知错误");
		}
    }

    @Override
	public void onStart() {
		super.onStart();
		PaymentJoy.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		PaymentJoy.onStop();
	}

    @Override
	public void onDestroy() {
		super.onDestroy();
		PaymentJoy.onDestroy();
    }

    //填写计费点代码
	@Override
	public void onClick(View v) {
		// Clicks from views that are not Buttons are ignored.
		if (v instanceof Button) {
			int id = v.getId();
			if (id == com.joym.xiongdakuaipao.R.id.button1) {
				// The number given to PaymentParam matches the button number, so button3 charges
				// with 3.
				PaymentParam param = new PaymentParam(1);
				PaymentJoy.getInstance(EntryActivity.this).startCharge(param);
			} else if (id == com.joym.xiongdakuaipao.R.id.button2) {
				PaymentParam param = new PaymentParam(2);
				PaymentJoy.getInstance(EntryActivity.this).startCharge(param);
			} else if (id == com.joym.xiongdakuaipao.R.id.button3) {
				PaymentParam param = new PaymentParam(3);
				PaymentJoy.getInstance(EntryActivity.this).startCharge(param);
			} else if (id == com.joym.xiongdakuaipao.R.id.button4) {
				PaymentParam param = new PaymentParam(4);
				PaymentJoy.getInstance(EntryActivity.this).startCharge(param);
			} else if (id == com.joym.xiongdakuaipao.R.id.button5) {
				PaymentParam param = new PaymentParam(5);
				PaymentJoy.getInstance(EntryActivity.this).startCharge(param);
			} else if (id == com.joym.xiongdakuaipao.R.id.button6) {
				PaymentParam param = new PaymentParam(6);
				PaymentJoy.getInstance(EntryActivity.this).startCharge(param);
			} else if (id == com.joym.xiongdakuaipao.R.id.button7) {
				PaymentParam param = new PaymentParam(7);
				PaymentJoy.getInstance(EntryActivity.this).startCharge(param);
			} else if (id == com.joym.xiongdakuaipao.R.id.button8) {
				// When isHasMoreGame returns false, a tap on button eight does nothing.
				if (PaymentJoy.getInstance(EntryActivity.this).isHasMoreGame()) {
					PaymentJoy.getInstance(EntryActivity.this).preEntryMenu();
				}
			} else if (id == com.joym.xiongdakuaipao.R.id.button9) {
				Log.e(TAG, "isEXIT");
				PaymentJoy.getInstance(EntryActivity.this).preExitGame();
			}
		}
       
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// flag starts as true, so Back is reported as handled and the default Back action never
		// runs. Leaving is then up to preExitGame, while every other key falls through to the
		// default handler.
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			PaymentJoy.getInstance(EntryActivity.this).preExitGame();
		}else{
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
}
