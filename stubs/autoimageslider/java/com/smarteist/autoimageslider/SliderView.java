package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A small stand-in for the com.smarteist.autoimageslider library, which no registry serves, with
 * only the members this app calls. A ViewPager that can move to the next page on a timer, with a
 * row of dots drawn over its bottom edge, one per page.
 */
public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 1;

    private ViewPager viewPager;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int indicatorSelectedColor = Color.WHITE;
    private int indicatorUnselectedColor = Color.GRAY;
    private int scrollTimeInSec = 2;

    // Moves to the next page, back to the first after the last, and runs again scrollTimeInSec
    // later.
    private final Runnable autoCycle = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 0) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= adapter.getCount())
                    next = 0;
                viewPager.setCurrentItem(next);
            }
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // redraw the dots for the new page
                invalidate();
            }
        });
    }

    public void setSliderAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    // This stand-in has one look and pages to the right only: the next three setters accept the
    // library's options and change nothing.
    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
    }

    public void setIndicatorSelectedColor(int color) {
        indicatorSelectedColor = color;
        invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        indicatorUnselectedColor = color;
        invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(autoCycle);
        handler.postDelayed(autoCycle, scrollTimeInSec * 1000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoCycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null || adapter.getCount() == 0)
            return;
        int count = adapter.getCount();
        float density = getResources().getDisplayMetrics().density;
        float radius = 4 * density;
        float spacing = 16 * density;
        float startX = (getWidth() - (count - 1) * spacing) / 2;
        float y = getHeight() - 12 * density;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == viewPager.getCurrentItem() ? indicatorSelectedColor : indicatorUnselectedColor);
            canvas.drawCircle(startX + i * spacing, y, radius, paint);
        }
    }
}
