/*
 * Supplies page holders to ConvenientBanner for BannerResponseCallback. createHolder delegates to
 * createViewHolder, which builds a new BannerHolder on every call.
 */
package com.ralvevel.attired.ui.main;

import com.ralvevel.attired.widget.banner.BannerHolder;
import com.ralvevel.attired.widget.banner.HolderCreator;

class BannerHolderCreator implements HolderCreator {
    final BannerResponseCallback owner;

    BannerHolderCreator(BannerResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public Object createHolder() {
        return this.createViewHolder();
    }

    public BannerHolder createViewHolder() {
        return new BannerHolder();
    }
}
