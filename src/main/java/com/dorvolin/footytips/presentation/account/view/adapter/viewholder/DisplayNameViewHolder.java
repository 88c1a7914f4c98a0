/*
 * Shows the display-name row: an editable display name, the user's first and last name in a second
 * field, and a description whose tail is a tappable colored link. Display-name edits and taps on
 * the link go to a DisplayNameListener. Both callbacks read the listener field when they fire, so
 * setListener may run before or after bind. bind swaps the text watcher so a reused row reports
 * only the current edits.
 */
package com.dorvolin.footytips.presentation.account.view.adapter.viewholder;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvolin.footytips.R;

import user.UserDetails;

public class DisplayNameViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.et_display_name)
  EditText etDisplayName;

  @BindView(R.id.et_rigister_name)
  EditText etRegisterName;

  @BindView(R.id.tv_rigistername_desp)
  TextView tvRegisterNameDesp;

  @BindView(R.id.clickArea)
  View herClickArea;

  /**
   * A null listener silences both the edit callback and the link callback.
   */
  private DisplayNameListener listener;

  /**
   * Kept so the next bind can remove it before setting new text; otherwise loading a name would be
   * reported as a user edit, and watchers would pile up on a reused row.
   */
  private TextWatcher displayNameWatcher;

  public DisplayNameViewHolder(View view) {
    super(view);
    ButterKnife.bind(this, view);
    setupDescription();
  }

  private SpannableString buildDescriptionSpan() {
    SpannableString spannableString = new SpannableString(itemView.getContext().getString(R.string.user_setting_registername_desp));
    final String string = itemView.getContext().getString(R.string.user_setting_registername_desp);
    // The link covers the five characters before the last one. For a 40-character string, the span
    // runs from index 34 up to but not including 39, leaving the final character plain. The
    // resource must be at least six characters long for these offsets to be valid.
    final int startClickSpanNoEndSpaceIndex = string.length() - 6;
    final int endClickSpanNoEndSpaceIndex = string.length() - 1;
    final ClickableSpan clickableSpan = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        if (listener != null) {
          listener.onDescriptionClicked();
        }
      }

      @Override
      public void updateDrawState(TextPaint ds) {
        // Turning off the underline leaves the color span below as the link's only styling.
        ds.setUnderlineText(false);
      }
    };
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from widening when text is inserted at either edge.
    spannableString.setSpan(
      clickableSpan,
      startClickSpanNoEndSpaceIndex,
      endClickSpanNoEndSpaceIndex,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    );
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(itemView.getResources().getColor(R.color.espn_line_blue));
    spannableString.setSpan(
      foregroundColorSpan,
      startClickSpanNoEndSpaceIndex,
      endClickSpanNoEndSpaceIndex,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    );
    return spannableString;
  }

  private void setupDescription() {
    // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpan.
    tvRegisterNameDesp.setMovementMethod(LinkMovementMethod.getInstance());
    SpannableString spannableString = buildDescriptionSpan();
    tvRegisterNameDesp.setText(spannableString);
  }

  public void bind(UserDetails user) {
    if (user == null) {
      return;
    }

    // The order matters: remove the old watcher, set the loaded text, then attach the new watcher.
    etDisplayName.removeTextChangedListener(displayNameWatcher);
    etDisplayName.setText(user.getDisplayName());
    displayNameWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Skip
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Fires on every change with the whole current text, not just the changed range.
        if (listener != null) {
          listener.onDisplayNameChanged(s.toString());
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Skip
      }
    };
    etDisplayName.addTextChangedListener(displayNameWatcher);
    // String concatenation turns a null first or last name into the literal text null.
    etRegisterName.setText(user.getFirstName() + " " + user.getLastName());
  }

  public void setListener(DisplayNameListener listener) {
    this.listener = listener;
  }

  public interface DisplayNameListener {
    void onDisplayNameChanged(String newName);

    void onDescriptionClicked();
  }
}
