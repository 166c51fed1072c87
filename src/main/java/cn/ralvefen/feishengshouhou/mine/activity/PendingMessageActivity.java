/*
 * Shows the details of one repair order, chosen by the "id" intent extra, and lets the user act on
 * it according to its status. On create it sets up the lists and fills the top list with field
 * titles from a string array. It then requests the order through MineHttp and keeps the response
 * in mBean. That data fills the rows, texts and image strips, and decides which sections are
 * shown. The single action button means a different thing for each numeric status, and each
 * successful action calls initData again, so the whole page reloads from the server.
 */
package cn.ralvefen.feishengshouhou.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseActivity;
import cn.ralvefen.feishengshouhou.mine.MineHttp;
import cn.ralvefen.feishengshouhou.mine.adapter.PendingMessageAdapter;
import cn.ralvefen.feishengshouhou.mine.adapter.PendingMessageImageAdapter;
import cn.ralvefen.feishengshouhou.mine.bean.AddAddressbean;
import cn.ralvefen.feishengshouhou.mine.bean.PendingMessageBean;
import cn.ralvefen.feishengshouhou.mine.bean.StatusInfoBean;
import cn.ralvefen.feishengshouhou.mine.view.ClearDialog;
import cn.ralvefen.feishengshouhou.mine.view.MessageDialog;
import cn.ralvefen.feishengshouhou.mine.view.RatingBar;
import cn.ralvefen.feishengshouhou.mine.view.UpDataDialog;
import cn.ralvefen.feishengshouhou.until.ToastUntil;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import java.util.ArrayList;

public class PendingMessageActivity extends BaseActivity {

    @BindView(R.id.ll_repair_record)
    LinearLayout llRepairRecord;
    /**
     * Adapter for the vertical list of order fields; its rows are the PendingMessageBean objects
     * in mList, whose values initData fills in by position.
     */
    private PendingMessageAdapter mTopadapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.baoxiu_comtext_tv)
    TextView mBaoxiuComtextTv;
    @BindView(R.id.baoxiu_recycler_view)
    RecyclerView mBaoxiuRecyclerView;
    @BindView(R.id.jihui_shoujianren_tv)
    TextView mJihuiShoujianrenTv;
    @BindView(R.id.jihui_phone_tv)
    TextView mJihuiPhoneTv;
    @BindView(R.id.jihui_address_tv)
    TextView mJihuiAddressTv;
    @BindView(R.id.baoxiu_wuliu_name_tv)
    TextView mBaoxiuWuliuNameTv;
    @BindView(R.id.baoxiu_wuliu_number_tv)
    TextView mBaoxiuWuliuNumberTv;
    @BindView(R.id.guzhang_name_tv)
    TextView mGuzhangNameTv;
    @BindView(R.id.pending_message_chucuo_tv)
    TextView mPendingMessageChucuoTv;
    @BindView(R.id.pending_message_comtext_tv)
    TextView mPendingMessageComtextTv;
    @BindView(R.id.image_recycler_view)
    RecyclerView mImageRecyclerView;
    @BindView(R.id.jihui_name_tv)
    View mJihuiNameTv;
    @BindView(R.id.jihui_mess_name_tv)
    TextView mJihuiMessNameTv;
    @BindView(R.id.jihui_mess_number_tv)
    TextView mJihuiMessNumberTv;
    @BindView(R.id.jihui_message_ll)
    LinearLayout mJihuiMessageLl;
    @BindView(R.id.address_ll)
    LinearLayout mAddressLl;
    @BindView(R.id.jisong_tv)
    TextView mJisongTv;
    @BindView(R.id.zhiliang_star)
    RatingBar mZhiliangStar;
    @BindView(R.id.sudu_star)
    RatingBar mSuduStar;
    @BindView(R.id.taidu_star)
    RatingBar mTaiduStar;
    @BindView(R.id.pingjia_comtext_tv)
    TextView mPingjiaComtextTv;
    @BindView(R.id.pingjia_mss_ll)
    LinearLayout mPingjiaMssLl;
    @BindView(R.id.send_baoxiu_mess_ll)
    LinearLayout mSendBaoxiuMessLl;
    /**
     * Three horizontal image strips share one adapter type: the fault photos (imgs), the repair
     * photos (repair_img) and the evaluation photos (imgs_content), each set from mBean in
     * setView.
     */
    private PendingMessageImageAdapter mImageAdapter;
    private PendingMessageImageAdapter mBaoxiuAdapter;
    private PendingMessageImageAdapter mpingJiaAdapter;
    /**
     * Order id read from the intent, or -1 when the extra is missing; it is sent as given to
     * getStatusInfo.
     */
    private int mId;
    /**
     * Rebuilt from scratch on every initData call, so a reload replaces the rows rather than
     * adding a second set.
     */
    private ArrayList<PendingMessageBean> mList;
    /**
     * Data from the latest successful status request. It stays null until the first success, and
     * the button and dialog handlers read it, so they always act on the last loaded status and
     * oid.
     */
    private StatusInfoBean.DataBean mBean;
    @BindView(R.id.tv_kehuzisong)
    TextView tvKeHuZiSong;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuLiu;
    @BindView(R.id.pingjia_recycler_view)
    RecyclerView pingJiaRecyclerView;
    /**
     * Request code for the evaluation screen; onActivityResult reloads only for results carrying
     * this code.
     */
    private int REQUEST_CODE = 10000;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pending_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these calls matters: initRecyclerView creates mTopadapter, which initData
        // writes to, and initView sets mId before initData sends it in the request.
        super.onCreate(savedInstanceState);
        initRecyclerView();
        initView();
        initData();
    }


    private void initView() {
        // The id has to be in the intent before onCreate runs; nothing here reads it again later,
        // even on reload.
        mId = getIntent().getIntExtra("id", -1);
        mTitleBar.leftExit(this);
    }

    private void initData() {
        // Each title in the string array becomes one row, so the number and order of rows follow
        // that array resource.
        mList = new ArrayList<>();
        String[] strings = getResources().getStringArray(R.array.dingdanxiangqing);
        for (int i = 0; i < strings.length; i++) {
            PendingMessageBean bean = new PendingMessageBean();
            bean.setTitle(strings[i]);
            mList.add(bean);
        }
        // Shows the titles with no values yet, so the list is visible while the request is
        // pending.
        mTopadapter.setNewData(mList);
        showWaitingDialog(R.string.qingshaodeng, false);
        MineHttp.get().getStatusInfo(UserHelper.get().getToken(), mId, new Bean01Callback<StatusInfoBean>() {
            @Override
            public void onSuccess(StatusInfoBean bean) {
                dismissWaitingDialog();
                mBean = bean.getData();
                // Values are assigned by row index, so the string array must list its titles in
                // this order; for example, row 3 gets contact_way and row 8 gets baoxiu_date. Any
                // rows after index 8 keep only their title, and if the array is shorter, the later
                // fields are never shown.
                for (int i = 0; i < mList.size(); i++) {
                    PendingMessageBean pendingMessageBean = mList.get(i);
                    pendingMessageBean.setType(0);
                    switch (i) {
                        case 0:
                            pendingMessageBean.setContext(mBean.getOrder_sn());
                            String status_name = mBean.getStatus_name();
                            // Only row 0 carries a status label next to its value, the order
                            // number.
                            setStatus(pendingMessageBean, status_name);
                            break;
                        case 1:
                            pendingMessageBean.setContext(mBean.getCtime());
                            break;
                        case 2:
                            pendingMessageBean.setContext(mBean.getLinkman());
                            break;
                        case 3:
                            pendingMessageBean.setContext(mBean.getContact_way());
                            break;
                        case 4:
                            pendingMessageBean.setContext(mBean.getGoods_name());
                            break;
                        case 5:
                            pendingMessageBean.setContext(mBean.getGoods_guige());
                            break;
                        case 6:
                            pendingMessageBean.setContext(mBean.getOutput_time());
                            break;
                        case 7:
                            pendingMessageBean.setContext(mBean.getActivate_time());
                            break;
                        case 8:
                            pendingMessageBean.setContext(mBean.getBaoxiu_date());
                            break;
                    }
                }
                // Sets the same list again after its rows were changed in place, so the adapter
                // shows the new values.
                mTopadapter.setNewData(mList);
                // setView fills the content first, then checkGone decides which of the filled
                // sections to reveal.
                setView();
                checkGone();
            }

            private void setStatus(PendingMessageBean pendingMessageBean, String status_name) {
                // Maps the server's status text to a localized label. A name not listed here sets
                // no label, and since the rows are new on each load, no label from an earlier load
                // is left over.
                switch (status_name) {
                    case "待受理":
                        pendingMessageBean.setStatus(getString(R.string.pending_tip_daishouli));
                        break;
                    case "已受理":
                        pendingMessageBean.setStatus(getString(R.string.pending_tip_yishouli));
                        break;
                    case "客户已发货":
                        pendingMessageBean.setStatus(getString(R.string.pending_tip_kehuyifahuo));
                        break;
                    case "已确认处理中":
                        pendingMessageBean.setStatus(getString(R.string.pending_tip_yiquerenchulizhong));
                        break;
                    case "维修中":
                        pendingMessageBean.setStatus(getString(R.string.pending_tip_weixiuzhong));
                        break;
                    case "维修完成":
                        pendingMessageBean.setStatus(getString(R.string.pending_tip_weixiuwancheng));
                        break;
                    case "工厂待揽件":
                        pendingMessageBean.setStatus(getString(R.string.pending_tip_gongchangdailanjian));
                        break;
                    case "待收货":
                        pendingMessageBean
                                .setStatus(getString(R.string.pending_tip_daishouhuo));
                        break;
                    case "待评价":
                        pendingMessageBean.setStatus(getString(R.string.pending_tip_daipingjia));
                        break;

                    case "已完成":
                        pendingMessageBean.setStatus(getString(R.string.pending_tip_yiwancheng));
                        break;
                }

            }

            @Override
            public void onFailure(String msg, Throwable t) {
                // On failure mBean keeps its earlier value, and the rows keep their titles with no
                // values.
                dismissWaitingDialog();
                showToast(msg);
            }
        });
    }

    private void setView() {
        if (mBean != null) {
            // The language flag picks the Chinese fault type name when true and the English one
            // when false.
            if (UserHelper.get().getLanguageStatus()) {
                mPendingMessageChucuoTv.setText(mBean.getFault_type_name());
            } else {
                mPendingMessageChucuoTv.setText(mBean.getFault_type_en_name());
            }
            mPendingMessageComtextTv.setText(mBean.getDescribe());
            mImageAdapter.setNewData(mBean.getImgs());
            mJihuiShoujianrenTv.setText(mBean.getLinkman());
            mJihuiPhoneTv.setText(mBean.getContact_way());
            mJihuiAddressTv.setText(mBean.getContact_address());
            mBaoxiuWuliuNameTv.setText(mBean.getUser_logistics());
            mBaoxiuWuliuNumberTv.setText(mBean.getUser_logistics_number());
            mBaoxiuComtextTv.setText(mBean.getRepair_reason());
            mBaoxiuAdapter.setNewData(mBean.getRepair_img());

            // When is_type is the string "2", the logistics block is replaced by the tvKeHuZiSong
            // text; any other value, including null, shows the logistics block.
            if ("2".equals(mBean.getIs_type())){
                tvKeHuZiSong.setVisibility(View.VISIBLE);
                llWuLiu.setVisibility(View.GONE);
            }else {
                llWuLiu.setVisibility(View.VISIBLE);
                tvKeHuZiSong.setVisibility(View.GONE);

            }

            mJihuiMessNameTv.setText(mBean.getA_logistics());
            mJihuiMessNumberTv.setText(mBean.getA_logistics_number());
            // The three ratings arrive as strings and are parsed as integers before being shown.
            // An order not rated yet sends them empty or null, shown as no stars.
            mZhiliangStar.setStar(TextUtils.isEmpty(mBean.getMaintenance_quality()) ? 0 : Integer.parseInt(mBean.getMaintenance_quality()));
            mSuduStar.setStar(TextUtils.isEmpty(mBean.getMaintenance_speed()) ? 0 : Integer.parseInt(mBean.getMaintenance_speed()));
            mTaiduStar.setStar(TextUtils.isEmpty(mBean.getService_attitude()) ? 0 : Integer.parseInt(mBean.getService_attitude()));
            mPingjiaComtextTv.setText(mBean.getEvaluation_content());
            mpingJiaAdapter.setNewData(mBean.getImgs_content());
            // The ratings only display the stored scores here; turning off clicks keeps the user
            // from changing them on this screen.
            mZhiliangStar.setClickable(false);
            mSuduStar.setClickable(false);
            mTaiduStar.setClickable(false);
        }

    }

    private void checkGone() {
        if (mBean != null) {
            Log.e("print", "checkGone: " + Integer.parseInt(mBean.getStatus()));
            // Sets visibility by numeric status. Apart from mJisongTv, each case only makes views
            // visible and never hides them again, so any view a case doesn't name keeps its
            // earlier visibility. A status outside 1 to 14 changes nothing. For example, status 12
            // labels the button to confirm receipt and adds the return-shipping block to the
            // address, repair and record sections.
            switch (Integer.parseInt(mBean.getStatus())) {
                case 1:
                    mJisongTv.setVisibility(View.GONE);
                    break;
                case 2:
                    mJisongTv.setVisibility(View.VISIBLE);
                    // Status 2 is one of three cases (with 12 and 13) that show the button, each
                    // matching a branch in onViewClicked.
                    mJisongTv.setText(getResources().getString(R.string.tianxiejisong));
                    mAddressLl.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mAddressLl.setVisibility(View.VISIBLE);
                    mSendBaoxiuMessLl.setVisibility(View.VISIBLE);
                    mJisongTv.setVisibility(View.GONE);
                    break;
                case 4:
                case 5:
                case 6:
                    mAddressLl.setVisibility(View.VISIBLE);
                    mSendBaoxiuMessLl.setVisibility(View.VISIBLE);
                    mJisongTv.setVisibility(View.GONE);
                    break;
                case 7:
                    mAddressLl.setVisibility(View.VISIBLE);
                    mSendBaoxiuMessLl.setVisibility(View.VISIBLE);
                    mJisongTv.setVisibility(View.GONE);
                    break;
                case 8:
                    mAddressLl.setVisibility(View.VISIBLE);
                    mSendBaoxiuMessLl.setVisibility(View.VISIBLE);
                    // From status 8 on, the repair record section is also shown.
                    llRepairRecord.setVisibility(View.VISIBLE);
                    mJisongTv.setVisibility(View.GONE);
                    break;
                case 9:
                case 10:
                case 11:
                    mAddressLl.setVisibility(View.VISIBLE);
                    mSendBaoxiuMessLl.setVisibility(View.VISIBLE);
                    llRepairRecord.setVisibility(View.VISIBLE);
                    mJisongTv.setVisibility(View.GONE);
                    break;
                case 12:
                    mJisongTv.setVisibility(View.VISIBLE);
                    mJisongTv.setText(getResources().getString(R.string.querenshouh));
                    mAddressLl.setVisibility(View.VISIBLE);
                    mSendBaoxiuMessLl.setVisibility(View.VISIBLE);
                    mJihuiMessageLl.setVisibility(View.VISIBLE);
                    llRepairRecord.setVisibility(View.VISIBLE);
                    break;
                case 13:
                    mJisongTv.setVisibility(View.VISIBLE);
                    mJisongTv.setText(getResources().getString(R.string.likepingjia2));
                    mAddressLl.setVisibility(View.VISIBLE);
                    mSendBaoxiuMessLl.setVisibility(View.VISIBLE);
                    mJihuiMessageLl.setVisibility(View.VISIBLE);
                    llRepairRecord.setVisibility(View.VISIBLE);
                    break;
                case 14:
                    mAddressLl.setVisibility(View.VISIBLE);
                    mSendBaoxiuMessLl.setVisibility(View.VISIBLE);
                    mJihuiMessageLl.setVisibility(View.VISIBLE);
                    // Only status 14 reveals the evaluation section, which shows the ratings and
                    // photos set in setView; the button is hidden because there is nothing left to
                    // do.
                    mPingjiaMssLl.setVisibility(View.VISIBLE);
                    llRepairRecord.setVisibility(View.VISIBLE);
                    mJisongTv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void initRecyclerView() {
        // The adapter is created here, before initData runs, so initData can fill it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTopadapter = new PendingMessageAdapter(this);
        mRecyclerView.setAdapter(mTopadapter);
        // Turning off nested scrolling makes the list stop handling nested scroll events on its
        // own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mTopadapter.setNewData(mList);

        mImageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mImageAdapter = new PendingMessageImageAdapter(this);
        mImageRecyclerView.setAdapter(mImageAdapter);
        mImageRecyclerView.setNestedScrollingEnabled(false);
        mImageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {

                Intent intentPreview = new Intent(PendingMessageActivity.this, ImagePreViewActivity.class);
                // The cast requires getData to return an ArrayList; any other List type would
                // throw ClassCastException here. The preview gets the full list and the tapped
                // index, so it can open on the picture that was tapped.
                intentPreview.putExtra("list", (ArrayList) mImageAdapter.getData());
                intentPreview.putExtra("position", position);
                startActivity(intentPreview);
            }
        });

        mBaoxiuRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBaoxiuAdapter = new PendingMessageImageAdapter(this);
        mBaoxiuRecyclerView.setAdapter(mBaoxiuAdapter);
        mBaoxiuRecyclerView.setNestedScrollingEnabled(false);
        mBaoxiuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {

                Intent intentPreview = new Intent(PendingMessageActivity.this, ImagePreViewActivity.class);
                // Same preview flow as the fault photos, but over the repair photos.
                intentPreview.putExtra("list", (ArrayList) mBaoxiuAdapter.getData());
                intentPreview.putExtra("position", position);
                startActivity(intentPreview);
            }
        });

        pingJiaRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mpingJiaAdapter = new PendingMessageImageAdapter(this);
        pingJiaRecyclerView.setAdapter(mpingJiaAdapter);
        pingJiaRecyclerView.setNestedScrollingEnabled(false);
        mpingJiaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {

                Intent intentPreview = new Intent(PendingMessageActivity.this, ImagePreViewActivity.class);
                // Same preview flow again, over the evaluation photos.
                intentPreview.putExtra("list", (ArrayList) mpingJiaAdapter.getData());
                intentPreview.putExtra("position", position);
                startActivity(intentPreview);
            }
        });
    }

    /**
     * The action depends on the last loaded status: 2 opens the shipping dialog, 12 asks for
     * confirmation of receipt, and 13 opens AppraiseActivity for a result. Any other status does
     * nothing. checkGone shows this button only for those three statuses, and mBean must already
     * be loaded.
     */
    @OnClick(R.id.jisong_tv)
    public void onViewClicked() {
        //维修状态
        switch (Integer.parseInt(mBean.getStatus())) {
            case 2:
                //受理完成的时候填写发送物流
                showAddressDialog();
                break;
            case 12:
                //发货状态
                showAgentGoodsDialog();
            break;
            case 13:
                // The order's oid is passed as the "id" extra; the result comes back through
                // onActivityResult.
                Intent intent=new Intent(this,AppraiseActivity.class);
                intent.putExtra("id",mBean.getOid());
                startActivityForResult(intent,REQUEST_CODE);
                break;

        }

    }

    /**
     * Asks the user to confirm receipt; on confirm it sends agentGoods for this order and reloads
     * the page on success.
     */
    private void showAgentGoodsDialog() {
        ClearDialog dialog = new ClearDialog(this);
        dialog.setText(getResources().getString(R.string.querenshouh), getResources().getString(R.string.shihuoshouhuo),
                getResources().getString(R.string.quxiao), getResources().getString(R.string.queren));
        dialog.show();
        dialog.setOnCleardataDialog(new ClearDialog.CleardataDialog() {
            @Override
            public void quxiao() {
                dialog.dismiss();
            }

            @Override
            public void queren() {
                showWaitingDialog(getResources().getString(R.string.querenzhong), false);
                // The oid arrives as a string and must parse as an integer, or parseInt throws
                // before any request is sent.
                MineHttp.get().agentGoods(UserHelper.get().getToken(), Integer.parseInt(mBean.getOid()), new Bean01Callback<AddAddressbean>() {
                    @Override
                    public void onSuccess(AddAddressbean bean) {
                        dismissWaitingDialog();
                        // The reload brings back the new status, so checkGone and the button
                        // follow the server's next step.
                        initData();
                    }

                    @Override
                    public void onFailure(String msg, Throwable t) {
                        dismissWaitingDialog();
                        showToast(msg);
                    }
                });
            }
        });
    }

    /**
     * Lets the user choose how the item is sent; the dialog reports the choice and, for the first
     * option, a name and a number.
     */
    private void showAddressDialog() {
        MessageDialog dialog = new MessageDialog(this);
        dialog.show();
        dialog.setOnMessageDialogCallback(new MessageDialog.MessageDialogCallback() {
            @Override
            public void quxiao() {
                dialog.dismiss();
            }

            @Override
            public void wancheng(int item,String name,String number) {
                // Item 0 submits status 1 with the entered name and number; item 1 submits status
                // 2 with both left null. Any other item value submits nothing.
                switch (item) {
                    case 0:
                        addaddress( 1,name,number);
                        break;
                    case 1:
                        addaddress( 2,null,null);
                        break;
                }
            }
        });

    }

    /**
     * Sends the shipping choice for this order's oid. On success it shows a toast and reloads, so
     * the page moves on from status 2.
     */
    private void addaddress(int status,String name,String number) {
        showWaitingDialog(getResources().getString(R.string.tianjiazhong), false);
        MineHttp.get().addAddress(UserHelper.get().getToken(), status,Integer.parseInt(mBean.getOid()), name, number, new Bean01Callback<AddAddressbean>() {
            @Override
            public void onSuccess(AddAddressbean bean) {
                dismissWaitingDialog();
                // The application context is used, so the toast does not depend on this activity's
                // window.
                ToastUntil.toastSuccessOrFail(getApplicationContext(), getResources().getString(R.string.tijiaocheng), true);
                initData();
            }

            @Override
            public void onFailure(String msg, Throwable t) {
                dismissWaitingDialog();
                showToast(msg);
            }
        });
    }


    /**
     * Both arguments are resource ids: an image for the dialog and a string id that is looked up
     * here.
     */
    private void showTrueDialog(int image, int message) {
        UpDataDialog dialog = new UpDataDialog(this);
        dialog.setImage(image);
        dialog.setText(getResources().getString(message));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the evaluation screen returns RESULT_OK with a non-null intent whose
        // "finish" extra is true; any other result leaves the page as it is.
        if (requestCode==REQUEST_CODE&&resultCode == RESULT_OK) {
            if(data!=null){
                boolean finish = data.getBooleanExtra("finish", false);
                if (finish){
                    initData();
                }

            }
        }
    }
}
