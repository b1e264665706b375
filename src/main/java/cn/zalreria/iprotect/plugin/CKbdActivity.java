/*
 * Hosts a full-screen keyboard whose keys are drawn and interpreted by the native CKbdJniLib, with
 * three GL surfaces feeding its draw callbacks. onCreate reads settings from the launching
 * intent's extras, sizes the keyboard from the display, builds a bottom keyboard view and an
 * optional pop-up strip above it, then broadcasts that the keyboard opened. Touches go to the
 * native library, and each result becomes vibration, a toast or a local broadcast on the
 * handle-specific update action. A tap above the keyboard, the back key, a done result or a
 * received close command ends the activity, and activity_flag keeps that close path from running
 * twice.
 */
package cn.zalreria.iprotect.plugin;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CKbdActivity extends Activity{
    /**
     * Created in keyboardLayoutInit, registered in onStart and unregistered in onDestroy, so it
     * listens only while this activity exists.
     */
    private CKbdReceiver commandReceiver;
    /**
     * Both action prefixes get "_" plus the native handle appended, so each keyboard instance has
     * its own command and update channels.
     */
    private String CKBD_RECEIVED = "CKBD.ACTION_EDIT.HANDLE";
    private String CET_RECEIVED = "CET.ACTION_EDIT.HANDLE";

    /**
     * These two values serve both as sendUpdateInfo types and as the flag sent by sendCloseInfo.
     */
    private final short CKBD_ACTIVITY_CLOSE = 1;
    private final short CKBD_ACTIVITY_OPEN = 2;

    /**
     * LAYOUT_BTM_ID must stay on btmLayout because onCreate places topLayout above the view with
     * that id.
     */
    private final int LAYOUT_ROOT_ID = 0x10001;
    private final int LAYOUT_TOP_ID = 0x10002;
    private final int LAYOUT_BTM_ID = 0x10003;
    /**
     * Goes false the first time any close path runs, so later close triggers and the refresh loop
     * stop.
     */
    boolean activity_flag = true;
    /**
     * Can only be switched off, first by compaticityJudge and then by a false or missing popMode
     * extra; when off, topLayout is never added.
     */
    private boolean pop_flag = true;

    private boolean isZoomOut = false;
    /**
     * These defaults are overwritten in keyboardAttrsInit, which reads 0 for a missing extra.
     */
    private float zoomOutScaleX = 2.0f/3.0f;
    private float zoomOutScaleY = 2.0f/3.0f;

    /**
     * When true, onStop wipes the native plaintext once the app is no longer in the foreground.
     */
    private boolean clearWhenOnPause = true;

    Vibrator vibrator;
    boolean vibrator_flag;
    short softkbdView;
    private short softkbdType;
    /**
     * A finishMode of 0 closes the activity on a done result; any other value keeps it open.
     */
    short finishMode;

    private RelativeLayout rootLayout;
    private RelativeLayout topLayout;
    private int phoneWidth;
    int phoneHeight;
    private int kbdWidth;
    private RelativeLayout btmLayout;
    GLSurfaceView kbdView;
    private Thread refreshThread;
    private GLSurfaceView kbdPopView;
    private GLSurfaceView kbdPopTopView;
    /**
     * Set to 40% of screen height in portrait and 50% in landscape, before any zoom scaling.
     */
    int kbdHeight;
    /**
     * 1 for portrait and 0 for landscape; it is passed to the native side on each keyboard surface
     * change.
     */
    int vertical;
    CKbdJniLib ckbd;
    String messages[];
    Context ckbdContext;

    /**
     * The order of the init calls matters: keyboardAttrsInit sets the sizes and flags that
     * keyboardLayoutInit and multiFuncLayoutInit read, and keyboardLayoutInit creates ckbd, which
     * the renderers and broadcasts need.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	requestWindowFeature(Window.FEATURE_NO_TITLE);

	ckbdContext = getApplicationContext();

	compaticityJudge();

	// root layout
	{
	    rootLayoutInit();
	}
	setContentView(rootLayout);

	// init all keyboard attrs
	{
	    keyboardAttrsInit();
	}

	// create and set keyboard layout
	{
	    keyboardLayoutInit();
	}

	// create and set edit text area
	{
	    multiFuncLayoutInit();
	}

	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
		LayoutParams.MATCH_PARENT,
		LayoutParams.WRAP_CONTENT);
	params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
		LayoutParams.MATCH_PARENT,
		LayoutParams.WRAP_CONTENT);
	// ABOVE resolves against btmLayout's id, so the pop-up strip sits directly over the
	// bottom-aligned keyboard.
	params2.addRule(RelativeLayout.ABOVE, LAYOUT_BTM_ID);
	rootLayout.addView(btmLayout, params);
	if (pop_flag) {
	    rootLayout.addView(topLayout, params2);
	}

	rootLayout.setOnTouchListener(rootLayoutListener);
	kbdView.setOnTouchListener(kbdViewListener);

	setEditTextContent();

	// The open notice goes out on the shared plugin action, and then OpenInfo goes out on this
	// handle's update action.
	sendOpenInfo();
	sendUpdateInfo(CKBD_ACTIVITY_OPEN);

    }

    final void refreshCKbdView() {
	// The 2-second invalidate loop runs only on API 18 and below. It stops once activity_flag
	// turns false, after at most one more tick, or when onDestroy interrupts it. Only the first
	// onSurfaceChanged starts it.
	if (Build.VERSION.SDK_INT <= 18 && refreshThread == null) {
	    refreshThread = new Thread(new Thread() {
		@Override
		public void run() {
		    try {
			while (activity_flag) {
			    Thread.sleep(2000);
			    // mainHandler was created on the main thread, so the invalidate it performs for
			    // this message runs on the UI thread, not on this worker.
			    mainHandler.sendEmptyMessage(0x2711);
			}
		    } catch (Throwable t) {
		    }
		}
	    });
	    refreshThread.start();
	}
    }

    /**
     * Turns off the pop-up strip on one device model at SDK 8 or lower; every other device keeps
     * pop_flag as it is.
     */
    private void compaticityJudge() {
	String deviceModel = Build.MODEL;
	int deviceSdk = Build.VERSION.SDK_INT;

	boolean open = true;
	if (deviceModel.equals("meizu_m9") && deviceSdk <= 8)
	    open = false;

	if (!open) {
	    pop_flag = false;
	}
    }

    private void rootLayoutInit() {
	rootLayout = new RelativeLayout(this);
	rootLayout.setId(LAYOUT_ROOT_ID);
	rootLayout.setGravity(Gravity.BOTTOM);
	rootLayout.setBackgroundColor(0x00000000);
    }

    private void keyboardAttrsInit() {
	// Bundle getters return false or 0 for missing keys, so a missing popMode disables the pop-up,
	// and isZoomOut without scale extras gives a keyboard size of 0.
	Bundle cKbdAttrs = getIntent().getExtras();
	vibrator_flag = cKbdAttrs.getBoolean("kbdVibrator");
	softkbdView = cKbdAttrs.getShort("softkbdView");
	softkbdType = cKbdAttrs.getShort("softkbdType");
	finishMode = cKbdAttrs.getShort("finishMode");
	if (!cKbdAttrs.getBoolean("popMode")) {
	    pop_flag = false;
	}

	isZoomOut = cKbdAttrs.getBoolean("isZoomOut");
	zoomOutScaleX = cKbdAttrs.getFloat("zoomOutScaleX");
	zoomOutScaleY = cKbdAttrs.getFloat("zoomOutScaleY");

	clearWhenOnPause = cKbdAttrs.getBoolean("clearWhenOnPause");

	final DisplayMetrics dm = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(dm);
	phoneWidth = dm.widthPixels;
	phoneHeight = dm.heightPixels;

	kbdWidth = phoneWidth;
	// Worked example: a 1080x1920 portrait screen gives kbdHeight 768 at full width. A 1920x1080
	// landscape screen gives 540, and with zoom scales of 2/3 that becomes height 360 and width
	// 1280.
	if (phoneWidth < phoneHeight) {
	    vertical = 1;
	    kbdHeight = Float.valueOf(phoneHeight * 4.0f / 10).intValue();
	} else {
	    vertical = 0;
	    kbdHeight = Float.valueOf(phoneHeight * 4.0f / 8).intValue();
	    if (isZoomOut) {
		kbdHeight = (int)(kbdHeight*zoomOutScaleY);
		kbdWidth = (int)(kbdWidth*zoomOutScaleX);
	    }
	}
    }

    private void multiFuncLayoutInit() {
	topLayout = new RelativeLayout(this);
	topLayout.setId(LAYOUT_TOP_ID);

	if (softkbdView == 0)
	    topLayout.setBackgroundColor(0x00000000);
	// The strip is a quarter of the keyboard height, for example 768/4 = 192 px, and it stacks the
	// separator line and both pop-up GL views.
	FrameLayout parent_top = new FrameLayout(this);
	FrameLayout.LayoutParams paramsParentTop = new FrameLayout.LayoutParams(
		LayoutParams.MATCH_PARENT,
		kbdHeight / 4);
	topLayout.addView(parent_top, paramsParentTop);

	if (softkbdView == 0 && softkbdType == 0) {
	    LinearLayout line = new LinearLayout(this);
	    line.setBackgroundColor(Color.rgb(212, 215, 218));
	    // The separator is kbdHeight/50 thick in portrait (768/50 = 15 px) and kbdHeight/32 in
	    // landscape (540/32 = 16 px), pinned to the strip's bottom.
	    int lineHeight = kbdHeight / 50;
	    if (vertical == 0)
		lineHeight = kbdHeight / 32;
	    RelativeLayout.LayoutParams paramsLine = new RelativeLayout.LayoutParams(
		    LayoutParams.MATCH_PARENT, lineHeight);
	    paramsLine.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    RelativeLayout vertiLine = new RelativeLayout(this);
	    vertiLine.addView(line, paramsLine);
	    parent_top.addView(vertiLine);
	}

	if (softkbdView == 0)
	    rootLayout.setBackgroundColor(Color.argb(0, 0, 0, 0));
	else
	    rootLayout.setBackgroundColor(Color.argb(120, 0, 0, 0));

	kbdPopView = new GLSurfaceView(this);
	// The translucent 8-bit RGBA config lets the pop-up background show through when softkbdView
	// is 0.
	if (softkbdView == 0) {
	    kbdPopView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
	    kbdPopView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
	}
	kbdPopView.setRenderer(kbdPopRenderer);
	FrameLayout.LayoutParams paramsPopView = new FrameLayout.LayoutParams(
		LayoutParams.MATCH_PARENT,
		LayoutParams.MATCH_PARENT);
	parent_top.addView(kbdPopView, paramsPopView);

	// add top pop draw view
	{
	    // top pop draw view
	    kbdPopTopView = new GLSurfaceView(this);
	    // Z-order on top puts this surface over kbdPopView; both share paramsPopView and fill the
	    // strip.
	    kbdPopTopView.setZOrderOnTop(true);
	    kbdPopTopView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
	    kbdPopTopView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
	    kbdPopTopView.setRenderer(kbdPopTopRenderer);
	    kbdPopTopView.bringToFront();
	    parent_top.addView(kbdPopTopView, paramsPopView);
	    kbdPopTopView.bringToFront();
	}
    }

    private void keyboardLayoutInit() {
	btmLayout = new RelativeLayout(this);
	btmLayout.setId(LAYOUT_BTM_ID);
	btmLayout.setBackgroundColor(0x00000000);
	// The native keyboard is bound to the named edit field from the intent, and its messages array
	// supplies the debugger and full-input toasts.
	ckbd = new CKbdJniLib(getIntent().getExtras().getString("cEditTextName"));
	messages = ckbd.getStringMessages();
	ckbd.setPopMode(pop_flag);
	// In landscape a nonzero softkbdType is forced back to type 0 on the native side.
	if (vertical == 0 && softkbdType != 0)
	    ckbd.setKbdType((short) 0);
	kbdView = new GLSurfaceView(this);
	kbdView.setBackgroundDrawable(null);
	kbdView.setRenderer(kbdRenderer);
	btmLayout.setGravity(Gravity.CENTER_HORIZONTAL);
	btmLayout.addView(kbdView, kbdWidth, kbdHeight);

	commandReceiver = new CKbdReceiver();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
	super.onConfigurationChanged(newConfig);

	final DisplayMetrics dm = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(dm);
	phoneWidth = dm.widthPixels;
	phoneHeight = dm.heightPixels;

	// Only height and orientation are recomputed here; the new layout spans phoneWidth, and the
	// zoom scale is not reapplied. The updated vertical reaches the native side at kbdRenderer's
	// next onSurfaceChanged.
	int bgKbdHeight = kbdHeight;
	if ( phoneWidth >= phoneHeight)
	{
	    vertical = 0;
	    bgKbdHeight = Float.valueOf(phoneHeight * 4.0f / 8).intValue();
	    topLayout.setVisibility(View.VISIBLE);
	    rootLayout.setBackgroundColor(Color.argb(120, 0, 0, 0));
	} else {
	    vertical = 1;
	    bgKbdHeight = Float.valueOf(phoneHeight * 4.0f / 10).intValue();
	    if (softkbdView == 0)
		rootLayout.setBackgroundColor(Color.argb(10, 0, 0, 0));
	    else
		rootLayout.setBackgroundColor(Color.argb(120, 0, 0, 0));
	}

	// kbdView's parent is a RelativeLayout, so it takes RelativeLayout params.
	RelativeLayout.LayoutParams paramsParent = new RelativeLayout.LayoutParams(phoneWidth,bgKbdHeight);
	kbdView.setLayoutParams(paramsParent);

    }

    @Override
    public void onStart() {
	super.onStart();

	IntentFilter intentFilter = new IntentFilter();
	// The action must match the suffix used in CKbdReceiver.onReceive, or close commands are never
	// delivered. Registration in onStart pairs with unregistration in onDestroy. A second onStart
	// drops the earlier registration first, so the receiver is registered once.
	intentFilter.addAction(CKBD_RECEIVED + "_" + ckbd.kbd_handle);
	LocalBroadcastManager.getInstance(this).unregisterReceiver(commandReceiver);
	LocalBroadcastManager.getInstance(this).registerReceiver(
		commandReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
	super.onPause();
	// GLSurfaceView must be paused and resumed with the activity, and onResume makes the matching
	// call.
	kbdView.onPause();
    }

    @Override
    protected void onStop() {
	super.onStop();

	// sendUpdateInfo(0) matches neither close nor open, so listeners receive UpdateInfo after the
	// wipe.
	if (isApplicationBackground(getApplicationContext()) && clearWhenOnPause)
	{
	    ckbd.clearPlaintext();
	    sendUpdateInfo(0);
	}
    }

    @Override
    public void onDestroy() {

	// The receiver is removed before the refresh thread is interrupted; the thread also exits by
	// itself after activity_flag is cleared.
	LocalBroadcastManager.getInstance(this).unregisterReceiver(
		commandReceiver);
	if (refreshThread != null)
	    refreshThread.interrupt();

	super.onDestroy();
    }

    @Override
    protected void onResume() {
	super.onResume();
	kbdView.onResume();
    }

    // ! Check if Android application is in background or foreground
    public static boolean isApplicationBackground(final Context context) {
	ActivityManager am = (ActivityManager) context
		.getSystemService(Context.ACTIVITY_SERVICE);
	// Returns true only if this package's process is found with an importance other than
	// foreground; if it is not found, the result is false.
	List<RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
	for (RunningAppProcessInfo runningProcess : tasks) {
	    if (runningProcess.processName.equals(context.getPackageName())) {
		if (runningProcess.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
		    return true;
		} else {
		    return false;
		}
	    }
	}

	return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Close flag 0 marks a back-key close. The ckbd surface is closed before finish.
	if (keyCode == KeyEvent.KEYCODE_BACK && activity_flag) {
	    sendCloseInfo(0, 0, 0);
	    sendUpdateInfo(CKBD_ACTIVITY_CLOSE);
	    activity_flag = false;

	    ckbd.setSurfaceClose();
	    finish();

	}
	// Returning true for every key consumes all key events, including back after the activity has
	// started closing.
	return true;
    }

    private View.OnTouchListener rootLayoutListener = new View.OnTouchListener() {
	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
	    if (event.getAction() != MotionEvent.ACTION_UP)
		return true;

	    // Worked example: with kbdHeight 768 on a 1920 px screen, kbdHeight/4 is 192 (integer
	    // division). The line is 1920 − 768 − 57.6 = 1094.4 when softkbdView is 0, and 1920 − 768
	    // − 249.6 = 902.4 otherwise; lifts at or above it close the keyboard.
	    final float touchLine = softkbdView == 0 ? (phoneHeight - kbdHeight - kbdHeight/4 * 0.3f)
		: (phoneHeight - kbdHeight - kbdHeight/4 * 1.3f);
	    if (event.getY() > touchLine)
		return true;

	    if (activity_flag) {
		ckbd.setSurfaceClose();
		finish();
		// Only this close path sends the touch coordinates, with flag CKBD_ACTIVITY_CLOSE.
		sendCloseInfo(CKBD_ACTIVITY_CLOSE, event.getX(), event.getY());
		sendUpdateInfo(CKBD_ACTIVITY_CLOSE);
		activity_flag = false;
	    }
	    return true;
	}
    };

    final void checkDebugState() {
	if (Debug.isDebuggerConnected()) {
	    // Shown on every handled keyboard touch while a debugger is attached.
	    Toast.makeText(ckbdContext, messages[0], Toast.LENGTH_SHORT).show();
	}
    }

    private View.OnTouchListener kbdViewListener = new View.OnTouchListener() {
	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
	int ukFlag = 0;

	if ( event.getAction() == MotionEvent.ACTION_DOWN
	     || event.getAction() == MotionEvent.ACTION_UP
	    || event.getAction() == MotionEvent.ACTION_MOVE ) {

	    // The native library gets every down, move and up event before the coordinate filter
	    // below, so it sees touches near the edges too.
	    ukFlag = ckbd.touchEvent(event.getAction(),
		event.getX(), event.getY() );

	    // Events within 0.1 px of the left or top edge skip vibration, broadcasts and toasts.
	    if (event.getY() < 0.1 || event.getX() < 0.1)
		return true;

	    // On ACTION_DOWN this vibrates when vibration is enabled and the native code reported a key
	    // (any result other than -1).
	    if (vibrator_flag && ukFlag != CKbdJniLib.RESULT_NONE) {
		if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
		    vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		    vibrator.vibrate(60L);
		}
	    }

	    // A touch with no key result sends an update only while the plaintext is empty.
	    if (ukFlag == CKbdJniLib.RESULT_NONE)
	    {
		if ( ckbd.getPlaitextLen() == 0 )
		    sendUpdateInfo(ukFlag);
		return true;
	    }
	    // A done result sends close flag CKBD_ACTIVITY_OPEN (2). With finishMode not 0, control
	    // falls through to the toast, debug check and update below.
	    if (ukFlag == CKbdJniLib.RESULT_DONE
		&& activity_flag) {
		sendCloseInfo(CKBD_ACTIVITY_OPEN, 0, 0);
		sendUpdateInfo( CKBD_ACTIVITY_CLOSE);
		if (finishMode == 0) {
		    ckbd.setSurfaceClose();
		    finish();
		    activity_flag = false;
		    return true;
		}
	    }
	    // Result 2 is reported with close flag 3 and otherwise follows the same finishMode rule as
	    // done.
	    if (ukFlag == 2
		&& activity_flag) {
		sendCloseInfo(3, 0, 0);
		sendUpdateInfo( CKBD_ACTIVITY_CLOSE);
		if (finishMode == 0) {
		    ckbd.setSurfaceClose();
		    finish();
		    activity_flag = false;
		    return true;
		}
	    }
	    // RESULT_FULL is the one code from touchEvent that shows messages[1].
	    if ( ukFlag == CKbdJniLib.RESULT_FULL)
	    {
		Toast.makeText(ckbdContext, messages[1], Toast.LENGTH_SHORT)
		    .show();
	    }

	    checkDebugState();

	    // Raw result codes go to sendUpdateInfo, so a result of 1 or 2 is reported as CloseInfo or
	    // OpenInfo rather than UpdateInfo.
	    sendUpdateInfo(ukFlag);
	}

	setEditTextContent();

	// The event is consumed, so the view keeps the gesture after ACTION_DOWN and gets its move
	// and up events.
	return true;
	}
    };

    final void setEditTextContent() {
	for (int i = 0; i < ckbd.getPlaitextLen(); i++) {
	}
    }

    /**
     * Listeners pick their keyboard by the handle suffix in the action, and the handle is also
     * sent as an extra.
     */
    final void sendUpdateInfo(int updateType) {
	Intent intent = new Intent();
	intent.setAction(CET_RECEIVED + "_" + ckbd.kbd_handle);
	intent.putExtra("CKbdHandle", ckbd.kbd_handle);
	if (updateType == CKBD_ACTIVITY_CLOSE) {
	    intent.putExtra("CKbdInfo", "CloseInfo");
	} else if (updateType == CKBD_ACTIVITY_OPEN) {
	    intent.putExtra("CKbdInfo", "OpenInfo");
	} else {
	    intent.putExtra("CKbdInfo", "UpdateInfo");
	}
	LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    final void sendCloseInfo(int flag, float close_x, float close_y) {
	Intent intent = new Intent();
	intent.setAction("cn.zalreria.iprotect.plugin.ckbd");
	intent.putExtra("CKbdName", ckbd.kbd_name);
	intent.putExtra("CKbdInfo", "CloseInfo");
	// The flag travels as a decimal string, for example 3 becomes "3". The action is shared by all
	// keyboards, so kbd_name identifies the sender.
	intent.putExtra("CKbdFlag", String.format("%d", flag));
	intent.putExtra("CKbdEventX", close_x);
	intent.putExtra("CKbdEventY", close_y);
	LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void sendOpenInfo()
    {
	Intent intent = new Intent();
	intent.setAction("cn.zalreria.iprotect.plugin.ckbd");
	intent.putExtra("CKbdName", ckbd.kbd_name);
	intent.putExtra("CKbdInfo", "OpenInfo");
	LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private static Drawable getDrawableFromAssets(Context context, String path) {
	AssetManager am = context.getAssets();
	InputStream is;
	Drawable d = null;
	// Returns null when the asset cannot be opened.
	try {
	    is = am.open(path);
	    d = Drawable.createFromStream(is, null);
	    is.close();
	} catch (IOException e) {
	    e.printStackTrace();
	}

	return d;
    }

    private GLSurfaceView.Renderer kbdRenderer = new GLSurfaceView.Renderer() {
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	    ckbd.setSurfaceCreated();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	    ckbd.setSurfaceChanged(width, height, vertical);
	    // Runs on the GL thread at every surface resize, but the refresh thread starts only once
	    // because refreshCKbdView checks for an existing thread.
	    refreshCKbdView();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	    ckbd.setDrawFrame();
	}
    };

    private GLSurfaceView.Renderer kbdPopRenderer = new GLSurfaceView.Renderer() {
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
	    // The native pop-up drawing gets true when softkbdView is nonzero, the same case that uses
	    // the opaque surface config and the dimmed root background.
	    if ( softkbdView == 0 )
		ckbd.setPopDrawFrame(false);
	    else
		ckbd.setPopDrawFrame(true);
	}
    };

    private GLSurfaceView.Renderer kbdPopTopRenderer = new GLSurfaceView.Renderer() {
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

    public int getFileId(String type, String resName) {
	int resId = 0;
	// Anything from the first dot onward is dropped, so "key.png" is looked up as "key".
	int dotIndex = resName.indexOf('.');
	if (dotIndex > -1) {
	    resName = resName.substring(0, dotIndex);
	}

	Class<?> rClass = null;
	try {
	    // Looks up the generated nested resource class for the type, for example R$drawable in the
	    // context's package; any lookup failure returns 0.
	    rClass = Class.forName(ckbdContext.getPackageName() + ".R$" + type);
	} catch (ClassNotFoundException e) {
	    e.printStackTrace();
	    return resId;
	}
	Field field = null;
	try {
	    System.out.println("path:" + ckbdContext.getPackageName() + ".R$" + type);
	    System.out.println("xmlName:" + resName);
	    field = rClass.getField(resName);
	} catch (SecurityException e) {
	    e.printStackTrace();
	    return resId;
	} catch (NoSuchFieldException e) {
	    e.printStackTrace();
	    return resId;
	}

	try {
	    // The field is static, so the object passed to get is ignored and the value is the
	    // resource id.
	    resId = Integer.parseInt(field.get(field.getName()).toString());
	} catch (NumberFormatException e) {
	    e.printStackTrace();
	} catch (IllegalArgumentException e) {
	    e.printStackTrace();
	} catch (IllegalAccessException e) {
	    e.printStackTrace();
	}

	return resId;
    }

    Handler mainHandler = new Handler() {
	@Override
	public void handleMessage(Message msg) {
	    switch (msg.what) {
		// Sent every 2 seconds by the refresh thread on API 18 and below.
		case 0x2711:
		    kbdView.invalidate();

		    break;
		default:
		    break;
	    }
	}
    };

    public class CKbdReceiver extends BroadcastReceiver {
	int kbdHandle;
	String command;
	String closeCommand = "close";

	@Override
	public void onReceive(Context context, Intent intent) {
	    // The action is checked again here, and then the sender's handle extra must match the
	    // native handle; a missing extra reads as -1.
	    String kbd_received_key = CKBD_RECEIVED + "_" + ckbd.kbd_handle;
	    if (intent.getAction().equals(kbd_received_key)) {
		kbdHandle = intent.getIntExtra("CKbdHandle", -1);
		if (kbdHandle == ckbd.getNativeHandle()) {
		    command = intent.getStringExtra("CKbdCommand");
		    // Only the exact command "close" acts, and only once, because activity_flag is cleared
		    // afterward.
		    if (command.compareTo(closeCommand) == 0 && activity_flag) {
			sendCloseInfo(0, 0, 0);
			sendUpdateInfo( CKBD_ACTIVITY_CLOSE);
			ckbd.setSurfaceClose();
			finish();
			activity_flag = false;
		    }
		}
	    }
	}
    }
}
