/*
 * Collects a review made of three star ratings, free text and up to three photos chosen with
 * ImagePicker. max_count tracks the free photo slots across picks and deletes, while the adapter
 * holds the chosen ImageItems. On submit, any photos are compressed and uploaded first, the
 * server's relative paths are joined into images, and only then is the comment sent, so the upload
 * must finish before Apicomment runs. A successful comment returns RESULT_OK with a finish extra
 * to the caller and closes the screen.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.ralvefen.feishengshouhou.login.bean.AuthCodeBean;
import cn.ralvefen.feishengshouhou.mine.MineHttp;
import cn.ralvefen.feishengshouhou.mine.adapter.ProblemFeedbackAdapter;
import cn.ralvefen.feishengshouhou.mine.bean.ImageAllBean;
import cn.ralvefen.feishengshouhou.mine.view.GlideImageLoader;
import cn.ralvefen.feishengshouhou.mine.view.RatingBar;
import cn.ralvefen.feishengshouhou.until.FileUtil;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价界面
 */
public class AppraiseActivity extends BaseActivity {


    @BindView(R.id.tb_feedback)
    TitleBar mTbFeedback;
    @BindView(R.id.sudu_star)
    RatingBar mSuduStar;
    @BindView(R.id.taidu_star)
    RatingBar mTaiduStar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.jisong_tv)
    TextView mJisongTv;
    @BindView(R.id.zhiliang_star)
    RatingBar mZhiliangStar;
    @BindView(R.id.context_edit)
    EditText mContextEdit;

    private ProblemFeedbackAdapter mAdapter;
    /**
     * Never assigned in this class, so setNewData receives null at startup.
     */
    private List<? extends ImageItem> mData;
    private ImagePicker mImagePicker;
    /**
     * Request code for the picker; onActivityResult handles items only when it matches.
     */
    private int IMAGE_PICKER = 0;
    /**
     * Select limit handed to the picker. Each pick lowers it by the count picked, each delete
     * raises it by one, and add applies the current value before the picker opens.
     */
    private int max_count = 3;

    private ArrayList<ImageItem> imageItems;
    private List<File> mFiles;
    /**
     * Taken from the launching intent's id extra and sent with the comment.
     */
    private String mId;

    private float mZhiliang;
    private float mSudu;
    private float mTaidu;
    /**
     * Comma-joined upload paths; set only in the upload success path, so it stays null when no
     * photo was picked.
     */
    private String images;
    private String mComtext;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_appraise;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initRecyclerView();
        initImagePicker();
        FileUtil.createBaseFolders();
    }

    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings also apply wherever else it is used
        // until changed.
        mImagePicker = ImagePicker.getInstance();
        mImagePicker.setImageLoader(new GlideImageLoader());
        mImagePicker.setShowCamera(true);
        mImagePicker.setMultiMode(true);
        mImagePicker.setCrop(false);
        mImagePicker.setSaveRectangle(true);
        mImagePicker.setSelectLimit(max_count);
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
        mImagePicker.setFocusWidth(800);
        mImagePicker.setFocusHeight(800);
        mImagePicker.setOutPutX(1000);
        mImagePicker.setOutPutY(1000);
    }

    private void initRecyclerView() {
        // Four thumbnails per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mAdapter = new ProblemFeedbackAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mData);
        mAdapter.setClickListener(new ProblemFeedbackAdapter.ClickListener() {
            @Override
            public void add(int position) {
                // Applied again here because picks and deletes change max_count after
                // initImagePicker ran.
                mImagePicker.setSelectLimit(max_count);
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            }

            @Override
            public void delete(int position) {
                // Each removed photo frees one slot for the next pick.
                max_count = max_count + 1;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's own result code, not RESULT_OK, marks a finished selection.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                // Each result takes its slots and is appended to the adapter for display.
                imageItems = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Example: with 3 free slots, picking 2 leaves 1, so the next picker opens with a
                // limit of 1.
                max_count = max_count - imageItems.size();
                for (int i = 0; i < imageItems.size(); i++) {
                    mAdapter.addData(imageItems.get(i));
                }
            } else {
                // Reached when items came back but without data or for another request code.
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 标题栏
     */
    private void initTitleBar() {
        mTbFeedback.leftExit(this);
        // Read once at startup; null if the caller sent no id extra, and that null is passed on to
        // the comment call.
        mId = getIntent().getStringExtra("id");
    }


    @OnClick(R.id.jisong_tv)
    public void onViewClicked() {
        mComtext = mContextEdit.getText().toString();
        // Ratings and text are captured when the button is tapped, so changes made during the
        // upload are not sent.
        mZhiliang = mZhiliangStar.getProgress();
        mSudu = mSuduStar.getProgress();
        mTaidu = mTaiduStar.getProgress();
        // Not cancellable; each success and failure path below dismisses it.
        showWaitingDialog(getResources().getString(R.string.pingjzhong), false);
        //先发传图
        if (mAdapter.getData().size() != 0) {
            // Every image in the adapter is compressed before upload; mFiles holds the compressed
            // files sent to saveImages.
            mFiles = ImageCompress.get().compressImg(mAdapter.getData(), mAdapter.getData().size());
            MineHttp.get().saveImages(UserHelper.get().getToken(), mFiles, new Bean01Callback<ImageAllBean>() {
                @Override
                public void onSuccess(ImageAllBean bean) {
                    dismissWaitingDialog();
                    List<String> relative = bean.getData().getRelative();
                    // Example: relative paths a.jpg and b.jpg give "a.jpg,b.jpg"; one path gives
                    // just that path, and an empty list leaves "".
                    images = "";
                    for (int i = 0; i < relative.size(); i++) {
                        images = images + relative.get(i);
                        if (i == relative.size() - 1) {
                            images = images + "";
                        } else {
                            images = images + ",";
                        }
                    }
                    //后发评价
                    Apicomment();

                }

                @Override
                public void onFailure(String message, Throwable tr) {
                    dismissWaitingDialog();
                    // On upload failure the comment is not sent and the screen stays open, so the
                    // user can submit again.
                    showToast(message);
                }
            });
        }else{
            //后发评价
            Apicomment();
        }
    }

    private void Apicomment() {
        // Each rating is multiplied by five and turned to text by concatenation, so a float
        // product such as 4.0 is sent as "4.0".
        MineHttp.get().comment(UserHelper.get().getToken(), mId,mZhiliang*5+"", mSudu*5+"",mTaidu*5+"",images, mComtext, new Bean01Callback<AuthCodeBean>() {
                    @Override
                    public void onSuccess(AuthCodeBean authCodeBean) {
                        dismissWaitingDialog();
                        showOneToast(getString(R.string.pingjiachenggong1));
                        // The caller receives RESULT_OK with finish set to true in its
                        // onActivityResult, then this screen closes.
                        Intent intent = new Intent();
                        intent.putExtra("finish", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(String message, Throwable tr) {
                        dismissWaitingDialog();
                        showToast(message);
                    }
                });
    }
}
