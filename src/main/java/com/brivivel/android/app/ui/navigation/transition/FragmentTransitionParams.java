package com.brivivel.android.app.ui.navigation.transition;

import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen replaces the current one in the same activity, with an enter transition and shared
 * elements that travel from the current screen to views of the same transition name.
 */
public class FragmentTransitionParams extends TransitionParams {

    private final Transition enterTransition;
    private final Transition sharedElementEnterTransition;
    private final List<Pair<View, String>> sharedElements;

    private FragmentTransitionParams(Builder builder) {
        this.enterTransition = builder.enterTransition;
        this.sharedElementEnterTransition = builder.sharedElementEnterTransition;
        this.sharedElements = builder.sharedElements;
    }

    public void apply(Fragment fragment, FragmentTransaction transaction) {
        if (enterTransition != null) {
            fragment.setEnterTransition(enterTransition);
        }
        if (sharedElementEnterTransition != null) {
            fragment.setSharedElementEnterTransition(sharedElementEnterTransition);
        }
        for (Pair<View, String> sharedElement : sharedElements) {
            transaction.addSharedElement(sharedElement.first, sharedElement.second);
        }
        transaction.setReorderingAllowed(true);
    }

    public static class Builder {
        private Transition enterTransition;
        private Transition sharedElementEnterTransition;
        private final List<Pair<View, String>> sharedElements = new ArrayList<>();

        public Builder enterTransition(Transition transition) {
            this.enterTransition = transition;
            return this;
        }

        public Builder sharedElementEnterTransition(Transition transition) {
            this.sharedElementEnterTransition = transition;
            return this;
        }

        public Builder addSharedElement(View view, String name) {
            sharedElements.add(Pair.create(view, name));
            return this;
        }

        public FragmentTransitionParams build() {
            return new FragmentTransitionParams(this);
        }
    }
}
