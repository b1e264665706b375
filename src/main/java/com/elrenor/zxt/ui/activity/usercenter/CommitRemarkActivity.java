/*
 * Collects a star rating from 1 to 5 and a text review, then submits them. Shop, commodity and
 * order ids come from the launching intent, and an absent commodity id becomes "0". Tapping a star
 * stores the rating in mStarCount and redraws all five icons. The commit button checks that text
 * was entered and a star chosen, then posts a SubmitRemarkInput. The screen closes only when the
 * server accepts the review.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.SubmitRemarkInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;

import retrofit2.Call;

public class CommitRemarkActivity extends BaseActivity {

    @BindView(R.id.iv_star_one)
    ImageView mStarOneView;
    @BindView(R.id.iv_star_two)
    ImageView mStarTwoView;
    @BindView(R.id.iv_star_three)
    ImageView mStarThreeView;
    @BindView(R.id.iv_star_four)
    ImageView mStarFourView;
    @BindView(R.id.iv_star_five)
    ImageView mStarFiveView;

    @BindView(R.id.et_content)
    EditText mEditText;

    private String mShopId;
    private String mCommodityId;
    private String mOrderId;
    /**
     * Stays 0 until a star is tapped, and onCommitClick refuses to submit while it is 0.
     * updateStarView sets it to a value from 1 to 5.
     */
    private int mStarCount;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_commit_remark;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();

        mShopId = getIntent().getStringExtra(IntentConstant.SHOP_ID);
        mCommodityId = getIntent().getStringExtra(IntentConstant.COMMODITY_ID);
        mOrderId = getIntent().getStringExtra(IntentConstant.ORDER_ID);
        // A missing or empty commodity id is sent as "0" rather than as null or an empty string.
        if (TextUtils.isEmpty(mCommodityId)) {
            mCommodityId = "0";
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(getIntent().getStringExtra(IntentConstant.PRODUCT_NAME));
        // Puts the cursor at the start and shows the keyboard, so typing can begin at once.
        mEditText.setSelection(0);
        ExtendUtil.showSoftInput(mEditText);
    }

    @OnClick(R.id.tv_commit)
    void onCommitClick() {
        // Text is checked before the rating, so with both missing only the remark prompt appears.
        if (TextUtils.isEmpty(mEditText.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_remark);
        } else if (mStarCount <= 0) {
            DialogUtil.showShortPromptToast(this, R.string.please_choose_star);
        } else {
            // Both submit callbacks dismiss this dialog.
            showProgressDialog();
            submit();
        }
    }

    /**
     * Each star maps to its position, so taps can raise or lower the rating. For example, tapping
     * star 4 after star 2 gives 4, and tapping star 1 afterwards gives 1.
     */
    @OnClick({R.id.iv_star_one, R.id.iv_star_two, R.id.iv_star_three, R.id.iv_star_four, R.id.iv_star_five})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_star_one:
                updateStarView(1);
                break;
            case R.id.iv_star_two:
                updateStarView(2);
                break;
            case R.id.iv_star_three:
                updateStarView(3);
                break;
            case R.id.iv_star_four:
                updateStarView(4);
                break;
            case R.id.iv_star_five:
                updateStarView(5);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Stars up to starCount are lit and the rest dimmed; for 3, the first three light and the
     * last two dim.
     */
    private void updateStarView(int starCount) {
        // The count is stored before the icons are redrawn; submit reads this value.
        mStarCount = starCount;
        mStarOneView.setImageResource(starCount >= 1 ? R.drawable.xingxing_y : R.drawable.xingxing_h);
        mStarTwoView.setImageResource(starCount >= 2 ? R.drawable.xingxing_y : R.drawable.xingxing_h);
        mStarThreeView.setImageResource(starCount >= 3 ? R.drawable.xingxing_y : R.drawable.xingxing_h);
        mStarFourView.setImageResource(starCount >= 4 ? R.drawable.xingxing_y : R.drawable.xingxing_h);
        // Uses the same rule as the lines above, written as a less-than test: only a count of 5
        // lights the fifth star.
        mStarFiveView.setImageResource(starCount < 5 ? R.drawable.xingxing_h : R.drawable.xingxing_y);
    }

    /**
     * Copies the three ids, the rating as a string (for example "4") and the current text into the
     * request. The text is sent exactly as typed.
     */
    private void submit() {
        SubmitRemarkInput input = new SubmitRemarkInput();
        input.shopId = mShopId;
        input.commodityId = mCommodityId;
        input.star = String.valueOf(mStarCount);
        input.orderId = mOrderId;
        input.content = mEditText.getText().toString();

        Call<BaseResponse<Void>> call = RequestUtil.getApiService().submitRemark(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                // The server's message is shown, and the screen closes only here. On error it
                // stays open with the text and stars kept, so the user can submit again.
                DialogUtil.showShortPromptToast(CommitRemarkActivity.this, retInfo);
                finish();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(CommitRemarkActivity.this, retInfo);
            }
        });
    }
}
