package unnamed;

/**
 * 尺寸计量单位工具
 */
public final class DimensionUtils {
	/**
	 * dp转px(四舍五入)
	 *
	 * @param dpValue 要转换的dp值
	 * @return px
	 */
	public static int dpToPx(float dpValue) {
		final float scale = ScreenRecorderApp.getAppContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds non-negative results, e.g. 10 dp at density 2.625
		// gives 26.25 + 0.5, which is 26 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * px转sp(四舍五入)
	 *
	 * @param pxValue 要转换的px值
	 * @return sp
	 */
	public static int pxToSp(float pxValue) {
		final float fontScale = ScreenRecorderApp.getAppContext().getResources().getDisplayMetrics().scaledDensity;
		// Uses scaledDensity, which includes the user's font size, so the result differs from
		// pxToDp when that is not 1.
		return (int) (pxValue / fontScale + 0.5f);
	}

	/**
	 * px转dp(四舍五入)
	 *
	 * @param pxValue 要转换的px值
	 * @return dp
	 */
	public static int pxToDp(float pxValue) {
		final float scale = ScreenRecorderApp.getAppContext().getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * sp转px(四舍五入)
	 *
	 * @param spValue 要转换的sp值
	 * @return px
	 */
	public static int spToPx(float spValue) {
		final float fontScale = ScreenRecorderApp.getAppContext().getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}
}
