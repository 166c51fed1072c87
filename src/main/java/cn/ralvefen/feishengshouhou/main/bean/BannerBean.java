package cn.ralvefen.feishengshouhou.main.bean;

public class BannerBean {

    public int code;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String image;

        public String getImage() {
            return image;
        }
    }
}
