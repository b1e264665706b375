/*
 * Shows a product's photos as a grid of small images, and opens a full-screen pager of large
 * images when one is tapped. The product type and id come from the launching intent. The grid is
 * filled first from DataUtil.getAlbum() and then with addresses built from the photo names that
 * the picture-list request returns. Both address lists are built on demand from the one stored
 * name list, so the grid and the pager read the same names in the same order. A failed or empty
 * response shows a toast and closes the screen.
 */
package com.elrenor.zxt.ui.activity.product;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrenor.zxt.R;
import com.elrenor.zxt.adapter.AlbumAdapter;
import com.elrenor.zxt.common.constants.GlobalConstant.IntentConstant;
import com.elrenor.zxt.common.constants.GlobalConstant;
import com.elrenor.zxt.model.BaseResponse;
import com.elrenor.zxt.model.product.PicData;
import com.elrenor.zxt.net.BasesCallBack;
import com.elrenor.zxt.net.RequestUtil;
import com.elrenor.zxt.ui.activity.BaseActivity;
import com.elrenor.zxt.utils.DataUtil;
import com.elrenor.zxt.utils.DialogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AlbumActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.gv_album) GridView mGridView;

    private String mProductType;
    private String mProductId;
    /**
     * Stays null until a response with a non-empty list arrives, and both address builders return
     * null while it is null.
     */
    private List<String> mPicNameList; // 照片名List

    private AlbumAdapter mAdapter;

    @Override
    protected int getContentLayout() { return R.layout.activity_album; }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mProductType = getIntent().getStringExtra(IntentConstant.PRODUCT_TYPE);
        mProductId = getIntent().getStringExtra(IntentConstant.PRODUCT_ID);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        setActivityTitle(R.string.shop_album);
        mAdapter = new AlbumAdapter(this);
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // DataUtil.getAlbum()'s list is shown at once, before the request below answers, and
        // onSuccess replaces it.
        mAdapter.setData(DataUtil.getAlbum());
        mAdapter.notifyDataSetChanged();
        showLoadingDialog();
        loadData();
    }

    /** 请求照片数据 */
    private void loadData() {
        Call<BaseResponse<PicData>> call = RequestUtil.getApiService().getPicList(
                mProductType, mProductId);
        call.enqueue(new BasesCallBack<PicData>() {
            @Override
            protected void onSuccess(PicData data, boolean fromCache) {
                dismissProgressDialog();
                // A missing or empty picture list takes the error path, so the user gets the
                // load-failure toast and the activity finishes instead of showing an empty grid.
                if (data == null || data.picList == null || data.picList.isEmpty()) {
                    onError(null, null);
                    return;
                }
                mPicNameList = data.picList;
                mAdapter.setData(getSmallPicList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                dismissProgressDialog();
                DialogUtil.showShortPromptToast(getApplicationContext(), R.string.load_fail_message);
                finish();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, PicScanActivity.class);
        intent.putExtra(IntentConstant.POSITION, position);
        // getBitPicList returns an ArrayList or null, so the cast holds. A null list, as when a
        // cell is tapped before the response arrives, makes PicScanActivity finish at once.
        intent.putExtra(IntentConstant.LIST, (Serializable) getBitPicList());
        startActivity(intent);
    }

    /** 获取拼接后的小图片地址 */
    private List<String> getSmallPicList() {
        if (mPicNameList == null) {
            return null;
        }

        List<String> list = new ArrayList<>();

        for (String row : mPicNameList) {
            if (!TextUtils.isEmpty(row)) {
                // TYPE_NORMAL picks the store template, and any other type, including null, picks the
                // activity template. Each name fills the template's format argument.
                list.add(getString(GlobalConstant.ProductType.TYPE_NORMAL.equals(mProductType) ?
                        R.string.pic_store_small_url : R.string.pic_activity_small_url, row));
            }
        }

        return list;
    }

    /** 获取拼接后的大图片地址 */
    private List<String> getBitPicList() {
        if (mPicNameList == null) {
            return null;
        }

        List<String> list = new ArrayList<>();

        for (String row : mPicNameList) {
            if (!TextUtils.isEmpty(row)) {
                // Uses the same template choice as getSmallPicList, with the big-image strings,
                // and skips empty names the same way. Both lists therefore keep the same length
                // and order, so a grid position points to the same photo in the pager.
                list.add(getString(GlobalConstant.ProductType.TYPE_NORMAL.equals(mProductType) ?
                        R.string.pic_store_big_url : R.string.pic_activity_big_url, row));
            }
        }

        return list;
    }
}
