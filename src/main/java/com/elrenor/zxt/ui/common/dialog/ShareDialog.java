/*
 * A bottom sheet of three share targets: the constructor initializes ShareSDK and fills a grid
 * from parallel text and icon arrays. A tapped cell picks a platform name, which share turns into
 * web-page parameters built from the current ShareModel. The share outcome arrives at one
 * listener, which shows a toast, dismisses, and posts a ShareEvent on the default EventBus, true
 * only on completion. The model comes from the constructor, setShareData, or the five-argument
 * share.
 */
package com.elrenor.zxt.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.event.ShareEvent;
import com.elrenor.zxt.model.ShareModel;
import com.elrenor.zxt.utils.DialogUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class ShareDialog extends Dialog implements AdapterView.OnItemClickListener {
    /**
     * Link used by the single-argument constructor's default ShareModel.
     */
    public static final String DEFAULT_SHARE_URL = "http://www.app-site.example/app/resources/wap/register.html";
    /**
     * shareText and SHARE_DRAWABLE_ICON must each hold at least this many entries.
     */
    private static final int SHARE_COUNT = 3;
    /**
     * Order must match the icons and the positions in onItemClick: index 0 is WeChat, 1 Moments, 2
     * QQ.
     */
    private final String[] shareText = {"微信", "朋友圈", "QQ"};
    //图标
    private static final int[] SHARE_DRAWABLE_ICON = {R.drawable.ssdk_oks_logo_wechat,
            R.drawable.ssdk_oks_logo_wechatmoments, R.drawable.ssdk_oks_logo_qq};
    private GridView mShareGridView;

    private ShareModel mShareModel;

    public ShareDialog(Context context) {
        super(context, R.style.add_dialog);
        initContentView();
        // The themed constructor sets no model, so after it share(int, String) does nothing until
        // setShareData or the five-argument share supplies one.
        mShareModel = new ShareModel(DEFAULT_SHARE_URL, "title","content",null);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        initContentView();
    }

    /**
     * 设置要分享的内容
     */
    public void setShareData(ShareModel shareData) {
        mShareModel = shareData;
    }

    private void initContentView() {
        //shareSDK注册
        ShareSDK.initSDK(getContext().getApplicationContext());

        this.setContentView(R.layout.dialog_share);
        mShareGridView = (GridView) findViewById(R.id.gv_share);
        mShareGridView.setAdapter(getAdapter());
        getWindow().setGravity(Gravity.BOTTOM);
        // The window sits at the bottom edge and its width is set to the full display width.
        getWindow().getAttributes().width = getWindow().getWindowManager().getDefaultDisplay().getWidth();

        mShareGridView.setOnItemClickListener(this);

        findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private BaseAdapter getAdapter() {
        ArrayList<HashMap<String, Object>> listItems = new ArrayList<HashMap<String, Object>>();
        //实例化图标
        for (int i = 0; i < SHARE_COUNT; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // SimpleAdapter shows an int value in an ImageView as a drawable resource and a String
            // in a TextView, pairing keys in from with ids in to by position.
            map.put("image", SHARE_DRAWABLE_ICON[i]);
            map.put("txt", shareText[i]);
            listItems.add(map);
        }
        SimpleAdapter simperAdapter;

        String[] from = {"image", "txt"};// 动态数组中对应的子项
        //为动态数组一个图片资源文件和文本ID
        int[] to = {R.id.iv_share, R.id.tv_share};
        simperAdapter = new SimpleAdapter(getContext(), listItems, R.layout.item_gridview_share, from, to);
        return simperAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions beyond 2 match no case and are ignored.
        switch (position) {
            case 0:
                share(Platform.SHARE_WEBPAGE, Wechat.NAME);
                break;
            case 1:
                share(Platform.SHARE_WEBPAGE, WechatMoments.NAME);
                break;
            case 2:
                share(Platform.SHARE_WEBPAGE, QQ.NAME);
                break;
        }
    }

    public void share(int shareType, String platformName, String url, String title, String content){
        // Replaces the current model with one that has no image URL, so the fixed fallback image
        // link is used.
        mShareModel = new ShareModel(url,title,content,null);
        share(shareType, platformName);
    }

    public void share(int shareType, String platformName) {
        if (mShareModel != null) {
            // The same WeChat parameter type is used for every platform, including QQ.
            Wechat.ShareParams sp = new Wechat.ShareParams();
            sp.setShareType(shareType);
            sp.setTitle(mShareModel.title);
            sp.setText(mShareModel.desc);
            // Decodes the launcher icon on every share call and sends it as image data alongside
            // the image URL.
            Bitmap enableLogo = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_launcher);
            sp.setImageData(enableLogo);
            sp.setUrl(mShareModel.url);
            // Both a null and an empty imgUrl fall back to the fixed logo link.
            sp.setImageUrl(TextUtils.isEmpty(mShareModel.imgUrl) ? "http://assets.app-site.example/sharelogo.png" : mShareModel.imgUrl);
            sp.setTitleUrl(mShareModel.url);
            Platform platform = ShareSDK.getPlatform(platformName);
            // Every platform gets this one listener, so each outcome reports back to this dialog.
            platform.setPlatformActionListener(mPlatformActionListener); // 设置分享事件回调
            // 执行图文分享
            platform.share(sp);
        }
    }

    /**
     * Field initializers run before the constructor body, so this listener exists before any share
     * call. Each callback dismisses the dialog, and only onComplete posts true.
     */
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            DialogUtil.showShortPromptToast(getContext(), "分享成功");
            dismiss();
            EventBus.getDefault().post(new ShareEvent(true));
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            DialogUtil.showShortPromptToast(getContext(), "分享失败");
            dismiss();
            EventBus.getDefault().post(new ShareEvent(false));
        }

        @Override
        public void onCancel(Platform platform, int i) {
            DialogUtil.showShortPromptToast(getContext(), "分享取消");
            dismiss();
            EventBus.getDefault().post(new ShareEvent(false));
        }
    };

}
