/*
 * Response shape for the about-us content: a status code and message, plus a DataBean with an
 * image, a company link, a kf_phone number and the content text with an en_ variant. The class has
 * only getters, so nothing here writes the fields.
 */
package cn.ralvefen.feishengshouhou.mine.bean;

public class AboutUsBean {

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

        private String img;
        private String company_url;
        private String kf_phone;
        private String content;
        private String en_content;

        public String getImg() {
            return img;
        }

        public String getCompany_url() {
            return company_url;
        }

        public String getKf_phone() {
            return kf_phone;
        }

        public String getContent() {
            return content;
        }

        public String getEn_content() {
            return en_content;
        }
    }
}
