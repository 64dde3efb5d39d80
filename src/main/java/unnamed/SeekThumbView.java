/*
 * A thumb view with a fixed width that shows its drawable as its background and stores the tick
 * index it sits at. It keeps its own pressed flag rather than the View's pressed state. hitTest
 * grows the view's hit rectangle by 15 dp on each side so the thumb is easier to grab, and
 * onMeasure forces the width to thumbWidth.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

/**
 * 和Thumb视图对应的ThumbHost，用于响应用户交互事件，
 * 必须设置{@link #thumbWidth}、{@link #thumbDrawable}、{@link #tickIndex}
 */
public class SeekThumbView extends View {
	/**
	 * This is converted to pixels once in the constructor using the display density.
	 */
	private static final int HIT_PADDING_DP = 15;

	/**
	 * Thumb宽度
	 */
	private int thumbWidth;
	private Drawable thumbDrawable;
	/**
	 * Thumb的刻度索引
	 */
	private int tickIndex;
	/**
	 * 命中实际大小另外扩大的边框大小
	 */
	private final int hitPadding;
	/**
	 * 是否正被用户按着
	 */
	private boolean pressed;

	public SeekThumbView(Context context, int thumbWidth, Drawable thumbDrawable) {
		super(context);
		this.thumbWidth = thumbWidth;
		this.thumbDrawable = thumbDrawable;
		hitPadding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				HIT_PADDING_DP,
				context.getResources().getDisplayMetrics());

		setBackground(this.thumbDrawable);
	}

	/**
	 * 判断是否命中
	 *
	 * @param x
	 * 		x
	 * @param y
	 * 		y
	 * @return 是否命中
	 */
	public boolean hitTest(int x, int y) {
		Rect hitRect = new Rect();
		getHitRect(hitRect);

		// getHitRect gives parent coordinates, so x and y must be in the parent's space. For
		// example, at density 2 a 20 px wide thumb gains 30 px per side, which makes it 80 px wide
		// for hits.
		hitRect.left -= hitPadding;
		hitRect.right += hitPadding;
		hitRect.top -= hitPadding;
		hitRect.bottom += hitPadding;

		return hitRect.contains(x, y);
	}

	/**
	 * 获取索引
	 * @return 索引
	 */
	public int getRangeIndex() {
		return tickIndex;
	}

	/**
	 * 是否正被用户按着
	 */
	@Override
	public boolean isPressed() {
		return pressed;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Both sizes are EXACTLY: the width is thumbWidth whatever the parent asks, and the height
		// is the size in the parent's spec. The drawable bounds then match that size.
		super.onMeasure(
				MeasureSpec.makeMeasureSpec(thumbWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
		thumbDrawable.setBounds(0, 0, thumbWidth, getMeasuredHeight());
	}

	@Override
	public void setPressed(boolean pressed) {
		// super is not called, so only this flag changes and the View's drawable pressed state is
		// left untouched.
		this.pressed = pressed;
	}

	public void setThumbDrawable(Drawable thumbDrawable) {
		this.thumbDrawable = thumbDrawable;
		setBackground(this.thumbDrawable);
	}

	public void setThumbWidth(int thumbWidth) {
		// The new width applies at the next measure pass.
		this.thumbWidth = thumbWidth;
	}

	public void setTickIndex(int tickIndex) {
		this.tickIndex = tickIndex;
	}
}
