// Stand-in for the support library's DrawerLayout, over the framework.
package android.support.v4.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
	public interface DrawerListener {
		void onDrawerOpened(View drawer);
		void onDrawerClosed(View drawer);
	}

	public Drawable mShadowLeft;
	public Drawable mShadowRight;
	DrawerListener listener;

	public DrawerLayout(Context context) { super(context); }
	public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }
	public DrawerLayout(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

	View drawer() {
		for (int i = 0; i < getChildCount(); i++)
			if (isDrawer(getChildAt(i))) return getChildAt(i);
		return null;
	}

	static boolean isDrawer(View v) {
		return (((LayoutParams) v.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		if (isDrawer(child)) child.setVisibility(GONE);
	}

	/**
	 * The gravity is ignored here: the one child with LEFT gravity is shown or hidden at once,
	 * whereas the library slides in the drawer that matches the given gravity.
	 */
	public void openDrawer(int gravity) { set(true); }
	public void closeDrawer(int gravity) { set(false); }
	public boolean isDrawerOpen(int gravity) { return drawer().getVisibility() == VISIBLE; }

	void set(boolean open) {
		View d = drawer();
		d.setVisibility(open ? VISIBLE : GONE);
		if (listener != null) {
			if (open) listener.onDrawerOpened(d);
			else listener.onDrawerClosed(d);
		}
	}

	public void setDrawerListener(DrawerListener l) { listener = l; }

	public void setStatusBarBackgroundColor(int color) {
		if (getContext() instanceof Activity) ((Activity) getContext()).getWindow().setStatusBarColor(color);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View d = drawer();
		if (mShadowLeft != null && d != null && d.getVisibility() == VISIBLE) {
			mShadowLeft.setBounds(d.getRight(), d.getTop(), d.getRight() + mShadowLeft.getIntrinsicWidth(), d.getBottom());
			mShadowLeft.draw(canvas);
		}
	}
}
