package cn.ralvefen.feishengshouhou.mine.bean;

/**
 * One row of the order detail header: title, value and, for the first row, the status label.
 */
public class PendingMessageBean {

    private String title;
    private String context;
    private String status;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
