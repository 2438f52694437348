/*
 * Binds the four LinearLayout containers of a DiscoverFragment layout to the fragment's fields and
 * routes a click on each one to the matching fragment method. bind looks each view up by id, casts
 * it into its field, then attaches a DebouncingOnClickListener that calls the handler. unbind
 * clears only the four fields. findRequiredView fails when a view is absent, so every id must
 * exist in the layout being bound; the quoted strings only label the members in those error
 * messages.
 */
package com.dranoto.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class DiscoverFragment$$ViewBinder<T extends DiscoverFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each block looks the view up, stores it in the field, then sets the listener, reusing the
    // single view variable. The listener therefore always lands on the view that was just found.
    view = finder.findRequiredView(source, R.id.disvocer_benefit_container, "field 'mDiscoverBenefitContainer' and method 'disvocer_benefit_container'");
    target.benefitContainer = finder.castView(view, R.id.disvocer_benefit_container, "field 'mDiscoverBenefitContainer'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap opens the target
    // screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.disvocer_benefit_container();
        }
      });
    view = finder.findRequiredView(source, R.id.discover_contribuilt_container, "field 'mDiscoverContribuiltContainer' and method 'discover_contribuilt_container'");
    target.contributionContainer = finder.castView(view, R.id.discover_contribuilt_container, "field 'mDiscoverContribuiltContainer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.discover_contribuilt_container();
        }
      });
    view = finder.findRequiredView(source, R.id.discover_family_container, "field 'mDiscoverFamilyContainer' and method 'discover_family_container'");
    target.familyContainer = finder.castView(view, R.id.discover_family_container, "field 'mDiscoverFamilyContainer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.discover_family_container();
        }
      });
    view = finder.findRequiredView(source, R.id.discover_article_container, "field 'mDiscoverArticleContainer' and method 'discover_article_container'");
    target.articleContainer = finder.castView(view, R.id.discover_article_container, "field 'mDiscoverArticleContainer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.discover_article_container();
        }
      });
  }

  /**
   * Only the field references are dropped; the click listeners stay attached to the views and go
   * away with that view hierarchy.
   */
  @Override public void unbind(T target) {
    target.benefitContainer = null;
    target.contributionContainer = null;
    target.familyContainer = null;
    target.articleContainer = null;
  }
}
