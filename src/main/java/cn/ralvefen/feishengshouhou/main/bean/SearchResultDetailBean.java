/*
 * Models an order detail reply made of a code, a message and one order record. The record carries
 * product, warranty and activation fields plus a list of schedule steps, and each step has its own
 * time, state text and status number.
 */
package cn.ralvefen.feishengshouhou.main.bean;

import java.util.List;

public class SearchResultDetailBean {
    /**
     * code : 1
     * msg : success
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * ctime : 2018-09-25 09:22
         * status : 1
         * goods_name : 预付款升级
         * goods_guige : 50套，399元（赠送升级数据系统续费半年VIP）
         * iscontent : 已支付120元，剩余预付款安排发货时支付280元
         * baoxiu_date : 12个月
         * activate_time : 2018-09-25
         * output_time : 2018-09-25
         */

        public String uid;
        public String order_sn;
        public String ctime;
        public int status;
        public String goods_name;
        public String goods_guige;
        /**
         * iscontent is typed Object, so it takes whatever JSON form the server sends and must be
         * checked or cast before use.
         */
        public Object iscontent;
        public String baoxiu_date;
        public String activate_time;
        public String activate_user_id;
        public String output_time;
        /**
         * Each schedule entry pairs a ctime with a state text and an int status, one entry per
         * step of the order.
         */
        public List<ScheduleBean> schedule;

        public static class ScheduleBean {
            /**
             * ctime : 2018-09-25 10:02
             * status : 1
             */

            public String ctime;
            public String state;
            public int status;
        }
    }
}
