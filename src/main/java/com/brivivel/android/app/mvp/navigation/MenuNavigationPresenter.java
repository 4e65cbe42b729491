package com.brivivel.android.app.mvp.navigation;

import com.brivivel.android.app.model.features.base.Feature;

import java.util.List;

/**
 * The side menu's features: the lists that it shows, the footer, the back-to-events button, and
 * what choosing a feature opens.
 */
public interface MenuNavigationPresenter {

    void attachView(View view);

    void detachView();

    /**
     * @return true when the feature becomes the menu's selected item.
     */
    boolean onFeatureSelected(Feature feature);

    interface View {

        void onShowFooter(boolean show);

        void setDefaultSelectedFeature(String featureId);

        void showBackToEvents(boolean show);

        void onBasicFeaturesReceived(List<Feature> features);

        void onCustomFeaturesReceived(List<Feature> features);

        void onEventFeaturesReceived(List<Feature> features);

        void onShowFeature(Feature feature);

        void onShowBrowser(String url);
    }
}
