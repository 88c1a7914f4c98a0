/*
 * Looks up the thirteen dialog views by id in the inflated layout and stores them in an
 * EspnDialogFragment's fields, then nulls them all again on unbind.
 * EspnDialogFragment.onCreateView creates it through ButterKnife.bind and keeps it as the unbinder
 * used in onDestroyView.
 */
package com.dorvolin.footytips.presentation.view.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.widget.ToolbarProfileWidget;

public class EspnDialogFragment_ViewBinding implements Unbinder {
  private EspnDialogFragment target;

  /**
   * Every lookup is required: a missing id or a wrong view type throws, and the quoted description
   * names the field in that error. headerView and progressView are fetched as plain View, so any
   * view type is accepted for them.
   */
  public EspnDialogFragment_ViewBinding(EspnDialogFragment target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.dialog_header, "field 'headerView'");
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.dialog_header_title, "field 'headerTitleView'", TextView.class);
    target.headerIconView = Utils.findRequiredViewAsType(source, R.id.dialog_header_icon, "field 'headerIconView'", ImageView.class);
    target.contentTitleView = Utils.findRequiredViewAsType(source, R.id.dialog_content_title, "field 'contentTitleView'", TextView.class);
    target.messageView = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'messageView'", TextView.class);
    target.positiveAction = Utils.findRequiredViewAsType(source, R.id.dialog_positive_action, "field 'positiveAction'", TextView.class);
    target.negativeAction = Utils.findRequiredViewAsType(source, R.id.dialog_negative_action, "field 'negativeAction'", TextView.class);
    target.numberPicker = Utils.findRequiredViewAsType(source, R.id.dialog_number_picker, "field 'numberPicker'", NumberPicker.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.dialog_date_picker, "field 'datePicker'", DatePicker.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.dialog_image, "field 'imageView'", ImageView.class);
    target.customViewContainer = Utils.findRequiredViewAsType(source, R.id.dialog_custom_view, "field 'customViewContainer'", ViewGroup.class);
    target.progressView = Utils.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.headerProfileView = Utils.findRequiredViewAsType(source, R.id.dialogToolbarProfileView, "field 'headerProfileView'", ToolbarProfileWidget.class);
  }

  @Override
  public void unbind() {
    EspnDialogFragment target = this.target;
    // A second unbind throws, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields are nulled so the fragment holds no destroyed views between
    // onDestroyView and the next onCreateView.
    target.headerView = null;
    target.headerTitleView = null;
    target.headerIconView = null;
    target.contentTitleView = null;
    target.messageView = null;
    target.positiveAction = null;
    target.negativeAction = null;
    target.numberPicker = null;
    target.datePicker = null;
    target.imageView = null;
    target.customViewContainer = null;
    target.progressView = null;
    target.headerProfileView = null;
  }
}
