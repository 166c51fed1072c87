package cn.ralvefen.feishengshouhou;

import static org.junit.Assert.assertEquals;

import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.feishengshouhou.mine.MineHttp;
import cn.ralvefen.feishengshouhou.mine.bean.StatusBean;
import cn.ralvefen.feishengshouhou.mine.bean.UserInfoBnan;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import org.junit.Test;

/** Rules of the server stand-in that every logged-in job rests on, through the app's Http classes. */
public class ServerRulesTest extends ServerTestBase {

    /** Records what a request answered: the failure message, or "ok". */
    private static class Answer<T> implements Bean01Callback<T> {
        String result;

        @Override
        public void onSuccess(T bean) {
            result = "ok";
        }

        @Override
        public void onFailure(String msg, Throwable t) {
            result = msg;
        }
    }

    @Test
    public void unknownOrMissingTokenIsRefused() {
        Answer<UserInfoBnan> unknown = new Answer<>();
        MineHttp.get().getPersonageMessage("no-such-token", unknown);
        Answer<StatusBean> missing = new Answer<>();
        MineHttp.get().getStatusList("", 2, 1, 10, missing);
        waitFor(() -> unknown.result != null && missing.result != null);
        assertEquals("请先登录", unknown.result);
        assertEquals("请先登录", missing.result);

        login("13800000001");
        Answer<UserInfoBnan> known = new Answer<>();
        MineHttp.get().getPersonageMessage(UserHelper.get().getToken(), known);
        waitFor(() -> known.result != null);
        assertEquals("ok", known.result);
    }
}
