package com.example.videomaster.quotes.customTabLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab layout whose tabs may be declared in XML as CustomTabItem children. Each item becomes a tab
 * with its text, icon and custom layout.
 */
public class CustomTabLayout extends TabLayout {

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (child instanceof CustomTabItem) {
            addTabFromItem((CustomTabItem) child);
        } else {
            super.addView(child, params);
        }
    }

    private void addTabFromItem(CustomTabItem item) {
        Tab tab = newTab();
        if (item.text != null) {
            tab.setText(item.text);
        }
        if (item.icon != null) {
            tab.setIcon(item.icon);
        }
        if (item.resourceId != 0) {
            tab.setCustomView(item.resourceId);
        }
        addTab(tab);
    }
}
