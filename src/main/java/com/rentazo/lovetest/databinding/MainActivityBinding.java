/*
 * Holds final references to the main form's views: the ad, two buttons, the root layout, the
 * toolbar, the name and age inputs with their layouts, and the logo text. It also declares the
 * view-model setter that a subclass implements. The subclass constructor resolves each view and
 * passes it up, so these references stay fixed for the life of the binding.
 */
package com.rentazo.lovetest.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.rentazo.lovetest.viewmodel.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
  public final AdView adView;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final ConstraintLayout rootLayout;

  public final Toolbar toolbar;

  public final TextInputEditText ageInput;

  public final TextInputEditText nameInput;

  public final TextInputLayout nameLayout;

  public final TextInputLayout yearsLayout;

  public final AppCompatTextView logoText;

  /**
   * Protected so that the subclass's click handler, name watcher and rebind pass can read it. It
   * stays null until setViewModel stores a model.
   */
  protected MainViewModel mViewModel;

  protected MainActivityBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AdView adView, Button primaryButton, Button secondaryButton, ConstraintLayout rootLayout,
      Toolbar toolbar, TextInputEditText ageInput, TextInputEditText nameInput,
      TextInputLayout nameLayout, TextInputLayout yearsLayout, AppCompatTextView logoText) {
    // _localFieldCount is how many observable objects the base class may track; the subclass
    // passes 1, for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.ageInput = ageInput;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.yearsLayout = yearsLayout;
    this.logoText = logoText;
  }

  /**
   * The implementing class registers the model for change callbacks, stores it, marks it dirty and
   * requests a rebind.
   */
  public abstract void setViewModel(MainViewModel viewModel);
}
