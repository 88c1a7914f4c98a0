/*
 * Builds and shows a configurable alert dialog whose header, message, image, number picker, date
 * picker and buttons all come from one Parcelable DialogParams. DialogBuilder fills the params,
 * and newInstance stores them in the fragment arguments so they survive recreation. onCreate reads
 * them back and onCreateView binds the views with ButterKnife and calls populateViews, which turns
 * the params into view visibility and content. Results go to an EspnDialogListener, found in
 * onAttach, and every callback carries the params' request code. updateParams can swap the params
 * of a live dialog and repopulate it in place.
 */
package com.dorvolin.footytips.presentation.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.competition.model.CompetitionViewModel;
import com.dorvolin.footytips.presentation.view.widget.ToolbarProfileWidget;

import image.PicassoProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import util.StringUtils;
import util.ViewUtils;

@SuppressWarnings({ "unused", "WeakerAccess" })
public class EspnDialogFragment extends AppCompatDialogFragment {

  // onPositiveWithData is used when a picker is shown, with the chosen list item or a Calendar.
  // onCancelled is only reached when the cancel mode is 0.
  public interface EspnDialogListener {
    void onPositive(int requestCode);

    void onPositiveWithData(int requestCode, Object data);

    void onNegative(int requestCode);

    void onCancelled(int requestCode);
  }

  // Every accessor is static, takes the params object and is package-private, so outside code can
  // only fill params through DialogBuilder.
  public static class DialogParams implements Parcelable {
    // The request code associated with these params so the dialog's result can be correctly handled.
    private final int requestCode;

    /**
     * Value 1 selects the close icon and the theme's error color for the header. Values 2 and 3
     * select the check and question icons, and any other value gets the warning icon with the
     * status bar color.
     */
    private final int iconType;
    private String message;
    private String title;
    private String contentTitle;
    private String imageUrl;

    private String positiveText;
    private String negativeText;
    /**
     * On cancel, 0 reports onCancelled, 1 reports onNegative and 2 reports onPositive. 3 makes the
     * dialog not cancelable, and any other value reports nothing.
     */
    private int cancelMode;

    /**
     * A non-null list turns the dialog body into a number picker. selectedIndex is a position in
     * this list and is -1 when setItems was given a selection the list does not contain.
     */
    private List items;
    private int selectedIndex;

    private boolean profileHeader;
    private Calendar minDate;
    private Calendar maxDate;
    /**
     * A non-null initialDate turns the body into a date picker. minDate and maxDate are optional
     * bounds on it.
     */
    private Calendar initialDate;
    /**
     * In the picker labels the prefix wins: when both prefix and suffix are set, only the prefix
     * is applied.
     */
    private String prefix;
    private String suffix;

    DialogParams(final int requestCode, final int iconType) {
      this.requestCode = requestCode;
      this.iconType = iconType;
    }

    @Override public int describeContents() {
      return 0;
    }

    /**
     * The write order must match the Parcel constructor field by field, or every later field is
     * read wrongly. Each nullable Calendar is written as a presence byte followed by its millis
     * only.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.requestCode);
      dest.writeInt(this.iconType);
      dest.writeString(this.title);
      dest.writeString(this.contentTitle);
      dest.writeString(this.imageUrl);
      dest.writeString(this.message);
      dest.writeString(this.positiveText);
      dest.writeString(this.negativeText);
      dest.writeInt(this.cancelMode);
      // writeArray can only write element types that Parcel supports, such as Integer, String or
      // Parcelable, so list items must be one of those.
      dest.writeArray(this.items == null ? null : this.items.toArray());
      dest.writeInt(this.selectedIndex);
      dest.writeByte(this.profileHeader ? (byte) 1 : (byte) 0);
      dest.writeByte(this.minDate == null ? (byte) 0 : 1);
      if (this.minDate != null) {
        dest.writeLong(this.minDate.getTimeInMillis());
      }
      dest.writeByte(this.maxDate == null ? (byte) 0 : 1);
      if (this.maxDate != null) {
        dest.writeLong(this.maxDate.getTimeInMillis());
      }
      dest.writeByte(this.initialDate == null ? (byte) 0 : 1);
      if (this.initialDate != null) {
        dest.writeLong(this.initialDate.getTimeInMillis());
      }
      dest.writeString(this.prefix);
      dest.writeString(this.suffix);
    }

    DialogParams(Parcel in) {
      this.requestCode = in.readInt();
      this.iconType = in.readInt();
      this.title = in.readString();
      this.contentTitle = in.readString();
      this.imageUrl = in.readString();
      this.message = in.readString();
      this.positiveText = in.readString();
      this.negativeText = in.readString();
      this.cancelMode = in.readInt();
      // The class loader of DialogParams is needed to rebuild Parcelable items inside the array.
      Object[] objects = in.readArray(getClass().getClassLoader());
      // Arrays.asList gives a fixed-size list, so items read back from a parcel cannot be added to
      // or removed.
      this.items = objects == null ? null : Arrays.asList(objects);
      this.selectedIndex = in.readInt();
      this.profileHeader = in.readByte() == 1;
      if (in.readByte() == 1) {
        // Only the instant is restored, and the calendar takes the device's default time zone
        // rather than the one it was written with.
        this.minDate = Calendar.getInstance();
        this.minDate.setTimeInMillis(in.readLong());
      }
      if (in.readByte() == 1) {
        this.maxDate = Calendar.getInstance();
        this.maxDate.setTimeInMillis(in.readLong());
      }
      if (in.readByte() == 1) {
        this.initialDate = Calendar.getInstance();
        this.initialDate.setTimeInMillis(in.readLong());
      }
      this.prefix = in.readString();
      this.suffix = in.readString();
    }

    /**
     * Parcelable requires this CREATOR for the Bundle to rebuild params from arguments.
     */
    public static final Parcelable.Creator<DialogParams> CREATOR = new Parcelable.Creator<DialogParams>() {
      @Override public DialogParams createFromParcel(Parcel source) {return new DialogParams(source);}

      @Override public DialogParams[] newArray(int size) {return new DialogParams[size];}
    };

    static int getRequestCode(final DialogParams params) {
      return params.requestCode;
    }

    static int getIconType(final DialogParams params) {
      return params.iconType;
    }

    static String getTitle(final DialogParams params) {
      return params.title;
    }

    static void setTitle(final DialogParams params, final String title) {
      params.title = title;
    }

    static String getContentTitle(final DialogParams params) {
      return params.contentTitle;
    }

    static void setContentTitle(final DialogParams params, final String contentTitle) {
      params.contentTitle = contentTitle;
    }

    static String getImageUrl(final DialogParams params) {
      return params.imageUrl;
    }

    static void setImageUrl(final DialogParams params, final String imageUrl) {
      params.imageUrl = imageUrl;
    }

    static String getMessage(final DialogParams params) {
      return params.message;
    }

    static void setMessage(final DialogParams params, final String message) {
      params.message = message;
    }

    static String getPositiveText(final DialogParams params) {
      return params.positiveText;
    }

    static void setPositiveText(final DialogParams params, final String positiveText) {
      params.positiveText = positiveText;
    }

    static String getNegativeText(final DialogParams params) {
      return params.negativeText;
    }

    static void setNegativeText(final DialogParams params, final String negativeText) {
      params.negativeText = negativeText;
    }

    static int getCancelMode(final DialogParams params) {
      return params.cancelMode;
    }

    static void setCancelMode(final DialogParams params, final int cancelMode) {
      params.cancelMode = cancelMode;
    }

    static List getItems(final DialogParams params) {
      return params.items;
    }

    static void setItems(final DialogParams params, final List items) {
      params.items = items;
    }

    static int getSelectedIndex(final DialogParams params) {
      return params.selectedIndex;
    }

    static void setSelectedIndex(final DialogParams params, final int selectedIndex) {
      params.selectedIndex = selectedIndex;
    }

    static boolean isProfileHeader(final DialogParams params) {
      return params.profileHeader;
    }

    static void setProfileHeader(final DialogParams params, final boolean profileHeader) {
      params.profileHeader = profileHeader;
    }

    static Calendar getMinDate(final DialogParams params) {
      return params.minDate;
    }

    static Calendar getMaxDate(final DialogParams params) {
      return params.maxDate;
    }

    static Calendar getInitialDate(final DialogParams params) {
      return params.initialDate;
    }

    static String getPrefix(final DialogParams params) {
      return params.prefix;
    }

    static void setPrefix(final DialogParams params, final String prefix) {
      params.prefix = prefix;
    }

    static String getSuffix(final DialogParams params) {
      return params.suffix;
    }

    static void setSuffix(final DialogParams params, final String suffix) {
      params.suffix = suffix;
    }
  }

  /**
   * Builder helper for creating a dialog.
   */
  @SuppressWarnings({ "unused", "WeakerAccess" })
  public static class DialogBuilder {
    private final DialogParams params;
    private Context context;

    // The context is only used to turn string resource ids into text. Both build and
    // createFragment null it, so the int overloads must be called before either one, or they throw
    // NullPointerException.
    public DialogBuilder(Context context, final int requestCode, final int iconType) {
      this.context = context;
      this.params = new DialogParams(requestCode, iconType);
    }

    public DialogBuilder setTitle(final int title) {
      DialogParams.setTitle(params, context.getString(title));
      return this;
    }

    public DialogBuilder setTitle(final String title) {
      DialogParams.setTitle(params, title);
      return this;
    }

    public DialogBuilder setContentTitle(final int contentTitle) {
      DialogParams.setContentTitle(params, context.getString(contentTitle));
      return this;
    }

    public DialogBuilder setContentTitle(final String contentTitle) {
      DialogParams.setContentTitle(params, contentTitle);
      return this;
    }

    public DialogBuilder setImageUrl(final String imageUrl) {
      DialogParams.setImageUrl(params, imageUrl);
      return this;
    }

    public DialogBuilder setMessage(final int message) {
      DialogParams.setMessage(params, context.getString(message));
      return this;
    }

    public DialogBuilder setMessage(final String message) {
      DialogParams.setMessage(params, message);
      return this;
    }

    public DialogBuilder setPositiveText(final int positiveText) {
      DialogParams.setPositiveText(params, context.getString(positiveText));
      return this;
    }

    public DialogBuilder setPositiveText(final String positiveText) {
      DialogParams.setPositiveText(params, positiveText);
      return this;
    }

    public DialogBuilder setNegativeText(final int negativeText) {
      DialogParams.setNegativeText(params, context.getString(negativeText));
      return this;
    }

    public DialogBuilder setNegativeText(final String negativeText) {
      DialogParams.setNegativeText(params, negativeText);
      return this;
    }

    public DialogBuilder setCancelMode(final int mode) {
      DialogParams.setCancelMode(params, mode);
      return this;
    }

    // indexOf matches by equals, so a currentSelection that is not in items gives -1. items must
    // not be null.
    public DialogBuilder setItems(final List items, final Object currentSelection) {
      DialogParams.setItems(params, items);
      DialogParams.setSelectedIndex(params, items.indexOf(currentSelection));
      return this;
    }

    // Builds one Integer per value, both ends included. For example, min 1, max 5 and current 3
    // give items [1, 2, 3, 4, 5] and a selected index of 2. current is not checked against the
    // range.
    public DialogBuilder setNumberRange(final int min, final int max, final int current) {
      if (max <= min) {
        throw new IllegalArgumentException("max (" + max + ") must be greater than min (" + min + ")");
      }
      List<Integer> items = new ArrayList<>(max - min + 1);
      for (int i = min; i <= max; i++) {
        items.add(i);
      }
      DialogParams.setItems(params, items);
      DialogParams.setSelectedIndex(params, current - min);
      return this;
    }

    public DialogBuilder setProfileHeader(final boolean enabled) {
      DialogParams.setProfileHeader(params, enabled);
      return this;
    }

    public DialogBuilder setPrefix(final String prefix) {
      DialogParams.setPrefix(params, prefix);
      return this;
    }

    public DialogBuilder setSuffix(final String suffix) {
      DialogParams.setSuffix(params, suffix);
      return this;
    }

    /**
     * Returns the dialog params that would be used to show this dialog.
     * Use to retain dialog parameters for when fragment is recreated.
     */
    public DialogParams build() {
      // The same params object is returned, not a copy, so the caller shares it with any dialog
      // shown from this builder.
      context = null;
      return params;
    }

    /**
     * Show the dialog using the {@link FragmentManager} as a {@link DialogFragment} using the given {@link
     * EspnDialogListener} for callbacks.
     */
    public void show(Activity activity, FragmentManager fragmentManager, String tag,
        final EspnDialogListener listener) {
      // Nothing is shown while the activity is finishing, or when a fragment with the same tag
      // already exists, which stops duplicate dialogs under one tag.
      if (activity.isFinishing() || fragmentManager.findFragmentByTag(tag) != null) {
        return;
      }
      createFragment(listener).show(fragmentManager, tag);
    }

    /**
     * Show the dialog using the {@link FragmentManager} as a {@link DialogFragment}.
     */
    public void show(Activity activity, FragmentManager fragmentManager, String tag) {
      show(activity, fragmentManager, tag, null);
    }

    /**
     * Creates a fragment dialog with the given list of callbacks.
     */
    @SuppressWarnings("WeakerAccess")
    DialogFragment createFragment(final EspnDialogListener listener) {
      context = null;
      return EspnDialogFragment.newInstance(params, listener);
    }
  }

  // Bundle key under which the params live in the fragment arguments.
  private static String TAG_BUILDER = "builderParams";
  // Set in onAttach and cleared in onDetach, so callbacks only fire while attached.
  protected EspnDialogListener listener;
  @BindView(R.id.dialog_header) View headerView;
  @BindView(R.id.dialog_header_title) TextView headerTitleView;
  @BindView(R.id.dialog_header_icon) ImageView headerIconView;
  @BindView(R.id.dialog_content_title) TextView contentTitleView;
  @BindView(R.id.dialog_message) protected TextView messageView;
  @BindView(R.id.dialog_positive_action) protected TextView positiveAction;
  @BindView(R.id.dialog_negative_action) TextView negativeAction;
  @BindView(R.id.dialog_number_picker) NumberPicker numberPicker;
  @BindView(R.id.dialog_date_picker) DatePicker datePicker;
  @BindView(R.id.dialog_image) ImageView imageView;
  @BindView(R.id.dialog_custom_view) ViewGroup customViewContainer;
  @BindView(R.id.progressView) View progressView;
  @BindView(R.id.dialogToolbarProfileView) ToolbarProfileWidget headerProfileView;

  private Unbinder unbinder;
  private DialogParams params;
  private CompetitionViewModel viewModel;
  private int requestCode;
  // Held in a plain field, not in the arguments, so a fragment recreated by the system loses it,
  // and onAttach then falls back to the parent fragment or activity.
  protected EspnDialogListener pendingListener;

  public static EspnDialogFragment newInstance(final DialogParams params, final EspnDialogListener listener) {
    EspnDialogFragment f = new EspnDialogFragment();
    Bundle args = new Bundle(1);
    args.putParcelable(TAG_BUILDER, params);
    f.setArguments(args);

    if (listener != null) {
      // store it until the fragment is attached
      f.pendingListener = listener;
    }
    return f;
  }

  // A null or empty text hides the view, and the text is still assigned.
  private void setTextOrHide(TextView view, String text) {
    view.setText(text);
    view.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
  }

  // Only called when initialDate is set. Calendar.MONTH is zero-based like DatePicker's month, and
  // Calendar.DATE is the day of the month, so the values pass straight through.
  private void bindDatePicker() {
    if (DialogParams.getMinDate(params) != null) {
      datePicker.setMinDate(DialogParams.getMinDate(params).getTimeInMillis());
    }
    if (DialogParams.getMaxDate(params) != null) {
      datePicker.setMaxDate(DialogParams.getMaxDate(params).getTimeInMillis());
    }
    datePicker.updateDate(
        DialogParams.getInitialDate(params).get(Calendar.YEAR),
        DialogParams.getInitialDate(params).get(Calendar.MONTH),
        DialogParams.getInitialDate(params).get(Calendar.DATE)
    );
  }

  // Only reached when there is no profile header and the title is empty, so the icon stands in for
  // the title.
  private void setHeaderIcon() {
    switch (DialogParams.getIconType(params)) {
      case 1: {
        headerIconView.setImageResource(R.drawable.ic_espn_close_circle_large_white);
        break;
      }
      case 2: {
        headerIconView.setImageResource(R.drawable.ic_espn_check_circle_large_white);
        break;
      }
      case 3: {
        headerIconView.setImageResource(R.drawable.ic_espn_question_circle_large_white);
        break;
      }
      default: {
        headerIconView.setImageResource(R.drawable.ic_espn_warning);
      }
    }
  }

  // Requires a non-empty items list, since NumberPicker rejects a maximum below zero. Picker
  // values are list indices 0 to size-1, so the picked value indexes straight into items.
  private void bindNumberPicker() {
    int pickerItemsCount = DialogParams.getItems(params).size();
    numberPicker.setWrapSelectorWheel(false);
    // Any displayed values left from an earlier bind are cleared first, so an old label array
    // never has to fit the new range while min and max change.
    numberPicker.setDisplayedValues(null);
    numberPicker.setMinValue(0);
    numberPicker.setMaxValue(pickerItemsCount - 1);
    String[] pickerValues = new String[pickerItemsCount];
    for (int i = 0; i < pickerItemsCount; i++) {
      // For example, with prefix "$" and items [1, 2], the labels are "$1" and "$2". With only a
      // suffix " pts", they are "1 pts" and "2 pts".
      String value = DialogParams.getPrefix(params) != null ?
          DialogParams.getPrefix(params) + DialogParams.getItems(params).get(i).toString() :
          DialogParams.getSuffix(params) != null ?
              DialogParams.getItems(params).get(i).toString() + DialogParams.getSuffix(params) :
              DialogParams.getItems(params).get(i).toString();
      pickerValues[i] = value;
    }
    numberPicker.setDisplayedValues(pickerValues);
    numberPicker.setValue(DialogParams.getSelectedIndex(params));
  }

  // Missing params dismiss the dialog at once. Otherwise the steps run in order: header color,
  // buttons, header, image, pickers or message, and then the custom view.
  private void populateViews() {
    if (params == null) {
      dismiss();
      return;
    }

    requestCode = DialogParams.getRequestCode(params);
    int colorId;
    if (DialogParams.getIconType(params) == 1) {
      colorId = R.attr.colorError;
    } else {
      colorId = android.R.attr.statusBarColor;
    }

    TypedValue typedValue = new TypedValue();
    // resolveAttribute is called with resolveRefs true, so typedValue.data holds the final color
    // value rather than a reference.
    requireContext().getTheme().resolveAttribute(colorId, typedValue, true);
    headerView.setBackgroundColor(typedValue.data);

    setTextOrHide(positiveAction, DialogParams.getPositiveText(params));
    setTextOrHide(negativeAction, DialogParams.getNegativeText(params));

    //Header
    if (DialogParams.isProfileHeader(params)) {
      //Display profile image and Name only
      headerProfileView.setContextLabel(DialogParams.getTitle(params));
      headerTitleView.setVisibility(View.GONE);
      headerIconView.setVisibility(View.GONE);
      // The profile comes from the activity-scoped view model, and is observed with the fragment
      // as lifecycle owner so updates stop when it is destroyed.
      viewModel.getMemberData().observe(this, headerProfileView::bindProfile);
    } else {
      headerProfileView.setVisibility(View.GONE);
      if (StringUtils.isEmpty(DialogParams.getTitle(params))) {
        headerTitleView.setVisibility(View.GONE);
        setHeaderIcon();
      } else {
        headerIconView.setVisibility(View.GONE);
        headerTitleView.setText(DialogParams.getTitle(params));
      }
    }

    if (StringUtils.isEmpty(DialogParams.getImageUrl(params))) {
      imageView.setVisibility(View.GONE);
    } else {
      imageView.setVisibility(View.VISIBLE);
      PicassoProvider.forView(imageView)
          .load(DialogParams.getImageUrl(params))
          .fit().centerInside()
          .into(imageView);
    }

    // Items and initialDate are checked separately, so when both are set both pickers show, and a
    // positive click then reports the list item.
    if (DialogParams.getItems(params) != null) {
      contentTitleView.setVisibility(View.GONE);
      messageView.setVisibility(View.GONE);
      numberPicker.setVisibility(View.VISIBLE);
      bindNumberPicker();
    } else numberPicker.setVisibility(View.GONE);

    if (DialogParams.getInitialDate(params) != null) {
      contentTitleView.setVisibility(View.GONE);
      messageView.setVisibility(View.GONE);
      datePicker.setVisibility(View.VISIBLE);
      bindDatePicker();
    } else datePicker.setVisibility(View.GONE);

    // The content title and message only appear when neither picker is shown.
    if (DialogParams.getItems(params) == null && DialogParams.getInitialDate(params) == null) {
      if (StringUtils.isEmpty(DialogParams.getContentTitle(params))) {
        contentTitleView.setVisibility(View.GONE);
      } else {
        contentTitleView.setText(DialogParams.getContentTitle(params));
        contentTitleView.setVisibility(View.VISIBLE);
      }
      showMessage(DialogParams.getMessage(params));
    }

    // The container is emptied first so that repopulating via updateParams does not stack a second
    // custom view.
    customViewContainer.removeAllViews();
    View customView = createCustomView(customViewContainer);
    if (customView != null) {
      customView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
      customViewContainer.addView(customView);
    }
  }

  // Hook for subclasses to add content under the standard views. Returning null adds nothing, and
  // a returned view is given full width and wrap-content height.
  protected View createCustomView(ViewGroup parent) {
    return null;
  }

  protected void showMessage(final String message) {
    if (StringUtils.isEmpty(message))
      messageView.setVisibility(View.GONE);
    else {
      messageView.setVisibility(View.VISIBLE);
      messageView.setText(message);
    }
  }

  // The positive button is disabled while progress shows so it cannot be pressed again, and
  // hideProgress re-enables it.
  protected void showProgress() {
    ViewUtils.show(progressView);
    positiveAction.setEnabled(false);
  }

  protected void hideProgress() {
    ViewUtils.setVisibility(progressView, View.GONE);
    positiveAction.setEnabled(true);
  }

  // The dialog is dismissed before the listener is told. Picker values are read from the views at
  // that point. For example, picker value 2 on items [1..5] reports Integer 3. A date result keeps
  // the current time of day from Calendar.getInstance, with the picked year, month and day.
  private void onPositiveClick(final View v) {
    dismissForPositive();

    if (listener != null) {
      if (DialogParams.getItems(params) != null) {
        int selectedItem = numberPicker.getValue();
        listener.onPositiveWithData(requestCode, DialogParams.getItems(params).get(selectedItem));
      } else if (DialogParams.getInitialDate(params) != null) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        listener.onPositiveWithData(requestCode, calendar);
      } else {
        listener.onPositive(requestCode);
      }
    }
  }

  // Subclasses can override this to change or hold back dismissal on the positive button, and the
  // listener is still called afterwards.
  protected void dismissForPositive() {
    dismiss();
  }

  private void onNegativeClick(final View v) {
    dismissForNegative();
    if (listener != null) {
      listener.onNegative(requestCode);
    }
  }

  protected void dismissForNegative() {
    dismiss();
  }

  // The listener is chosen in this order: the builder's pending listener, then the parent
  // fragment, then the activity. A parent or activity that does not implement EspnDialogListener
  // fails here with a ClassCastException that names its class.
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    Fragment parentFragment = getParentFragment();

    if (pendingListener != null) {
      listener = pendingListener;
    } else if (parentFragment != null) {
      try {
        listener = (EspnDialogListener) parentFragment;
      } catch (ClassCastException e) {
        throw new ClassCastException(parentFragment.getClass().getSimpleName() + " must implement EspnDialogListener");
      }
    } else {
      try {
        listener = (EspnDialogListener) getActivity();
      } catch (ClassCastException e) {
        throw new ClassCastException(requireActivity().getClass().getSimpleName() + " must implement EspnDialogListener");
      }
    }
  }

  // Runs on back press or outside touch, which only happens when the cancel mode is not 3. Any
  // mode other than 0, 1 or 2 reports nothing.
  @Override public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    if (listener != null) {
      switch (DialogParams.getCancelMode(params)) {
        case 0:
          listener.onCancelled(requestCode);
          break;
        case 1:
          listener.onNegative(requestCode);
          break;
        case 2:
          listener.onPositive(requestCode);
          break;
      }
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getParcelable gives null when the key is absent. populateViews then dismisses instead of
    // showing an empty dialog.
    params = requireArguments().getParcelable(TAG_BUILDER);
    // Activity scoped view model
    viewModel = new ViewModelProvider(requireActivity()).get(CompetitionViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.dialog, container, false);
    // Views must be bound before populateViews reads them. The unbinder is kept for onDestroyView.
    unbinder = ButterKnife.bind(this, v);
    positiveAction.setOnClickListener(this::onPositiveClick);
    negativeAction.setOnClickListener(this::onNegativeClick);

    populateViews();
    // cancel mode 3 means the dialog cannot be cancelled
    setCancelable(DialogParams.getCancelMode(params) == 3 ? false : true);

    return v;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The null check covers a view that was never created. Unbind nulls all bound view fields.
    if (unbinder != null) unbinder.unbind();
  }

  @Override public void onDetach() {
    super.onDetach();
    listener = null;
  }

  /**
   * Allow for config changes to existing dialogs. The new params may not contain all values used before.
   */
  public void updateParams(final DialogParams params) {
    // The arguments are replaced even when the fragment is not added, so a later onCreate reads
    // the new params.
    Bundle args = new Bundle(1);
    args.putParcelable(TAG_BUILDER, params);
    setArguments(args);

    if (isAdded()) {
      // only want to repopulate views if the fragment is attached, otherwise these changes will persist
      this.params = params;
      populateViews();
      setCancelable(DialogParams.getCancelMode(params) == 3 ? false : true);
    }
  }
}
