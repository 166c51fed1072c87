/*
 * Binds the home menu list. The label of each row comes from its String item, while the icon is
 * chosen by position, so the caller's item order must match the fixed icon order below.
 */
package cn.ralvefen.feishengshouhou.main.adapter;

import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.until.UserHelper;

public class HomeAdapter extends BaseRecyclerAdapter<String> {

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_home;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {

        String string = getItem(position);
        ImageView image = holder.getImage(R.id.home_adpater_image);
        holder.setText(R.id.home_adpater_tv, string);
        // Positions 0 to 3 have fixed icons and position 4 depends on the user type. Any position
        // above 4 sets no image, so a recycled view keeps its previous icon.
        switch (position) {
            case 0:
                //报修
                image.setImageResource(R.mipmap.icon_baoxiu);
                break;
            case 1:
                //产品返修
                image.setImageResource(R.mipmap.icon_cangpingfanhui);
                break;
            case 2:
                //维修查询
                image.setImageResource(R.mipmap.icon_weixiuchaxun);
                break;
            case 3:
                //真伪查询
                image.setImageResource(R.mipmap.icon_zhenweichaxun);
                break;
            case 4:
                // getType is parsed as an integer, and a non-numeric value throws
                // NumberFormatException. Types 2 and 3 each get their own icon, and any other type
                // sets none.
                if(Integer.valueOf(UserHelper.get().getType())==2){
                    image.setImageResource(R.mipmap.icon_chanpingjihuo);
                }else if(Integer.valueOf(UserHelper.get().getType())==3){
                    image.setImageResource(R.mipmap.icon_gongchangchuhuo);
                }
                break;
        }
    }
}
