/*
 * Lets the user edit their nickname and save it to the server. The layout is bound first. The
 * field then starts with the stored nickname, the cursor goes to its end, and a watcher keeps the
 * clear icon visible only while text is present. Saving sends a request. On success it updates the
 * stored nickname, posts a ChangeNickNameEvent so other screens can refresh, and closes the
 * screen. On failure it shows a toast and leaves the screen open for another try.
 */
package com.elrenor.zxt.ui.activity.usercenter.mod;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrenor.zxt.R;
import com.elrenor.zxt.common.config.AppConfig;
import com.elrenor.zxt.common.event.ChangeNickNameEvent;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.request.ChangeNickNameInput;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DialogUtil;

import de.greenrobot.event.EventBus;

import retrofit2.Call;

public class ModNickNameActivity extends BaseActivity {

    @BindView(R.id.iv_right_func)
    ImageView mRightFuncView;
    @BindView(R.id.et_nickname)
    EditText mNickNameView;
    @BindView(R.id.iv_clear)
    View mClearView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_mod_nickname;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding must happen before any of the view fields below are touched; until then they are
        // null.
        ButterKnife.bind(this);
        setActivityTitle(R.string.nick_name);

        mRightFuncView.setVisibility(View.VISIBLE);
        mRightFuncView.setImageResource(R.drawable.baocun);

        mNickNameView.setText(AppConfig.getNickName());
        // The initial visibility has to be set by hand because the watcher is added after setText,
        // so it never sees the starting value.
        mClearView.setVisibility(TextUtils.isEmpty(AppConfig.getNickName()) ? View.GONE : View.VISIBLE);

        // Putting the cursor at the text length places it after the last character, so typing
        // appends to the existing name.
        mNickNameView.setSelection(mNickNameView.getText().length());
        mNickNameView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText("") from the clear icon. That clear
                // empties the field and hides the icon in the same pass.
                mClearView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.iv_clear)
    void onClearClick() {
        mNickNameView.setText("");
    }

    private String getNickName() {
        return mNickNameView.getText().toString();
    }

    @OnClick(R.id.iv_right_func)
    void onSaveClick() {
        // An empty field does nothing at all: no request, no dialog and no toast.
        if (!TextUtils.isEmpty(getNickName())) {
            showProgressDialog();
            ChangeNickNameInput input = new ChangeNickNameInput();
            input.nickName = getNickName();
            Call<BaseResponse<Void>> call = RequestUtil.getApiService().changeNickName(input);
            call.enqueue(new BasesCallBack<Void>() {
                @Override
                protected void onSuccess(Void data, boolean fromCache) {
                    dismissProgressDialog();
                    DialogUtil.showShortPromptToast(getApplicationContext(), R.string.update_nickname_success);
                    // The stored nickname changes only after the server accepts it, so a failed
                    // save leaves the stored name untouched.
                    AppConfig.setNickName(getNickName());
                    EventBus.getDefault().post(new ChangeNickNameEvent());
                    finish();
                }

                @Override
                protected void onError(String errorCode, String errorMsg) {
                    dismissProgressDialog();
                    DialogUtil.showShortPromptToast(getApplicationContext(), R.string.update_nickname_failed);
                }
            });
        }
    }
}
