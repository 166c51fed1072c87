/*
 * Response for a message list: a status code, a message and a list of DataBean entries. Each entry
 * has an id, a title and body with en_ variants, a time string and a read flag. is_new is the only
 * field with a setter, so the flag can change on the app side after loading while the other values
 * stay as received.
 */
package cn.ralvefen.feishengshouhou.mine.bean;

import java.util.List;

public class MessageBean {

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

        private String id;
        private String title;
        private String message;
        private String en_title;
        private String en_message;
        private String ctime_str;
        /**
         * 0 unread, 1 read.
         */
        private int is_new;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getEn_title() {
            return en_title;
        }

        public String getEn_message() {
            return en_message;
        }

        public String getCtime_str() {
            return ctime_str;
        }

        public int getIs_new() {
            return is_new;
        }

        /**
         * Changes the flag on this entry only; as the field comment says, 1 means read.
         */
        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }
    }
}
