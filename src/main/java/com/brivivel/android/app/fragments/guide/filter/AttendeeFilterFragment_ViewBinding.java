/*
 * Connects AttendeeFilterFragment's bound fields and handler methods to the views of an inflated
 * layout. The constructor looks up each required view by id and casts it where a typed field needs
 * that. It adds listeners that forward to the fragment's handlers and reads the small margin in
 * pixels. unbind undoes this work: it nulls the fragment's view fields and removes every listener.
 * A second call to unbind throws.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelButton;

import org.apmem.tools.layouts.FlowLayout;

public class AttendeeFilterFragment_ViewBinding implements Unbinder {
  private AttendeeFilterFragment target;

  /**
   * View references are kept only so that unbind can remove the listeners it added.
   */
  private View viewTwitterCheckbox;

  private View viewLinkedInCheckbox;

  private View viewFacebookCheckbox;

  private View viewChatterCheckbox;

  private View viewApplyButton;

  private View viewResetButton;

  public AttendeeFilterFragment_ViewBinding(final AttendeeFilterFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and the method where there is one, for the error
    // reported when the id is not found.
    target.mInterestsLayout = Utils.findRequiredViewAsType(source, R.id.interests_layout, "field 'mInterestsLayout'", FlowLayout.class);
    // One lookup serves both the field and the checked-change handler.
    view = Utils.findRequiredView(source, R.id.twitter_checkbox, "field 'mTwitterCheckbox' and method 'onTwitterChecked'");
    target.mTwitterCheckbox = Utils.castView(view, R.id.twitter_checkbox, "field 'mTwitterCheckbox'", CheckBox.class);
    viewTwitterCheckbox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onTwitterChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linked_in_checkbox, "field 'mLinkedInCheckbox' and method 'onLinkedinChecked'");
    target.mLinkedInCheckbox = Utils.castView(view, R.id.linked_in_checkbox, "field 'mLinkedInCheckbox'", CheckBox.class);
    viewLinkedInCheckbox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onLinkedinChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_checkbox, "field 'mFacebookCheckbox' and method 'onFacebookChecked'");
    target.mFacebookCheckbox = Utils.castView(view, R.id.facebook_checkbox, "field 'mFacebookCheckbox'", CheckBox.class);
    viewFacebookCheckbox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onFacebookChecked(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chatter_checkbox, "field 'mChatterCheckbox' and method 'onChatterChecked'");
    target.mChatterCheckbox = Utils.castView(view, R.id.chatter_checkbox, "field 'mChatterCheckbox'", CheckBox.class);
    viewChatterCheckbox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onChatterChecked(isChecked);
      }
    });
    target.mInterestsHeader = Utils.findRequiredView(source, R.id.interests_category_text_view, "field 'mInterestsHeader'");
    target.mSocialsHeader = Utils.findRequiredView(source, R.id.social_category_text_view, "field 'mSocialsHeader'");
    view = Utils.findRequiredView(source, R.id.apply_button, "field 'mApplyButton' and method 'showResults'");
    target.mApplyButton = Utils.castView(view, R.id.apply_button, "field 'mApplyButton'", BrivivelButton.class);
    viewApplyButton = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so showResults is not run
    // twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showResults();
      }
    });
    // The reset button has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.reset_button, "method 'reset'");
    viewResetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reset();
      }
    });
    // getDimensionPixelSize converts the dimension to a whole number of pixels.
    target.smallMargin = source.getContext().getResources().getDimensionPixelSize(R.dimen.margin_small);
  }

  @Override
  public void unbind() {
    AttendeeFilterFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInterestsLayout = null;
    target.mTwitterCheckbox = null;
    target.mLinkedInCheckbox = null;
    target.mFacebookCheckbox = null;
    target.mChatterCheckbox = null;
    target.mInterestsHeader = null;
    target.mSocialsHeader = null;
    target.mApplyButton = null;

    ((CompoundButton) viewTwitterCheckbox).setOnCheckedChangeListener(null);
    viewTwitterCheckbox = null;
    ((CompoundButton) viewLinkedInCheckbox).setOnCheckedChangeListener(null);
    viewLinkedInCheckbox = null;
    ((CompoundButton) viewFacebookCheckbox).setOnCheckedChangeListener(null);
    viewFacebookCheckbox = null;
    ((CompoundButton) viewChatterCheckbox).setOnCheckedChangeListener(null);
    viewChatterCheckbox = null;
    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    viewApplyButton.setOnClickListener(null);
    viewApplyButton = null;
    viewResetButton.setOnClickListener(null);
    viewResetButton = null;
  }
}
