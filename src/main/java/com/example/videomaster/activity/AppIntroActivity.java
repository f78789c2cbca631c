/*
 * Shows a five-slide onboarding walkthrough in immersive mode, with a flow animation between
 * slides, each slide a fragment built from an intro layout. Skipping or finishing the walkthrough
 * is routed to the back-press handling, so both end the screen the same way a back press would.
 */
package com.example.videomaster.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.example.videomaster.fragments.LayoutFragment;
import com.github.paolorotolo.appintro.AppIntro;

import bellaren.videostatus.boo.R;

public class AppIntroActivity extends AppIntro {

    private void initSlides(){

        setImmersiveMode(true);
        // Slides appear in the order they are added, intro1 first and intro5 last.
        addSlide(LayoutFragment.newInstance(R.layout.intro1));
        addSlide(LayoutFragment.newInstance(R.layout.intro2));
        addSlide(LayoutFragment.newInstance(R.layout.intro3));
        addSlide(LayoutFragment.newInstance(R.layout.intro4));
        addSlide(LayoutFragment.newInstance(R.layout.intro5));
        setFlowAnimation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSlides();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        onBackPressed();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        onBackPressed();
    }
}
