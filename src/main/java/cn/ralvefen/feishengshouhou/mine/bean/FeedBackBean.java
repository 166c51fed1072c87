/*
 * Response for one feedback record: a status code, a message and a DataBean describing the record.
 * DataBean holds the turnover number, the fault type name with an en_ variant, creation time,
 * linkman and mobile, goods_name and goods_guige, the output, activation and baoxiu dates, the
 * content text, a list of image strings, status, answer and service_score. Every value except
 * images is a String, so callers must parse times and the score before treating them as dates or
 * numbers.
 */
package cn.ralvefen.feishengshouhou.mine.bean;

import java.util.List;

public class FeedBackBean {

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

        private String turnover_no;
        private String fault_type_name;
        private String fault_type_en_name;
        private String ctime;
        private String linkman;
        private String mobile;
        private String goods_name;
        private String goods_guige;
        private String output_time;
        private String activate_time;
        private String baoxiu_date;
        private String content;
        /**
         * getImages returns this list itself, so changes made through it change this bean.
         */
        private List<String> images;
        private String status;
        private String answer;
        /**
         * Kept as a String, not a number; parse it before comparing or doing arithmetic.
         */
        private String service_score;

        public String getTurnover_no() {
            return turnover_no;
        }

        public String getFault_type_name() {
            return fault_type_name;
        }

        public String getFault_type_en_name() {
            return fault_type_en_name;
        }

        public String getCtime() {
            return ctime;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getMobile() {
            return mobile;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_guige() {
            return goods_guige;
        }

        public String getOutput_time() {
            return output_time;
        }

        public String getActivate_time() {
            return activate_time;
        }

        public String getBaoxiu_date() {
            return baoxiu_date;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImages() {
            return images;
        }

        public String getStatus() {
            return status;
        }

        public String getAnswer() {
            return answer;
        }

        public String getService_score() {
            return service_score;
        }
    }
}
