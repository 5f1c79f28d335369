package com.ralvevel.attired.widget.banner;

/**
 * 为 ConvenientBanner 的每一页造一个 BannerHolder。
 */
public interface HolderCreator {
	Object createHolder();
}
