// Stand-in for Material's TabLayout: one text tab per page title of its pager adapter.
package com.google.android.material.tabs;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    public ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private PagerAdapter refreshed;
    private final DataSetObserver refresher = new DataSetObserver() {
        @Override
        public void onChanged() {
            showTabs();
        }
    };

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagerAdapter(PagerAdapter adapter, boolean autoRefresh) {
        if (refreshed != null) {
            refreshed.unregisterDataSetObserver(refresher);
        }
        pagerAdapter = adapter;
        refreshed = autoRefresh ? adapter : null;
        if (refreshed != null) {
            refreshed.registerDataSetObserver(refresher);
        }
        showTabs();
    }

    private void showTabs() {
        removeAllViews();
        for (int i = 0; pagerAdapter != null && i < pagerAdapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pagerAdapter.getPageTitle(i));
            addView(tab);
        }
    }
}
