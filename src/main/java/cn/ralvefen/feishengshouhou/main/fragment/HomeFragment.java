/*
 * Shows the home screen: a banner image on top and a two-column grid of menu entries. The entry
 * labels come from one of three string arrays, chosen by the logged-in user's type. onCreateView
 * binds the views first; onViewCreated then fills the label list and builds the grid. A tap on the
 * grid opens an activity chosen by position. The banner URL is fetched asynchronously and loaded
 * with Glide once the reply arrives, if the view still exists.
 */
package cn.ralvefen.feishengshouhou.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.base.BaseFragment;
import cn.ralvefen.feishengshouhou.main.MainHttp;
import cn.ralvefen.feishengshouhou.main.activity.AuthenticityActivity;
import cn.ralvefen.feishengshouhou.main.activity.FeedbackActivity;
import cn.ralvefen.feishengshouhou.main.activity.MaintainInquireActivity;
import cn.ralvefen.feishengshouhou.main.activity.ProductActivationActivity;
import cn.ralvefen.feishengshouhou.main.activity.ProductShipmentActivity;
import cn.ralvefen.feishengshouhou.main.activity.RepairsActivity;
import cn.ralvefen.feishengshouhou.main.adapter.HomeAdapter;
import cn.ralvefen.feishengshouhou.main.bean.BannerBean;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.home_title_image)
    ImageView mHomeTitleImage;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Holds the ButterKnife binding made in onCreateView. onDestroyView releases it, which sets
     * the bound view fields back to null.
     */
    Unbinder unbinder;

    private ArrayList<String> mList;
    /**
     * The user type as a string. initData reads it once, and each tap at position 4 parses it
     * again.
     */
    private String mType;

    @Override
    protected int getLayoutId() {
        return R.layout.fagment_home;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData must run first so that mList holds the labels before the adapter receives them.
        initData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        HomeAdapter adapter = new HomeAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(mList);
        // Stops the grid from dispatching nested scroll events to a parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                switch (position) {
                    case 0:
                        startActivity(RepairsActivity.class);
                        break;
                    case 1:
                        startActivity(FeedbackActivity.class);
                        break;
                    case 2:
                        startActivity(MaintainInquireActivity.class);
                        break;
                    case 3:
                        startActivity(AuthenticityActivity.class);
                        break;
                    // Position 4 depends on the user type: type 2 opens activation, type 3 opens
                    // shipment, and any other type does nothing on this tap.
                    case 4:
                        // initData has already parsed mType, so any value that reaches this point
                        // is numeric.
                        if (Integer.valueOf(mType) == 2) {
                            startActivity(ProductActivationActivity.class);
                        } else if (Integer.valueOf(mType) == 3) {
                            startActivity(ProductShipmentActivity.class);
                        }
                        break;
                }
            }
        });
    }

    private void initData() {
        mList = new ArrayList<>();
        String[] array = getResources().getStringArray(R.array.shouyeyonghu);
        String[] strings = getResources().getStringArray(R.array.shouyedaili);
        String[] gaun = getResources().getStringArray(R.array.shouyecanguan);
        mType = UserHelper.get().getType();
        // Integer.parseInt throws NumberFormatException if the stored type is null or not a
        // number. Types other than 1, 2 or 3 leave mList empty, so the grid shows no entries.
        switch (Integer.parseInt(mType)) {
            case 1:
                for (int i = 0; i < array.length; i++) {
                    mList.add(array[i]);
                }
                break;
            case 2:
                for (int i = 0; i < strings.length; i++) {
                    mList.add(strings[i]);
                }
                break;
            case 3:
                for (int i = 0; i < gaun.length; i++) {
                    mList.add(gaun[i]);
                }
                break;
        }
        //http请求
        MainHttp.get().getBanner(new Bean01Callback<BannerBean>() {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                // The answer may come after the view is gone; a new view asks again.
                if (mHomeTitleImage != null) {
                    initView(bannerBean.getData().getImage());
                }
            }

            @Override
            public void onFailure(String msg, Throwable e) {
                // The isAdded check guards the toast, because a failure can arrive after the
                // fragment has left its activity.
                if (isAdded()) {
                    showOneToast(msg);
                }
            }
        });
    }

    private void initView(String imgPath) {
        // Glide.with(this) ties the request to the fragment's lifecycle. The placeholder shows
        // until the image loads, and DiskCacheStrategy.ALL keeps both the original and the resized
        // data on disk.
        Glide.with(this)
                .load(imgPath)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.img_banner)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(mHomeTitleImage);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens here, before onViewCreated, so the view fields are set by the time
        // initData and initRecyclerView use them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
