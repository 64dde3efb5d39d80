/*
 * Flags rapid repeat clicks using one last key and one last timestamp shared by every caller.
 * checkRepeatClick compares both, checkClick uses a 500 ms default, and checkIntervalClick
 * compares time only.
 */
package unnamed;

/**
 * 点击拦截器
 */
public class ClickGuard {

    //上一次点击的ID
    private static int lastKey = 0;
    //上一次点击的时间
    private static long lastTime = 0;
    /**
     * 默认时间间隔
     */
    private static final int DEFAULT_INTERVAL = 500;

    /**
     * 重置
     */
    public static void reset() {
        // Only the time is cleared and lastKey stays, so the next click on the same key is
        // compared with 0 and passes.
        lastTime = 0;
    }

    /**
     * 检查重复点击
     *
     * @param ids 重复点击检查ID
     * @param interval 时间间隔
     * @return
     */
    public static synchronized boolean checkRepeatClick(int ids, int interval) {
        boolean risk = false;
        // Example with interval 500: the same id at t=1000 and then t=1300 gives 300 <= 500, so
        // risk is true.
        if (lastKey == ids) {
            //点击为同一个按钮
            long nowTime = System.currentTimeMillis();
            //在我们指定的时间差之内，点击无效
            risk = (nowTime - lastTime) <= interval;
            lastTime = nowTime;
        } else {
            //点击的id不同，记录新的id和时间
            lastKey = ids;
            lastTime = System.currentTimeMillis();
        }
        return risk;
    }

    /**
     * 检查快速点击
     *
     * @param ids 特定的ID，可以指定只处理哪些ID
     * @return
     */
    public static synchronized boolean checkClick(int ids) {
        return checkRepeatClick(ids, DEFAULT_INTERVAL);
    }

    /**
     * 特定时间间隔内点击
     *
     * @param interval
     * @return
     */
    public static synchronized boolean checkIntervalClick(int interval) {
        long time = System.currentTimeMillis();
        // Shares lastTime with the keyed checks, so a recent keyed click also counts here.
        boolean intervalClick = time - lastTime <= interval;
        lastTime = time;
        return intervalClick;
    }
}
