/*
 * Shows a two-tab dialog, Shadow Size and Shadow Color, whose pages come from
 * BackgroundPagerAdapter. A tap on the root layout or outside the window closes it. On dismiss it
 * clears the host's isShowingDialog, and when the activity's isTempColor flag is set it clears
 * that flag and has the activity deploy its changes.
 */
package com.example.videomaster.createquote.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.databinding.DialogLayoutFontShadowBinding;
import com.example.videomaster.premium.adapter.BackgroundPagerAdapter;

import java.util.ArrayList;

public class FontShadowDialog extends DialogFragment {
    DialogLayoutFontShadowBinding binding;
    Activity activity;

    private void onCloseClick( View view) {
        dismiss();
    }

    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
        // isTempColor is cleared before deployChanges, so a later dismiss deploys again only if
        // the flag is set anew.
        if (((CreateQuoteActivity) activity).isTempColor) {
            ((CreateQuoteActivity) activity).isTempColor = false;
            ((CreateQuoteActivity) activity).deployChanges(true);
        }
    }

    @Override
    public void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        setStyle(0, bellaren.videostatus.boo.R.style.QuoteDialog);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,  ViewGroup viewGroup,  Bundle bundle) {
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Touching outside the window cancels as well, in addition to the root layout's tap
        // handler.
        getDialog().setCanceledOnTouchOutside(true);
        binding = DataBindingUtil.inflate(layoutInflater, bellaren.videostatus.boo.R.layout.dialog_layout_font_shadow, viewGroup, false);
        activity = getActivity();
        binding.flRoot.setOnClickListener(
                view-> onCloseClick(view));


        ArrayList<String> arrayList_colorTabs = new ArrayList<>();
        arrayList_colorTabs.add("Shadow Size");
        arrayList_colorTabs.add("Shadow Color");

        // Tab titles come from this list through the adapter once setupWithViewPager links the
        // tabs to the pager.
        binding.viewPager.setAdapter(new BackgroundPagerAdapter(getChildFragmentManager(), arrayList_colorTabs));
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        return binding.getRoot();
    }
}
