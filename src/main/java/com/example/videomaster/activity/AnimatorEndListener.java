/*
 * Animator listener tied to one action string. It pauses the player when the animation starts.
 * When the animation ends, it posts ExportOrPreviewRunnable to the UI thread, which carries on the
 * export or preview for that action.
 */
package com.example.videomaster.activity;

import android.animation.Animator;

class AnimatorEndListener implements Animator.AnimatorListener
{
    final VideoMakingActivity activity; final String action;
    AnimatorEndListener(VideoMakingActivity a, String action) { this.activity = a; this.action = action; }
    @Override public void onAnimationStart(Animator animator) { activity.setPlayerPlaying(false); }
    @Override public void onAnimationEnd(Animator animator) { try { activity.runOnUiThread(new ExportOrPreviewRunnable(this)); } catch (Exception e) { e.toString(); } }
    @Override public void onAnimationCancel(Animator animator) { }
    @Override public void onAnimationRepeat(Animator animator) { }
}
