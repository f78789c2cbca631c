package com.example.videomaster.createquote.settings;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Background colours for quote cards and category tiles. They come in runs of 17: the first 16 of
 * a run are deep colours that carry white text, and the 17th (index 16, 33, ...) is a light one,
 * for which the cards switch to dark text.
 */
public class QuoteColors {

    public static ArrayList<Integer> colors = new ArrayList<>(Arrays.asList(
            Color.parseColor("#C62828"), Color.parseColor("#AD1457"), Color.parseColor("#6A1B9A"),
            Color.parseColor("#4527A0"), Color.parseColor("#283593"), Color.parseColor("#1565C0"),
            Color.parseColor("#0277BD"), Color.parseColor("#00838F"), Color.parseColor("#00695C"),
            Color.parseColor("#2E7D32"), Color.parseColor("#558B2F"), Color.parseColor("#827717"),
            Color.parseColor("#EF6C00"), Color.parseColor("#D84315"), Color.parseColor("#4E342E"),
            Color.parseColor("#37474F"), Color.parseColor("#FFF9C4"),
            Color.parseColor("#E53935"), Color.parseColor("#D81B60"), Color.parseColor("#8E24AA"),
            Color.parseColor("#5E35B1"), Color.parseColor("#3949AB"), Color.parseColor("#1E88E5"),
            Color.parseColor("#0288D1"), Color.parseColor("#00897B"), Color.parseColor("#43A047"),
            Color.parseColor("#689F38"), Color.parseColor("#F4511E"), Color.parseColor("#6D4C41"),
            Color.parseColor("#546E7A"), Color.parseColor("#212121"), Color.parseColor("#880E4F"),
            Color.parseColor("#311B92"), Color.parseColor("#E1F5FE")));
}
