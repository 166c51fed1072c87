/*
 * Builds and holds one lazily created shared instance with four ready lists of day numbers (1 to
 * 28, 29, 30 and 31) and the months that have 31 days, so a date picker can pick the day list for
 * a month without rebuilding it. The getters hand out the same list objects on every call, so a
 * caller that edits one changes it for every later caller.
 */
package cn.ralvefen.feishengshouhou.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatePickerHelper {

    private static DatePickerHelper mDatePickerHelper;
    private final List<Integer> mTwentyEightList;
    private final List<Integer> mTwentyNineList;
    private final List<Integer> mThirtyList;
    private final List<Integer> mThirtyOneList;
    /**
     * Month numbers with 31 days, set in the constructor; a fixed-size list from Arrays.asList, so
     * add or remove on it throws.
     */
    private final List<Integer> mBigMonths;

    private DatePickerHelper() {//28天的
        mTwentyEightList = new ArrayList<>();
        for (int i = 1; i <= 28; i++) {
            mTwentyEightList.add(i);
        }

        mTwentyNineList = new ArrayList<>();//29天的
        for (int i = 1; i <= 29; i++) {
            mTwentyNineList.add(i);
        }

        mThirtyList = new ArrayList<>();//30天的
        for (int i = 1; i <= 30; i++) {
            mThirtyList.add(i);
        }

        mThirtyOneList = new ArrayList<>();//31天的
        for (int i = 1; i <= 31; i++) {
            mThirtyOneList.add(i);
        }

        //1,3,5,7,8,10,12
        mBigMonths = Arrays.asList(1, 3, 5, 7, 8, 10, 12);
    }

    public static DatePickerHelper getInstance() {//单例模式
        if (mDatePickerHelper == null) {
            mDatePickerHelper = new DatePickerHelper();
        }
        return mDatePickerHelper;
    }

    public List<Integer> getTwentyEightList() {//28天的
        return mTwentyEightList;
    }

    public List<Integer> getTwentyNineList() {//29天的
        return mTwentyNineList;
    }

    public List<Integer> getThirtyList() {//30天的
        return mThirtyList;
    }

    public List<Integer> getThirtyOneList() {//31天的
        return mThirtyOneList;
    }

    /**
     * Takes a 1-based month: 7 or 12 gives true, while 4 or 2 give false, leaving the choice
     * between 28, 29 and 30 days to the caller.
     */
    public boolean checkBigMonths(int month) {
        return mBigMonths.contains(month);
    }

}
