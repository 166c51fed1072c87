package cn.ralvefen.feishengshouhou;

public class Information {

    /** WeChat app id: a placeholder, not a real key. */
    public static final String WeChatAppkey = "wx0000000000000000";
}
