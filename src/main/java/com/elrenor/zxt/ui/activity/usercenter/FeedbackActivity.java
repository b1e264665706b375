/*
 * Collects free-text feedback of up to 200 characters plus a contact field, and sends them to the
 * server. A TextWatcher keeps the text within MAX_CONTENT_LENGTH and refreshes the count hint
 * after every edit. The commit button rejects empty text, then shows a progress dialog and posts a
 * FeedbackInput. The screen closes once the server accepts the feedback.
 */
package com.elrenor.zxt.ui.activity.usercenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.log.LogUtils;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.FeedbackInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;
import com.elrenor.zxt.utils.ExtendUtil;

import retrofit2.Call;

public class FeedbackActivity extends BaseActivity {
    /**
     * This single value sets both the cap the watcher enforces and the maximum shown in the hint.
     */
    private static final int MAX_CONTENT_LENGTH = 200;

    @BindView(R.id.et_content)
    EditText mContentEditText;

    @BindView(R.id.tv_count_hint)
    TextView mCountHintView;

    @BindView(R.id.et_contact)
    EditText mPhoneEditText;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.feedback);
        // The hint starts at a count of 0 before any typing.
        updateCountHint(0);
        ExtendUtil.showSoftInput(mContentEditText);
        mContentEditText.setSelection(0);
        mContentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only logs the edit position and sizes; the limit is applied in afterTextChanged.
                LogUtils.i("TAG", "[start, before, count] = [{}, {}, {}]", start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text at or under the cap only updates the hint; for example, 150 characters show
                // a count of 150.
                if (s.toString().length() <= MAX_CONTENT_LENGTH) {
                    updateCountHint(s.toString().length());
                } else {
                    // Longer text is cut to the first 200 characters; for example, a 230-character
                    // paste loses its last 30. This setText runs afterTextChanged again, which
                    // then takes the first branch with a length of 200.
                    mContentEditText.setText(s.toString().substring(0, MAX_CONTENT_LENGTH));
                    // Places the cursor at the end of the shortened text.
                    mContentEditText.setSelection(MAX_CONTENT_LENGTH);
                    updateCountHint(MAX_CONTENT_LENGTH);
                }
            }
        });
    }

    @OnClick(R.id.tv_commit)
    void onCommitClick() {
        // Only the feedback text is required; the contact field is not checked.
        if (TextUtils.isEmpty(mContentEditText.getText().toString())) {
            DialogUtil.showShortPromptToast(this, R.string.please_input_feedback);
        } else {
            showProgressDialog();
            feedback();
        }
    }

    private void feedback() {
        FeedbackInput input = new FeedbackInput();
        input.content = mContentEditText.getText().toString();
        // The contact is sent as typed, even when it is empty.
        input.contact = mPhoneEditText.getText().toString();
        Call<BaseResponse<Void>> call = RequestUtil.getApiService().feedback(input);
        call.enqueue(new BasesCallBack<Void>() {
            @Override
            protected void onSuccess(Void data, boolean fromCache) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(FeedbackActivity.this, retInfo);
                // The screen closes only on success. On error the entered text stays, so the user
                // can submit again.
                finish();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(FeedbackActivity.this, retInfo);
            }
        });
    }

    private void updateCountHint(int currentCount) {
        // Fills R.string.percent with the current count and the cap, both as strings; for example,
        // 150 and 200.
        mCountHintView.setText(getString(R.string.percent, String.valueOf(currentCount), String.valueOf(MAX_CONTENT_LENGTH)));
    }
}
