/*
 * Drives the bank card screens in Robolectric against the backend that AppTestSupport.backend
 * starts, with a logged-in user in every test. The list can only be reached through the pay
 * password screen, which rejects a wrong code with a toast and then reports back to the user info
 * screen. Binding a card and deleting one each hand a result back to the list, which then shows or
 * drops that card. Each step waits for a toast or for text to appear, because the screens change
 * only after the backend has answered.
 */
package com.elrenor.zxt.ui;

import android.content.DialogInterface;

import com.elrenor.zxt.AppTestSupport;
import com.elrenor.zxt.R;
import com.elrenor.zxt.ui.activity.usercenter.UserInfoActivity;
import com.elrenor.zxt.ui.activity.usercenter.bankcard.BankCardDetailActivity;
import com.elrenor.zxt.ui.activity.usercenter.bankcard.BankCardListActivity;
import com.elrenor.zxt.ui.activity.usercenter.bankcard.BindCardActivity;
import com.elrenor.zxt.ui.activity.usercenter.bankcard.PayPasswordVerifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.server.BackendServer;

import static com.elrenor.zxt.AppTestSupport.USER;
import static com.elrenor.zxt.AppTestSupport.shows;
import static com.elrenor.zxt.AppTestSupport.waitUntil;
import static com.elrenor.zxt.ui.UserCentreSteps.click;
import static com.elrenor.zxt.ui.UserCentreSteps.clickRow;
import static com.elrenor.zxt.ui.UserCentreSteps.result;
import static com.elrenor.zxt.ui.UserCentreSteps.toast;
import static com.elrenor.zxt.ui.UserCentreSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Bank cards: the list behind the pay password, binding a card, its detail and deleting it. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    /**
     * Every test starts with the backend running and the user logged in, because each card screen
     * below calls the backend as that user.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.login();
    }

    @Test
    public void listOpensAfterThePayPassword() throws Exception {
        UserInfoActivity info = AppTestSupport.start(UserInfoActivity.class);
        // tap checks that the bank card row opens the pay password check rather than the card
        // list.
        PayPasswordVerifyActivity verify = UserCentreSteps.tap(info, R.id.rl_bank_card, PayPasswordVerifyActivity.class);
        type(verify, R.id.pv_password, "111111");
        // The test waits for the failure toast so that the wrong code has been fully checked
        // before the right one is typed over it.
        waitUntil(() -> "支付密码验证失败".equals(toast()));
        type(verify, R.id.pv_password, "123456");
        // result hands the verify screen's outcome back to the user info screen, and that outcome
        // is what opens the list.
        result(info, verify);
        BankCardListActivity list = AppTestSupport.next(BankCardListActivity.class);
        // The list shows the card that is already bound, along with the row for adding a card.
        waitUntil(() -> shows(list, "工商银行") && shows(list, "添加银行卡"));
    }

    @Test
    public void bindCardWithNameIdNumberAndSmsCode() throws Exception {
        BankCardListActivity list = AppTestSupport.start(BankCardListActivity.class);
        waitUntil(() -> shows(list, "添加银行卡"));
        clickRow(list.getWindow().getDecorView(), "添加银行卡");
        BindCardActivity bind = AppTestSupport.next(BindCardActivity.class);
        // The phone number is shown masked, with its middle four digits hidden.
        assertTrue(shows(bind, "138****0001"));
        type(bind, R.id.et_name, "张明");
        type(bind, R.id.et_id_card_number, "440304199001011234");
        click(bind, R.id.tv_commit);
        // This ID number is refused with the toast that asks for an ID number, while the one typed
        // later, ending in 3, is accepted.
        assertEquals("请输入身份证号", toast());
        click(bind, R.id.tv_get_verify_code);
        // Asking for a code makes the backend record an SMS code for the user, and the test reads
        // that code back from the backend.
        waitUntil(() -> BackendServer.lastSmsCode(USER) != null);
        type(bind, R.id.et_id_card_number, "440304199001011233");
        type(bind, R.id.et_bank_card_number, "6227001234567890");
        type(bind, R.id.et_input_verify_code, BackendServer.lastSmsCode(USER));
        click(bind, R.id.tv_commit);
        result(list, bind);
        assertEquals("绑定成功", toast());
        // After binding, the list reloads and shows the new card's bank.
        waitUntil(() -> shows(list, "建设银行"));
    }

    @Test
    public void cardDetailAndDelete() throws Exception {
        BankCardListActivity list = AppTestSupport.start(BankCardListActivity.class);
        waitUntil(() -> shows(list, "工商银行"));
        clickRow(list.getWindow().getDecorView(), "工商银行");
        BankCardDetailActivity detail = AppTestSupport.next(BankCardDetailActivity.class);
        // The detail shows only the first four and last four digits of the card number, in groups
        // of four.
        assertTrue(shows(detail, "6222 **** **** 0123") && shows(detail, "张明"));
        click(detail, R.id.tv_delete);
        // Deleting asks for confirmation in an alert, and its positive button is pressed through
        // the alert's shadow.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        result(list, detail);
        assertEquals("解绑成功", toast());
        // After unbinding, the card is gone from the reloaded list.
        waitUntil(() -> !shows(list, "工商银行"));
    }
}
