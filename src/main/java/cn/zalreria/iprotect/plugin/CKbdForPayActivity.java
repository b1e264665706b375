/*
 * Runs a payment screen whose password keyboard is drawn on OpenGL surfaces, while rendering,
 * touch handling and password checking are handed to one native keyboard object. onCreate builds
 * the main keyboard surface and that object first. It then reads the payInfo and keyParam extras
 * to fill in payee details and keyboard settings, and finally adds popup and input surfaces sized
 * from the keyboard height. Touch results are sent out as local broadcasts. A passing check, the
 * back key or a matching close command ends the activity with a result code, and activity_flag
 * lets that close sequence run at most once.
 */
package cn.zalreria.iprotect.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Iterator;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class CKbdForPayActivity extends Activity {

	/**
	 * COMMAND for close Activity
	 */
	private String CKBD_RECEIVED = "CKBD.ACTION_EDIT.HANDLE";
	/**
	 * Prefix of the outgoing update action. The incoming command action above is built the same
	 * way, each with "_" and the native kbd_handle appended.
	 */
	private String CET_RECEIVED = "CET.ACTION_EDIT.HANDLE";
	/**
	 * Passed to sendUpdateInfo to pick the CKbdInfo text. On a passing check CKBD_ACTIVITY_OPEN is
	 * also passed to sendCloseInfo, so listeners see CKbdFlag "2" there and "0" on the cancel
	 * paths.
	 */
	private final short CKBD_ACTIVITY_CLOSE = 1;
	private final short CKBD_ACTIVITY_OPEN = 2;
	/**
	 * Codes given to setResult: ACT_FINISH after a passing check, ACT_CANCEL for the close button,
	 * the back key or a close command, and ACT_SWITH for the bank switch button.
	 */
	public static final int ACT_FINISH = 0;
	public static final int ACT_CANCEL = 3;
	public static final int ACT_SWITH = 110;
	/**
	 * Set first from the KEYBOARD_VIBRATOR key in keyParam, then possibly replaced by the
	 * kbdVibrator extra.
	 */
	boolean vibrator_flag;
	CKbdJniLib ckbd;
	Context ckbdContext;
	Vibrator vibrator;
	/**
	 * Stays true until the first close sequence runs, which clears it so later touches, back
	 * presses or commands do not repeat the broadcasts and surface shutdown.
	 */
	boolean activity_flag = true;
	/**
	 * Strings read once from the native layer. Index 0 is shown when a debugger is attached and
	 * index 1 on RESULT_FULL, so the array needs at least two entries.
	 */
	String[] messages;

	/**
	 * Filled from the display metrics in payKeyboardInit. kbdHeight then sizes the popup and input
	 * surfaces too.
	 */
	private int phoneWidth;
	private int phoneHeight;
	private int kbdWidth;
	private int kbdHeight;
	private GLSurfaceView kbdView;
	private GLSurfaceView kbdPopView;
	private GLSurfaceView kbdPopTopView;
	private GLSurfaceView kbdInputView;

	private CKbdReceiver commandReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// FLAG_SECURE stops screenshots and keeps the window's content off non-secure displays. It
		// is only added above API level 10.
		if (Build.VERSION.SDK_INT > 10)
			this.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_SECURE);
		ckbdContext = getApplicationContext();
		// Every resource in this class is looked up by name through getIdentifier, which returns 0
		// when the name does not exist.
		int viewId = getResources().getIdentifier("activity_ckbd_for_pay", "layout", getPackageName());
		setContentView(viewId);

		// Order matters: payKeyboardInit creates ckbd and sets kbdHeight, keyboardAttrsInit calls
		// setters on ckbd, and payMiddleInfoInit sizes views from kbdHeight.
		payKeyboardInit();

		keyboardAttrsInit();

		payMiddleInfoInit();
	}

	/**
	 * Keys match case-insensitively and unknown keys are ignored. Numbers are parsed as int and
	 * cast to short, so "70000" becomes 4464. A non-numeric value throws NumberFormatException to
	 * the caller. Boolean.parseBoolean is true only for "true" in any case.
	 */
	private void setKeyBoardProperty(String key, Object value) {
		if (key.equalsIgnoreCase("KEYBOARD_TYPE")) {
			ckbd.setKbdType((short) Integer.parseInt(value.toString()));
		} else if (key.equalsIgnoreCase("KEYBOARD_STYLE")) {
			ckbd.setKbdStyle((short) Integer.parseInt(value.toString()));
		} else if (key.equalsIgnoreCase("KEYBOARD_INPUT_VIEW")
				|| key.equalsIgnoreCase("KEYBOARD_MASK_CHAR")) {
			// do nothing
			;
		} else if (key.equalsIgnoreCase("KEYBOARD_MODE")) {
			ckbd.setKbdMode((short) Integer.parseInt(value.toString()));
		} else if (key.equalsIgnoreCase("KEYBOARD_ACCEPTS")) {
			ckbd.setAccepts(value.toString());
		} else if (key.equalsIgnoreCase("KEYBOARD_MINLENGTH")) {
			ckbd.setMinLength((short) Integer.parseInt(value.toString()));
		} else if (key.equalsIgnoreCase("KEYBOARD_MAXLENGTH")) {
			ckbd.setMaxLength((short) Integer.parseInt(value.toString()));
		} else if (key.equalsIgnoreCase("KEYBOARD_KEY_RANDOM")) {
			ckbd.setKbdRandom(Boolean.parseBoolean(value.toString()));
		} else if (key.equalsIgnoreCase("KEYBOARD_VIBRATOR")) {
			vibrator_flag = Boolean.parseBoolean(value.toString());
		}
	}
	// 交易
	private void keyboardAttrsInit() {
		// Any missing payInfo key, a missing view or a null extra throws, and the empty catch
		// drops it. The payee updates stop there, and views already changed keep their new state.
		try {
			JSONObject jo1 = new JSONObject(getIntent().getStringExtra("payInfo"));
			int layoutIdTrans = getResources().getIdentifier("layout_payee_trans", "id", getPackageName());
			int layoutIdPay = getResources().getIdentifier("layout_payee_pay", "id", getPackageName());
			int layoutIdLoad = getResources().getIdentifier("layout_payee_load", "id", getPackageName());
			int layoutIdCost =  getResources().getIdentifier("layout_payee_cost", "id", getPackageName());
			int layoutInfo = getResources().getIdentifier("layout_payee_info",
					"id", getPackageName());
			View layoutPayeeTrans = findViewById(layoutIdTrans);
			View layoutPayeePay = findViewById(layoutIdPay);
			View layoutPayeeLoad = findViewById(layoutIdLoad);
			View layoutPayeeCost = findViewById(layoutIdCost);
			View layoutPayeeInfo = findViewById(layoutInfo);
			int textId = getResources().getIdentifier("trans_price", "id", getPackageName());
			TextView textView = (TextView) findViewById(textId);
			// TransPrice is shown exactly as sent, with no formatting.
			String price = jo1.getString("TransPrice");
			textView.setText(price);
			// Keeps the last four characters of PayeeAcNo. For "6222000012345678" this gives
			// "5678". A value shorter than 4 characters is kept whole.
			String payeeTail = jo1.getString("PayeeAcNo").substring(Math.max(0, jo1.getString("PayeeAcNo").length() - 4), jo1.getString("PayeeAcNo").length());
			// PayeeType is compared as a string: "2" shows only the load layout, "0" the trans
			// layout, and any other value the pay layout.
			String payeeType = jo1.getString("PayeeType");
			if (payeeType.equals("2")) {	//充值账户
				layoutPayeePay.setVisibility(View.GONE);
				layoutPayeeTrans.setVisibility(View.GONE);
				layoutPayeeCost.setVisibility(View.GONE);
				layoutPayeeInfo.setVisibility(View.GONE);
				layoutPayeeLoad.setVisibility(View.VISIBLE);
				int txtId = getResources().getIdentifier("payee_load_acno_tail", "id", getPackageName());
				((TextView)findViewById(txtId)).setText(payeeTail);
			} else {	//支付账户
				layoutPayeeLoad.setVisibility(View.GONE);
				int txtId = getResources().getIdentifier("payee_acno_tail", "id", getPackageName());
				((TextView)findViewById(txtId)).setText(payeeTail);

				//设置银行名称
				String payeeBankName = jo1.getString("BankName");
				int payeeBankNameId = getResources().getIdentifier("payee_bank_name", "id", getPackageName());
				((TextView)findViewById(payeeBankNameId)).setText(payeeBankName);

				String name = jo1.getString("PayeeName");
				// Type "0" leaves layoutPayeeCost as the XML sets it and fills payee_cost, while
				// the other non-load branch hides the cost layout.
				if (payeeType.equals("0")) { //交易账户
					layoutPayeeTrans.setVisibility(View.VISIBLE);
					layoutPayeePay.setVisibility(View.GONE);
					String cost = jo1.getString("PayeeCost");
					int txtId1 = getResources().getIdentifier("payee_name_trans", "id", getPackageName());
					int costId = getResources().getIdentifier("payee_cost", "id", getPackageName());
					((TextView)findViewById(txtId1)).setText(name);
					((TextView)findViewById(costId)).setText(cost);
				} else { //支付账户
					layoutPayeePay.setVisibility(View.VISIBLE);
					layoutPayeeTrans.setVisibility(View.GONE);
					layoutPayeeCost.setVisibility(View.GONE);
					int txtId1 = getResources().getIdentifier("payee_name_pay", "id", getPackageName());
					((TextView)findViewById(txtId1)).setText(name);
				}
			}
		} catch (Exception e) {

		}
		try {
			// Each key in keyParam is applied through setKeyBoardProperty. A key whose value is not
			// a number is skipped, and the keys after it are still applied.
			JSONObject jo = new JSONObject(getIntent().getStringExtra("keyParam"));
			Iterator<?> sIterator = jo.keys();
			String key;
			while (sIterator.hasNext()) {
				key = (String) sIterator.next();
				try {
					setKeyBoardProperty(key, jo.getString(key));
				} catch (NumberFormatException e) {
				}
			}
		} catch (Exception e) {
		}
		// Runs after keyParam, so a kbdVibrator extra overrides any KEYBOARD_VIBRATOR setting.
		// When the extra is absent the keyParam setting stays, and a null extras bundle throws
		// here.
		Bundle bundle = getIntent().getExtras();
		vibrator_flag = bundle.getBoolean("kbdVibrator", vibrator_flag);
	}
	private void payKeyboardInit() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		phoneWidth = dm.widthPixels;
		phoneHeight = dm.heightPixels;

		// 键盘宽度和手机一样宽
		kbdWidth = phoneWidth;
		// 键盘高度为屏幕高度的十分之四
		kbdHeight = Float.valueOf(((float)phoneHeight * 4.0f) / 10.0f).intValue();

		int kbdRelativeId = getResources().getIdentifier("layout_ckbd_for_pay", "id", getPackageName());
		RelativeLayout kbdLayout = (RelativeLayout) findViewById(kbdRelativeId);

		kbdLayout.setBackgroundColor(0);

		// ckbd must exist before any surface is attached, because every renderer, the touch
		// listener and the broadcast helpers call it. messages is fetched once right after.
		ckbd = new CKbdJniLib("KeyboardID4");
		ckbd.setFinishMode((short) 1);
		messages = ckbd.getStringMessages();

		kbdView = new GLSurfaceView(this);
		kbdView.setBackgroundDrawable(null);
		// setRenderer starts a GL thread for this view. The renderer callbacks run on that thread,
		// not on the UI thread.
		kbdView.setRenderer(kbdRenderer);

		kbdView.setOnTouchListener(kbdViewListener);

		kbdLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		kbdLayout.addView(kbdView, kbdWidth, kbdHeight);
		
		// Only created here. It is registered in onStart, whose filter uses ckbd.kbd_handle.
		commandReceiver = new CKbdReceiver();
	}

	private  Renderer kbdRenderer = new Renderer() {
		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			ckbd.setSurfaceCreated();
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			ckbd.setSurfaceChanged(width, height, 1);
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			ckbd.setDrawFrame();
		}
	};

	private View.OnTouchListener kbdViewListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN
					|| event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_MOVE) {
				// Down, up and move are all passed to the native layer before the edge check
				// below, so it sees every such event.
				int result = ckbd.touchEvent(event.getAction(), event.getX(),
						event.getY());

				 // A touch within 0.1 px of the left or top edge is forwarded but returns before
				 // vibration and result handling. For example, x = 0.05 sends no broadcast.
				 if(event.getY()<0.1 || event.getX()<0.1)
					 return true;

				// Vibrates only on ACTION_DOWN, so a press that moves or lifts does not buzz
				// again. It fires when vibration is enabled and the native layer reports a key
				// result other than -1.
				if ((vibrator_flag && result != CKbdJniLib.RESULT_NONE)
                        && event.getAction() == MotionEvent.ACTION_DOWN) {
					vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);                    
					vibrator.vibrate(80);
                }
                // RESULT_NONE ends here with no update broadcast.
                if (result == CKbdJniLib.RESULT_NONE)
                    return true;
                if (result == CKbdJniLib.RESULT_DONE) {

					// The check runs only when the native layer reports RESULT_DONE. Codes 0 and
					// -4 are both accepted.
					short verifyCode = ckbd.verify();
					if (verifyCode == 0 || verifyCode == -4) {
						// If activity_flag is already false, the accepted case falls through to
						// the debug check and an update broadcast.
						if (activity_flag) {

							// Sequence: a close broadcast with flag 2, then the close update, then
							// the native surface shutdown, then the result and finish.
							sendCloseInfo(CKBD_ACTIVITY_OPEN, 0, 0);
							sendUpdateInfo(CKBD_ACTIVITY_CLOSE);
							ckbd.setSurfaceClose();
							setResult(ACT_FINISH);
							finish();
							activity_flag = false;
							return true;
						}
					} else {
						// Default text for any rejecting code not listed below. A rejected
						// password shows a toast and returns without an update broadcast.
						String arrInfo = "密码校验异常，请重新输入！";
						if (verifyCode == -1) {
							arrInfo = "密码为空，请输入支付密码！";
						} else if (verifyCode == -2) {
							arrInfo = "密码长度小于最小长度，请输入支付密码！";
						} else if (verifyCode == -3) {
							arrInfo = "密码内容含有不允许的字符，请重新输入！";
						} else if (verifyCode == -5) {
							arrInfo = "密码内容在字典过滤中，请重新输入！";
						} else if (verifyCode == -6) {
							arrInfo = "密码类型不匹配，请重新输入！";
						}
						Toast.makeText(CKbdForPayActivity.this,
								arrInfo, Toast.LENGTH_SHORT).show();
						return false;
					}
				}

				// RESULT_FULL is the result code that shows messages[1]. Execution then carries on
				// to the debug check and the update broadcast like any other result.
				if (result == CKbdJniLib.RESULT_FULL) {
					Toast.makeText(ckbdContext, messages[1], Toast.LENGTH_SHORT)
							.show();
				}
				// Runs on every result that gets this far, so an attached debugger shows
				// messages[0] on each key.
				checkDebugState();
				sendUpdateInfo(result);
			}

			// The event is consumed, so the view keeps the gesture after ACTION_DOWN and gets its
			// move and up events.
			return true;
		}
	};

	private void payMiddleInfoInit() {
		int paymentCloseId = getResources().getIdentifier("pay_info_close", "id", getPackageName());
		// Unlike the back key and close command paths, these two buttons finish without broadcasts
		// or calling setSurfaceClose.
		findViewById(paymentCloseId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(ACT_CANCEL);
				finish();
			}
		});
		int bankSwitchId = getResources().getIdentifier("pay_bank_switch", "id", getPackageName());
		findViewById(bankSwitchId).setOnClickListener(new View .OnClickListener(){
			@Override
			public void onClick(View v) {
				setResult(ACT_SWITH);
				finish();
			}
		});

		int kbdPopId = getResources().getIdentifier("layout_ckbd", "id", getPackageName());
		RelativeLayout kbdPopLayout = (RelativeLayout) findViewById(kbdPopId);
		kbdPopLayout.setBackgroundColor(0);
		// 密码输入弹出悬浮窗
		kbdPopView = new GLSurfaceView(this);
		// Placing the surface above the window, together with an alpha-capable EGL config and a
		// TRANSLUCENT holder, lets clear pixels show the views underneath.
		kbdPopView.setZOrderOnTop(true);
		// 设置GLSurfaceView背景为透明
		kbdPopView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		kbdPopView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		kbdPopView.setRenderer(kbdPopRenderer);
		// Each popup surface is a quarter of the keyboard height, for example 768 / 4 = 192 px.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, kbdHeight / 4);

		kbdPopTopView = new GLSurfaceView(this);
		kbdPopTopView.setZOrderOnTop(true);
		// 设置GLSurfaceView背景为透明
		kbdPopTopView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
		kbdPopTopView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
		kbdPopTopView.setRenderer(kbdPopTopRenderer);
		// 两个弹出视图的叠放次序随系统版本不同
		if (Build.VERSION.SDK_INT < 19) {
			kbdPopLayout.addView(kbdPopView, lp);
			kbdPopView.bringToFront();

			kbdPopLayout.addView(kbdPopTopView, lp);
			kbdPopTopView.bringToFront();
		} else {
			kbdPopLayout.addView(kbdPopTopView, lp);
			kbdPopTopView.bringToFront();
			kbdPopLayout.addView(kbdPopView, lp);
			kbdPopView.bringToFront();
		}

		// 密码输入框
		int infoInputId = getResources().getIdentifier("layout_pay_info_input", "id", getPackageName());
		RelativeLayout lInput = (RelativeLayout) findViewById(infoInputId);
		kbdInputView = new GLSurfaceView(this);
		kbdInputView.setRenderer(kbdInputRenderer);
		// The same lp object is reused with a new height for the input surface, for example 768 /
		// 6 = 128 px.
		lp.height = kbdHeight / 6;
		lInput.addView(kbdInputView, lp);

	}

	private Renderer kbdPopRenderer = new Renderer() {

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			ckbd.setPopSurfaceCreated();
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			ckbd.setPopSurfaceChanged(width, height);
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			ckbd.setPopDrawFrame(false);
		}

	};
	private Renderer kbdPopTopRenderer = new Renderer() {

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			ckbd.setPopTopSurfaceCreated();
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			ckbd.setPopTopSurfaceChanged(width, height);
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			ckbd.setPopTopDrawFrame();
		}
	};

	private Renderer kbdInputRenderer = new Renderer() {
		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			ckbd.setInputSurfaceCreated();
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			ckbd.setInputSurfaceChanged(width, height);
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			ckbd.setInputDrawFrame();
		}
	};

	/**
	 * A command passes three checks: the action must carry this keyboard's handle, the CKbdHandle
	 * extra must equal the native handle (-1 when absent), and CKbdCommand must equal "close".
	 */
	public class CKbdReceiver extends BroadcastReceiver {
		int kbdHandle;
		String command;
		String closeCommand = "close";

		@Override
		public void onReceive(Context context, Intent intent) {
			// The expected action is rebuilt on each call from the current kbd_handle.
			String filter = CKBD_RECEIVED + "_" + ckbd.kbd_handle;
			if (intent.getAction().equals(filter)) {
				kbdHandle = intent.getIntExtra("CKbdHandle", -1);
				if (kbdHandle == ckbd.getNativeHandle()) {
					command = intent.getStringExtra("CKbdCommand");
					if (command.compareTo(closeCommand) == 0) {
						if (activity_flag) {
							sendCloseInfo(0, 0, 0);
							sendUpdateInfo(CKBD_ACTIVITY_CLOSE);
							ckbd.setSurfaceClose();

							CKbdForPayActivity.this.setResult(ACT_CANCEL);
							finish();
							activity_flag = false;
						}
					}
				}
			}

		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registered in onStart but unregistered only in onDestroy. A second onStart drops the
		// earlier registration first, so the receiver is registered once.
		IntentFilter filter = new IntentFilter();
		filter.addAction(CKBD_RECEIVED + "_" + ckbd.kbd_handle);

		LocalBroadcastManager.getInstance(this).unregisterReceiver(commandReceiver);
		LocalBroadcastManager.getInstance(this).registerReceiver(
				commandReceiver, filter);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the main keyboard's GL thread. onResume restarts it.
		kbdView.onPause();
	}

	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(commandReceiver);
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();
		kbdView.onResume();
	}

	/**
	 * Returns true for every key, so all key presses are consumed, not only back. After the first
	 * close, back presses do nothing.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (activity_flag) {
				sendCloseInfo(0, 0, 0);
				sendUpdateInfo(CKBD_ACTIVITY_CLOSE);
				activity_flag = false;

				ckbd.setSurfaceClose();

				setResult(ACT_CANCEL);
				finish();
			}
		}
		return true;
	}

	final void checkDebugState() {
		// Checked only when called from the touch listener, not on a schedule.
		if (Debug.isDebuggerConnected()) {
			Toast.makeText(ckbdContext, messages[0], Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The touch listener passes the native result straight in, so a native result of 1 or 2 is
	 * reported as CloseInfo or OpenInfo. Any other value is reported as UpdateInfo.
	 */
	final void sendUpdateInfo(int kbdState) {
		Intent intent = new Intent();
		String filter = CET_RECEIVED + "_" + ckbd.kbd_handle;
		intent.setAction(filter);
		intent.putExtra("CKbdHandle", ckbd.kbd_handle);
		if (kbdState == CKBD_ACTIVITY_CLOSE)
			intent.putExtra("CKbdInfo", "CloseInfo");
		else if (kbdState == CKBD_ACTIVITY_OPEN)
			intent.putExtra("CKbdInfo", "OpenInfo");
		else
			intent.putExtra("CKbdInfo", "UpdateInfo");

		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	/**
	 * flag is sent as a decimal string, such as 2 becoming "2", and the coordinates as floats.
	 * Every caller here passes 0 for both coordinates.
	 */
	final void sendCloseInfo(int flag, float eventX, float eventY) {
		Intent intent = new Intent();
		intent.setAction("cn.zalreria.iprotect.plugin.ckbd");
		intent.putExtra("CKbdName", ckbd.kbd_name);
		intent.putExtra("CKbdInfo", "CloseInfo");
		intent.putExtra("CKbdFlag", String.format("%d", flag));
		intent.putExtra("CKbdEventX", eventX);
		intent.putExtra("CKbdEventY", eventY);

		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	private void sendOpenInfo() {
		Intent intent = new Intent();
		intent.setAction("cn.zalreria.iprotect.plugin.ckbd");
		intent.putExtra("CKbdName", ckbd.kbd_name);
		intent.putExtra("CKbdInfo", "OpenInfo");

		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}
}
