/*
 * Runs a secure on-screen keyboard as a bound Android service that draws its own floating windows
 * instead of living in an activity. On creation it measures the screen and builds a keyboard body
 * plus a header area. These are added to the WindowManager unless the device is at Android 4.4 or
 * later and its manufacturer matches the checked value; in that case they are kept and later shown
 * through two toast-style windows. Clients bind to reach the service, then register an input view
 * or a keyboard name, which is passed to the body, header and top layer before the keyboard
 * becomes visible. Hiding clears that registration and returns the last name, and the same
 * low-version-or-other-manufacturer test picks between the window path and the toast path
 * everywhere it appears.
 */
package cn.zalreria.iprotect.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.zalreria.iprotect.plugin.CEditTextAttrSet;
import cn.zalreria.iprotect.plugin.CKbdJniLib;
import cn.zalreria.iprotect.view.BottomExToast;
import cn.zalreria.iprotect.view.CEditTextView;
import cn.zalreria.iprotect.view.CKeyBoardHead;
import cn.zalreria.iprotect.view.CKeyBoardTopLayer;
import cn.zalreria.iprotect.view.CKeyBoardView;

public class CKeyBoardService extends Service{

    private static final String TAG = "CKeyBoardService";
    
    /**
     * 键盘头,功能视图
     */
    private RelativeLayout cKeyBoardFun;
    
    /**
     * 键盘视图
     */
    private CKeyBoardView cKeyBoardView;
    
    /**
     * 键盘头View
     */
    private CKeyBoardHead cKeyBoardHead;
    
    /**
     * 键盘顶层View
     */
    private CKeyBoardTopLayer cKeyBoardTopLayer;

    /**
     * 屏幕视图
     */
    private WindowManager windowManager;

    /**
     * 键盘屏幕参数
     */
    private LayoutParams wmLayoutParams;

    /**
     * 状态栏高度
     */
    private int statusBarHeight;
    
    /**
     * 键盘间隔高度
     */
    private int gapHeight = 0;
    
    /**
     * 键盘宽度
     */
    private int cKeyBoardWidth;
    
    /**
     * 键盘高度
     */
    private int cKeyBoardHeight;
    
    /**
     * 键盘头高度
     */
    private int cFunHeight;
    
    /**
     * 键盘头视图间隔空间
     */
    private View gapView;
    
    /**
     * 最后一次使用的键盘名称
     */
    private String cKeyBoardName = null;
    
    /**
     * 最后一次使用的软键盘
     */
    private CEditTextView cEditTextView;
    
    /**
     * 键盘底部浮窗
     */
    private BottomExToast bottomExToast;
    
    /**
     * 键盘头中心浮窗
     */
    private BottomExToast centerExToast;
    
    /**
     * 屏幕视图层级
     */
    private int layoutParamsType = LayoutParams.TYPE_TOAST;
    
    /**
     * 小米手机
     */
    private boolean isXiaomiPhone = false;
    
    /**
     * 安卓版本小于4.4
     */
    private boolean isLowVersion = false;

    /**
     * 显示键盘延时
     */
    public static final int delayTime = 120;
    
    /**
     * 消息:显示键盘
     */
    private Handler showHandler = new Handler() {
        // Every message reaching this handler shows the keyboard; the message code is not
        // inspected.
        @Override
        public void handleMessage(Message msg) {
            showCKeyBoardView();
        }
    };

    /**
     * 键盘初始化绑定设置
     */
    public class CKeyBoardBuild extends Binder {
        /**
         * Returns the running service instance, so a client bound in the same process can call its
         * public methods directly.
         */
        public CKeyBoardService getCKeyBoardService() {
            return CKeyBoardService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new CKeyBoardBuild();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initFloatType must run first, because the window type and the two flags it sets decide
        // whether createCKeyBoardView adds views to the WindowManager.
        initFloatType();
        createCKeyBoardView();
    }

    @Override
    public void onDestroy() {
        // Pending delayed show messages are dropped first, so showCKeyBoardView cannot run after
        // the views have been removed.
        showHandler.removeCallbacksAndMessages(null);
        destroyCKeyBoardView();
        super.onDestroy();
    }
    
    /**
     * 初始化浮窗视图层级
     */
    private void initFloatType(){
        // Below API 19 the body window uses the phone type instead of the toast type. The
        // low-version flag then sends every later branch down the WindowManager path, whatever the
        // manufacturer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            layoutParamsType = LayoutParams.TYPE_PHONE;
            isLowVersion = true;
        }
        if("Xiaomi".equals(Build.MANUFACTURER)){
            isXiaomiPhone = true;
        }else{
            isXiaomiPhone = false;
        }
    }
    
    /**
     * 创建安全键盘悬浮视图
     */
    private void createCKeyBoardView() {
        // The order matters: initKeyBoardView obtains the WindowManager and the sizes that the
        // body and head layouts read, and hideCKeyBoardView then leaves both windows in place but
        // invisible.
        initKeyBoardView();
        initKeyBoardBody();
        initKeyBoardHead();
        hideCKeyBoardView();
    }
    
    /**
     * 关闭安全键盘悬浮视图
     */
    private void destroyCKeyBoardView() {
        // On the window path both views are removed from the WindowManager. On the toast path
        // nothing was ever added, so only the toast references are dropped.
        if(isLowVersion || !isXiaomiPhone){
            if (cKeyBoardFun != null) {
                windowManager.removeView(cKeyBoardFun);
                cKeyBoardFun = null;
            }
            if (cKeyBoardView != null) {
                windowManager.removeView(cKeyBoardView);
                cKeyBoardView = null;
            }
        }else{
            bottomExToast = null;
            centerExToast = null;
        }
    }
    
    /**
     * 安全键盘初始化
     * 根据输入框参数初始化 CKbd库
     * @param cEditTextAttrSet
     */
    public CKbdJniLib onInitialize(CEditTextAttrSet cEditTextAttrSet){
        // This needs onCreate to have run, because it delegates to the keyboard view built there.
        return cKeyBoardView.onInitialize(cEditTextAttrSet);
    }

    /**
     * 显示安全键盘
     */
    final void showCKeyBoardView() {
        // The gap is sized only on the first show, as half the status bar height passed in; for
        // example, 72 px gives a 36 px gap. Later shows keep that first value even if they pass a
        // different height.
        if (gapHeight == 0) {
            RelativeLayout.LayoutParams gapViewLayoutParams = (RelativeLayout.LayoutParams) gapView.getLayoutParams();
            gapHeight = statusBarHeight / 2;
            gapViewLayoutParams.height = gapHeight;
            gapView.setLayoutParams(gapViewLayoutParams);
        }
        if(isLowVersion || !isXiaomiPhone){
            cKeyBoardView.setVisibility(View.VISIBLE);
            cKeyBoardFun.setVisibility(View.VISIBLE);
        }else{
            // On the toast path both toasts exist only after a view or name has been registered,
            // because hiding sets them back to null.
            bottomExToast.show();
            centerExToast.show();
        }
    }

    /**
     * 注册输入框控件，并显示键盘
     * @param cEditTextView
     * @param cKeyBoardFinishCallBack 是输入完成回调函数
     * @return
     */
    public boolean showCKeyBoardView(CEditTextView cEditTextView,int statusBarHeight, CKeyBoardFinishCallBack cKeyBoardFinishCallBack) {
        // The view is registered before showing, so the body, header and top layer know which
        // input they serve. The keyboard is shown at once, and the method always returns true.
        registerCEditTextView(cEditTextView, cKeyBoardFinishCallBack);
        this.statusBarHeight = statusBarHeight;
        showCKeyBoardView();
        return true;
    }
    
    /**
     * 注册键盘名称，并显示键盘
     * @param cKeyBoardName
     * @param cKeyBoardFinishCallBack 是输入完成回调函数
     * @return
     */
    public boolean showCKeyBoardView(String cKeyBoardName, int statusBarHeight, CKeyBoardUpdateCallBack cKeyBoardUpdateCallBack, CKeyBoardFinishCallBack cKeyBoardFinishCallBack) {
        registerCKeyBoardName(cKeyBoardName, cKeyBoardUpdateCallBack, cKeyBoardFinishCallBack);
        this.statusBarHeight = statusBarHeight;
        // Name-based showing is deferred by half of delayTime, 60 ms, through showHandler.
        // Registration still happens right away, before the delay.
        showHandler.sendEmptyMessageDelayed(10000, delayTime/2);
        return true;
    }

    /**
     * 隐藏安全键盘视图
     */
    public String hideCKeyBoardView() {
        // The name is captured before the unregister step clears it, so the caller learns which
        // keyboard was open even though the service stops tracking it.
        String lastCKeyBoardName = cKeyBoardName;
        if(isLowVersion || !isXiaomiPhone){
            cKeyBoardView.setVisibility(View.INVISIBLE);
            cKeyBoardFun.setVisibility(View.INVISIBLE);
            // Both unregister helpers clear the view, the name and both toast references, so the
            // next register call always builds fresh toasts.
            unregisterCEditTextView();
        }else{
            if(bottomExToast != null){
                bottomExToast.hide();
            }
            if(centerExToast != null){
                centerExToast.hide();
            }
            unregisterCKeyBoardName();
        }
        return lastCKeyBoardName;
    }
    
    /**
     * 安全键盘是否打开
     * @return
     */
    public boolean isShowCKeyBoardView(CEditTextView cEditTextView){
        // The keyboard counts as open for a view only when the keyboard view's current name equals
        // the view's name, both are non-empty, and the visible part reports being shown.
        if(cEditTextView == null ){
            return false;
        }
        if(cKeyBoardView == null){
            return false;
        }
        
        String cKeyBoardViewName = cKeyBoardView.getCKeyBoardName();
        if(cKeyBoardViewName == null || cKeyBoardViewName.length() == 0){
            return false;
        }
        String cEditTextName = cEditTextView.getCEditTextName();
        if(cEditTextName == null || cEditTextName.length() == 0){
            return false;
        }
        if(!cEditTextName.equals(cKeyBoardViewName)){
            return false;
        }
        
        if(isLowVersion || !isXiaomiPhone){
            return cKeyBoardView.isShown();
        }else{
            // On the toast path visibility is read from the bottom toast alone.
            return bottomExToast.isShown();
        }
    }
    
    /**
     * 注册键盘名称
     * @param cKeyBoardName
     * @param cKeyBoardFinishCallBack
     */
    private void registerCKeyBoardName(String cKeyBoardName, CKeyBoardUpdateCallBack cKeyBoardUpdateCallBack, CKeyBoardFinishCallBack cKeyBoardFinishCallBack){
        // A null name is ignored, and registering the name already held does nothing, so the
        // callbacks passed with it are not applied.
        if(cKeyBoardName == null){
            return;
        }
        if(this.cKeyBoardName != null){
            if(this.cKeyBoardName.equals(cKeyBoardName)){
                return;
            }
        }
        this.cKeyBoardName = cKeyBoardName;
        cKeyBoardView.registerCKeyBoardName(this.cKeyBoardName, cKeyBoardUpdateCallBack, cKeyBoardFinishCallBack);
        cKeyBoardHead.registerCKeyBoardName(this.cKeyBoardName);
        cKeyBoardTopLayer.registerCKeyBoardName(this.cKeyBoardName);
        registerExToast();
    }
    
    /**
     * 注册输入框控件
     * @param cEditTextView
     * @param cKeyBoardFinishCallBack
     */
    private void registerCEditTextView(CEditTextView cEditTextView, CKeyBoardFinishCallBack cKeyBoardFinishCallBack){
        // This is a reference comparison: registering the same view object twice is skipped, and
        // its callback is skipped with it.
        if(this.cEditTextView == cEditTextView){
            return;
        }
        this.cEditTextView = cEditTextView;
        cKeyBoardView.registerCEditTextView(this.cEditTextView, cKeyBoardFinishCallBack);
        cKeyBoardHead.registerCEditTextView(this.cEditTextView);
        cKeyBoardTopLayer.registerCEditTextView(this.cEditTextView);
        registerExToast();
    }
    
    /**
     * 注册键盘浮窗
     */
    private void registerExToast(){
        // Toasts are built only on the toast path, as fresh instances on each call. The bottom one
        // is sized to the keyboard height and holds the body; the centred one is sized to the
        // header height and holds the header layout.
        if(isLowVersion || !isXiaomiPhone){
            return;
        }
        bottomExToast = new BottomExToast(getApplicationContext());
        bottomExToast.setGravity(Gravity.BOTTOM);
        bottomExToast.setHeight(cKeyBoardHeight);
        bottomExToast.setView(cKeyBoardView);

        centerExToast = new BottomExToast(getApplicationContext());
        centerExToast.setDuration(Toast.LENGTH_SHORT);
        centerExToast.setGravity(Gravity.CENTER);
        centerExToast.setHeight(cFunHeight);
        centerExToast.setView(cKeyBoardFun);
    }
    
    /**
     * 解除绑定输入框控件
     */
    private void unregisterCEditTextView(){
        cKeyBoardView.unregisterCEditTextView();
        cEditTextView = null;
        cKeyBoardName = null;
        bottomExToast = null;
        centerExToast = null;
    }
    
    /**
     * 解除绑定输入框控件
     */
    private void unregisterCKeyBoardName(){
        cKeyBoardView.unregisterCEditTextView();
        cEditTextView = null;
        cKeyBoardName = null;
        bottomExToast = null;
        centerExToast = null;
    }
    
    /**
     * 输入完成通知
     * @param cEditTextView
     */
    public void onFinishInput(CEditTextView cEditTextView){
        // The name is read from the view before hiding clears the registration, then the three
        // views are told which input finished.
        String cEditTextName = cEditTextView.getCEditTextName();
        hideCKeyBoardView();
        cKeyBoardTopLayer.onFinishInput(cEditTextName);
        cKeyBoardHead.onFinishInput(cEditTextName);
        cKeyBoardView.onFinishInput(cEditTextName);
    }
    
    /**
     * 输入完成通知
     * @param cEditTextName
     */
    public void onFinishInput(String cEditTextName){
        // Same steps as the view overload, for callers that hold only the name.
        hideCKeyBoardView();
        cKeyBoardHead.onFinishInput(cEditTextName);
        cKeyBoardTopLayer.onFinishInput(cEditTextName);
        cKeyBoardView.onFinishInput(cEditTextName);
    }
    
    /**
     * 初始化安全键盘
     */
    private void initKeyBoardBody() {
        wmLayoutParams = new LayoutParams();
        wmLayoutParams.type = layoutParamsType;
        // The body window is opaque; FLAG_SECURE keeps its content out of screenshots, and
        // NOT_FOCUSABLE leaves input focus with the app underneath.
        wmLayoutParams.format = PixelFormat.RGB_888;
        wmLayoutParams.flags = LayoutParams.FLAG_SECURE | LayoutParams.FLAG_NOT_FOCUSABLE;
        wmLayoutParams.gravity = Gravity.BOTTOM;
        wmLayoutParams.x = 0;
        wmLayoutParams.y = 0;
        wmLayoutParams.width = cKeyBoardWidth;
        wmLayoutParams.height = cKeyBoardHeight;
        cKeyBoardView = new CKeyBoardView(getApplication());
        if(isLowVersion || !isXiaomiPhone){
            // The body view is always constructed, since other methods delegate to it, but it is
            // added as a window only on the window path.
            windowManager.addView(cKeyBoardView, wmLayoutParams);
        }
    }

    /**
     * 初始化键盘头
     */
    private void initKeyBoardHead() {
        LayoutParams wmLayoutParams = new LayoutParams();
        // The header window always uses the toast type, even where the body uses the phone type.
        // NOT_TOUCHABLE lets touches pass through it to whatever lies below.
        wmLayoutParams.type = LayoutParams.TYPE_TOAST;
        wmLayoutParams.format = PixelFormat.TRANSLUCENT;
        wmLayoutParams.flags = LayoutParams.FLAG_NOT_TOUCHABLE | LayoutParams.FLAG_NOT_FOCUSABLE;
        wmLayoutParams.gravity = Gravity.CENTER;
        wmLayoutParams.x = 0;
        wmLayoutParams.y = 0;
        wmLayoutParams.width = cKeyBoardWidth;
        wmLayoutParams.height = cFunHeight;
        
        cKeyBoardFun = new RelativeLayout(getApplication());
        gapView = new View(getApplication());
        cKeyBoardFun.setBackgroundColor(Color.argb(0, 0, 0, 0));
        // The gap view starts 1 px tall at the bottom and is resized on the first show. Its id
        // lets the head frame be placed directly above it.
        RelativeLayout.LayoutParams gapViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        gapViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        gapView.setId(0x01);
        cKeyBoardFun.addView(gapView, gapViewLayoutParams);
        
        // 键盘头
        cKeyBoardHead = new CKeyBoardHead(getApplication());
        cKeyBoardTopLayer = new CKeyBoardTopLayer(getApplication());
        // The head strip is a quarter of the keyboard height; an 800 px keyboard gives a 200 px
        // strip. The top layer is added after the head, so it draws over it.
        RelativeLayout.LayoutParams fullHeadParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, cKeyBoardHeight / 4);
        fullHeadParams.addRule(RelativeLayout.ABOVE, 0x01);
        FrameLayout fullLayout = new FrameLayout(getApplication());
        cKeyBoardFun.addView(fullLayout, fullHeadParams);
        FrameLayout.LayoutParams headParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        fullLayout.addView(cKeyBoardHead, headParams);
        cKeyBoardTopLayer.bringToFront();
        fullLayout.addView(cKeyBoardTopLayer, headParams);
        cKeyBoardTopLayer.bringToFront();
        
        if(isLowVersion || !isXiaomiPhone){
            windowManager.addView(cKeyBoardFun, wmLayoutParams);
        }
    }

    /**
     * 初始化键盘屏幕视图
     */
    private void initKeyBoardView() {
        windowManager = (WindowManager) getApplication().getSystemService(getApplication().WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        cKeyBoardWidth = metrics.widthPixels;
        // The keyboard takes 40 percent of the screen height, truncated. On a 2000 px screen that
        // is 800 px, and the header gets 2000 - 1600 = 400 px. Centred, the header spans 800 to
        // 1200, so its bottom edge meets the top of the bottom-aligned keyboard at 1200.
        cKeyBoardHeight = Float.valueOf(metrics.heightPixels * 4.0f / 10).intValue();
        cFunHeight = metrics.heightPixels - cKeyBoardHeight * 2;
    }
}
