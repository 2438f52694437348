/*
 * Stand-in for com.bigkoo.convenientbanner.holder.CBViewHolderCreator (ConvenientBanner, which no
 * registry serves). Own code, written from its callers: the banner asks it for a new page holder
 * for each page. The type is left unbounded because several callers use it raw and return Object.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
