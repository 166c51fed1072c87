/*
 * Collects a service evaluation for one order id: three star ratings, a required text and between
 * one and three pictures. On submit it compresses the pictures shown in the grid and uploads them
 * through saveImages. It then joins the returned relative paths with commas and only afterwards
 * calls evaluate, since that call needs the uploaded paths. A waiting dialog stays up across both
 * requests; it is dismissed on either failure or on final success, which also returns RESULT_OK
 * and closes the screen.
 */
package cn.ralvefen.feishengshouhou.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.ImageCompress;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.base.BaseBean;
import cn.ralvefen.feishengshouhou.main.MainHttp;
import cn.ralvefen.feishengshouhou.mine.adapter.ProblemFeedbackAdapter;
import cn.ralvefen.feishengshouhou.mine.bean.ImageAllBean;
import cn.ralvefen.feishengshouhou.mine.view.RatingBar;
import cn.ralvefen.feishengshouhou.until.ToastUntil;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价
 */
public class EvaluateActivity extends BaseActivity {
    /**
     * Intent key for the order id; newIntent writes it and resolveIntent requires it.
     */
    private static final String EXTRA_OID = "extra_oid";
    @BindView(R.id.tb_evaluate)
    TitleBar mTbEvaluate;
    @BindView(R.id.ratingbar_quality)
    RatingBar mRatingbarQuality;
    @BindView(R.id.ratingbar_speed)
    RatingBar mRatingbarSpeed;
    @BindView(R.id.ratingbar_attitude)
    RatingBar mRatingbarAttitude;
    @BindView(R.id.tv_evaluate)
    TextView mTvEvaluate;
    @BindView(R.id.edit_context)
    EditText mEditContext;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<File> mFiles;
    /**
     * Holds only the items from the latest picker result; the adapter holds the full set.
     */
    private ArrayList<ImageItem> mMImages;
    private int IMAGE_PICKER = 0;
    private String oid;
    private ProblemFeedbackAdapter mAdapter;
    /**
     * How many more pictures may be picked. It starts at 3, drops by each pick result and rises by
     * each delete, so the pictures picked and shown stay within 3.
     */
    private int max_count = 3;
    private ImagePicker mImagePicker;
    private List<String> mImgUrls;

    /**
     * The way to open this screen, since onCreate throws when the oid extra is missing or empty.
     */
    public static Intent newIntent(Context mContext, String oid) {
        Intent mIntent = new Intent(mContext, EvaluateActivity.class);
        mIntent.putExtra(EXTRA_OID, oid);
        return mIntent;
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_evaluate;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs first, so a missing oid fails before any view setup.
        resolveIntent();
        mTbEvaluate.leftExit(this);
        mImgUrls = new ArrayList<>();
        initImagePicker();
        initRecyclerView();
    }

    private void resolveIntent() {
        oid = getIntent().getStringExtra(EXTRA_OID);
        if (oid == null || oid.length() == 0) {
            throw new RuntimeException("请使用newIntent跳转EvaluateActivity");
        }
    }

    private void initImagePicker() {
        mImagePicker = ImagePicker.getInstance();
        // The picker is a shared instance, so its limit is set again from max_count each time it
        // opens.
        mImagePicker.setSelectLimit(max_count);
    }

    private void initRecyclerView() {
        mAdapter = new ProblemFeedbackAdapter(this);
        mAdapter.setClickListener(new ProblemFeedbackAdapter.ClickListener() {
            @Override
            public void add(int position) {
                // For example, after picking 2 and deleting 1, max_count is 3 - 2 + 1 = 2, so at
                // most 2 more can be chosen.
                mImagePicker.setSelectLimit(max_count);
                Intent picture = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(picture, IMAGE_PICKER);
            }

            @Override
            public void delete(int position) {
                max_count = max_count + 1;
            }

        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerView.setAdapter(mAdapter);
        // Starts from an empty list so that picks can be appended with addData.
        mAdapter.setNewData(new ArrayList<ImageItem>());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker reports success with its own RESULT_CODE_ITEMS rather than RESULT_OK; any
        // other result code is ignored without a message.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {

                mMImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Uses up the slots just filled: for example, 3 minus 2 picked leaves 1.
                max_count = max_count - mMImages.size();
                for (int i = 0; i < mMImages.size(); i++) {
                    mAdapter.addData(mMImages.get(i));
                }
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @OnClick(R.id.tv_evaluate)
    public void onViewClicked() {
        // Cleared first so that paths from an earlier attempt are not counted twice.
        mImgUrls.clear();
        for (ImageItem mImageItem : mAdapter.getData()) {
            mImgUrls.add(mImageItem.path);
        }
        String content = mEditContext.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showOneToast(R.string.qingshurupinglunneirong);
        } else if (mImgUrls == null || mImgUrls.size() == 0) {
            showOneToast(R.string.qingxuanzetipian);
        } else {
            // Stays up until one of the callbacks below dismisses it.
            showWaitingDialog(R.string.qingshaodeng, false);
            compressImage(content);
        }

    }

    public void compressImage(String content) {
        // Every picture on show, from all picks and after deletes.
        mFiles = ImageCompress.get().compressImg(mAdapter.getData(), mAdapter.getData().size());

        // Each failure branch dismisses the dialog and shows the message, leaving the form filled
        // in for another try.
        MainHttp.get().saveImages(mFiles, new Bean01Callback<ImageAllBean>() {
            @Override
            public void onSuccess(ImageAllBean imageAllBean) {
                List<String> relative = imageAllBean.getData().getRelative();
                StringBuilder stringBuilder = new StringBuilder();
                int i = 0;
                // Commas go between entries but not after the last, so [a.jpg, b.jpg] becomes
                // a.jpg,b.jpg and a single path is sent alone.
                for (String s : relative) {
                    if (i != relative.size() - 1) {
                        stringBuilder.append(relative.get(i)).append(",");
                    } else {
                        stringBuilder.append(relative.get(i));
                    }
                    i++;
                }
                // Each rating's progress is multiplied by 5 and truncated by the int cast; if
                // progress is a fraction such as 0.7, the score is 3, not 3.5.
                MainHttp.get().evaluate(oid,
                        (int) (mRatingbarQuality.getProgress() * 5),
                        (int) (mRatingbarSpeed.getProgress() * 5),
                        (int) (mRatingbarAttitude.getProgress() * 5),
                        stringBuilder.toString(),
                        content, new Bean01Callback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                dismissWaitingDialog();

                                ToastUntil toast = ToastUntil.makeText(EvaluateActivity.this,getResources().getString(R.string.pingluntijiaochenggong), Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                // Tells the screen that started this one for a result that the
                                // evaluation was saved.
                                setResult(RESULT_OK);
                                EvaluateActivity.this.finish();

                            }

                            @Override
                            public void onFailure(String message, Throwable tr) {
                                dismissWaitingDialog();
                                showOneToast(message);
                            }
                        });

            }

            @Override
            public void onFailure(String message, Throwable tr) {
                dismissWaitingDialog();
                showOneToast(message);
            }
        });

    }
}
