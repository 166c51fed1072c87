package cn.ralvefen.feishengshouhou.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.ServerTestBase;
import cn.ralvefen.feishengshouhou.main.activity.MainActivity;
import cn.ralvefen.feishengshouhou.mine.activity.BusinessDetailActivity;
import cn.ralvefen.feishengshouhou.mine.activity.FeedBackDetailsActivity;
import cn.ralvefen.feishengshouhou.mine.activity.FeedbackOrderActivity;
import cn.ralvefen.feishengshouhou.mine.activity.SearchBusinessActivity;
import cn.ralvefen.feishengshouhou.mine.adapter.QuanbuAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** J17: quality feedback records, their tabs, detail with service rating, and search. */
public class FeedbackRecordsTest extends ServerTestBase {

    @Test
    public void rateRepliedFeedbackAndListsReload() {
        MainActivity main = login("13800000001");
        click(main, R.id.tv_zhiliangfankui);
        FeedbackOrderActivity records = next(main, FeedbackOrderActivity.class);
        // Tab 0 lists every record newest first; the three seeded records come back as ids 3, 2
        // and 1.
        waitFor(() -> "3,2,1".equals(ids(tab(records, 0))));
        // Row 1 is record 2, which has a reply and one attached picture, as the checks below show.
        row(tab(records, 0), 1).performClick();
        Intent open = shadowOf(records).getNextStartedActivity();
        FeedBackDetailsActivity detail = start(FeedBackDetailsActivity.class, open);
        waitFor(() -> text(detail, R.id.tv_danhao).equals("FK201809110002"));
        assertEquals("已回复", text(detail, R.id.tv_state));
        assertEquals("已督促物流公司改进，感谢反馈。", text(detail, R.id.tv_huifu_text));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_fankui)).getAdapter().getItemCount());

        row(detail.findViewById(R.id.rv_pingfen), 1).performClick(); // 满意
        click(detail, R.id.btn_tijiaopingjia);
        // fl_btn holds the rating controls and is hidden once the rating is accepted.
        waitFor(() -> detail.findViewById(R.id.fl_btn).getVisibility() == View.GONE);
        Store.Feedback f = server.store().feedback(2);
        assertEquals("2", f.status);
        assertEquals("4", f.service_score);
        assertEquals("满意", text(detail, R.id.tv_pinlun));

        // Handing the detail's result back makes the tabs reload: record 2 leaves tab 2 and joins
        // tab 3.
        shadowOf(records).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> "3,2".equals(ids(tab(records, 3))) && "".equals(ids(tab(records, 2)))); // the tabs answer in any order
        // The empty view is a sibling of the refresh layout, two parents up from the RecyclerView.
        assertEquals(View.VISIBLE, ((View) tab(records, 2).getParent().getParent()).findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void tabsListTheirStateAndPage() {
        login("13800000001");
        FeedbackOrderActivity records = start(FeedbackOrderActivity.class);
        // Tabs 1 to 3 each list one seeded record, sorted by its state.
        waitFor(() -> "1".equals(ids(tab(records, 1))) && "2".equals(ids(tab(records, 2))) && "3".equals(ids(tab(records, 3))));
        assertEquals("已提交", ((TextView) row(tab(records, 1), 0).findViewById(R.id.tv_state)).getText().toString());

        tenMoreRecords();
        RecyclerView all = tab(records, 0);
        View refresh = (View) all.getParent();
        // A drag down from 100 to 400 is a pull-to-refresh; a page holds 10 records, newest first,
        // so id 109 comes first.
        drag(refresh, 100, 400);
        waitFor(() -> all.getAdapter().getItemCount() == 10);
        assertEquals("109", ((QuanbuAdapter) all.getAdapter()).getItem(0).getId());
        // Scrolling to the end and dragging up loads the next page, the three seeded records
        // ending at id 1, for 13 in all.
        all.scrollBy(0, 100000);
        drag(refresh, 400, 100);
        waitFor(() -> all.getAdapter().getItemCount() == 13);
        assertEquals("1", ((QuanbuAdapter) all.getAdapter()).getItem(12).getId());
        all.scrollBy(0, 100000);
        // The next page is empty, so a toast reports that there is no more data and the list keeps
        // its 13 rows.
        drag(refresh, 400, 100);
        waitFor(() -> "没有更多数据了".equals(toast()));
        assertEquals(13, all.getAdapter().getItemCount());
        all.scrollBy(0, -100000);
        // A refresh from the top goes back to a single page of 10.
        drag(refresh, 100, 400);
        waitFor(() -> all.getAdapter().getItemCount() == 10);
    }

    /** More records than one page, all of a dehumidifier (智能除湿机), newer than the seeded ones. */
    private void tenMoreRecords() {
        // Ids 100 to 109 with later times for larger ids, so 109 is the newest and all ten sort
        // ahead of the seeded records.
        for (int i = 0; i < 10; i++) {
            Store.Feedback f = new Store.Feedback();
            f.id = 100 + i;
            f.uid = 10001;
            f.status = "0";
            f.product_code = "FS2018DRY6ATS00000000000000002";
            f.type = "41";
            f.ctime = "2018-10-" + (10 + i) + " 09:00";
            server.store().feedbacks.add(f);
        }
    }

    @Test
    public void searchLoadsItsNextPage() {
        login("13800000001");
        tenMoreRecords();
        // The results screen takes its search term from the "search" extra.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), BusinessDetailActivity.class).putExtra("search", "除湿");
        RecyclerView found = start(BusinessDetailActivity.class, search).findViewById(R.id.goodsList);
        waitFor(() -> found.getAdapter().getItemCount() == 10);
        found.scrollBy(0, 100000);
        drag((View) found.getParent(), 400, 100);
        waitFor(() -> found.getAdapter().getItemCount() > 10);
        // The first page is the ten added records; the next page adds seeded records 3 and 1,
        // while record 2 does not match the term.
        assertEquals("109,108,107,106,105,104,103,102,101,100,3,1", ids(found));
    }

    @Test
    public void detailOfAMissingRecordStaysEmpty() {
        login("13800000001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FeedBackDetailsActivity.class).putExtra("id", "99");
        FeedBackDetailsActivity detail = start(FeedBackDetailsActivity.class, open);
        // Id 99 is not in the store, so after settling the order number stays blank.
        settle();
        assertEquals("", text(detail, R.id.tv_danhao));
    }

    @Test
    public void searchWithAndWithoutMatches() {
        login("13800000001");
        FeedbackOrderActivity records = start(FeedbackOrderActivity.class);
        ((ViewGroup) records.findViewById(R.id.titleBar)).getChildAt(2).performClick();
        // The controller is kept so the search screen can be paused and resumed later, which
        // reloads its history.
        ActivityController<SearchBusinessActivity> controller =
                Robolectric.buildActivity(SearchBusinessActivity.class, shadowOf(records).getNextStartedActivity()).setup();
        SearchBusinessActivity search = controller.get();
        View searchButton = ((ViewGroup) search.findViewById(R.id.titleBar)).getChildAt(2);
        // Searching with an empty box only shows a toast.
        searchButton.performClick();
        assertEquals("请输入搜索内容", toast());

        type(search, R.id.et_search, "除湿");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard's search action opens the results, just as the button does.
        BusinessDetailActivity found = next(search, BusinessDetailActivity.class);
        waitFor(() -> "3,1".equals(ids(found.findViewById(R.id.goodsList))));
        assertEquals(View.GONE, found.findViewById(R.id.emptyView).getVisibility());
        row(found.findViewById(R.id.goodsList), 0).performClick();
        FeedBackDetailsActivity detail = next(found, FeedBackDetailsActivity.class);
        waitFor(() -> text(detail, R.id.tv_danhao).equals("FK201809120003"));
        assertEquals("已完成", text(detail, R.id.tv_state));
        assertEquals("满意", text(detail, R.id.tv_pinlun)); // the score 4 the server holds
        // A finished record shows its rating as text and hides the rating list.
        assertEquals(View.GONE, detail.findViewById(R.id.rv_pingfen).getVisibility());

        type(search, R.id.et_search, "没有这个");
        searchButton.performClick();
        BusinessDetailActivity none = next(search, BusinessDetailActivity.class);
        // The server records each search in the account's history; waiting for two entries makes
        // sure the second one is stored.
        waitFor(() -> server.store().account("13800000001").history.size() == 2);
        idle();
        assertEquals(View.VISIBLE, none.findViewById(R.id.emptyView).getVisibility());

        // Pausing and resuming reloads the history, newest term first.
        controller.pause().resume();
        RecyclerView history = search.findViewById(R.id.recycler_view);
        waitFor(() -> history.getAdapter().getItemCount() == 2);
        assertEquals("没有这个", ((TextView) row(history, 0)).getText().toString());
        // Tapping an older term runs that search again.
        row(history, 1).performClick();
        BusinessDetailActivity again = next(search, BusinessDetailActivity.class);
        waitFor(() -> "3,1".equals(ids(again.findViewById(R.id.goodsList))));
    }

    /** The list of a tab's QuanbuFragment. */
    private static RecyclerView tab(FeedbackOrderActivity a, int i) {
        // Takes the list from the view of the fragment that the pager adapter returns for position
        // i, so that fragment's view must already exist.
        ViewPager pager = a.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recycler_view);
    }

    private static String ids(RecyclerView rv) {
        // Item ids in adapter order, joined by commas with no spaces; an empty list gives an empty
        // string.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++)
            out.append(i == 0 ? "" : ",").append(((QuanbuAdapter) rv.getAdapter()).getItem(i).getId());
        return out.toString();
    }
}
