/*
 * Models a product lookup reply made of a code, a message and product details. Every detail field
 * is a String, including the ids and dates that look numeric.
 */
package cn.ralvefen.feishengshouhou.main.bean;

public class ProductInfo {

    /**
     * code : 1
     * msg : success
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * goods_guige : DRY6ATS
         * output_time : 2017-12-08
         * baoxiu_date : 18个月
         * activate_time : 2018-08-25
         * goods_id : 198
         * activate_user_id : 73
         */

        public String goods_name;
        public String goods_guige;
        public String output_time;
        public String baoxiu_date;
        public String activate_time;
        /**
         * goods_id stays a String, so callers must parse it themselves before comparing it as a
         * number.
         */
        public String goods_id;
        public String activate_user_id;

    }
}
