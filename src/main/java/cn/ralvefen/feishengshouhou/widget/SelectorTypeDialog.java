/*
 * A bottom dialog with two lists: top-level types and the sub-types of the current one. setData
 * loads the top-level list and shows the first entry's subset. Tapping a type makes it current and
 * swaps its subset into the child list. Tapping a sub-type flips its isSelected flag on the shared
 * bean, so choices persist across switches and can be read back through getData. The confirm and
 * cancel buttons only notify the listener, and every dismiss() reports onDismiss first.
 */
package cn.ralvefen.feishengshouhou.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.DialogUtil;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.main.adapter.ChildTypeAdapter;
import cn.ralvefen.feishengshouhou.main.adapter.TypeAdapter;
import cn.ralvefen.feishengshouhou.main.bean.TypeBean;

import java.util.List;

/**
 * Views and button clicks are wired by ButterKnife from the content layout.
 */
public class SelectorTypeDialog extends Dialog {

    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.rv_child_type)
    RecyclerView mRvChildType;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    private ChildTypeAdapter mChildTypeAdapter;
    private TypeAdapter mTypeAdapter;
    private Context mContext;
    private OnClickChildListener mOnClickChildListener;
    /**
     * Holds the caller's list itself, so the selection flags set here are visible to the caller.
     */
    private List<TypeBean.DataBean> mTypeList;

    public SelectorTypeDialog(@NonNull Context context) {
        this(context, 0);
    }

    public SelectorTypeDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        DialogUtil.adjustDialogLayout(this, false, false);
        DialogUtil.setGravity(this, Gravity.BOTTOM);
        setContentView(R.layout.dialog_fault_type);
        // Must follow setContentView, because the bound fields are looked up in that layout.
        ButterKnife.bind(this);
        // Runs after binding, since it uses the bound RecyclerViews.
        initRecyclerView();
    }

    private void initRecyclerView() {
        mChildTypeAdapter = new ChildTypeAdapter();
        mChildTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                //切换子类型的选中状态
                TypeBean.DataBean.SubsetBean mSubsetBean = mChildTypeAdapter.getItem(position);
                // Mutates the bean in place, e.g. tapping a sub-type twice sets isSelected true
                // and then false again.
                mSubsetBean.isSelected = !mSubsetBean.isSelected;
                // Only the tapped row is refreshed.
                mChildTypeAdapter.notifyItemChanged(position);

            }
        });
        mRvChildType.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        mRvChildType.setAdapter(mChildTypeAdapter);

        mTypeAdapter = new TypeAdapter();
        mTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                mTypeAdapter.setCurrentPosition(position);
                // Uses mTypeList, so it relies on setData having been called with the same list
                // the adapter shows.
                mChildTypeAdapter.setNewData(mTypeList.get(position).subset);
            }
        });
        mRvType.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        mRvType.setAdapter(mTypeAdapter);
    }

    public void setData(List<TypeBean.DataBean> list) {
        // A null or empty list leaves the adapters and mTypeList as they were.
        if (list == null || list.size() == 0) {
            return;
        }
        mTypeList = list;
        mTypeAdapter.setNewData(list);
        // The first type is always made current on new data.
        mTypeAdapter.setCurrentPosition(0);
        // When the first type has no sub-types, the child list keeps whatever it showed before.
        if (list.get(0).subset != null && list.get(0).subset.size() != 0) {
            mChildTypeAdapter.setNewData(list.get(0).subset);
        }
    }

    public List<TypeBean.DataBean> getData() {
        return mTypeList;
    }

    /**
     * Neither button closes the dialog; the listener decides what happens next.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (mOnClickChildListener != null) {
                    mOnClickChildListener.onClickCancel();
                }
                break;
            case R.id.tv_confirm:
                if (mOnClickChildListener != null) {
                    mOnClickChildListener.onClickConfirm();
                }
                break;
        }
    }

    public void setOnClickChildListener(OnClickChildListener mOnClickChildListener) {
        this.mOnClickChildListener = mOnClickChildListener;
    }

    @Override
    public void dismiss() {
        if (mOnClickChildListener != null) {
            // Runs before super.dismiss(), so the listener can still read the selection state.
            mOnClickChildListener.onDismiss();
        }
        super.dismiss();
    }

    public interface OnClickChildListener {
        void onClickCancel();

        void onClickConfirm();

        void onDismiss();
    }
}
