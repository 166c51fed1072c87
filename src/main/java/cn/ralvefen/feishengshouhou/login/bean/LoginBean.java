package cn.ralvefen.feishengshouhou.login.bean;

public class LoginBean {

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

        private int long_id;
        private String token;
        private String type;
        private String nickname;
        private String contact_info;
        private String address;

        public int getLong_id() {
            return long_id;
        }

        public String getToken() {
            return token;
        }

        public String getType() {
            return type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContact_info() {
            return contact_info;
        }

        public String getAddress() {
            return address;
        }
    }
}
