/*
 * Populates a ParticipantChipsHelper's bound view fields and its two dimension fields from a
 * source view, and unbind later nulls the view fields again. Creating an instance performs the
 * lookups immediately, and each instance can be unbound only once.
 */
package com.brivivel.android.app.fragments.chat;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelEditText;
import com.brivivel.android.app.widget.HorizontalScrollView;
import com.google.android.material.chip.ChipGroup;

public class ParticipantChipsHelper_ViewBinding implements Unbinder {
  private ParticipantChipsHelper target;

  public ParticipantChipsHelper_ViewBinding(ParticipantChipsHelper target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the source view's hierarchy or the
    // found view has a different type.
    target.participantChips = Utils.findRequiredViewAsType(source, R.id.participant_chips, "field 'participantChips'", ChipGroup.class);
    target.participantChipsScroll = Utils.findRequiredViewAsType(source, R.id.participant_chips_scroll, "field 'participantChipsScroll'", HorizontalScrollView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.attendee_search, "field 'searchEditText'", BrivivelEditText.class);
    target.searchLabel = Utils.findRequiredViewAsType(source, R.id.search_label, "field 'searchLabel'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Both dimensions are resolved to whole pixel sizes for the source view's context.
    target.chipsEdgePadding = res.getDimensionPixelSize(R.dimen.margin_extra_tiny);
    target.parentEdgePadding = res.getDimensionPixelSize(R.dimen.margin_small);
  }

  @Override
  public void unbind() {
    ParticipantChipsHelper target = this.target;
    // A second unbind call throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared. The two int dimension fields keep their values.
    target.participantChips = null;
    target.participantChipsScroll = null;
    target.searchEditText = null;
    target.searchLabel = null;
  }
}
