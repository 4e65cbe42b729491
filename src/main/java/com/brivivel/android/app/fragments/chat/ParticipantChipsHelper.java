/*
 * Keeps a horizontally scrolling group of checkable participant chips beside a search field and a
 * leading search label, and reports chip selection and removal taps through optional callbacks.
 * The constructor binds the views and installs touch, check, hierarchy and layout listeners, so
 * every other method assumes it has run. Chips are added and removed through insertChip and
 * removeChip; onChildViewAdded and onChildViewRemoved then toggle padding clipping, the
 * label-hiding scroll listener and the search hint on the first add and the last removal. showChip
 * scrolls a newly checked chip into the visible window.
 */
package com.brivivel.android.app.fragments.chat;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelEditText;
import com.brivivel.android.app.widget.HorizontalScrollView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import rx.functions.Action1;

public class ParticipantChipsHelper implements ViewGroup.OnHierarchyChangeListener {
    @BindDimen(R.dimen.margin_extra_tiny) int chipsEdgePadding;
    @BindDimen(R.dimen.margin_small) int parentEdgePadding;

    @BindView(R.id.participant_chips) ChipGroup participantChips;
    @BindView(R.id.participant_chips_scroll) HorizontalScrollView participantChipsScroll;
    @BindView(R.id.attendee_search) BrivivelEditText searchEditText;
    @BindView(R.id.search_label) TextView searchLabel;

    private Action1<Chip> onChipRemoveAction;
    private Action1<Chip> onChipSelectedAction;

    public ParticipantChipsHelper(View view, boolean deselectable) {
        ButterKnife.bind(this, view);

        Context context = view.getContext();
        // The detector only observes touches: the scroll listener below returns false, so the
        // scroll view still handles its own dragging and flinging.
        GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap on an empty chip row passes the search field to
                // Utils.requestFocusAndKeyboard; once chips exist, taps leave focus alone.
                if (participantChips.getChildCount() == 0) {
                    Utils.requestFocusAndKeyboard(searchEditText);
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        participantChipsScroll.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return false;
        });
        participantChips.setOnCheckedChangeListener((group, checkedId) -> {
            Chip chip = (Chip) group.findViewById(checkedId);
            // Only a chip that ends up checked triggers the callback and scrolling; clearCheck or
            // an unchecked state is ignored.
            if (chip != null && chip.isChecked()) {
                notifyChipSelected(chip);
                showChip(chip);
            }
        });
        participantChips.setOnHierarchyChangeListener(this);
        // The label sits over the start of the scroll view, so after each layout pass the scroll
        // view's start padding is set to the label's measured width and its end padding to the
        // label's end padding, making chips begin just past the label. In RTL the label's own
        // padding is first reset to parentEdgePadding at its start and chipsEdgePadding at its
        // end.
        searchLabel.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                v.setPaddingRelative(parentEdgePadding,
                        v.getPaddingTop(),
                        chipsEdgePadding,
                        v.getPaddingBottom());
            }
            int labelWidth = searchLabel.getMeasuredWidth();
            int labelPaddingEnd = searchLabel.getPaddingEnd();
            participantChipsScroll.setPaddingRelative(labelWidth,
                    participantChipsScroll.getPaddingTop(),
                    labelPaddingEnd,
                    participantChipsScroll.getPaddingBottom());
        });
        ((FrameLayout) searchLabel.getParent()).getLayoutTransition().setDuration(150L);
    }

    private void notifyChipSelected(Chip chip) {
        if (onChipSelectedAction != null) {
            onChipSelectedAction.call(chip);
        }
    }

    /**
     * Computes the visible horizontal window [min, max] in ChipGroup coordinates and scrolls just
     * enough to bring the chip's edges inside it. Example in LTR: scrollX 100, left padding 40,
     * chip spacing 8 gives min 68; a chip whose left edge is 50 scrolls by 50 - 68 = -18. A chip
     * already inside the window causes no scroll.
     */
    private void showChip(Chip chip) {
        int min, max;
        if (participantChips.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            min = participantChipsScroll.getScrollX() - participantChipsScroll.getPaddingLeft()
                    - searchEditText.getWidth();
            max = min + participantChipsScroll.getRight() - participantChips.getChipSpacingHorizontal()
                    - searchLabel.getPaddingLeft();
        } else {
            min = participantChipsScroll.getScrollX() - participantChipsScroll.getPaddingLeft()
                    + participantChips.getChipSpacingHorizontal();
            max = min + participantChipsScroll.getRight() - participantChipsScroll.getPaddingRight()
                    - participantChips.getChipSpacingHorizontal();
        }
        if (min > chip.getLeft()) {
            participantChipsScroll.smoothScrollBy(chip.getLeft() - min, 0);
        } else if (max < chip.getRight()){
            participantChipsScroll.smoothScrollBy(chip.getRight() - max, 0);
        }
    }

    public void setOnChipRemoveAction(Action1<Chip> onChipRemoveAction) {
        this.onChipRemoveAction = onChipRemoveAction;
    }

    public void setOnChipSelectedAction(Action1<Chip> onChipSelectedAction) {
        this.onChipSelectedAction = onChipSelectedAction;
    }

    public void clearSelection() {
        participantChips.clearCheck();
    }

    public int getSelectedChipId() {
        return participantChips.getCheckedChipId();
    }

    public void selectLast() {
        int childCount = participantChips.getChildCount();
        if (childCount > 0) {
            Chip lastChip = (Chip) participantChips.getChildAt(childCount - 1);
            participantChips.check(lastChip.getId());
        }
    }

    /**
     * Every insert, like every removal, ends with no chip checked.
     */
    public void insertChip(int position, int chipId, String chipTitle) {
        Chip chip = createChip(chipId, chipTitle);
        participantChips.addView(chip, position);
        clearSelection();
    }

    private Chip createChip(int id, String title) {
        Chip chip = (Chip) LayoutInflater.from(participantChips.getContext())
                .inflate(R.layout.widget_participant_chip, null);
        chip.setId(id);
        chip.setText(title);
        chip.setCheckable(true);
        // The remove callback fires only when the chip is unchecked at the moment this listener
        // runs; a tap that leaves it checked only selects it.
        chip.setOnClickListener(v -> {
            //do remove only if item wasn't "checked" before onClick
            if (!chip.isChecked()) {
                notifyChipRemove(chip);
            }
        });

        return chip;
    }

    private void notifyChipRemove(Chip chip) {
        if (onChipRemoveAction != null) {
            onChipRemoveAction.call(chip);
        }
    }

    /**
     * The chip is looked up by the id that insertChip assigned.
     */
    public void updateChip(int chipId, String title) {
        Chip chip = (Chip) participantChips.findViewById(chipId);
        chip.setText(title);
    }

    public void removeChip(int id) {
        participantChips.removeView(participantChips.findViewById(id));
        clearSelection();
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Only the first chip changes the scroll setup. Turning off padding clipping lets chips
        // scroll underneath the label area, and the scroll listener hides the label once content
        // has scrolled past it.
        if (participantChips.getChildCount() == 1) { //first view added
            participantChipsScroll.setClipToPadding(false);
            participantChipsScroll.setScrollChangedListener((v, dx, scrollX, oldScrollX, oldScrollY) -> {
                int direction = searchLabel.getLayoutDirection();
                boolean fullyHidden;
                if (direction == View.LAYOUT_DIRECTION_RTL) {
                    // In RTL the label is hidden when the ChipGroup's right edge plus the right
                    // padding, minus the view width and the listener's dx value, is positive.
                    fullyHidden = participantChips.getRight() + v.getPaddingRight() - v.getWidth()
                            - dx > 0;
                } else {
                    // In LTR the label is hidden once dx exceeds the label's end padding. Example:
                    // end padding 8 and dx 10 make it INVISIBLE, while dx 8 keeps it VISIBLE.
                    fullyHidden = dx - searchLabel.getPaddingEnd() > 0;
                }
                searchLabel.setVisibility(fullyHidden ? View.INVISIBLE : View.VISIBLE);
            });
            searchEditText.setHint(null); //hide hint right away
        }
        // Runs after every add, not just the first. It is posted rather than run at once, so the
        // search field's left edge is read later, when the added chip can already be part of the
        // layout; the scroll then keeps the search field in view.
        parent.post(() -> participantChipsScroll.smoothScrollTo(searchEditText.getLeft(), 0));
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        if (participantChips.getChildCount() == 0) { //last view removed
            // With no chips left, this restores the state from before the first add: padding
            // clipping on, no scroll listener, and the search hint back.
            participantChipsScroll.setClipToPadding(true);
            //reset the listener; onChildViewAdded sets it again
            participantChipsScroll.setScrollChangedListener(null);
            searchEditText.setHint(R.string.search);
        }
    }
}
