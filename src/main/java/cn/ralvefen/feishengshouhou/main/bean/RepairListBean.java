package cn.ralvefen.feishengshouhou.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RepairListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * Parcelable so that the result list can travel to SearchResultActivity in an Intent.
     */
    public static class DataBean implements Parcelable {

        public String oid;
        public String order_sn;
        public String goods_name;
        public String ctime;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            oid = in.readString();
            order_sn = in.readString();
            goods_name = in.readString();
            ctime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(oid);
            dest.writeString(order_sn);
            dest.writeString(goods_name);
            dest.writeString(ctime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
