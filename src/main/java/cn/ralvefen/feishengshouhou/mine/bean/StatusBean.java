/*
 * Response for a list of order rows: each DataBean gives an oid, goods_name, goods_guige and
 * creation time. Unlike QuanbuBean.DataBean the rows have no status field and use oid instead of
 * id as their key.
 */
package cn.ralvefen.feishengshouhou.mine.bean;

import java.util.List;

public class StatusBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String oid;
        private String goods_name;
        private String goods_guige;
        private String ctime;

        public String getOid() {
            return oid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_guige() {
            return goods_guige;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
