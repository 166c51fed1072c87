/*
 * Holds one record as an int code, a String msg and a nested DataBean with the record's fields,
 * all String except imgs_content, which is a List<String>. Nothing is checked or derived: each
 * setter stores its argument as given and each getter returns the stored value. A bean that was
 * never filled reads null for every object field and 0 for code. No call order is needed; callers
 * fill it through setters and read it back through getters.
 */
package cn.ralvefen.feishengshouhou.mine.bean;

import java.util.List;

public class DetailsBean {

    /**
     * A primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, and getData then returns that null, so callers must
     * check it before reading any DataBean field.
     */
    private DataBean data;
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer DetailsBean and keeps no link back to
     * code or msg.
     */
    public static class DataBean {

        private String oid;
        private String order_sn;
        /**
         * ctime and the later time fields (output_time, activate_time, baoxiu_date) are kept as
         * raw Strings; nothing here parses or compares them, so callers must handle format and
         * null themselves.
         */
        private String ctime;
        private String order_type;
        private String fault_type_name;
        private String describe;
        /**
         * imgs is a single String, while imgs_content is a List<String>; nothing in this class
         * converts between the two or keeps them in step.
         */
        private String imgs;
        private String linkman;
        private String contact_way;
        /**
         * status and status_name are separate fields; setting one never changes the other, so they
         * can disagree if a caller sets only one.
         */
        private String status;
        /**
         * These four values are held as Strings, not numbers; code that sums or compares them must
         * parse each one and handle null or non-numeric text.
         */
        private String maintenance_quality;
        private String maintenance_speed;
        private String service_attitude;
        private String evaluation_content;
        /**
         * The logistics fields come in two pairs, each a name plus a matching number field; each
         * pair is set independently, so one field may be null while its partner is filled.
         */
        private String user_logistics;
        private String user_logistics_number;
        private String is_type;
        private String a_logistics;
        private String a_logistics_number;
        private String repair_reason;
        /**
         * A single String here, whereas StatusInfoBean holds repair_img as a List<String>, so the
         * two beans cannot share code that reads this field.
         */
        private String repair_img;
        private String output_time;
        private String activate_time;
        private String baoxiu_date;
        private String goods_name;
        private String status_name;
        /**
         * The only list-typed field in this DataBean; it is null until setImgs_content is called,
         * not an empty list.
         */
        private List<String> imgs_content;

        /**
         * Each accessor below reads or writes exactly its own field and does no trimming, parsing
         * or null checking.
         */
        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getFault_type_name() {
            return fault_type_name;
        }

        public void setFault_type_name(String fault_type_name) {
            this.fault_type_name = fault_type_name;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getImgs() {
            return imgs;
        }

        /**
         * Stores the String as passed; it is not split into or merged with imgs_content.
         */
        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getContact_way() {
            return contact_way;
        }

        public void setContact_way(String contact_way) {
            this.contact_way = contact_way;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMaintenance_quality() {
            return maintenance_quality;
        }

        public void setMaintenance_quality(String maintenance_quality) {
            this.maintenance_quality = maintenance_quality;
        }

        public String getMaintenance_speed() {
            return maintenance_speed;
        }

        public void setMaintenance_speed(String maintenance_speed) {
            this.maintenance_speed = maintenance_speed;
        }

        public String getService_attitude() {
            return service_attitude;
        }

        public void setService_attitude(String service_attitude) {
            this.service_attitude = service_attitude;
        }

        public String getEvaluation_content() {
            return evaluation_content;
        }

        public void setEvaluation_content(String evaluation_content) {
            this.evaluation_content = evaluation_content;
        }

        public String getUser_logistics() {
            return user_logistics;
        }

        public void setUser_logistics(String user_logistics) {
            this.user_logistics = user_logistics;
        }

        public String getUser_logistics_number() {
            return user_logistics_number;
        }

        /**
         * Writes only the number; user_logistics is left as it was, so callers updating a shipment
         * set both.
         */
        public void setUser_logistics_number(String user_logistics_number) {
            this.user_logistics_number = user_logistics_number;
        }

        public String getIs_type() {
            return is_type;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
        }

        public String getA_logistics() {
            return a_logistics;
        }

        public void setA_logistics(String a_logistics) {
            this.a_logistics = a_logistics;
        }

        public String getA_logistics_number() {
            return a_logistics_number;
        }

        /**
         * Likewise writes only a_logistics_number and leaves a_logistics unchanged.
         */
        public void setA_logistics_number(String a_logistics_number) {
            this.a_logistics_number = a_logistics_number;
        }

        public String getRepair_reason() {
            return repair_reason;
        }

        public void setRepair_reason(String repair_reason) {
            this.repair_reason = repair_reason;
        }

        public String getRepair_img() {
            return repair_img;
        }

        public void setRepair_img(String repair_img) {
            this.repair_img = repair_img;
        }

        public String getOutput_time() {
            return output_time;
        }

        public void setOutput_time(String output_time) {
            this.output_time = output_time;
        }

        public String getActivate_time() {
            return activate_time;
        }

        public void setActivate_time(String activate_time) {
            this.activate_time = activate_time;
        }

        public String getBaoxiu_date() {
            return baoxiu_date;
        }

        public void setBaoxiu_date(String baoxiu_date) {
            this.baoxiu_date = baoxiu_date;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        /**
         * Returns the stored list itself, so any change made through the returned list shows up in
         * this bean too.
         */
        public List<String> getImgs_content() {
            return imgs_content;
        }

        /**
         * Keeps the caller's list reference without copying it; passing null makes later
         * getImgs_content calls return null.
         */
        public void setImgs_content(List<String> imgs_content) {
            this.imgs_content = imgs_content;
        }
    }
}
