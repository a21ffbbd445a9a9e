/*
 * Styles a PagerSlidingMyTabStrip to drive a NoTouchViewPager. It converts dip and sp sizes to
 * pixels with the context's display metrics and applies colors and layout flags. It then attaches
 * a page-change listener that forwards the selected position to the pager.
 */
package com.garriro.car.utils

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.TypedValue

import com.ralrirel.masterly.R
import com.garriro.network.widget.NoTouchViewPager
import com.garriro.network.widget.PagerSlidingMyTabStrip

class TabUtils {
    companion object {
        fun setTabsValue(context: Context, tabs: PagerSlidingMyTabStrip,viewPager: NoTouchViewPager) {
            // These display metrics supply the density for each applyDimension call below; with a
            // density of 2, the 2dp indicator height becomes 4 pixels.
            val dm = context.resources.displayMetrics

            tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, dm))
            tabs.setIndicatorColorResource(R.color.defult_main)
            tabs.setIndicatorinFollowerTv(true)
            tabs.setIndicatorinFollowerTv1(false)
            tabs.setMsgToastPager(true)
            tabs.setTextColorResource(R.color.black_40)
            tabs.setViewColorResource(R.color.defult_main)
            // The 6sp size is scaled by dm's font scaling and truncated by toInt, so a scaled
            // density of 1.5 gives 9 pixels.
            tabs.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6f, dm).toInt())
            tabs.setTabTextSelectSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6f, dm).toInt())
            tabs.setSelectedTextColorResource(R.color.defult_main)
            tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, dm))
            tabs.setIndicatorinFollowerTv1(true)
            tabs.setUnderlineColorResource(R.color.black_f2)
            tabs.setTabBackground(0)
            tabs.setShouldExpand(true)
            // Selecting a tab switches the pager without animation
            tabs.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                // The interface requires this method; scrolling needs no handling here.
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // The position is passed through unchanged, so tab index and pager page index must
                // line up one to one.
                override fun onPageSelected(position: Int) {
                    viewPager.setCurrentItem(position, false)

                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }

    }
}
