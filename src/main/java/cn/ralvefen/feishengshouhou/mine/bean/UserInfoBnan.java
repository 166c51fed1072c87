/*
 * Response for the user's profile: a code, a message and one DataBean with long_id, nickname, sex,
 * contact_info, address, headimg and mes_count. Only DataBean implements Serializable; the outer
 * response class does not, so only the DataBean can be put in a Bundle this way. No field has a
 * setter.
 */
package cn.ralvefen.feishengshouhou.mine.bean;

import java.io.Serializable;

public class UserInfoBnan {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable because MineFragment hands it to PersonalDataActivity in a Bundle.
     */
    public static class DataBean implements Serializable {

        /**
         * An int, so it stays 0 when never set.
         */
        private int long_id;
        private String nickname;
        private String sex;
        private String contact_info;
        private String address;
        private String headimg;
        /**
         * Kept as a String; parse it before using it as a number.
         */
        private String mes_count;

        public int getLong_id() {
            return long_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getContact_info() {
            return contact_info;
        }

        public String getAddress() {
            return address;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getMes_count() {
            return mes_count;
        }
    }
}
