/*
 * Response for order counts grouped by status: a code, a message and a list of DataBean rows, each
 * with an int status, a num count and a status_name. Unlike the other response shapes here, every
 * DataBean field has a setter. statusName and statusList are separate fields from status_name, so
 * a label set on the app side leaves the received name unchanged.
 */
package cn.ralvefen.feishengshouhou.mine.bean;

import java.io.Serializable;
import java.util.List;

public class OrderformBean {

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

    /**
     * One row per status group. Serializable because OrderformActivity hands it to PendingActivity
     * in a Bundle; statusName is the label set by OrderformAdpater, statusList is filled on the
     * app side only.
     */
    public static class DataBean implements Serializable {

        private int status;
        /**
         * Plain int, so it stays 0 if never set.
         */
        private int num;
        private String status_name;
        private String statusName;
        private String statusList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getStatusList() {
            return statusList;
        }

        public void setStatusList(String statusList) {
            this.statusList = statusList;
        }
    }
}
