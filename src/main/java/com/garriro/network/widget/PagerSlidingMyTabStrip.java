/*
 * setViewPager builds one TextView per adapter page and listens to the pager. A page selection
 * records selected, restyles every tab through updateTabStyles and redraws. Styling setters store
 * a value and then restyle or invalidate, so they take effect whether they are called before or
 * after setViewPager. onDraw paints the underline and the indicator beneath the selected tab; the
 * indicator jumps on page selection and does not follow the scroll offset.
 */
package com.garriro.network.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontal strip of tabs bound to a ViewPager: one tab per page title, a tap selects its page.
 * The selected tab shows in the selected colour and size with the indicator under it, and an
 * underline runs along the strip. Sizes are in pixels.
 */
public class PagerSlidingMyTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    private ViewPager pager;
    /**
     * Receives every pager event after the strip's own handling; the field is read at event time,
     * so it can be set before or after setViewPager.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;
    /**
     * Index of the highlighted tab, kept equal to the pager's current item.
     */
    private int selected;

    private int indicatorColor = 0xFF666666;
    private float indicatorHeight = 6;
    private int underlineColor = 0x1A000000;
    private int underlineHeight = 2;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    private int textSize = 28;
    private int selectedTextSize = 28;
    private int tabBackground;
    private boolean shouldExpand;
    /** true: the indicator is as wide as the selected tab's text, not the whole tab. */
    private boolean indicatorinFollowerTv;
    private boolean indicatorinFollowerTv1;
    private boolean msgToastPager;
    private int viewColor;

    public PagerSlidingMyTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to the strip's width when the tabs are narrower, which lets
        // shouldExpand's weights fill it.
        setFillViewport(true);
        // Clears the will-not-draw flag so onDraw runs and paints the underline and the indicator.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Stored before restyling so updateTabStyles and the next onDraw see the new page.
                selected = position;
                updateTabStyles();
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Clears old tabs so a repeated call starts over; the pager needs an adapter already set,
        // since its count and titles are read here.
        tabsContainer.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only moves the pager; the restyle follows through onPageSelected.
                    PagerSlidingMyTabStrip.this.pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab);
        }
        selected = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        // 12 dp of side padding converted to pixels: 24 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // shouldExpand gives equal widths by weight; otherwise each tab is as wide as its text
            // plus padding, and the strip scrolls if the tabs overflow.
            tab.setLayoutParams(shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tab.setPadding(padding, 0, padding, 0);
            tab.setBackgroundResource(tabBackground);
            // Sizes are taken as pixels, so 28 is 28 px at any density.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == selected ? selectedTextSize : textSize);
            tab.setTextColor(i == selected ? selectedTextColor : textColor);
        }
        // Redraws so the indicator moves to the new selection.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        paint.setColor(underlineColor);
        // Spans the container's full width, which can exceed the visible strip when it scrolls.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        // Null when there are no tabs or selected is past them; then only the underline is drawn.
        View tab = tabsContainer.getChildAt(selected);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorinFollowerTv) {
            TextView tv = (TextView) tab;
            // The text is centred, so half the spare width is trimmed from each side: a 200 px tab
            // with 80 px of text gives an inset of 60 and an indicator 80 px wide.
            float inset = (tab.getWidth() - tv.getPaint().measureText(tv.getText().toString())) / 2;
            left += inset;
            right -= inset;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    /**
     * Settings that affect only drawing invalidate; text settings call updateTabStyles.
     */
    public void setIndicatorHeight(float indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public void setIndicatorinFollowerTv(boolean indicatorinFollowerTv) {
        this.indicatorinFollowerTv = indicatorinFollowerTv;
        invalidate();
    }

    public void setIndicatorinFollowerTv1(boolean indicatorinFollowerTv1) {
        this.indicatorinFollowerTv1 = indicatorinFollowerTv1;
    }

    public void setMsgToastPager(boolean msgToastPager) {
        this.msgToastPager = msgToastPager;
    }

    public void setViewColorResource(int resId) {
        this.viewColor = getResources().getColor(resId);
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = getResources().getColor(resId);
        invalidate();
    }

    public void setTextColorResource(int resId) {
        this.textColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setSelectedTextColorResource(int resId) {
        this.selectedTextColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setTabTextSelectSize(int textSizePx) {
        this.selectedTextSize = textSizePx;
        updateTabStyles();
    }

    public void setTabBackground(int resId) {
        this.tabBackground = resId;
        updateTabStyles();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }
}
