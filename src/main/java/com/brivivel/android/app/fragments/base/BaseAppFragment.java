package com.brivivel.android.app.fragments.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.utils.AppStageInjectable;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * A screen of the app: injected by its activity's stage component when attached, its layout
 * inflated and its views bound before a subclass's onViewCreated runs.
 */
public abstract class BaseAppFragment extends Fragment {

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final CompositeSubscription viewSubscriptions = new CompositeSubscription();
    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this instanceof AppStageInjectable) {
            ((AppStageInjectable) this).injectMembers(getBaseActivity().getAppStageComponent());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onPause() {
        subscriptions.clear();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewSubscriptions.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Keeps the subscription until the screen pauses when added while it is resumed, else until its
     * view is destroyed.
     */
    public void addSubscription(Subscription subscription) {
        (isResumed() ? subscriptions : viewSubscriptions).add(subscription);
    }

    public BaseAppActivity getBaseActivity() {
        return (BaseAppActivity) getActivity();
    }

    public ContentSwitcherCompat contentSwitcher() {
        return new ContentSwitcherCompat(this);
    }

    /**
     * Goes back to the screen before this one, or closes the activity when this is its first.
     */
    public void closeFragment() {
        FragmentManager manager = getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            getBaseActivity().finish();
        }
    }

    /**
     * @return true when the screen handled the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * @return the title that the activity's toolbar shows for this screen.
     */
    public String getTitle(Context context) {
        return null;
    }

    /**
     * @return true when the screen brings its own toolbar and the activity's is hidden.
     */
    public boolean hideSystemToolbar() {
        return false;
    }

    /**
     * @return true when the screen opens in a modal activity of its own.
     */
    public boolean startInModalMode() {
        return false;
    }
}
