package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the ConvenientBanner library's item click callback (not on Maven Central).
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
