/*
 * Binds JoinCompetitionFragment's views on top of the base dialog bindings. The super constructor
 * binds the inherited fields first. The heading, message, password layout, password field and
 * toolbar are then looked up by id and cast, and the next button gets a debounced click that calls
 * onNext. unbind clears this class's references and detaches the click listener, then lets the
 * base class clear its own.
 */
package com.dorvolin.footytips.presentation.competition.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolin.footytips.R;
import com.dorvolin.footytips.presentation.view.component.ValidatedTextInputLayout;
import com.dorvolin.footytips.presentation.view.dialog.BaseDialogFragment_ViewBinding;

public class JoinCompetitionFragment_ViewBinding extends BaseDialogFragment_ViewBinding {
   private JoinCompetitionFragment target;
   private View view7f0a004d;

   public JoinCompetitionFragment_ViewBinding(final JoinCompetitionFragment target, View source) {
      super(target, source);
      this.target = target;
      target.headingView = (TextView)Utils.findRequiredViewAsType(source, R.id.join_heading, "field 'headingView'", TextView.class);
      target.messageView = (TextView)Utils.findRequiredViewAsType(source, R.id.join_message, "field 'messageView'", TextView.class);
      target.passwordInputLayout = (ValidatedTextInputLayout)Utils.findRequiredViewAsType(source, R.id.passwordInputLayout, "field 'passwordInputLayout'", ValidatedTextInputLayout.class);
      target.passwordView = (EditText)Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", EditText.class);
      target.toolbar = (Toolbar)Utils.findRequiredViewAsType(source, R.id.dialog_toolbar, "field 'toolbar'", Toolbar.class);
      View view;
      // The next button has no field in the fragment; it is kept here only so unbind can remove
      // its listener.
      view = Utils.findRequiredView(source, R.id.action_next, "method 'onNext'");
      this.view7f0a004d = view;
      ((View)view).setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.onNext();
         }
      });
   }

   @Override
   public void unbind() {
      JoinCompetitionFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.headingView = null;
         target.messageView = null;
         target.passwordInputLayout = null;
         target.passwordView = null;
         target.toolbar = null;
         this.view7f0a004d.setOnClickListener(null);
         this.view7f0a004d = null;
         // Called last so the base unbinding runs after this class's fields are cleared; a second
         // unbind throws before reaching it.
         super.unbind();
      }
   }
}
