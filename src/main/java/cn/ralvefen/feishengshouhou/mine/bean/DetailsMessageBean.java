/*
 * Response for one message's details: a status code and message, plus a DataBean with a title and
 * body, each with an en_ counterpart, and ctime_str as a time string. Unlike MessageBean.DataBean
 * it has no id or read flag, and there are no setters.
 */
package cn.ralvefen.feishengshouhou.mine.bean;

public class DetailsMessageBean {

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

    public static class DataBean {

        private String title;
        private String message;
        private String en_title;
        private String en_message;
        private String ctime_str;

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
    }
}
