/*
 * Models a server reply made of a numeric code, a message and a nested data object that gives a
 * type and contact strings.
 */
package cn.ralvefen.feishengshouhou.main.bean;

public class AuthenticityBean {


    /**
     * code : 1
     * msg : ok
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * type : 0
         */

        public int type;
        public String kf_phone_domestic;
        public String company_url;
        public String kf_phone;

    }
}
