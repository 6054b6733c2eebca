/*
 * Holds the question screen's ad view, root layout, swipe card stack and circular progress view.
 * It also holds the QuestionViewModel field that the subclass fills through setViewModel. The
 * subclass constructor passes every view in, and each reference is final.
 */
package com.rentazo.lovetest.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.gms.ads.AdView;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.rentazo.lovetest.viewmodel.QuestionViewModel;

public abstract class QuestionBinding extends ViewDataBinding {
  public final AdView adView;

  public final ConstraintLayout rootLayout;

  public final SwipeDirectionalView cardStack;

  public final CircleProgressView progressView;

  /**
   * Protected so that the subclass can store the model; it stays null until setViewModel runs.
   */
  protected QuestionViewModel mViewModel;

  protected QuestionBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ConstraintLayout rootLayout, SwipeDirectionalView cardStack,
      CircleProgressView progressView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.rootLayout = rootLayout;
    this.cardStack = cardStack;
    this.progressView = progressView;
  }

  public abstract void setViewModel(QuestionViewModel viewModel);
}
