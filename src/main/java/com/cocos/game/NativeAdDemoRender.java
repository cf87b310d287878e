/*
 * Builds a plain vertical layout holding two text views, the ad's title above its description, and
 * puts it into the ad's container in place of whatever the container held before.
 */
package com.cocos.game;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

/**
 * Renders a self-rendered native ad: its title and description, put into the ad's container.
 */
public class NativeAdDemoRender implements WMNativeAdRender {
    @Override
    public void renderAdView(WMNativeAdContainer container, WMNativeAdData adData) {
        LinearLayout adView = new LinearLayout(container.getContext());
        adView.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(container.getContext());
        title.setText(adData.getTitle());
        adView.addView(title);

        TextView desc = new TextView(container.getContext());
        desc.setText(adData.getDesc());
        adView.addView(desc);

        // Clearing first means that rendering again into the same container replaces the old
        // layout instead of adding a second one. AdManagerTest reads this layout back as the
        // container's first child, with the title at index 0.
        container.removeAllViews();
        container.addView(adView);
    }
}
