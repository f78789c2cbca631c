/*
 * Holds typed references to the views of a layout with a date picker, a time picker, a card and
 * three text views, which a concrete subclass finds and passes in. The class has no binding logic
 * of its own beyond storing them.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DateTimePickerBinding extends ViewDataBinding{
    protected DateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DatePicker datePicker
        , FrameLayout frame
        , CardView cvMain
        , TimePicker timePicker
        , TextView tvCancel
        , TextView tvConfirm
        , TextView tvTitle
    ) {
        // _localFieldCount goes straight to ViewDataBinding. Each view is stored exactly as given
        // and is never checked, so the subclass must pass views that are already found and match
        // the @NonNull fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.datePicker = datePicker;
        this.frame = frame;
        this.cvMain = cvMain;
        this.timePicker = timePicker;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }
        @NonNull
        public final DatePicker datePicker;
        @NonNull
        public final FrameLayout frame;
        @NonNull
        public final CardView cvMain;
        @NonNull
        public final TimePicker timePicker;
        @NonNull
        public final TextView tvCancel;
        @NonNull
        public final TextView tvConfirm;
        @NonNull
        public final TextView tvTitle;
}
