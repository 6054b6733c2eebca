/*
 * Holds the results screen's ad view, two buttons, two guidelines, a circular progress view and a
 * text view, with a ResultsViewModel slot that the subclass fills. The subclass constructor casts
 * each view from its bindings array and passes it here. Every view reference is final.
 */
package com.rentazo.lovetest.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.gms.ads.AdView;
import com.rentazo.lovetest.viewmodel.ResultsViewModel;

public abstract class ResultsBinding extends ViewDataBinding {
  public final AdView adView;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final Guideline topGuideline;

  public final Guideline bottomGuideline;

  public final CircleProgressView progressView;

  public final TextView scoreText;

  /**
   * Read by the subclass's click handler when a click happens; while it is null, clicks do
   * nothing.
   */
  protected ResultsViewModel mViewModel;

  protected ResultsBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button primaryButton, Button secondaryButton, Guideline topGuideline,
      Guideline bottomGuideline, CircleProgressView progressView, TextView scoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.progressView = progressView;
    this.scoreText = scoreText;
  }

  public abstract void setViewModel(ResultsViewModel viewModel);
}
