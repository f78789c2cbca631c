/*
 * Holds final references for a DrawerLayout screen: a menu ImageView, a header LinearLayout with
 * title and subtitle, a SwitchCompat, and a column of LinearLayout rows. An included layout is
 * exposed as a ListScreenBinding rather than as a view. Subclasses fill every field through the
 * constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class NavDrawerBaseBinding extends ViewDataBinding {

    /**
     * Sixteen LinearLayout parameters in a row are matched only by position. A subclass that swaps
     * two of them compiles, but it wires the wrong row to each field.
     */
    protected NavDrawerBaseBinding(Object bindingComponent, View root, int localFieldCount, ListScreenBinding includeHeader, DrawerLayout drawerLayout, ImageView ivMenu, LinearLayout llRate, LinearLayout llShare, LinearLayout llMoreApps, LinearLayout llPrivacy, LinearLayout llFeedback, LinearLayout llLanguage, LinearLayout llHome, LinearLayout llCreate, LinearLayout llSaved, LinearLayout llSettings, LinearLayout llAbout, LinearLayout llHelp, LinearLayout llLogout, LinearLayout llUpgrade, SwitchCompat switchSound, TextView tvTitle, TextView tvSubtitle, LinearLayout navHeader) {
        super(bindingComponent, root, localFieldCount);
        this.includeHeader = includeHeader;
        this.drawerLayout = drawerLayout;
        this.ivMenu = ivMenu;
        this.llRate = llRate;
        this.llShare = llShare;
        this.llMoreApps = llMoreApps;
        this.llPrivacy = llPrivacy;
        this.llFeedback = llFeedback;
        this.llLanguage = llLanguage;
        this.llHome = llHome;
        this.llCreate = llCreate;
        this.llSaved = llSaved;
        this.llSettings = llSettings;
        this.llAbout = llAbout;
        this.llHelp = llHelp;
        this.llLogout = llLogout;
        this.llUpgrade = llUpgrade;
        this.switchSound = switchSound;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.navHeader = navHeader;
    }

    /**
     * A nested binding for an included layout. Its views are reached through its own fields, not
     * through this class.
     */
    public final ListScreenBinding includeHeader;
    public final DrawerLayout drawerLayout;
    public final ImageView ivMenu;
    public final LinearLayout llRate;
    public final LinearLayout llShare;
    public final LinearLayout llMoreApps;
    public final LinearLayout llPrivacy;
    public final LinearLayout llFeedback;
    public final LinearLayout llLanguage;
    public final LinearLayout llHome;
    public final LinearLayout llCreate;
    public final LinearLayout llSaved;
    public final LinearLayout llSettings;
    public final LinearLayout llAbout;
    public final LinearLayout llHelp;
    public final LinearLayout llLogout;
    public final LinearLayout llUpgrade;
    public final SwitchCompat switchSound;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final LinearLayout navHeader;
}
