/*
 * Shows a two-tab dialog, Shadow Size and Shadow Color, with pages from ColorPagerAdapter. A tap
 * on the root layout or outside the window closes it. On dismiss it clears the host's
 * isShowingDialog and its isTempColor flag; unlike FontShadowDialog, it does not call
 * deployChanges.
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
import com.example.videomaster.databinding.CloseDialogTabsBaseBinding;
import com.example.videomaster.premium.adapter.ColorPagerAdapter;

import java.util.ArrayList;

public class WmShadowDialog extends DialogFragment {
    CloseDialogTabsBaseBinding binding;
    Activity activity;

    private void onCloseClick( View view) {
        dismiss();
    }

    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        ((CreateQuoteActivity) getActivity()).isShowingDialog = false;
        // Only the flag is reset here; the activity is not asked to redeploy.
        if (((CreateQuoteActivity) activity).isTempColor) {
            ((CreateQuoteActivity) activity).isTempColor = false;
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
        // Touching outside the window cancels the dialog, which also runs onDismiss.
        getDialog().setCanceledOnTouchOutside(true);
        binding = DataBindingUtil.inflate(layoutInflater, bellaren.videostatus.boo.R.layout.dialog_layout_wm_shadow, viewGroup, false);
        activity = getActivity();
        binding.flRoot.setOnClickListener(
                view-> onCloseClick(view));



        ArrayList<String> arrayList_colorTabs = new ArrayList<>();
        arrayList_colorTabs.add("Shadow Size");
        arrayList_colorTabs.add("Shadow Color");

        // Tab titles are taken from this list; setupWithViewPager then builds one tab per page.
        binding.viewPager.setAdapter(new ColorPagerAdapter(getChildFragmentManager(), arrayList_colorTabs));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return binding.getRoot();
    }
}
