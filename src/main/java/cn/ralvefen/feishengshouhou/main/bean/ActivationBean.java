/*
 * Models a server reply made of a numeric code, a message and a data object that holds a type and
 * contact details.
 */
package cn.ralvefen.feishengshouhou.main.bean;

public class ActivationBean {


    /**
     * code : 1
     * msg : ok
     */

    public int code;
    public String msg;
    public AuthenticityBean.DataBean data;

    public static class DataBean {
        /**
         * type : 3
         */

        public int type;
        public String kf_phone_domestic;
        public String company_url;
        public String kf_phone;

    }
}
