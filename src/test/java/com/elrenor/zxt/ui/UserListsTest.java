/*
 * Drives the user-centre list screens under Robolectric against the local backend after a login,
 * and checks what each screen shows once its data loads. The QR test decodes the generated image
 * with ZXing, then follows the share sheet to the WeChat row and checks the shared URL against the
 * decoded link. The other tests open a screen, wait for a known row, then check related text.
 * setUp fixes the invite code and nickname that the QR screen displays and encodes.
 */
package com.elrenor.zxt.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.ui.activity.usercenter.FavoriteActivity;
import com.elrenor.zxt.ui.activity.usercenter.IndirectInviteActivity;
import com.elrenor.zxt.ui.activity.usercenter.InviteActivity;
import com.elrenor.zxt.ui.activity.usercenter.MyCouponActivity;
import com.elrenor.zxt.ui.activity.usercenter.MyQRCodeActivity;
import com.elrenor.zxt.ui.activity.usercenter.MyRemarkActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import static com.elrenor.zxt.AppTestSupport.shows;
import static com.elrenor.zxt.AppTestSupport.waitUntil;
import static com.elrenor.zxt.ui.UserCentreSteps.click;
import static com.elrenor.zxt.ui.UserCentreSteps.clickRow;
import static com.elrenor.zxt.ui.UserCentreSteps.tap;
import static com.elrenor.zxt.ui.UserCentreSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The user tab's lists: invites, my QR code and sharing it, coupons, remarks and favourites. */
@RunWith(RobolectricTestRunner.class)
public class UserListsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.login();
        // The QR screen's caption and its encoded link both come from this invite code, so the
        // expected strings in the QR test change with it.
        AppConfig.setInviteCode("ZX1001");
        AppConfig.setNickName("小明");
    }

    @Test
    public void myQrCodeEncodesTheInviteLinkAndIsShared() throws Exception {
        MyQRCodeActivity qr = AppTestSupport.start(MyQRCodeActivity.class);
        assertTrue(shows(qr, "小明") && shows(qr, "我的邀请码：ZX1001"));
        ImageView code = qr.findViewById(R.id.iv_qr_code);
        // The bitmap is produced asynchronously; until it is ready the ImageView holds no
        // BitmapDrawable and the cast below would fail.
        waitUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // RGBLuminanceSource takes packed ARGB ints row by row, so the array holds width times
        // height pixels and the stride equals the width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The decoded text is the invite page on the local backend, with the invite code as its
        // query parameter.
        assertEquals("http://127.0.0.1:18080/h5/invite.html?code=ZX1001", link);

        click(qr, R.id.tv_share_qrcode);
        // Clicking share shows a dialog, and the latest shown dialog is taken as the share sheet.
        Dialog share = ShadowDialog.getLatestDialog();
        clickRow(share.getWindow().getDecorView(), "微信");
        // Choosing a platform must close the sheet before the result toast appears.
        assertFalse(share.isShowing());
        assertEquals("分享成功", toast());
        // The last entry of ShareSDK.SHARED is the newest share, so its URL must equal the link
        // the QR code carries.
        Platform.ShareParams shared = ShareSDK.SHARED.get(ShareSDK.SHARED.size() - 1);
        assertEquals("Wechat", shared.platform);
        assertEquals(link, shared.url);
    }

    @Test
    public void invitesAndIndirectInvites() throws Exception {
        // The invite list is reached through the QR screen's right title button, not started
        // directly.
        InviteActivity invite = tap(AppTestSupport.start(MyQRCodeActivity.class), R.id.iv_right_func, InviteActivity.class);
        waitUntil(() -> shows(invite, "小红"));
        assertTrue(shows(invite, "直接邀请 1人") && shows(invite, "间接邀请 1人"));
        // Clicking the direct invitee's invite-count row opens the indirect-invite screen for that
        // invitee.
        AppTestSupport.find(invite.getWindow().getDecorView(), "已邀请1人").performClick();
        IndirectInviteActivity indirect = AppTestSupport.next(IndirectInviteActivity.class);
        assertTrue(shows(indirect, "小红邀请的人"));
        waitUntil(() -> shows(indirect, "小刚"));
    }

    @Test
    public void myCoupons() throws Exception {
        MyCouponActivity coupons = AppTestSupport.start(MyCouponActivity.class);
        waitUntil(() -> shows(coupons, "王品牛排"));
        assertTrue(shows(coupons, "¥20") && shows(coupons, "满100元可用"));
    }

    @Test
    public void myRemarks() throws Exception {
        MyRemarkActivity remarks = AppTestSupport.start(MyRemarkActivity.class);
        waitUntil(() -> shows(remarks, "套餐分量足"));
        assertTrue(shows(remarks, "小明") && shows(remarks, "双人火锅套餐"));
    }

    @Test
    public void favouriteShopsAndActivitiesTabs() throws Exception {
        FavoriteActivity favorite = AppTestSupport.start(FavoriteActivity.class);
        TabLayout tabs = favorite.findViewById(R.id.tab_layout);
        // The first tab's title is checked before any switch, so the default tab order is fixed by
        // the test.
        assertEquals("收藏的商家", tabs.getTabAt(0).getText());
        waitUntil(() -> shows(favorite, "海底捞火锅"));
        tabs.getTabAt(1).select();
        waitUntil(() -> shows(favorite, "海底捞单人餐"));
        // Selecting tab 1 must also move the ViewPager, so the page and the tab stay in step.
        assertEquals(1, ((ViewPager) favorite.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
