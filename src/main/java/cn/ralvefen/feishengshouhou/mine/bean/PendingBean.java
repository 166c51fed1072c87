package cn.ralvefen.feishengshouhou.mine.bean;

/**
 * One row of the pending/shipped/confirmed/processed lists: product name and a time.
 */
public class PendingBean {

    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
